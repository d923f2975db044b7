/*
 * Monthly and yearly pricing, each a list of lists of PricingItemResponse, both required.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PricingInfoResponse(
    @Json(name = "monthly") val monthly: List<List<PricingItemResponse>>,
    @Json(name = "yearly") val yearly: List<List<PricingItemResponse>>,
)
