/*
 * Converts VerifyPurchaseResponse to and from a JSON object that holds one boolean under success,
 * and skips any other keys on read.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

class VerifyPurchaseResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyPurchaseResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  /**
   * This adapter is asked for the primitive boolean type, and fromJson still checks its result for
   * null and throws.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  override fun toString(): String = "GeneratedJsonAdapter(VerifyPurchaseResponse)"

  override fun fromJson(reader: JsonReader): VerifyPurchaseResponse {
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> success = booleanAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("success", "success", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body such as {"status":1} has no success key, so success stays null and this throws
    // instead of defaulting to false.
    return VerifyPurchaseResponse(
        success = success ?: throw JsonUtil.missingProperty("success", "success", reader)
    )
  }

  /**
   * A null value throws rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: VerifyPurchaseResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
