package unnamed

import ai.brarazo.mobile.core.network.dto.RefreshTokenRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/** Told that the stored token was refused; renews it and answers true when a new one is stored. */
fun interface OnExpiredTokenListener {
    suspend fun onExpiredToken(): Boolean
}

/** Told when the session cannot be renewed. */
fun interface OnLogoutListener {
    suspend fun onLogout()
}

typealias AuthInterceptor = UserPreferencesInterceptor

/**
 * Adds the stored token as a Bearer Authorization header, unless the request is marked
 * Requires-Auth: false or no token is stored.
 */
suspend fun interceptCall(chain: Interceptor.Chain, interceptor: UserPreferencesInterceptor): Response {
    val request = chain.request()
    val requiresAuth = request.header("Requires-Auth")
    if (requiresAuth != null && !requiresAuth.toBoolean()) {
        return chain.proceed(request)
    }
    val token = interceptor.userPreferences.authenticationTokenFlow().first()
        ?: return chain.proceed(request)
    return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
}

/**
 * Answers a 401 with a copy of the request carrying a renewed token, or null to give up. The
 * token is renewed at most once per refused token: calls that wait on the lock while another one
 * renews it retry with the new token, and a retried call that is refused again is not retried.
 */
suspend fun authenticatorCoroutine(response: Response, authenticator: TokenAuthenticator): Request? {
    val requiresAuth = response.request.header("Requires-Auth")
    if (requiresAuth != null && !requiresAuth.toBoolean()) {
        return null
    }
    if (response.priorResponse != null) {
        return null
    }
    val sentToken = response.request.header("Authorization")?.removePrefix("Bearer ")
    val preferences = authenticator.userPreferences
    val token = authenticator.mutex.withLock {
        val stored = preferences.authenticationTokenFlow().first()
        if (stored != null && stored != sentToken) {
            stored
        } else if (authenticator.onExpiredTokenListener.onExpiredToken()) {
            preferences.authenticationTokenFlow().first()
        } else {
            null
        }
    } ?: return null
    return response.request.newBuilder().header("Authorization", "Bearer $token").build()
}

/** The authenticator's listener: renews the token through the refresh use case. */
class TokenRefresher : OnExpiredTokenListener {
    lateinit var refreshTokenUseCase: RefreshTokenUseCase

    override suspend fun onExpiredToken(): Boolean = refreshTokenUseCase.refresh()
}

/**
 * Trades the stored refresh token for a new token pair and stores it. A refused refresh token
 * ends the session through onLogoutListener.
 */
class RefreshTokenUseCase(@JvmField val kind: Int) {
    lateinit var api: ApiService
    lateinit var preferences: UserPreferencesStore
    // Set by the component; the refresh itself reads neither.
    var dispatchers: Any? = null
    var responseErrorParser: Any? = null
    var onLogoutListener: OnLogoutListener? = null

    suspend fun refresh(): Boolean {
        val refreshToken = preferences.refreshTokenFlow().first() ?: return false
        return when (val result = api.refreshToken(RefreshTokenRequest(refreshToken))) {
            is ResultWrapper.Success -> {
                preferences.storeAuthenticationToken(result.value.token)
                preferences.storeRefreshToken(result.value.refreshToken)
                true
            }
            is ResultWrapper.Failure -> {
                if ((result.exception as? ApiException)?.code == 401) {
                    onLogoutListener?.onLogout()
                }
                false
            }
        }
    }
}
