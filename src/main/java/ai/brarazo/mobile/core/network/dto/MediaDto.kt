/*
 * Describes one media item as JSON: asset and thumbnail keys, sources, size, progress, status,
 * type, creation time, tags and a formula. Every property is nullable, so code reading a MediaDto
 * must handle null for each field, including width and height.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class MediaDto(
    @Json(name = "assetKey") val assetKey: String?,
    @Json(name = "mediaId") val mediaId: String?,
    @Json(name = "createdAt") val createdAt: String?,
    @Json(name = "height") val height: Int?,
    @Json(name = "progress") val progress: Float?,
    @Json(name = "source") val source: String?,
    @Json(name = "thumbnailSource") val thumbnailSource: String?,
    @Json(name = "thumbnailAssetKey") val thumbnailAssetKey: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "tags") val tags: List<TagDto>?,
    @Json(name = "formula") val formula: FormulaDTO?,
    @Json(name = "type") val type: String?,
    @Json(name = "width") val width: Int?
)
