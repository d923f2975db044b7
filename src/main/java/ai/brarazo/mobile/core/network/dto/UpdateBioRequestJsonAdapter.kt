/*
 * Reads and writes UpdateBioRequest as a one-key JSON object. Because bio is nullable, a missing
 * key, an explicit null and an empty object all give a request with a null bio.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi

class UpdateBioRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateBioRequest>() {

    val options: JsonReader.Options =
        JsonReader.Options.of("bio")

    val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "bio")

    override fun fromJson(reader: JsonReader): UpdateBioRequest {
        var bio: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bio = stringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Other keys are skipped along with their values, so unknown keys are ignored
                    // rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateBioRequest(
            bio = bio
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateBioRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bio")
        // The bio key is written even when bio is null, and the adapter decides how that null is
        // emitted.
        stringAdapter.toJson(writer, value.bio)
        writer.endObject()
    }

    /**
     * 38 is the length of GeneratedJsonAdapter( (21) plus UpdateBioRequest (16) plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UpdateBioRequest").append(')')
    }
}
