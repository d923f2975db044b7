/*
 * Wraps an optional memory and its optional run settings, read from the memory and run_settings
 * keys.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class MemoryResponse(
    @Json(name = "memory")
    val memory: MemoryBodyResponse?,
    @Json(name = "run_settings")
    val runSettings: RunSettingsResponse?,
)
