package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey

/** The notification prompt's preferences, in their own store (binding 53). */
class NotificationsPreferences(val dataStore: PreferenceStore) {
    companion object {
        /** Whether the notifications prompt has been shown. */
        val promptShownKey = booleanPreferencesKey("notifications_prompt_shown")

        val FLAG_KEY = promptShownKey
    }
}
