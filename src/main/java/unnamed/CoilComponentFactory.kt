/*
 * Supplies one of three image-loading components, chosen by kind: a memory cache with size
 * fraction 0.25, a disk cache in the cache_coil folder with size fraction 0.02, or the
 * application's shared HTTP client.
 */
package unnamed

import ai.brarazo.mobile.BrarazoApplication

class CoilComponentFactory(
    val application: BrarazoApplication,
    val kind: Int,
) : () -> Any {

    // kind 0 builds the memory cache, kind 1 the disk cache, anything else yields the HTTP client
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val builder = MemoryCacheBuilder(application)
                builder.maxSizePercent = 0.25
                builder.build()
            }
            1 -> {
                val builder = DiskCacheBuilder()
                // Falls back to internal cache storage when externalCacheDir is null, for example
                // when external storage is unavailable.
                val cacheDir = application.externalCacheDir ?: application.cacheDir
                builder.directory = PathConversions.fromFile(cacheDir.resolve("cache_coil"))
                builder.maxSizeBytes = 0L
                builder.maxSizePercent = 0.02
                builder.build()
            }
            else -> application.okHttpClient.get()
        }
    }
}
