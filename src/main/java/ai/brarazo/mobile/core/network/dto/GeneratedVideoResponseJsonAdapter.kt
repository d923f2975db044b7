/*
 * Converts GeneratedVideoResponse to and from a JSON object whose only recognized key is
 * memory_id, skipping any other key along with its value. toJson writes that same key, so its
 * output reads back through fromJson.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi

/**
 * A [JsonAdapter] for the [GeneratedVideoResponse].
 */
class GeneratedVideoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GeneratedVideoResponse>() {
    // The class defines what fields we expect in the json
    private val options = JsonReader.Options.of("memory_id")

    private val memoryIdAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "memoryId")

    override fun fromJson(reader: JsonReader): GeneratedVideoResponse {
        reader.beginObject()
        var memoryId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated memory_id overwrites the earlier value. When the key is absent,
                // memoryId stays null, so {} becomes GeneratedVideoResponse(null).
                0 -> memoryId = memoryIdAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GeneratedVideoResponse(memoryId)
    }

    override fun toJson(writer: JsonWriter, value: GeneratedVideoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("memory_id")
        memoryIdAdapter.toJson(writer, value.memoryId)
        writer.endObject()
    }

    /**
     * Capacity 44 is the exact result length: 21 prefix characters, 22 for the class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GeneratedVideoResponse").append(')')
    }
}
