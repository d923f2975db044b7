/*
 * Reads the stored video settings and saves them to the preferences repository, returning any
 * thrown exception as a failed Result.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.settingsSaveCoroutine(holder: SettingsHolder): Result<Unit> = runCatching {
    val settings: StoredVideoSettings = holder.settingsStore.read()
    holder.preferencesRepo.save(settings)
}
