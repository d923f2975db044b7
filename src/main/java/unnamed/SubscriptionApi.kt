package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings

/**
 * The create store's image-lab use cases; the component builds it over the create preferences, in
 * kinds 0 (settings store) and 1 (user settings).
 */
class SubscriptionApi(
    @JvmField val settingsStore: CreatePreferences,
    @JvmField val dispatchers: AppDispatchers,
    @JvmField val kind: Int,
)

/** The stored image-lab settings, or null when none are stored. */
suspend fun CreatePreferences.read(): StoredImageLabSettings? = getImageLabSettings()

suspend fun CreatePreferences.write(settings: StoredImageLabSettings) = saveSettings(settings)
