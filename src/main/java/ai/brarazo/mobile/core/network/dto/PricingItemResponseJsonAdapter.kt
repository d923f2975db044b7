/*
 * Converts PricingItemResponse to and from a JSON object with the keys webProductId and
 * includedFeatures. fromJson walks the object's keys through a shared Options table and keeps the
 * last value seen for each key. It builds the result only after the object closes, so both keys
 * are required and neither may be null. toJson writes both keys in a fixed order. The String and
 * List<String> adapters come from the Moshi instance once, at construction.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options
import unnamed.Types
import unnamed.Util

class PricingItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PricingItemResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is webProductId and 1 is
     * includedFeatures.
     */
    private val options = Options.of("webProductId", "includedFeatures")
    private val idAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * Built from a parameterized type so that list elements are read and written as String.
     */
    private val featuresAdapter =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "features"
        )

    override fun fromJson(reader: JsonReader): PricingItemResponse {
        reader.beginObject()
        var id: String? = null
        var features: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while an absent key is caught later by
                // missingProperty; a repeated key overwrites the earlier value.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "webProductId", reader
                )

                1 -> features = featuresAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "features",
                    "includedFeatures", reader
                )

                -1 -> {
                    // selectName returns -1 for names not in options without consuming them, so
                    // the name and then its value must both be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"webProductId":"p1"} reaches here with features null, so missingProperty is
        // thrown for includedFeatures.
        return PricingItemResponse(
            id ?: throw Util.missingProperty("id", "webProductId", reader),
            features ?: throw Util.missingProperty(
                "features",
                "includedFeatures",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: PricingItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("webProductId")
        idAdapter.toJson(writer, value_.id)
        writer.name("includedFeatures")
        featuresAdapter.toJson(writer, value_.features)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"PricingItemResponse"})"
    }
}
