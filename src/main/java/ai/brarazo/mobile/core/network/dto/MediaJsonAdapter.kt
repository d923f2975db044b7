/*
 * Reads and writes Media, whose two properties are both required and come from snake_case JSON
 * keys. fromJson rejects a key that holds a JSON null as soon as it reads it, but it reports a key
 * that never appears only after the whole object has been consumed.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import unnamed.JsonOptions
import unnamed.JsonReader
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import unnamed.JsonWriter
import unnamed.Moshi

class MediaJsonAdapter(moshi: Moshi) : JsonAdapter<Media>() {
    /**
     * Index 0 fills pinThumbnailUrls and index 1 fills imageCoverUrl in fromJson.
     */
    private val options = JsonOptions.of("pin_thumbnail_urls", "image_cover_url")
    private val stringListAdapter = moshi.adapter<List<String>>(
        newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "pinThumbnailUrls",
    )
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "imageCoverUrl")

    override fun fromJson(reader: JsonReader): Media {
        var pinThumbnailUrls: List<String>? = null
        var imageCoverUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Throwing here sets an explicit null, such as "pin_thumbnail_urls": null, apart
                // from an absent key, which missingProperty reports below.
                0 -> pinThumbnailUrls = stringListAdapter.fromJson(reader)
                    ?: throw unexpectedNull("pinThumbnailUrls", "pin_thumbnail_urls", reader)
                1 -> imageCoverUrl = nullableStringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("imageCoverUrl", "image_cover_url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"pin_thumbnail_urls": []} the list is empty but present, so construction fails only
        // on imageCoverUrl, with missingProperty.
        return Media(
            pinThumbnailUrls = pinThumbnailUrls ?: throw missingProperty("pinThumbnailUrls", "pin_thumbnail_urls", reader),
            imageCoverUrl = imageCoverUrl ?: throw missingProperty("imageCoverUrl", "image_cover_url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Media?) {
        // A null Media is refused with an exception, so nullable values need a wrapping adapter.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("pin_thumbnail_urls")
        stringListAdapter.toJson(writer, value.pinThumbnailUrls)
        writer.name("image_cover_url")
        nullableStringAdapter.toJson(writer, value.imageCoverUrl)
        writer.endObject()
    }

    /**
     * The capacity of 27 is the 21-character prefix plus the 5 characters of Media and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Media").append(')')
    }
}
