/*
 * Converts FlowDto to and from a JSON object with four required keys. It delegates to a string
 * adapter, a List<String> adapter and a FormValuesDto adapter, all obtained from the Moshi
 * instance at construction. fromJson reads keys in any order into nullable locals and skips
 * unknown ones. It then builds FlowDto, throwing if a key was missing or held null. toJson writes
 * the same four keys in declaration order.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class FlowDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FlowDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("modelType", "elements",
      "formValues", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "modelType")

  /**
   * Types.newParameterizedType builds the List<String> type, so Moshi returns an adapter that
   * knows the element type; a plain class literal cannot express that.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "elements")

  /**
   * Parsing of the nested object is handed wholly to this adapter, so its rules for FormValuesDto
   * apply inside "formValues".
   */
  private val formValuesDtoAdapter: JsonAdapter<FormValuesDto> =
      moshi.adapter(FormValuesDto::class.java, emptySet(), "formValues")

  public override fun fromJson(reader: JsonReader): FlowDto {
    var modelType: String? = null
    var elements: List<String>? = null
    var formValues: FormValuesDto? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // "modelType" and "name" both use stringAdapter, and a null list or form-values object
      // throws unexpectedNull just as a null string does.
      when (reader.selectName(options)) {
        0 -> modelType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modelType",
            "modelType", reader)
        1 -> elements = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("elements",
            "elements", reader)
        2 -> formValues = formValuesDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formValues",
            "formValues", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FlowDto(
        modelType = modelType ?: throw Util.missingProperty("modelType", "modelType", reader),
        elements = elements ?: throw Util.missingProperty("elements", "elements", reader),
        formValues = formValues ?: throw Util.missingProperty("formValues", "formValues", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FlowDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("modelType")
    stringAdapter.toJson(writer, value_.modelType)
    writer.name("elements")
    listOfStringAdapter.toJson(writer, value_.elements)
    writer.name("formValues")
    formValuesDtoAdapter.toJson(writer, value_.formValues)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  /**
   * The capacity 29 is the exact length of the result: 21 characters for the prefix, 7 for
   * "FlowDto" and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("FlowDto").append(')')
  }
}
