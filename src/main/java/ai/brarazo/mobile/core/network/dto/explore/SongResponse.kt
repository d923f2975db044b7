/*
 * Song payload read from JSON, where only name may be null and the other three fields are
 * required.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.cm3
import unnamed.zl3

@cm3(generateAdapter = true)
data class SongResponse(
    @zl3(name = "id") val id: String,
    @zl3(name = "name") val name: String?,
    @zl3(name = "audioUrl") val audioUrl: String,
    @zl3(name = "duration") val duration: Int,
)
