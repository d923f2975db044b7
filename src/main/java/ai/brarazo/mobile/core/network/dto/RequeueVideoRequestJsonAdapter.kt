/*
 * Reads and writes RequeueVideoRequest as a JSON object with one required key, memory_id, which
 * maps to the property memoryId. Other keys are skipped. A null or absent memory_id fails parsing,
 * and toJson throws for a null request.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

public class RequeueVideoRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequeueVideoRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("memory_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "memoryId")

  public override fun fromJson(reader: JsonReader): RequeueVideoRequest {
    reader.beginObject()
    var memoryId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the property memoryId and the JSON key memory_id, because the two
        // spellings differ.
        0 -> memoryId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("memoryId",
            "memory_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RequeueVideoRequest(
        memoryId = memoryId ?: throw JsonUtil.missingProperty("memoryId", "memory_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: RequeueVideoRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memory_id")
    stringAdapter.toJson(writer, value.memoryId)
    writer.endObject()
  }

  /**
   * 41 is the length of GeneratedJsonAdapter(RequeueVideoRequest): 21 + 19 + 1 characters.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RequeueVideoRequest").append(')') }
}
