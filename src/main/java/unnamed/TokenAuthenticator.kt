/*
 * OkHttp authenticator that renews the session token after a rejected response. The renewal is
 * delegated to authenticatorCoroutine, and a mutex allows only one renewal at a time.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    val userPreferences: UserPreferencesStore,
    val onExpiredTokenListener: OnExpiredTokenListener
) : Authenticator {
    val job = SupervisorJob()
    // One token renewal at a time.
    val mutex = Mutex()
    /**
     * OkHttp calls this on its own thread and expects a result synchronously, hence runBlocking; a
     * null result tells OkHttp not to retry.
     */
    override fun authenticate(route: Route?, response: Response): Request? = runBlocking(EmptyCoroutineContext) {
        authenticatorCoroutine(response, this@TokenAuthenticator)
    }
}
