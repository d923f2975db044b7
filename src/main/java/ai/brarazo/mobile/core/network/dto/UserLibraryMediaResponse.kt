/*
 * Holds a required list of MediaDto items and an optional nextCursor string, read from the keys
 * medias and nextCursor.
 */
package ai.brarazo.mobile.core.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLibraryMediaResponse(
    @Json(name = "medias") val medias: List<MediaDto>,
    @Json(name = "nextCursor") val nextCursor: String?,
)
