/*
 * Drives one suspend body through a hand-built continuation: the body logs, then runs an
 * EligibilityUpdate built from the K2 eligibility key and null against the view model's
 * preferences data store.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class K2EligibilityCoroutine(
    val mainActivityViewModel: MainActivityViewModel,
    operation: Continuation<Unit>?
) : BaseContinuation(2, operation as Continuation<Any?>?) {
    /**
     * Turns true on the first invokeSuspend call, so a later resumption counts as the body's
     * outcome and does not start the body again.
     */
    private var started = false

    /** Starts the suspend body below; the resumption after it suspended hands on its result. */
    override fun invokeSuspend(result: Any?): Any? {
        if (started) {
            ResultRaw.throwOnFailure(result)
            return result
        }
        started = true
        return (suspend { invokeSuspend() }).startCoroutineUninterceptedOrReturn(this)
    }

    suspend fun invokeSuspend(): Any? {
        val preferences = mainActivityViewModel.userPreferences
        AppLogger.log("updateIsEligibleForK2")
        runSuspending(preferences.dataStore, EligibilityUpdate(UserPreferencesStore.IsEligibleForK2Key, null))
        return Unit
    }
}
