/*
 * Holds the user account and subscription record decoded from JSON, with each property bound by
 * @Json to the key of the same name. Most fields are nullable Strings, and freeTrialClaimed falls
 * back to false when the key is absent.
 */
package ai.brarazo.mobile.core.network.dto

import ai.brarazo.mobile.core.preferences.model.LinksResponse
import unnamed.Json
import unnamed.JsonClass

/**
 * With generateAdapter = true, Moshi uses UserResponseJsonAdapter instead of reflection.
 * distinctId, uuid, credits, email and hasPassword are non-null and have no default, so the JSON
 * must supply all five.
 */
@JsonClass(generateAdapter = true)
data class UserResponse(
    @Json(name = "distinctId") val distinctId: String,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "credits") val credits: Int,
    @Json(name = "name") val name: String?,
    @Json(name = "email") val email: String,
    @Json(name = "subscriptionStatus") val subscriptionStatus: String?,
    @Json(name = "paymentGateway") val paymentGateway: String?,
    @Json(name = "subscriptionType") val subscriptionType: String?,
    @Json(name = "expiryDate") val expiryDate: String?,
    @Json(name = "subscriptionTier") val subscriptionTier: String?,
    @Json(name = "purchaseToken") val purchaseToken: String?,
    @Json(name = "freeTrialClaimed") val freeTrialClaimed: Boolean = false,
    @Json(name = "hasPassword") val hasPassword: Boolean,
    @Json(name = "onboardingCompletedAt") val onboardingCompletedAt: String?,
    @Json(name = "username") val username: String?,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "links") val links: LinksResponse?,
    @Json(name = "profilePicture") val profilePicture: String?,
    @Json(name = "bio") val bio: String?,
)
