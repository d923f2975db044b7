package ai.brarazo.mobile.core.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Owner of a board.
 */
@JsonClass(generateAdapter = true)
data class BoardOwner(
    @Json(name = "username") val username: String,
)
