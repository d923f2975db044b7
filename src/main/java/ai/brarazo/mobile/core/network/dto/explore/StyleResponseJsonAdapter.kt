/*
 * Reads and writes StyleResponse as a flat JSON object with the keys name and imageUrl, both
 * required strings. One String adapter serves both fields. fromJson gathers values in any key
 * order and checks that both are present after the object closes. toJson always writes name before
 * imageUrl.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

class StyleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StyleResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "imageUrl")

    /**
     * Both fields share this adapter; the trailing name only labels a failed adapter lookup and
     * does not tie it to the name field.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): StyleResponse {
        var name: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys fail here rather than in the loop; for example, an object holding only name
        // reports imageUrl as missing.
        return StyleResponse(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: StyleResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, `value`.name)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, `value`.imageUrl)
        writer.endObject()
    }

    /**
     * 35 = 21 prefix characters + 13 for StyleResponse + 1 parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("StyleResponse").append(')')
    }
}
