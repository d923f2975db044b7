/*
 * Reads and writes ImageSize against the keys width, height and url, whose order in options gives
 * selectName the indices 0 to 2. Each value is checked for null as it is read, and each key for
 * presence after the object closes. Unknown keys are skipped with their values.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

/**
 * A [JsonAdapter] for [ImageSize].
 */
class ImageSizeJsonAdapter(moshi: Moshi) : JsonAdapter<ImageSize>() {
    // The class defines what fields we expect in the JSON
    private val options = JsonReader.Options.of("width", "height", "url")
    
    /**
     * Shared by width and height, even though its label names only width.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "width")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): ImageSize {
        reader.beginObject()
        var width: Int? = null
        var height: Int? = null
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The elvis throw rejects an explicit null at the key itself; a repeated key just
                // replaces the earlier value.
                0 -> width = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("width", "width", reader)
                1 -> height = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("height", "height", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // Checked in width, height, url order, so {"url": "x"} fails on width first.
        if (width == null) {
            throw JsonUtil.missingProperty("width", "width", reader)
        }
        if (height == null) {
            throw JsonUtil.missingProperty("height", "height", reader)
        }
        if (url == null) {
            throw JsonUtil.missingProperty("url", "url", reader)
        }
        
        return ImageSize(width = width, height = height, url = url)
    }

    override fun toJson(writer: JsonWriter, value: ImageSize?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * 31 equals 21 prefix characters plus 9 for ImageSize plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ImageSize").append(')')
    }
}
