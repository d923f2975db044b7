/*
 * Holds a featured user profile read from JSON: four required strings, then an optional bio and
 * optional lists of social links, songs, memories, styles and subjects.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.cm3
import unnamed.zl3

/**
 * The songs key fills the audio property, and FeaturedUserResponseJsonAdapter keeps that mapping
 * in both directions.
 */
@cm3(generateAdapter = true)
data class FeaturedUserResponse(
    @zl3(name = "id") val id: String,
    @zl3(name = "name") val name: String,
    @zl3(name = "bannerImageUrl") val bannerImageUrl: String,
    @zl3(name = "thumbnailImageUrl") val thumbnailImageUrl: String,
    @zl3(name = "bio") val bio: String?,
    @zl3(name = "socialMedia") val socialMedia: List<FeaturedUserSocialMediaResponse>?,
    @zl3(name = "songs") val audio: List<FeaturedAudioBodyResponse>?,
    @zl3(name = "featuredMemories") val featuredMemories: List<FeaturedItemResponse.FeaturedMemoryResponse>?,
    @zl3(name = "relatedMemories") val relatedMemories: List<FeaturedItemResponse.FeaturedMemoryResponse>?,
    @zl3(name = "styles") val styles: List<StyleResponse>?,
    @zl3(name = "subjects") val subjects: List<SubjectResponse>?,
)
