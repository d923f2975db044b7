/*
 * Password change body with three required strings and a disconnect flag that defaults to false
 * when the JSON omits it.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class UpdatePasswordRequest(
    @JsonName(name = "currentPassword") val currentPassword: String,
    @JsonName(name = "newPassword") val newPassword: String,
    @JsonName(name = "newPasswordConfirmation") val newPasswordConfirmation: String,
    @JsonName(name = "disconnectFromOtherDevices") val disconnectFromOtherDevices: Boolean = false
)
