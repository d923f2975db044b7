/*
 * Maps a JSON object to FormValuesDto and back. fromJson collects subject, style and curatedStyle
 * into locals that start as null, so any key that is absent or JSON null leaves that field null;
 * toJson writes all three names in a fixed order.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi

@kotlin.Suppress("ClassNaming")
internal class FormValuesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FormValuesDto>() {
  /**
   * The order must match the when branches in fromJson: subject is 0, style 1, curatedStyle 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subject", "style",
      "curatedStyle")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "subject")

  override fun toString(): String = "GeneratedJsonAdapter(FormValuesDto)"

  override fun fromJson(reader: JsonReader): FormValuesDto {
    var subject: String? = null
    var style: String? = null
    var curatedStyle: String? = null
    reader.beginObject()
    // A key repeated in the input overwrites its earlier value, so {"style":"a","style":"b"} ends
    // with style "b".
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> subject = stringAdapter.fromJson(reader)
        1 -> style = stringAdapter.fromJson(reader)
        2 -> curatedStyle = stringAdapter.fromJson(reader)
        -1 -> {
          // Keys outside the table give -1; skipping both the name and the value keeps the reader
          // aligned on the next pair.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FormValuesDto(
        subject = subject,
        style = style,
        curatedStyle = curatedStyle,
    )
  }

  override fun toJson(writer: JsonWriter, value_: FormValuesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subject")
    stringAdapter.toJson(writer, value_.subject)
    writer.name("style")
    stringAdapter.toJson(writer, value_.style)
    writer.name("curatedStyle")
    stringAdapter.toJson(writer, value_.curatedStyle)
    writer.endObject()
  }
}
