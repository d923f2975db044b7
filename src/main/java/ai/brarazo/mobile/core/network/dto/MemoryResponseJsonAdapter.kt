/*
 * Reads and writes a MemoryResponse as a JSON object with the keys "memory" and "run_settings".
 * Each value goes to its own nested adapter, which is obtained from the Moshi instance at
 * construction. Reading accepts the two keys in any order and skips any others, while writing
 * always names both keys.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi

/**
 * @see [MemoryResponse]
 */
class MemoryResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MemoryResponse>() {

  /**
   * Positions here must match the when branches in fromJson: index 0 is "memory" and index 1 is
   * "run_settings".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memory", "run_settings")

  private val memoryAdapter: JsonAdapter<MemoryBodyResponse> =
      moshi.adapter(MemoryBodyResponse::class.java, emptySet(), "memory")

  private val runSettingsAdapter: JsonAdapter<RunSettingsResponse> =
      moshi.adapter(RunSettingsResponse::class.java, emptySet(), "runSettings")


  override fun fromJson(reader: JsonReader): MemoryResponse {
    reader.beginObject()
    var memory: MemoryBodyResponse? = null
    var runSettings: RunSettingsResponse? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> memory = memoryAdapter.fromJson(reader)
        1 -> runSettings = runSettingsAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either property stays null when its key is absent, and a repeated key keeps the last value
    // read.
    return MemoryResponse(memory, runSettings)
  }

  override fun toJson(writer: JsonWriter, value: MemoryResponse?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("memory")
    memoryAdapter.toJson(writer, value.memory)
    writer.name("run_settings")
    runSettingsAdapter.toJson(writer, value.runSettings)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MemoryResponse)"
}
