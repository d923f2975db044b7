/*
 * Runs a video download for a URL and cache key on the dispatcher supplied by CoroutineDispatchers
 * and returns the Result of downloadVideoToCache; download only forwards to fetchFromApi.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.withContext

class ApiRepository(
    val api: ApiService,
    private val coroutineDispatchers: CoroutineDispatchers,
    val context: Context,
    private val contentUriProvider: ContentUriProvider
) {

    /**
     * Kotlin throws UninitializedPropertyAccessException if this is read before it is assigned.
     */
    lateinit var currentUrl: String

    /** The key of the video the shareable cache file holds. */
    var cachedKey: String? = null

    val fileUriProvider: ContentUriProvider get() = contentUriProvider

    suspend fun download(url: String, cacheKey: String): Result<CacheFile> = fetchFromApi(url, cacheKey)

    suspend fun fetchFromApi(url: String, cacheKey: String): Result<CacheFile> {

        return withContext(coroutineDispatchers.dispatcher) {
            downloadVideoToCache(url, cacheKey)
        }
    }
}
