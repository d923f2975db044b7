/*
 * Reads and writes CurrentUserResponse as JSON with Moshi's streaming API: user is required and
 * featureToggles is optional. fromJson matches keys against two options and hands each value to
 * the adapter taken from Moshi at construction. toJson writes both keys through those adapters.
 */
package ai.brarazo.mobile.core.network.dto

import com.squareup.moshi.JsonReader
import unnamed.JsonAdapter
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

class CurrentUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrentUserResponse>() {
    /**
     * selectName gives 0 for user, 1 for featureToggles and -1 for anything else, which is skipped
     * together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "featureToggles")

    private val userAdapter: JsonAdapter<UserResponse> =
        moshi.adapter(UserResponse::class.java, emptySet(), "user")

    private val togglesAdapter: JsonAdapter<FeatureTogglesResponse?> =
        moshi.adapter(FeatureTogglesResponse::class.java, emptySet(), "featureToggles")

    override fun fromJson(reader: JsonReader): CurrentUserResponse {
        var user = null as UserResponse?
        var featureToggles = null as FeatureTogglesResponse?
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> user = userAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("user", "user", reader)
                // Unlike user, this value gets no null check, and an absent key leaves it null, so
                // a response can carry no flags.
                1 -> featureToggles = togglesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only user is checked for absence; an object holding featureToggles alone throws
        // missingProperty for user.
        return CurrentUserResponse(
            user = user ?: throw JsonUtil.missingProperty("user", "user", reader),
            featureToggles = featureToggles,
        )
    }

    override fun toJson(writer: JsonWriter, value: CurrentUserResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("featureToggles")
        togglesAdapter.toJson(writer, value.featureToggles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CurrentUserResponse)"
}
