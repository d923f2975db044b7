/*
 * Reads and writes FeaturedSubjectResponse as a JSON object with the keys "name" and
 * "subjectPrompt", both handled by one string adapter. fromJson fills nullable locals in a single
 * pass and skips unrecognised keys. It then fails with missingProperty for any key it never saw.
 * toJson always writes both keys.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import com.squareup.moshi.`internal`.Util

public class FeaturedSubjectResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeaturedSubjectResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "subjectPrompt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun fromJson(reader: JsonReader): FeaturedSubjectResponse {
    var name: String? = null
    var subjectPrompt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "name" and 1 is "subjectPrompt", as listed in options; if a key appears twice,
      // the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> subjectPrompt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subjectPrompt",
            "subjectPrompt", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeaturedSubjectResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        subjectPrompt = subjectPrompt ?: throw Util.missingProperty("subjectPrompt",
            "subjectPrompt", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FeaturedSubjectResponse?) {
    // A null value is rejected here rather than written as JSON null, and the message points
    // callers to nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("subjectPrompt")
    stringAdapter.toJson(writer, value_.subjectPrompt)
    writer.endObject()
  }

  /**
   * The capacity 45 is the exact length: 21 characters of prefix, 23 for the type name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("FeaturedSubjectResponse").append(')')
  }
}
