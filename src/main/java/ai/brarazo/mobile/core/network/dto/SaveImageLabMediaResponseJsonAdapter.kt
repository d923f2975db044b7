/*
 * Reads and writes SaveImageLabMediaResponse, whose only key, media, is mandatory. fromJson fails
 * at once on an explicit null media. It fails again after the object closes if the key never
 * appeared, while unknown keys are skipped.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.eo8
import unnamed.gy4
import unnamed.i88
import unnamed.jn3
import unnamed.sl3
import unnamed.tn3

class SaveImageLabMediaResponseJsonAdapter(moshi: gy4) :
    sl3<SaveImageLabMediaResponse>() {

    private val options: eo8 = eo8.of("media")
    private val mediaAdapter: sl3<ImageLabMediaObject> = moshi.adapter(ImageLabMediaObject::class.java, emptySet(), "media")

    override fun fromJson(reader: jn3): SaveImageLabMediaResponse {
        var media: ImageLabMediaObject? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated media key replaces the earlier value; an explicit null throws here,
                // before the missing-key check is reached.
                0 -> media = mediaAdapter.fromJson(reader)
                    ?: throw i88.unexpectedNull("media", "media", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Null here means no media key was seen, as in {} or in an object with only other keys.
        return SaveImageLabMediaResponse(
            media = media ?: throw i88.missingProperty("media", "media", reader)
        )
    }

    override fun toJson(writer: tn3, value: SaveImageLabMediaResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("media"); mediaAdapter.toJson(writer, value.media)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(SaveImageLabMediaResponse)") }
}
