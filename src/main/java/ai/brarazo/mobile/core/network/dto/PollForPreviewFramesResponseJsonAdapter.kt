/*
 * Converts PollForPreviewFramesResponse to and from JSON. fromJson reads keys in any order into
 * local variables and sends each value to one of five adapters, chosen by value type and
 * nullability. It builds the object after endObject, and only _id and s3_images are required.
 * toJson writes all seven keys back in declaration order with the same adapters.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options
import unnamed.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class PollForPreviewFramesResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PollForPreviewFramesResponse>() {
    /**
     * The indices 0 to 6 from selectName follow this order and must match the when branches in
     * fromJson.
     */
    private val options: Options = Options.of("_id", "memory_id", "H", "W", "fps",
            "s3_images", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Same String type as stringAdapter but typed nullable, so a JSON null or an absent memory_id
     * or type just leaves the field null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "memoryId")

    /**
     * javaObjectType requests the boxed Integer rather than primitive int, matching the nullable
     * height and width, which share this adapter.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "height")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "fps")

    /**
     * Types.newParameterizedType builds Map<String, String> at runtime, because Map::class.java
     * alone carries no type arguments.
     */
    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java,
            String::class.java, String::class.java), emptySet(), "previewFrames")

    override fun fromJson(reader: JsonReader): PollForPreviewFramesResponse {
        var id: String? = null
        var memoryId: String? = null
        var height: Int? = null
        var width: Int? = null
        var fps: Double? = null
        var previewFrames: Map<String, String>? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "_id", reader)
                1 -> memoryId = nullableStringAdapter.fromJson(reader)
                2 -> height = nullableIntegerAdapter.fromJson(reader)
                3 -> width = nullableIntegerAdapter.fromJson(reader)
                4 -> fps = nullableDoubleAdapter.fromJson(reader)
                // Only a null map fails, and an empty object gives an empty map, so
                // {"_id":"a","s3_images":{}} yields an empty previewFrames with the five nullable
                // fields null.
                5 -> previewFrames = mapAdapter.fromJson(reader) ?:
                        throw unexpectedNull("previewFrames", "s3_images", reader)
                6 -> type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key and an explicit null give the same result for nullable fields, and a
        // missing _id is reported before a missing s3_images.
        return PollForPreviewFramesResponse(
                id = id ?: throw missingProperty("id", "_id", reader),
                memoryId = memoryId,
                height = height,
                width = width,
                fps = fps,
                previewFrames = previewFrames ?: throw missingProperty("previewFrames", "s3_images", reader),
                type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: PollForPreviewFramesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("memory_id")
        nullableStringAdapter.toJson(writer, value_.memoryId)
        writer.name("H")
        nullableIntegerAdapter.toJson(writer, value_.height)
        writer.name("W")
        nullableIntegerAdapter.toJson(writer, value_.width)
        writer.name("fps")
        nullableDoubleAdapter.toJson(writer, value_.fps)
        writer.name("s3_images")
        mapAdapter.toJson(writer, value_.previewFrames)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * Capacity 50 is the exact length: 20 plus 2 parentheses plus 28 characters of type name.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter").append("(").append("PollForPreviewFramesResponse").append(")")
    }
}
