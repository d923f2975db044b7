/*
 * Converts Pinterest token JSON to and from PinterestTokenResponse with Moshi readers and writers.
 * fromJson walks the object once. It matches each key against the options table by index, hands
 * the value to a shared String or Long adapter, and keeps the results in local nullable variables.
 * Only after endObject does it require that all seven fields were seen. toJson writes the same
 * seven keys in a fixed order, and the adapter keeps no state between calls beyond the adapters
 * built at construction.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.Options
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class PinterestTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PinterestTokenResponse>
        () {
    /**
     * Key order here fixes the indices selectName returns, from access_token at 0 through scope at
     * 6, so the when branches in fromJson must keep the same order.
     */
    private val options: Options = Options.of("access_token", "refresh_token",
            "response_type", "token_type", "expires_in", "refresh_token_expires_in", "scope")

    /**
     * One adapter reads and writes all five String fields, even though it was requested under the
     * accessToken name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "accessToken")

    /**
     * Shared by both Long fields, expiresIn and refreshTokenExpiresIn.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
            emptySet(), "expiresIn")

    override fun fromJson(reader: JsonReader): PinterestTokenResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var responseType: String? = null
        var tokenType: String? = null
        var expiresIn: Long? = null
        var refreshTokenExpiresIn: Long? = null
        var scope: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails at once through unexpectedNull, and a
                // repeated key simply overwrites the earlier value.
                0 -> accessToken = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("accessToken", "access_token", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("refreshToken", "refresh_token", reader)
                2 -> responseType = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("responseType", "response_type", reader)
                3 -> tokenType = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("tokenType", "token_type", reader)
                4 -> expiresIn = longAdapter.fromJson(reader) ?:
                        throw unexpectedNull("expiresIn", "expires_in", reader)
                5 -> refreshTokenExpiresIn = longAdapter.fromJson(reader) ?:
                        throw unexpectedNull("refreshTokenExpiresIn", "refresh_token_expires_in",
                                reader)
                6 -> scope = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("scope", "scope", reader)
                -1 -> {
// Unknown name, skip it.
                    reader.skipName()
                    // Both the unmatched name and its whole value, nested or not, must be consumed
                    // so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here and checked in parameter order, so an empty object
        // {} reports access_token first, while extra keys never cause a failure.
        return PinterestTokenResponse(
                accessToken = accessToken ?: throw missingProperty("accessToken",
                        "access_token", reader),
                refreshToken = refreshToken ?: throw missingProperty("refreshToken",
                        "refresh_token", reader),
                responseType = responseType ?: throw missingProperty("responseType",
                        "response_type", reader),
                tokenType = tokenType ?: throw missingProperty("tokenType", "token_type", reader),
                expiresIn = expiresIn ?: throw missingProperty("expiresIn", "expires_in", reader),
                refreshTokenExpiresIn = refreshTokenExpiresIn ?:
                        throw missingProperty("refreshTokenExpiresIn", "refresh_token_expires_in",
                                reader),
                scope = scope ?: throw missingProperty("scope", "scope", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PinterestTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are always written in declaration order, whatever order they arrived in,
        // so serializing a parsed value may reorder the input.
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("response_type")
        stringAdapter.toJson(writer, value_.responseType)
        writer.name("token_type")
        stringAdapter.toJson(writer, value_.tokenType)
        writer.name("expires_in")
        longAdapter.toJson(writer, value_.expiresIn)
        writer.name("refresh_token_expires_in")
        longAdapter.toJson(writer, value_.refreshTokenExpiresIn)
        writer.name("scope")
        stringAdapter.toJson(writer, value_.scope)
        writer.endObject()
    }

    /**
     * The capacity 44 equals the text length: 20 for GeneratedJsonAdapter, 2 for the parentheses
     * and 22 for the type name.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter").append("(").append("PinterestTokenResponse").append(")")
    }
}
