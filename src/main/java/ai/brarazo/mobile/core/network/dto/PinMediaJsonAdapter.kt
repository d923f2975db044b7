/*
 * Converts JSON objects with the keys "media_type" and "images" to PinMedia values and back with
 * Moshi, handing each field's value to an adapter taken from the Moshi instance. fromJson accepts
 * the keys in any order, skips unknown keys and fails if either field is null or absent, while
 * toJson always writes both fields in a fixed order.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

class PinMediaJsonAdapter(moshi: Moshi) : JsonAdapter<PinMedia>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("media_type", "images")
  private val mediaTypeAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "mediaType")
  private val imagesAdapter: JsonAdapter<Images> =
    moshi.adapter(Images::class.java, emptySet(), "images")

  override fun fromJson(reader: JsonReader): PinMedia {
    reader.beginObject()
    var mediaType: String? = null
    var images: Images? = null

    while (reader.hasNext()) {
      // selectName matches the key against the options table, giving 0 for "media_type", 1 for
      // "images" and -1 for any other key; if a key repeats, the later value wins.
      when (reader.selectName(options)) {
        0 -> mediaType = mediaTypeAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("mediaType", "media_type", reader)
        1 -> images = imagesAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("images", "images", reader)
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()

    // Presence is checked only after endObject, so a missing key raises an error once the whole
    // object has been read.
    return PinMedia(
      mediaType ?: throw Util.missingProperty("mediaType", "media_type", reader),
      images ?: throw Util.missingProperty("images", "images", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PinMedia?) {
    // Null is refused here, so nullable PinMedia fields need the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("media_type")
    mediaTypeAdapter.toJson(writer, value.mediaType)
    writer.name("images")
    imagesAdapter.toJson(writer, value.images)
    writer.endObject()
  }

  override fun toString(): String =
    buildString(30) { append("GeneratedJsonAdapter(").append("PinMedia").append(')') }
}
