/*
 * Reads and writes SubscriptionPlanResponse as a JSON object with nickname and interval, both read
 * with one String adapter. A JSON null for either key fails immediately through
 * JsonUtil.unexpectedNull. An absent key fails only after the object ends, through
 * JsonUtil.missingProperty.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

class SubscriptionPlanResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionPlanResponse>() {
    private val options = JsonReader.Options.of("nickname", "interval")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "nickname")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionPlanResponse)"
    }

    override fun fromJson(reader: JsonReader): SubscriptionPlanResponse {
        reader.beginObject()
        var nickname: String? = null
        var interval: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Failing inside the loop reports the null while the reader is still at that
                // value. The first argument is the property name and the second is the JSON key,
                // which are the same for both keys here.
                0 -> nickname = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("nickname", "nickname", reader)
                1 -> interval = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("interval", "interval", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Checked after endObject, so unknown keys and the other required key are consumed before
        // a missing one is reported.
        return SubscriptionPlanResponse(
            nickname = nickname ?: throw JsonUtil.missingProperty("nickname", "nickname", reader),
            interval = interval ?: throw JsonUtil.missingProperty("interval", "interval", reader)
        )
    }

    /**
     * Throws on a null value rather than writing JSON null. Writes nickname, then interval.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionPlanResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.name("interval")
        stringAdapter.toJson(writer, value.interval)
        writer.endObject()
    }
}
