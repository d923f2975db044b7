/*
 * Carries an owner's username, which the JSON must supply as a non-null string.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Owner(@Json(name = "username") val username: String)
