package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings

// The create flow's stored video settings are read through the shared store (DataStoreRepository:
// observeSettings, invoke), which the component hands to the view models as their settings use case.

typealias GetGeneratedVideoSettingsUseCase = DataStoreRepository
typealias GetGeneratedVideoSettingsUseCaseImpl = DataStoreRepository
typealias GeneratedVideoSettings = StoredVideoSettings

/** The settings with the aspect ratio the user picked. */
fun StoredVideoSettings.copy(aspectRatio: AspectRatio): StoredVideoSettings = copy(selectableAspectRatio = aspectRatio)

/**
 * copy in compiled form (copy$default): the last argument is the mask, each set bit keeping the
 * settings' own field. Only the checkpoint (bit 30, the argument before the mask) is taken here.
 */
fun StoredVideoSettings.Companion.copyWithDefaults(settings: StoredVideoSettings, vararg args: Any?): StoredVideoSettings {
    val mask = args.last() as Int
    return if (mask and (1 shl 30) == 0) settings.copy(stableDiffusionCheckpoint = args[args.size - 2] as String?) else settings
}
