/*
 * Describes preview-frame settings: subject, art styles, video strength, aspect ratio, curated
 * style, user-supplied starting frame and video file, and a version. Every field defaults to null,
 * so any subset can be constructed.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.pl3
import unnamed.yl3

@yl3(generateAdapter = true)
data class SceneDataPreviewFrameSettings(
    @param:pl3(name = "subject")              val subject: String? = null,
    @param:pl3(name = "artStyle")             val artStyle: List<String>? = null,
    @param:pl3(name = "videoStrength")        val videoStrength: Int? = null,
    @param:pl3(name = "aspectRatio")          val aspectRatio: String? = null,
    @param:pl3(name = "curatedStyle")         val curatedStyle: String? = null,
    @param:pl3(name = "userProvidedStartingFrame") val userProvidedStartingFrame: String? = null,
    @param:pl3(name = "userProvidedVideoFile") val userProvidedVideoFile: String? = null,
    @param:pl3(name = "version")              val version: Int? = null
)
