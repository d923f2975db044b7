package unnamed

// The stored-state classes under the names their callers use.
typealias UserPreferencesStore = UserPreferencesStoreImpl
typealias UserPreferences = UserPreferencesStoreImpl

/** The stored user's flow, read as a property. */
val UserPreferencesStoreImpl.userFlow get() = userFlow()

// DataStore preferences under the names the preference helpers use.
typealias PrefStore = androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>
typealias PrefKey = androidx.datastore.preferences.core.Preferences.Key<Any>
typealias MutablePrefs = androidx.datastore.preferences.core.MutablePreferences
