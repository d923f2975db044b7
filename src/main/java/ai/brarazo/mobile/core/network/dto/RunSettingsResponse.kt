/*
 * Holds run settings read from JSON, where the size arrives under both W/H and width/height keys;
 * each pair is kept apart and every field is nullable.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.pl3
import unnamed.yl3

@yl3(generateAdapter = true)
data class RunSettingsResponse(
    @param:pl3(name = "W")        val width: Int?,
    @param:pl3(name = "H")        val height: Int?,
    @param:pl3(name = "width")    val width2: Int?,
    @param:pl3(name = "height")   val height2: Int?,
    @param:pl3(name = "init_image_s3_key") val initImageKey: String?,
    @param:pl3(name = "s3_images") val images: Map<String, String>?
)
