/*
 * Submits a motion-video generation job built from the stored video settings and returns the
 * created job's id. fetchResult reads the settings from the preferences repo on the IO dispatcher.
 * It turns them into a multipart field map through the companion's toRequestParams and into an
 * optional image part through toImagePart, then sends both in one submitJobRequest call. The
 * response code decides the Result: 201 carries the body's id, 404 a null success, and anything
 * else a failure wrapping the parsed error body.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import android.content.ContentResolver
import android.content.Context
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import java.util.LinkedHashMap

class GenerateMotionUseCase(
    private val createPreferences: CreatePreferencesRepo,
    val api: ApiService,
    private val dispatchers: CoroutineDispatchers,
    val context: Context,
    private val apiErrorParser: ApiErrorParser,
    private val analyticsTracker: AnalyticsTracker2
) {

    /**
     * Returns null when the settings hold no media URI, so the job is sent without an image part.
     */
    private fun StoredVideoSettings.toImagePart(resolver: ContentResolver): UserMediaFile? {
        val imageUri = mediaUri ?: return null
        return try {
            resolver.loadUserMediaFile(imageUri)
        } catch (error: SecurityException) {
            error.printStackTrace()
            // If loading is denied with a SecurityException, the URI string is logged as the
            // message and the job still goes out without an image; other exceptions are not caught
            // and escape from fetchResult.
            analyticsTracker.track(
                ErrorLog(
                    type = "GenerateMotionUseCase uri image error",
                    message = imageUri.toString(),
                    source = "GenerateMotionUseCase.toImagePart"
                )
            )
            null
        }
    }

    /** What runApiRequest's motion request (kind 6) takes: the picture part and the settings' fields. */
    fun buildVideoPart(settings: StoredVideoSettings, resolver: ContentResolver): UserMediaFile? = settings.toImagePart(resolver)

    /**
     * Exposes the same tracker instance that toImagePart logs to.
     */
    val errorReporter: AnalyticsTracker2 get() = analyticsTracker

    companion object {
        fun buildMotionParams(settings: StoredVideoSettings): Map<String, RequestBody> = settings.toRequestParams()

        /**
         * The LinkedHashMap keeps the fields in the order they are put below, and the map is
         * rebuilt on each call.
         */
        private fun StoredVideoSettings.toRequestParams(): LinkedHashMap<String, RequestBody> {
            // The preview frame is only checked, not sent; a missing one throws
            // IllegalStateException before any request is made.
            check(selectedPreviewFrame != null) { "selectedPreviewFrame is null" }

            return LinkedHashMap<String, RequestBody>().apply {
                // The prompt merges idea and style, and the same two strings are also sent on
                // their own as subject and style.
                put(
                    "prompt",
                    buildStyledPrompt(
                        ideaDescription,
                        styleDescription
                    ).toRequestBody()
                )
                // A missing aspect ratio throws IllegalArgumentException rather than sending a
                // request without that field.
                val ratio = selectableAspectRatio
                    ?: throw IllegalArgumentException("Aspect ratio should have been set by now.")
                put("aspectRatio", ratio.apiValue().toRequestBody())
                put("curatedStyle", curatedStyle.toRequestBody())
                put("length", videoDuration.toString().toRequestBody())
                put("evolve", videoEvolve.toString().toRequestBody())
                put("subject", ideaDescription.toRequestBody())
                put("style", styleDescription.toRequestBody())
                put("memoryId", memoryId.toRequestBody())
                put("version", motionVersion.toString().toRequestBody())
                put("motionMagnitude", motionMagnitude.toString().toRequestBody())
                put("seed", (u56.d.b().toString()).toRequestBody())
                put("retainInitialImage", retainInitialImage.toString().toRequestBody())
                put("audioReactivity", audioReactivity.toString().toRequestBody())
                put("stableDiffusionCheckpoint", stableDiffusionCheckpoint.toCheckpointValue().toRequestBody())
                // The featured song is only sent when it is not the user's own song.
                if (selectedSong?.songId != null && selectedSong != userOwnSong) {
                    put("featuredAudioId", selectedSong?.songId.toRequestBody())
                }
            }
        }
    }

    suspend fun fetchResult(): Result<String?> = withContext(dispatchers.io) {
        // Missing settings and the exceptions from toRequestParams are thrown out of this call
        // rather than returned as a failed Result.
        val videoPreferences = checkNotNull(createPreferences.videoSettings()) { "StoredVideoSettings is null" }
        val response = api.submitJobRequest(
            params = videoPreferences.toRequestParams(),
            image = videoPreferences.toImagePart(context.contentResolver)
        )

        when (response.code()) {
            // A 201 means the job was created; the id is still null if the body is absent.
            201 -> Result.success(response.body()?.id)
            // A 404 counts as success with no id, so callers must handle a null value separately
            // from a failure.
            404 -> Result.success(null)
            else -> Result.failure(ApiResponseException(apiErrorParser, response.errorBody()))
        }
    }
}
