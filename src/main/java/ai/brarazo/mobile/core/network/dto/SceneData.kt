/*
 * Holds an optional string-to-string map of a scene's preview frames.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.pl3
import unnamed.yl3

@yl3(generateAdapter = true)
data class SceneData(
    @param:pl3(name = "previewFrames") val previewFrames: Map<String, String>?
)
