/*
 * Converts SubscriptionResponse to and from JSON, mapping start_date to startTimestamp and
 * current_period_end to currentPeriodEnd. The plan is read through the adapter Moshi returns for
 * SubscriptionPlanResponse. All four keys are required: a JSON null throws from inside the read
 * loop, and an absent key throws once the whole object has been read. The two timestamps share one
 * Long adapter. toJson writes the JSON key names, so reading then writing keeps the same keys.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

class SubscriptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionResponse>() {
    private val options = JsonReader.Options.of("status", "start_date", "current_period_end", "plan")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "status")
    /**
     * Long::class.java is the primitive long class. The Long? locals that receive its results let
     * a missing timestamp be told apart from 0 until construction.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "startTimestamp")
    private val planAdapter = moshi.adapter<SubscriptionPlanResponse>(SubscriptionPlanResponse::class.java, emptySet(), "plan")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubscriptionResponse)"
    }

    override fun fromJson(reader: JsonReader): SubscriptionResponse {
        reader.beginObject()
        var status: String? = null
        var startTimestamp: Long? = null
        var currentPeriodEnd: Long? = null
        var plan: SubscriptionPlanResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("status", "status", reader)
                // Errors name both the Kotlin property and the JSON key, for example
                // startTimestamp and start_date, because the two differ here.
                1 -> startTimestamp = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("startTimestamp", "start_date", reader)
                2 -> currentPeriodEnd = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("currentPeriodEnd", "current_period_end", reader)
                // Any failure inside the nested plan object is thrown by the plan adapter before
                // this null check runs.
                3 -> plan = planAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("plan", "plan", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Arguments are positional in declaration order, so a new constructor parameter must be
        // added at its matching position.
        return SubscriptionResponse(
            status ?: throw JsonUtil.missingProperty("status", "status", reader),
            startTimestamp ?: throw JsonUtil.missingProperty("startTimestamp", "start_date", reader),
            currentPeriodEnd ?: throw JsonUtil.missingProperty("currentPeriodEnd", "current_period_end", reader),
            plan ?: throw JsonUtil.missingProperty("plan", "plan", reader)
        )
    }

    /**
     * Throws on a null value. Keys are written under their JSON names, with plan written as a
     * nested object by planAdapter.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("start_date")
        longAdapter.toJson(writer, value.startTimestamp)
        writer.name("current_period_end")
        longAdapter.toJson(writer, value.currentPeriodEnd)
        writer.name("plan")
        planAdapter.toJson(writer, value.plan)
        writer.endObject()
    }
}
