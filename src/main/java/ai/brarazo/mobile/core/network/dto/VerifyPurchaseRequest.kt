/*
 * Pairs a transaction id with a purchase token, both required non-null strings.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyPurchaseRequest(
    @Json(name = "transaction_id") val transactionId: String,
    @Json(name = "purchaseToken") val purchaseToken: String
)
