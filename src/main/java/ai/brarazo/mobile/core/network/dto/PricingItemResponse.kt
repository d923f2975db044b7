/*
 * Holds one pricing entry: a web product id and the names of its included features.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class PricingItemResponse(
    @Json(name = "webProductId") val id: String,
    @Json(name = "includedFeatures") val features: List<String>
)
