/*
 * Reads and writes UpscaleVideoRequest as a JSON object with the required keys memory_id and
 * scale_multiplier. fromJson gathers values into nullable locals, rejects an explicit JSON null as
 * soon as it is read, and after the object closes rejects any key that never appeared. As a
 * result, the constructor only ever receives non-null values. toJson writes both keys in a fixed
 * order.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import com.squareup.moshi.internal.Util

class UpscaleVideoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpscaleVideoRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("memory_id", "scale_multiplier")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "memoryId")

    /**
     * javaPrimitiveType is always non-null for Int, so the !! cannot throw; the adapter handles
     * the primitive int type.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "scaleMultiplier")

    override fun toString(): String = "GeneratedJsonAdapter(UpscaleVideoRequest)"

    override fun fromJson(reader: JsonReader): UpscaleVideoRequest {
        reader.beginObject()
        var memoryId: String? = null
        // These locals are nullable only to mark "not seen yet"; the checks below turn that state
        // into an error.
        var scaleMultiplier: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    memoryId = stringAdapter.fromJson(reader)
                    if (memoryId == null) {
                        // This branch catches a key that is present with a null value, as in
                        // {"memory_id": null}.
                        throw Util.unexpectedNull("memoryId", "memory_id", reader)
                    }
                }
                1 -> {
                    scaleMultiplier = intAdapter.fromJson(reader)
                    if (scaleMultiplier == null) {
                        throw Util.unexpectedNull("scaleMultiplier", "scale_multiplier", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (memoryId == null) {
            throw Util.missingProperty("memoryId", "memory_id", reader)
        }
        if (scaleMultiplier == null) {
            throw Util.missingProperty("scaleMultiplier", "scale_multiplier", reader)
        }
        return UpscaleVideoRequest(
            memoryId = memoryId,
            scaleMultiplier = scaleMultiplier,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpscaleVideoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("memory_id")
        stringAdapter.toJson(writer, value_.memoryId)
        writer.name("scale_multiplier")
        intAdapter.toJson(writer, value_.scaleMultiplier)
        writer.endObject()
    }
}
