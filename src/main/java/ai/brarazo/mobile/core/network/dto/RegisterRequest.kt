/*
 * Registration request body. The email, password and confirmation are required, newsletter
 * defaults to false, and both referral ids and the username default to null, so callers may omit
 * them.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class RegisterRequest(
    @param:JsonName(name = "email") val email: String,
    @param:JsonName(name = "password") val password: String,
    @param:JsonName(name = "passwordConfirmation") val passwordConfirmation: String,
    @param:JsonName(name = "newsletter") val newsletter: Boolean = false,
    @param:JsonName(name = "referrerId") val referrerId: String? = null,
    @param:JsonName(name = "rewardfulReferrerId") val rewardfulReferrerId: String? = null,
    @param:JsonName(name = "username") val username: String? = null
)
