/*
 * Maps FeaturedMemoryBodyResponse to and from JSON, renaming url to videoUrl and initImageUrl to
 * imageUrl. fromJson scans keys in any order. It routes the three text fields through one String
 * adapter and the settings object through an adapter for SettingsUsedResponse. Only after the
 * object closes does it require all four fields. toJson writes the JSON key names back in a fixed
 * order.
 */
package ai.brarazo.mobile.core.network.dto.explore

import ai.brarazo.mobile.core.network.dto.SettingsUsedResponse
import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

class FeaturedMemoryBodyResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<FeaturedMemoryBodyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "initImageUrl",
            "settingsUsed")

    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "id")
    /**
     * Nested settings go to whatever adapter Moshi supplies for SettingsUsedResponse, so their
     * shape is decided there, not here.
     */
    private val settingsUsedAdapter: JsonAdapter<SettingsUsedResponse> =
            moshi.adapter<SettingsUsedResponse>(SettingsUsedResponse::class.java,
            emptySet(), "settingsUsed")

    override fun fromJson(reader: JsonReader): FeaturedMemoryBodyResponse {
        var id_: String? = null
        var videoUrl: String? = null
        var imageUrl: String? = null
        var settingsUsed: SettingsUsedResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id_ = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> videoUrl = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoUrl", "url", reader)
                2 -> imageUrl = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "initImageUrl", reader)
                // An explicit null for settingsUsed is rejected just like the text fields; no
                // field of this type is optional.
                3 -> settingsUsed = settingsUsedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settingsUsed", "settingsUsed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: dropping only the name would leave its value pending,
                    // and the next selectName would meet a value where it expects a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeaturedMemoryBodyResponse(
                id = id_ ?: throw Util.missingProperty("id", "id", reader),
                videoUrl = videoUrl ?: throw Util.missingProperty("videoUrl", "url", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "initImageUrl", reader),
                settingsUsed = settingsUsed ?: throw Util.missingProperty("settingsUsed", "settingsUsed", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: FeaturedMemoryBodyResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, `value`.id)
        writer.name("url")
        idAdapter.toJson(writer, `value`.videoUrl)
        writer.name("initImageUrl")
        idAdapter.toJson(writer, `value`.imageUrl)
        writer.name("settingsUsed")
        settingsUsedAdapter.toJson(writer, `value`.settingsUsed)
        writer.endObject()
    }

    /**
     * Capacity 48 is the exact output length: 21 characters of prefix, 26 of type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("FeaturedMemoryBodyResponse").append(')')
    }
}
