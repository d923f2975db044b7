/*
 * Reads and writes VerifyEmailRequest as a JSON object with a single token key. fromJson skips any
 * other key. It throws unexpectedNull when token is JSON null and missingProperty when the key
 * never appears. toJson rejects a null value and writes only the token field.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

class VerifyEmailRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyEmailRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val tokenAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): VerifyEmailRequest {
        var token = null as String?
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If token appears more than once, each occurrence overwrites the local, so
                    // the last value wins.
                    token = tokenAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("token", "token", reader)
                }
            }
        }
        reader.endObject()
        // The missingProperty check runs after endObject, so it fires only when no token key
        // appeared anywhere in the object.
        return VerifyEmailRequest(token = token ?: throw JsonUtil.missingProperty("token", "token", reader))
    }

    override fun toJson(writer: JsonWriter, value: VerifyEmailRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        tokenAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 matches the length of the text exactly.
        return buildString(40) { append("GeneratedJsonAdapter(VerifyEmailRequest)") }
    }
}
