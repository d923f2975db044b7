package unnamed

import kotlin.coroutines.Continuation

class K2EligibilityCoroutine(
    val mainActivityViewModel: MainActivityViewModel,
    operation: Continuation<Unit>?
) : BaseContinuation(2, operation) {

    override suspend fun invokeSuspend(): Any? {
        val preferences = mainActivityViewModel.userPreferences
        AppLogger.log("updateIsEligibleForK2")
        // Writes an EligibilityUpdate with a null value for IsEligibleForK2Key into the
        // preferences data store.
        runSuspending(preferences.dataStore, EligibilityUpdate(UserPreferencesStore.IsEligibleForK2Key, null))
        return Unit
    }
}
