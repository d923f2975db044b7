package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

// The create flow's stored video settings, read through the shared store (DataStoreRepository),
// which the component hands to the view models as their settings use case.

typealias GetGeneratedVideoSettingsUseCase = DataStoreRepository
typealias GetGeneratedVideoSettingsUseCaseImpl = DataStoreRepository
typealias GeneratedVideoSettings = StoredVideoSettings

/** The stored settings as they change, null while no draft is stored. */
fun DataStoreRepository.observeSettings(): Flow<StoredVideoSettings?> = createPreferences.videoSettingsFlow()

fun DataStoreRepository.observe(): Flow<StoredVideoSettings?> = observeSettings()

/** The stored settings as they change; no value while no draft is stored. */
operator fun DataStoreRepository.invoke(): Flow<StoredVideoSettings> = observeSettings().filterNotNull()

fun DataStoreRepository.buildFlow(): Flow<StoredVideoSettings> = invoke()
