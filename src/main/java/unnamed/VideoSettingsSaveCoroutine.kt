/*
 * Copies stored video settings into the preferences repository. Any Throwable from the read, the
 * casts or the save is returned as a failed Result instead of being thrown.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import kotlinx.coroutines.CoroutineScope

suspend fun saveVideoSettings(scope: CoroutineScope, source: UserMetadata): Result<Unit> {
        return try {
            val settings = (source.settingsSource as StoredVideoSettingsSource).read() as StoredVideoSettings
            (source.preferencesRepo as CreatePreferencesRepo).save(settings)
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
