package unnamed

// The stored-state classes under the names their callers use.
typealias UserPreferencesStore = UserPreferencesStoreImpl
typealias UserPreferences = UserPreferencesStoreImpl
