/*
 * Converts AutofillFromImageResponse to and from a JSON object whose only recognised key is
 * "subject", which is stored in the idea property. Reading consumes the object once and skips any
 * other keys. It fails when "subject" is absent or null. Writing emits the same single key and
 * rejects a null value.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated adapter for [AutofillFromImageResponse].
 *
 * The JSON key `subject` maps to the `idea` property.
 */
class AutofillFromImageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AutofillFromImageResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("subject")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "idea",
    )

    override fun fromJson(reader: JsonReader): AutofillFromImageResponse {
        var idea: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages report both the Kotlin property idea and the JSON key subject.
                0 -> idea = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("idea", "subject", reader)
                -1 -> {
                    // Any key other than subject is discarded together with its value, so extra
                    // fields in the payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AutofillFromImageResponse(
            idea = idea ?: throw Util.missingProperty("idea", "subject", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AutofillFromImageResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subject")
        stringAdapter.toJson(writer, value.idea)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(AutofillFromImageResponse)") }
}
