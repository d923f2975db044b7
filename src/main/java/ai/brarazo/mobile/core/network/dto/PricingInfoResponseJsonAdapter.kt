/*
 * Converts PricingInfoResponse to and from JSON with a single nested-list adapter used for both
 * monthly and yearly. fromJson collects the two keys in any order and fails if either is null or
 * absent, and toJson writes monthly then yearly.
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

public class PricingInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PricingInfoResponse>() {
    private val options: Options = Options.of("monthly", "yearly")

    /**
     * The nested parameterized type lets Moshi resolve the PricingItemResponse element adapter,
     * and though requested under monthly, this adapter also serves yearly.
     */
    private val listAdapter: JsonAdapter<List<List<PricingItemResponse>>> =
            moshi.adapter<List<List<PricingItemResponse>>>(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(List::class.java, PricingItemResponse::class.java)), emptySet(),
            "monthly")

    override fun fromJson(reader: JsonReader): PricingInfoResponse {
        var monthly: List<List<PricingItemResponse>>? = null
        var yearly: List<List<PricingItemResponse>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Empty lists pass and only null fails, so {"monthly":[[]],"yearly":[]} gives
                // monthly one empty inner list and yearly none.
                0 -> monthly = listAdapter.fromJson(reader) ?:
                        throw unexpectedNull("monthly", "monthly", reader)
                1 -> yearly = listAdapter.fromJson(reader) ?:
                        throw unexpectedNull("yearly", "yearly", reader)
                -1 -> {
                // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both keys are missing, monthly is reported first.
        return PricingInfoResponse(
                monthly = monthly ?: throw missingProperty("monthly", "monthly", reader),
                yearly = yearly ?: throw missingProperty("yearly", "yearly", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PricingInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("monthly")
        listAdapter.toJson(writer, value_.monthly)
        writer.name("yearly")
        listAdapter.toJson(writer, value_.yearly)
        writer.endObject()
    }

    /**
     * Capacity 41 is 20 plus 2 plus 19 characters of type name.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter").append("(").append("PricingInfoResponse").append(")")
    }
}
