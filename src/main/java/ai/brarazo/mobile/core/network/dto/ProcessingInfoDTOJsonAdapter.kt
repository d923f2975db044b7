/*
 * Reads and writes ProcessingInfoDTO as a JSON object with four keys, all of them optional.
 * fromJson treats a missing key and a JSON null alike and leaves that field null. It skips unknown
 * keys, and a repeated key keeps its last value. toJson always emits all four names and passes
 * null fields on to the value adapters.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options

class ProcessingInfoDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProcessingInfoDTO>() {
    private val options = Options.of("status", "jobId", "workflowId", "progress")
    /**
     * One String adapter serves status, jobId and workflowId.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "status")
    /**
     * javaObjectType requests the boxed Float adapter, so progress can come back null.
     */
    private val progressAdapter = moshi.adapter<Float>(Float::class.javaObjectType, emptySet(), "progress")

    override fun fromJson(reader: JsonReader): ProcessingInfoDTO {
        reader.beginObject()
        var status: String? = null
        var jobId: String? = null
        var workflowId: String? = null
        var progress: Float? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader)
                1 -> jobId = stringAdapter.fromJson(reader)
                2 -> workflowId = stringAdapter.fromJson(reader)
                3 -> progress = progressAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are not consumed by selectName, so both the name and the value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"status":"done","extra":1} gives status "done" and null for the other three
        // fields.
        return ProcessingInfoDTO(
            status = status,
            jobId = jobId,
            workflowId = workflowId,
            progress = progress
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProcessingInfoDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("jobId")
        stringAdapter.toJson(writer, value_.jobId)
        writer.name("workflowId")
        stringAdapter.toJson(writer, value_.workflowId)
        writer.name("progress")
        progressAdapter.toJson(writer, value_.progress)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProcessingInfoDTO)"
}
