/*
 * Reads and writes UpscaleVideoResponse, mapping job_id and memory_id to nullable String
 * properties through a single shared String adapter. fromJson keeps the last value seen for each
 * key, skips unknown keys, and leaves an absent key as null without raising an error. toJson
 * writes both keys in a fixed order.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi

class UpscaleVideoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpscaleVideoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("job_id", "memory_id")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "jobId")

    override fun toString(): String = "GeneratedJsonAdapter(UpscaleVideoResponse)"

    override fun fromJson(reader: JsonReader): UpscaleVideoResponse {
        reader.beginObject()
        var jobId: String? = null
        var memoryId: String? = null
        while (reader.hasNext()) {
            // Index -1 means the key is not in options; the name and the value are both skipped so
            // that parsing moves on to the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> jobId = stringAdapter.fromJson(reader)
                1 -> memoryId = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UpscaleVideoResponse(
            jobId = jobId,
            memoryId = memoryId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpscaleVideoResponse?) {
        // Null responses are rejected here; wrap the adapter with nullSafe() to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("job_id")
        stringAdapter.toJson(writer, value_.jobId)
        writer.name("memory_id")
        stringAdapter.toJson(writer, value_.memoryId)
        writer.endObject()
    }
}
