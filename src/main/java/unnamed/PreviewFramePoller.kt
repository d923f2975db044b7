package unnamed

import ai.brarazo.mobile.core.network.dto.PollForPreviewFramesResponse
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PreviewFramePoller(
    private val appProperties: AppProperties,
    private val dispatchers: CoroutineDispatchers,
    private val api: BrarazoApi,
    private val analyticsTracker: AnalyticsTracker2,
    private val createPreferences: CreatePreferencesRepo
) {
    private val timeout = 5.minutes

    /**
     * Reads the stored video settings and returns their memory id, if any
     */
    suspend fun fetchStoredVideoSettings(): String? {
        val currentSettings: StoredVideoSettings? = createPreferences.get()

        // Null when nothing is stored or when the stored settings lack a memory id.
        return currentSettings?.memoryId
    }

    /**
     * Poll for preview frames using the provided mediaKey, waiting between attempts,
     * until a body arrives or the coroutine is no longer active
     */
    suspend fun pollPreviewFrames(mediaKey: String): PollForPreviewFramesResponse? {
        var apiResult: PollForPreviewFramesResponse? = null
        do {
            val received = try {
                apiResult = api.pollPreviewFrames(mediaKey).body()
                apiResult != null
            } catch (e: Exception) {
                // Any exception counts as no body, and the loop tries again.
                false
            }
            // The wait follows every attempt, including a successful one. The cast throws unless
            // appProperties is an AndroidAppProperties.
            delay((appProperties as AndroidAppProperties).networkPoolRatePeriod)
        } while (!received && coroutineContext.isActive)
        return apiResult
    }
}
