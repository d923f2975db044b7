/*
 * Reads and writes FeaturedStyleResponse as a JSON object with three string keys, all handled by
 * one string adapter. fromJson collects each value into a nullable local and skips unknown keys.
 * Only after the object closes does it check that all three keys were present and build the
 * result. toJson writes the three keys in a fixed order.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import com.squareup.moshi.`internal`.Util

public class FeaturedStyleResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeaturedStyleResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "imageUrl",
      "stylePrompt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun fromJson(reader: JsonReader): FeaturedStyleResponse {
    var name: String? = null
    var imageUrl: String? = null
    var stylePrompt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0, 1 or 2 by position in options and -1 for any other key; a JSON null on
      // a known key throws unexpectedNull immediately.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        2 -> stylePrompt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stylePrompt",
            "stylePrompt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are caught here, after endObject, and the first absent one in argument order is
    // the one reported.
    return FeaturedStyleResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        stylePrompt = stylePrompt ?: throw Util.missingProperty("stylePrompt", "stylePrompt",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FeaturedStyleResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("stylePrompt")
    stringAdapter.toJson(writer, value_.stylePrompt)
    writer.endObject()
  }

  /**
   * The capacity 43 is the exact length: 21 characters of prefix, 21 for the type name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("FeaturedStyleResponse").append(')')
  }
}
