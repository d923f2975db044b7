/*
 * Converts Images to and from a JSON object with the keys 150x150, 400x300, 600x and 1200x.
 * Reading walks the object once. It matches each key against a prebuilt options table and decodes
 * the value with one shared ImageSize adapter. The Images is built only after the object closes,
 * so a missing or null key fails the whole read. Writing emits the four keys in a fixed order.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

class ImagesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Images>() {
  /**
   * Indices here must match the when branches in fromJson: 150x150 is 0 and 1200x is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("150x150", "400x300", "600x",
      "1200x")

  /**
   * All four fields share this one adapter because they have the same type; the name passed is
   * only the first field's.
   */
  private val imageSizeAdapter: JsonAdapter<ImageSize> =
      moshi.adapter(ImageSize::class.java, emptySet(), "size150x150")

  override fun fromJson(reader: JsonReader): Images {
    var size150x150: ImageSize? = null
    var size400x300: ImageSize? = null
    var size600x: ImageSize? = null
    var size1200x: ImageSize? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched name gives -1. A key seen twice keeps the later value, since each branch just
      // overwrites its local.
      when (reader.selectName(options)) {
        0 -> {
          // Json("150x150")
          size150x150 = imageSizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size150x150", "150x150", reader)
        }
        1 -> {
          // Json("400x300")
          size400x300 = imageSizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size400x300", "400x300", reader)
        }
        2 -> {
          // Json("600x")
          size600x = imageSizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size600x", "600x", reader)
        }
        3 -> {
          // Json("1200x")
          size1200x = imageSizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size1200x", "1200x", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with 150x150 present and 400x300 absent passes the first check, then
    // throws missingProperty for size400x300 here.
    return Images(
        size150x150 = size150x150 ?: throw Util.missingProperty("size150x150", "150x150", reader),
        size400x300 = size400x300 ?: throw Util.missingProperty("size400x300", "400x300", reader),
        size600x = size600x ?: throw Util.missingProperty("size600x", "600x", reader),
        size1200x = size1200x ?: throw Util.missingProperty("size1200x", "1200x", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Images?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("150x150")
    imageSizeAdapter.toJson(writer, value.size150x150)
    writer.name("400x300")
    imageSizeAdapter.toJson(writer, value.size400x300)
    writer.name("600x")
    imageSizeAdapter.toJson(writer, value.size600x)
    writer.name("1200x")
    imageSizeAdapter.toJson(writer, value.size1200x)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Images)"
}
