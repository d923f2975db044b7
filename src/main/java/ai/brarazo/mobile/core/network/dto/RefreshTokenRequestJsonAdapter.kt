/*
 * Reads and writes RefreshTokenRequest as a JSON object with the single required key refreshToken.
 * fromJson skips any other key and fails if the value is null or the key never appears. toJson
 * refuses a null request.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

public class RefreshTokenRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefreshTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refreshToken")

  public override fun fromJson(reader: JsonReader): RefreshTokenRequest {
    reader.beginObject()
    var refreshToken: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once through unexpectedNull. An absent key is caught only
        // after the object ends, through missingProperty.
        0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("refreshToken",
            "refreshToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefreshTokenRequest(
        refreshToken = refreshToken ?: throw JsonUtil.missingProperty("refreshToken", "refreshToken",
            reader)
    )
  }

  /**
   * A null request must be handled by a nullSafe wrapper, because this adapter throws on it.
   */
  public override fun toJson(writer: JsonWriter, value: RefreshTokenRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value.refreshToken)
    writer.endObject()
  }

  /**
   * 41 is the length of GeneratedJsonAdapter(RefreshTokenRequest): 21 + 19 + 1 characters.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RefreshTokenRequest").append(')') }
}
