package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

/**
 * Request body of account deletion: the user's current password.
 */
@JsonClass(generateAdapter = true)
data class DeleteAccountRequest(
    @Json(name = "password") val password: String
)
