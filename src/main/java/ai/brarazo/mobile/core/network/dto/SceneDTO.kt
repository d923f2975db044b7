/*
 * Carries a scene's optional subject, style and curated-style strings, keyed by property name.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.pl3
import unnamed.yl3

@yl3(generateAdapter = true)
data class SceneDTO(
    @param:pl3(name = "subject")      val subject: String?,
    @param:pl3(name = "style")        val style: String?,
    @param:pl3(name = "curatedStyle") val curatedStyle: String?
)
