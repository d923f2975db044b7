package unnamed

import android.content.Context
import kotlinx.coroutines.withContext

class ApiRepository(
    private val api: ApiService,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val context: Context,
    private val contentUriProvider: ContentUriProvider
) {

    /**
     * Reading this before it is assigned throws.
     */
    lateinit var currentUrl: String

    suspend fun fetchFromApi(url: String, cacheKey: String): Result<CacheFile> {

        // The download runs on the injected dispatcher, not the caller's context.
        return withContext(coroutineDispatchers.dispatcher) {
            downloadVideoToCache(url, cacheKey)
        }
    }
}
