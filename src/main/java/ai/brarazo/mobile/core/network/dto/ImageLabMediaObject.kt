/*
 * Holds one media item, with each property bound to a JSON key of the same camelCase name.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

/**
 * mediaId, createdAt, height, width, source and type are non-null and must be present when parsed.
 * createdAt stays a raw String, and progress is an optional Float.
 */
@JsonClassAnnotation(generateAdapter = true)
data class ImageLabMediaObject(
    @param:JsonName(name = "assetKey") val assetKey: String?,
    @param:JsonName(name = "mediaId") val mediaId: String,
    @param:JsonName(name = "subject") val subject: String?,
    @param:JsonName(name = "style") val style: String?,
    @param:JsonName(name = "curatedStyle") val curatedStyle: String?,
    @param:JsonName(name = "createdAt") val createdAt: String,
    @param:JsonName(name = "height") val height: Int,
    @param:JsonName(name = "width") val width: Int,
    @param:JsonName(name = "progress") val progress: Float?,
    @param:JsonName(name = "source") val source: String,
    @param:JsonName(name = "thumbnailSource") val thumbnailSource: String?,
    @param:JsonName(name = "status") val status: String?,
    @param:JsonName(name = "tags") val tags: List<TagDto>?,
    @param:JsonName(name = "flow") val flow: FlowDto?,
    @param:JsonName(name = "type") val type: String,
)
