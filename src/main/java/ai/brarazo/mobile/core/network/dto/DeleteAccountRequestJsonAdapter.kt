/*
 * Reads and writes the one-field DeleteAccountRequest body as JSON with Moshi's streaming API. It
 * hands the password string to Moshi's String adapter and skips every other key.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

class DeleteAccountRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteAccountRequest>() {
    /**
     * With a single option, selectName returns 0 for password and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("password")

    private val passwordAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "password")

    override fun fromJson(reader: JsonReader): DeleteAccountRequest {
        var password = null as String?
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for password throws here. An absent password throws after
                    // endObject instead.
                    password = passwordAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("password", "password", reader)
                }
            }
        }
        reader.endObject()
        // A password key seen twice keeps the last value read; this check only runs once the whole
        // object has been consumed.
        return DeleteAccountRequest(password = password ?: throw JsonUtil.missingProperty("password", "password", reader))
    }

    override fun toJson(writer: JsonWriter, value: DeleteAccountRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The password goes out under the same key fromJson reads, so writing a request and
        // reading it back gives an equal data class.
        writer.beginObject()
        writer.name("password")
        passwordAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 42 is the exact length of the fixed string: 21 + 20 + 1.
        return buildString(42) { append("GeneratedJsonAdapter(DeleteAccountRequest)") }
    }
}
