/*
 * Reads and writes UserLibraryMediaResponse, where medias is required and nextCursor is optional.
 * fromJson hands the whole medias array to a list adapter that Moshi resolves for List<MediaDto>,
 * and nextCursor goes through a nullable String adapter. An explicit null or an absent medias key
 * makes fromJson throw, while an absent nextCursor just stays null. toJson writes medias and then
 * nextCursor.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserLibraryMediaResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserLibraryMediaResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("medias", "nextCursor")

    /**
     * newParameterizedType builds the type List<MediaDto>, so Moshi returns a list adapter that
     * parses each element with the MediaDto adapter.
     */
    private val mediaListAdapter: JsonAdapter<List<MediaDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MediaDto::class.java), emptySet(), "medias")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nextCursor")

    override fun toString(): String = "GeneratedJsonAdapter(UserLibraryMediaResponse)"

    override fun fromJson(reader: JsonReader): UserLibraryMediaResponse {
        reader.beginObject()
        var medias: List<MediaDto>? = null
        var nextCursor: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An empty array gives an empty list, which is accepted; only a JSON null
                    // reaches the check below.
                    medias = mediaListAdapter.fromJson(reader)
                    if (medias == null) {
                        throw Util.unexpectedNull("medias", "medias", reader)
                    }
                }
                // A null or absent nextCursor is allowed and stays null.
                1 -> nextCursor = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Covers responses with no medias key at all, such as {"nextCursor":"c2"}, which end the
        // loop with medias still null.
        if (medias == null) {
            throw Util.missingProperty("medias", "medias", reader)
        }
        return UserLibraryMediaResponse(
            medias = medias,
            nextCursor = nextCursor,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserLibraryMediaResponse?) {
        // Writing a null response throws; callers need nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("medias")
        mediaListAdapter.toJson(writer, value_.medias)
        writer.name("nextCursor")
        stringAdapter.toJson(writer, value_.nextCursor)
        writer.endObject()
    }
}
