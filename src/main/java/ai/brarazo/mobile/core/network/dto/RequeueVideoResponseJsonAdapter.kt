/*
 * Converts RequeueVideoResponse to and from JSON with the keys requeue_job_id and memory_id.
 * fromJson requires requeue_job_id to be present and non-null. It accepts memory_id as null or
 * missing, leaving it null in either case, and skips unknown keys. toJson writes both keys in
 * order and throws on a null response.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

public class RequeueVideoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequeueVideoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requeue_job_id", "memory_id")

  private val requeueJobIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "requeueJobId")

  /**
   * A separate nullable adapter, so a JSON null for memory_id is stored rather than rejected.
   */
  private val memoryIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "memoryId")

  public override fun fromJson(reader: JsonReader): RequeueVideoResponse {
    reader.beginObject()
    var requeueJobId: String? = null
    var memoryId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> requeueJobId = requeueJobIdAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("requeueJobId",
            "requeue_job_id", reader)
        1 -> memoryId = memoryIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing requeue_job_id is detected only here, after the whole object has been read.
    return RequeueVideoResponse(
        requeueJobId = requeueJobId ?: throw JsonUtil.missingProperty("requeueJobId", "requeue_job_id",
            reader),
        memoryId = memoryId
    )
  }

  public override fun toJson(writer: JsonWriter, value: RequeueVideoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requeue_job_id")
    requeueJobIdAdapter.toJson(writer, value.requeueJobId)
    writer.name("memory_id")
    memoryIdAdapter.toJson(writer, value.memoryId)
    writer.endObject()
  }

  /**
   * 42 is the length of GeneratedJsonAdapter(RequeueVideoResponse): 21 + 20 + 1 characters.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RequeueVideoResponse").append(')') }
}
