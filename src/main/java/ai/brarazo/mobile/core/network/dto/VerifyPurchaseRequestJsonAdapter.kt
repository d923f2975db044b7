/*
 * Converts VerifyPurchaseRequest to and from a JSON object with the keys transaction_id and
 * purchaseToken. fromJson reads the keys in any order into local nullable slots, skips unknown
 * keys, and builds the object only after endObject. toJson writes both keys in a fixed order
 * through one shared String adapter.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonAdapter
import com.squareup.moshi.JsonReader
import unnamed.JsonUtil
import unnamed.JsonWriter
import unnamed.Moshi

class VerifyPurchaseRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyPurchaseRequest>() {
  /**
   * The index order here must match the when branches in fromJson: transaction_id is 0,
   * purchaseToken is 1, and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transaction_id",
      "purchaseToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "transactionId")

  override fun toString(): String = "GeneratedJsonAdapter(VerifyPurchaseRequest)"

  override fun fromJson(reader: JsonReader): VerifyPurchaseRequest {
    var transactionId: String? = null
    var purchaseToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, and a repeated key overwrites the earlier value.
        0 -> transactionId = stringAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("transactionId", "transaction_id", reader)
        1 -> purchaseToken = stringAdapter.fromJson(reader) ?: throw
            JsonUtil.unexpectedNull("purchaseToken", "purchaseToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appears leaves its slot null, so {"transaction_id":"a"} fails here and
    // names purchaseToken.
    return VerifyPurchaseRequest(
        transactionId = transactionId ?: throw JsonUtil.missingProperty("transactionId",
            "transaction_id", reader),
        purchaseToken = purchaseToken ?: throw JsonUtil.missingProperty("purchaseToken",
            "purchaseToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyPurchaseRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transaction_id")
    stringAdapter.toJson(writer, value_.transactionId)
    writer.name("purchaseToken")
    stringAdapter.toJson(writer, value_.purchaseToken)
    writer.endObject()
  }
}
