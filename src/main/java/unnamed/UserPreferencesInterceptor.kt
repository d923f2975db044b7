/*
 * Works as an OkHttp interceptor that hands each chain, with itself, to the suspending
 * interceptCall. The calling thread blocks until that call yields the Response.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class UserPreferencesInterceptor(
    val userPreferences: UserPreferencesStore,
) : Interceptor {
    // Runs the interception synchronously on the calling thread.
    override fun intercept(chain: Interceptor.Chain): Response =
        runBlocking(EmptyCoroutineContext) { interceptCall(chain, this@UserPreferencesInterceptor) }
}
