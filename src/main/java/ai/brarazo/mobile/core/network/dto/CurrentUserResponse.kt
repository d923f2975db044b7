package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

/**
 * Reply of /api/auth/me: the user and, when the server sends them, the user's feature flags.
 */
@JsonClass(generateAdapter = true)
data class CurrentUserResponse(
    @Json(name = "user") val user: UserResponse,
    @Json(name = "featureToggles") val featureToggles: FeatureTogglesResponse?,
)
