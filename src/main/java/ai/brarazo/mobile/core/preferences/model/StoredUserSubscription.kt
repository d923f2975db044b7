package ai.brarazo.mobile.core.preferences.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Cached current-user subscription snapshot. `isTrial`, `pastDue`,
 * `freeTrialClaimed` and `hadSubscriptionInThePast` default to `false`.
 */
@JsonClass(generateAdapter = true)
data class StoredUserSubscription(
    @Json(name = "provided_by_google") val providedByGoogle: Boolean,
    @Json(name = "active") val isActive: Boolean,
    @Json(name = "trial") val isTrial: Boolean = false,
    @Json(name = "pastDue") val pastDue: Boolean = false,
    @Json(name = "type") val type: String?,
    @Json(name = "tier") val tierWithPeriod: String?,
    @Json(name = "purchaseToken") val purchaseToken: String?,
    @Json(name = "expirationDate") val expirationDate: String?,
    @Json(name = "freeTrialClaimed") val freeTrialClaimed: Boolean = false,
    @Json(name = "hadSubscriptionInThePast") val hadSubscriptionInThePast: Boolean = false,
    @Json(name = "productPlanIdentifier") val productPlanIdentifier: String?,
)
