package ai.brarazo.mobile.core.network.dto.explore

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One item of the explore feed; the memory and blog kinds are declared in their own files.
 */
sealed class FeaturedItemResponse {
  typealias FeaturedMemoryResponse = `FeaturedItemResponse$FeaturedMemoryResponse`
  typealias FeaturedBlogResponse = `FeaturedItemResponse$FeaturedBlogResponse`

  @JsonClass(generateAdapter = true)
  data class FeaturedAudioResponse(
    @Json(name = "user") val user: FeaturedItemUserResponse,
    @Json(name = "audio") val body: FeaturedAudioBodyResponse,
    @Json(name = "relatedMemories") val relatedMemories: List<FeaturedMemoryResponse>?,
  ) : FeaturedItemResponse()

  @JsonClass(generateAdapter = true)
  data class FeaturedUsersResponse(
    @Json(name = "users") val users: List<FeaturedUserResponse>,
  ) : FeaturedItemResponse()
}

/** A featured song: the body of an audio item and an entry of a user's songs. */
typealias FeaturedAudioBodyResponse = SongResponse
