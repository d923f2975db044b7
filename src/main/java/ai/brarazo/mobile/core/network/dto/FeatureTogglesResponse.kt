package ai.brarazo.mobile.core.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Feature flags of the current user; only enable-brarazo-2 may be missing.
 */
@JsonClass(generateAdapter = true)
data class FeatureTogglesResponse(
  @Json(name = "enable-motion-v3") val enableMotionV3: Boolean,
  @Json(name = "enable-brarazo-2") val enableBrarazoV2: Boolean = false,
  @Json(name = "enable-deprecated-purchases") val enableDeprecatedPurchases: Boolean,
  @Json(name = "enable-k2-plans-mobile") val enableK2PlansMobile: Boolean,
)
