/*
 * Reads and writes FormulaDTO as a JSON object with three optional members. fromJson sends each
 * key through the options table to a String adapter, a List<SceneDTO> adapter or a
 * ProcessingInfoDTO adapter, all taken from the Moshi instance at construction, and builds the DTO
 * from whatever it found. toJson emits modelType, scenes and processingInfo in that order.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Types

@kotlin.Suppress("ClassNaming")
internal class FormulaDTOJsonAdapter(moshi: Moshi) : JsonAdapter<FormulaDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("modelType", "scenes",
      "processingInfo")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "modelType")

  /**
   * Built from a parameterized List type so that the element type SceneDTO reaches Moshi; each
   * scene is then decoded by the adapter Moshi supplies for SceneDTO.
   */
  private val listSceneDtoAdapter: JsonAdapter<List<SceneDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SceneDTO::class.java), emptySet(),
      "scenes")

  private val processingInfoDtoAdapter: JsonAdapter<ProcessingInfoDTO> =
      moshi.adapter(ProcessingInfoDTO::class.java, emptySet(), "processingInfo")

  override fun toString(): String = "GeneratedJsonAdapter(FormulaDTO)"

  override fun fromJson(reader: JsonReader): FormulaDTO {
    var modelType: String? = null
    var scenes: List<SceneDTO>? = null
    var processingInfo: ProcessingInfoDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their value; absent keys leave the
      // matching local null, so {} yields a FormulaDTO with all three fields null.
      when (reader.selectName(options)) {
        0 -> modelType = stringAdapter.fromJson(reader)
        1 -> scenes = listSceneDtoAdapter.fromJson(reader)
        2 -> processingInfo = processingInfoDtoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FormulaDTO(
        modelType = modelType,
        scenes = scenes,
        processingInfo = processingInfo,
    )
  }

  override fun toJson(writer: JsonWriter, value_: FormulaDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("modelType")
    stringAdapter.toJson(writer, value_.modelType)
    writer.name("scenes")
    listSceneDtoAdapter.toJson(writer, value_.scenes)
    writer.name("processingInfo")
    processingInfoDtoAdapter.toJson(writer, value_.processingInfo)
    writer.endObject()
  }
}
