/*
 * Reads and writes CreditsResponse as a JSON object with one required integer key, "credits".
 * Reading scans the object once, ignores other keys, and fails when credits is missing or null.
 * Writing emits that key alone and rejects a null value.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import com.squareup.moshi.internal.Util

class CreditsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreditsResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("credits")

    /**
     * Int::class.java resolves to the primitive int class, unlike the boxed type used for nullable
     * ints.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "credits",
    )

    override fun fromJson(reader: JsonReader): CreditsResponse {
        // Boxed and nullable, so a missing key can be told apart from a real value of 0.
        var credits: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> credits = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("credits", "credits", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CreditsResponse(
            credits = credits ?: throw Util.missingProperty("credits", "credits", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CreditsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credits")
        intAdapter.toJson(writer, value.credits)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) { append("GeneratedJsonAdapter(CreditsResponse)") }
}
