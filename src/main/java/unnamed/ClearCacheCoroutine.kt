/*
 * Logs a clear event, clears the user preferences store, then reinitializes the image lab settings
 * repository, in that order.
 */
package unnamed

suspend fun clearCache(
    verifyEmailUseCase: LogoutUseCase
) {
    val dataStore = verifyEmailUseCase.userPreferencesStore as UserPreferencesStore
    AppLogger.instance.log("clear")
    updatePreferences(dataStore.dataStore, ClearPreferencesCoroutine(2, null))
    val imageLabEventManager = verifyEmailUseCase.imageLabSettingsUseCase as DataStoreRepository
    imageLabEventManager.initialize()
}
