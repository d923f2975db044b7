package ai.brarazo.mobile.core.preferences.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Cached current-user snapshot. `hasPassword` defaults to `false` and
 * `links` defaults to an empty [LinksResponse] when absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class StoredUser(
    @Json(name = "distinct_id") val distinctId: String,
    @Json(name = "email") val email: String,
    @Json(name = "name") val name: String?,
    @Json(name = "credits") val credits: Int,
    @Json(name = "has_password") val hasPassword: Boolean = false,
    @Json(name = "username") val username: String?,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "links") val links: LinksResponse? = LinksResponse(),
    @Json(name = "profilePicture") val profilePicture: String?,
    @Json(name = "bio") val bio: String?,
)
