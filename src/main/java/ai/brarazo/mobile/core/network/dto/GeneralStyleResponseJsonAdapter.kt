/*
 * Converts between a JSON object and GeneralStyleResponse, whose name, stylePrompt and imageUrl
 * are all required. fromJson reads each known key with one shared String adapter and fails at once
 * on an explicit JSON null; after the object closes, it fails again for any key it never saw.
 * toJson writes the three fields in declaration order.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Util

@kotlin.Suppress("ClassNaming")
internal class GeneralStyleResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GeneralStyleResponse>() {
  /**
   * Positions 0, 1 and 2 here are the branch numbers of the when in fromJson, so reordering one
   * means reordering the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "stylePrompt", "imageUrl")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  override fun toString(): String = "GeneratedJsonAdapter(GeneralStyleResponse)"

  override fun fromJson(reader: JsonReader): GeneralStyleResponse {
    var name: String? = null
    var stylePrompt: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value, such as "name": null, throws unexpectedNull at
        // once.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> stylePrompt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stylePrompt",
            "stylePrompt", reader)
        2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in field order, so an input holding only imageUrl reports name as the missing
    // property first.
    return GeneralStyleResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        stylePrompt = stylePrompt ?: throw Util.missingProperty("stylePrompt", "stylePrompt",
            reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GeneralStyleResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("stylePrompt")
    stringAdapter.toJson(writer, value_.stylePrompt)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}
