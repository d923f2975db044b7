/*
 * Wraps the one required, non-null media object of a save response.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.pl3
import unnamed.yl3

@yl3(generateAdapter = true)
data class SaveImageLabMediaResponse(
    @param:pl3(name = "media") val media: ImageLabMediaObject
)
