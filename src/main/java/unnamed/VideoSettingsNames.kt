package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings

// The create flow's stored video settings are read through the shared store (DataStoreRepository:
// observeSettings, invoke), which the component hands to the view models as their settings use case.

typealias GetGeneratedVideoSettingsUseCase = DataStoreRepository
typealias GetGeneratedVideoSettingsUseCaseImpl = DataStoreRepository
typealias GeneratedVideoSettings = StoredVideoSettings

/** The settings with the aspect ratio the user picked. */
fun StoredVideoSettings.copy(aspectRatio: AspectRatio): StoredVideoSettings = copy(selectableAspectRatio = aspectRatio)
