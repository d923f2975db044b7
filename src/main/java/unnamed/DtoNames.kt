package unnamed

import ai.brarazo.mobile.core.network.dto.RunSettingsResponse

// Response fields under the names the mappers use.

/** The "width"/"height" pair; width/height are the "W"/"H" pair. */
val RunSettingsResponse.canvasWidth: Int? get() = width2
val RunSettingsResponse.canvasHeight: Int? get() = height2

fun Float.asInt(): Int = toInt()
