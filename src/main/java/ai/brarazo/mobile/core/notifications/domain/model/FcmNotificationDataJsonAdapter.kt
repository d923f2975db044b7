/*
 * Reads and writes the JSON form of FcmNotificationData with Moshi. fromJson reads each key once
 * into local variables and builds the object only after endObject, checking there that type and
 * body were present. toJson writes all six keys in a fixed order, using the same two string
 * adapters.
 */
package ai.brarazo.mobile.core.notifications.domain.model

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options
import unnamed.Util

/**
 * Moshi adapter for [FcmNotificationData]. `type` and `body` must be present and
 * non-null; the other fields may be missing or null.
 */
class FcmNotificationDataJsonAdapter(moshi: Moshi) : JsonAdapter<FcmNotificationData>() {
    /**
     * selectName returns an index into this list, and fromJson assigns values by that index, so
     * these names and the when branch numbers must stay in the same order.
     */
    val options: Options = Options.of("type", "status", "memoryId", "title", "body", "imageUrl")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): FcmNotificationData {
        reader.beginObject()
        var type: String? = null
        var status: String? = null
        var memoryId: String? = null
        var title: String? = null
        var body: String? = null
        var imageUrl: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their value, so extra payload fields
            // don't break parsing; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit JSON null for type fails here with unexpectedNull; an absent type
                // key is caught after the loop by missingProperty.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> status = nullableStringAdapter.fromJson(reader)
                2 -> memoryId = nullableStringAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                5 -> imageUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"type":"x"} leaves body null, so this throws missingProperty for body;
        // absent optional fields just stay null.
        return FcmNotificationData(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            status = status,
            memoryId = memoryId,
            title = title,
            body = body ?: throw Util.missingProperty("body", "body", reader),
            imageUrl = imageUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value: FcmNotificationData?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type"); stringAdapter.toJson(writer, value.type)
        writer.name("status"); nullableStringAdapter.toJson(writer, value.status)
        writer.name("memoryId"); nullableStringAdapter.toJson(writer, value.memoryId)
        writer.name("title"); nullableStringAdapter.toJson(writer, value.title)
        writer.name("body"); stringAdapter.toJson(writer, value.body)
        writer.name("imageUrl"); nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FcmNotificationData)"
}
