/*
 * Reads and writes AuthResultTokenResponse as a JSON object with the keys "token" and
 * "refreshToken". fromJson walks the object once, matches each name against a prebuilt options
 * table and decodes both values with one shared String adapter, skipping unknown keys. Both fields
 * must be present and non-null, or reading fails. toJson writes both keys in a fixed order and
 * rejects a null value.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated adapter for [AuthResultTokenResponse].
 */
class AuthResultTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthResultTokenResponse>() {
    /**
     * Index 0 is "token" and index 1 is "refreshToken". selectName returns one of these indices,
     * or -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("token", "refreshToken")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "token",
    )

    override fun fromJson(reader: JsonReader): AuthResultTokenResponse {
        var token: String? = null
        var refreshToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, before the missing-key check is ever reached.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the object is caught here, after the whole object has been consumed.
        return AuthResultTokenResponse(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            refreshToken = refreshToken
                ?: throw Util.missingProperty("refreshToken", "refreshToken", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthResultTokenResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) { append("GeneratedJsonAdapter(AuthResultTokenResponse)") }
}
