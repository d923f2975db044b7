/*
 * One social media link of a featured user, with non-null type and url strings.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.cm3
import unnamed.zl3

@cm3(generateAdapter = true)
data class FeaturedUserSocialMediaResponse(
    @zl3(name = "type") val type: String,
    @zl3(name = "url") val url: String,
)
