/*
 * Converts GeneratedMotionResponse to and from JSON. fromJson walks the object once, matching keys
 * against the options table and skipping unknown ones. Both properties are nullable and have no
 * defaults, so the constructor is called directly, with no mask or reflection.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options

public class GeneratedMotionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GeneratedMotionResponse>() {
  private val options: Options = Options.of("job_id", "memory_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "jobId")

  override fun fromJson(reader: JsonReader): GeneratedMotionResponse {
    var jobId: String? = null
    var memoryId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        reader.skipName()
        reader.skipValue()
      }
      // Indices 0 and 1 follow the options order. A missing key or a JSON null leaves the id null.
      0 -> jobId = nullableStringAdapter.fromJson(reader)
      1 -> memoryId = nullableStringAdapter.fromJson(reader)
      else -> {
      }
      }
    }
    reader.endObject()
    return GeneratedMotionResponse(
        jobId = jobId,
        memoryId = memoryId,
    )
  }

  override fun toJson(writer: JsonWriter, value_: GeneratedMotionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("job_id")
    nullableStringAdapter.toJson(writer, value_.jobId)
    writer.name("memory_id")
    nullableStringAdapter.toJson(writer, value_.memoryId)
    writer.endObject()
  }

  /**
   * 45 is the exact length: 21 characters of prefix, 23 of class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GeneratedMotionResponse").append(')') }
}
