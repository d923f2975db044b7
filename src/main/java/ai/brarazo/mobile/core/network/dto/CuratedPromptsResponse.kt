package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

/**
 * Curated prompt suggestions for one video type: featured styles and subjects, and the general
 * styles.
 */
@JsonClass(generateAdapter = true)
data class CuratedPromptsResponse(
    @Json(name = "featuredStyles") val featuredStyles: List<FeaturedStyleResponse>,
    @Json(name = "featuredSubjects") val featuredSubjects: List<FeaturedSubjectResponse>,
    @Json(name = "generalStyles") val generalStyles: List<GeneralStyleResponse>,
)
