package ai.brarazo.mobile.core.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Credits balance.
 */
@JsonClass(generateAdapter = true)
data class CreditsResponse(
    @Json(name = "credits") val credits: Int,
)
