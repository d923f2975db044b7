/*
 * Reads and writes PushTokenResponse as a JSON object with the keys success and message. success
 * is read with the primitive boolean adapter and is required: an absent key throws missingProperty
 * once the object closes. message may be absent or null. Unknown keys are skipped, and repeated
 * keys keep their last value. toJson writes both names in a fixed order.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options
import unnamed.Util

class PushTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PushTokenResponse>() {
    private val options = Options.of("success", "message")
    /**
     * Requests the adapter for the primitive boolean type to match the non-null Boolean field.
     */
    private val successAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "success")
    private val messageAdapter = moshi.adapter<String>(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): PushTokenResponse {
        reader.beginObject()
        var success: Boolean? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = successAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("success", "success", reader)
                // message stays null whether the key is missing or holds JSON null.
                1 -> message = messageAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves unknown names unconsumed, so both the name and the value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"message":"ok"} has no success key, so this throws.
        return PushTokenResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        successAdapter.toJson(writer, value_.success)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PushTokenResponse)"
}
