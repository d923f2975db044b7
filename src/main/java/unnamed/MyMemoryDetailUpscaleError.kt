/*
 * Analytics event reporting an upscale failure, sending errorMessage under the "error" key.
 */
package unnamed

data class MyMemoryDetailUpscaleError(
    val errorMessage: String
) : AnalyticsEvent("my_memory_detail_upscale_error", mapOf("error" to errorMessage))
