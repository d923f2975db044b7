package unnamed

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

internal typealias BaseUrlPreferences = BaseUrlStore

/** The stored base URL override, or the empty string when none is stored. */
internal fun BaseUrlStore.baseUrl(): String = getBaseUrl() ?: ""

/**
 * Sends each request to the scheme, host and port of the stored base URL, keeping its path and
 * query. The client adds it in debug builds only.
 */
internal class BaseUrlInterceptor(private val preferences: BaseUrlPreferences) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val baseUrl = preferences.baseUrl().toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(baseUrl.scheme)
            .host(baseUrl.host)
            .port(baseUrl.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
