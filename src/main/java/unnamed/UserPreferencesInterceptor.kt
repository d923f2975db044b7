package unnamed

import kotlin.coroutines.EmptyCoroutineContext

class UserPreferencesInterceptor(
    val userPreferences: UserPreferencesStore,
) : wg3 {
    // Runs the interception synchronously on the calling thread.
    override fun a(chain: d34): hg6 =
        py8.z(EmptyCoroutineContext, InterceptCall(chain, this, null)) as hg6
}
