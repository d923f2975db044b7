/*
 * Copies video settings from the owner's source into its store.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings

class SaveVideoSettingsSuspendLambda(
    val owner: VideoSettingsSync
) {
    suspend fun invokeSuspend(): Result<Unit> =
        runCatching {
            val settings: StoredVideoSettings = owner.settingsSource.load()
            owner.settingsStore.save(settings)
        }
}
