/*
 * Holds an optional profile picture string sent by the server.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class ProfilePictureResponse(
    @Json(name = "profilePicture") val profilePicture: String?
)
