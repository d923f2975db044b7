/*
 * Sends video transform requests to the API on the IO dispatcher and reports each outcome as a
 * Result instead of throwing. Both request methods read ids or stored settings from the
 * preferences repository and treat a null response as an unknown error. They pass failed responses
 * and thrown exceptions through the error parser. getTransformParams turns stored video settings
 * into the multipart fields that refreshSettings sends.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import android.content.Context
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class VideoTransformRepository(
    val api: VideoApi,
    val createPreferences: CreatePreferencesRepo,
    private val dispatchers: CoroutineDispatchers,
    val appContext: Context,
    val apiErrorParser: ApiErrorParser,
) {
    /**
     * Takes the same dependencies in another order and forwards them to the primary constructor.
     */
    constructor(
        createPreferences: CreatePreferencesRepo,
        api: VideoApi,
        dispatchers: CoroutineDispatchers,
        apiErrorParser: ApiErrorParser,
        context: Context,
    ) : this(api, createPreferences, dispatchers, context, apiErrorParser)

    suspend fun requestTransform(
        addVideo: Boolean,
        prompt: String,
    ): Result<GetTransformVideo> =
        withContext(dispatchers.IO) {
            try {
                // Exactly one of the two ids is sent: with addVideo the stored image id goes as
                // videoId and jobId is null, otherwise the profile id goes as jobId.
                val response = api.promptFromImage(
                    jobId = if (addVideo) null else createPreferences.profileId(),
                    videoId = if (addVideo) createPreferences.imageId() else null,
                    prompt = prompt,
                )

                response?.let {
                    if (it.isSuccess)
                        Result.success(it.getOrThrow())
                    else {
                        Result.failure(apiErrorParser.parseErrorResponse(it.exceptionOrNull()))
                    }
                } ?: Result.failure(ResultResponse.ErrorWrapper.UnknownWithNoEntity)
            } catch (e: Throwable) {
                Result.failure(apiErrorParser.parseException(e))
            }
        }

    suspend fun refreshSettings(): Result<Media> =
        withContext(dispatchers.IO) {
            // These two steps sit outside the try, so a missing settings object or a failure in
            // getTransformParams throws to the caller instead of becoming a failed Result.
            val settings = checkNotNull(createPreferences.getVideoSettings()) { "StoredVideoSettings is null" }
            val params = getTransformParams(
                settings = settings,
                context = appContext,
                memoryId = createPreferences.profileId(),
                fps = settings.fps ?: DEFAULT_FPS,
            )
            try {
                val response = api.transformVideo(params)
                response?.let {
                    if (it.isSuccess)
                        Result.success(it.getOrThrow())
                    else {
                        Result.failure(apiErrorParser.parseErrorResponse(it.exceptionOrNull()))
                    }
                } ?: Result.failure(ResultResponse.ErrorWrapper.UnknownWithNoEntity)
            } catch (e: Throwable) {
                Result.failure(apiErrorParser.parseException(e))
            }
        }

    companion object {

        fun getTransformParams(
            settings: StoredVideoSettings,
            context: Context,
            memoryId: String,
            fps: Double,
        ): MutableMap<String, RequestBody> {
            // A missing preview frame here, or a missing aspect ratio in the map below, throws
            // instead of producing a map.
            val image = settings.selectedPreviewFrame
                ?: throw IllegalStateException("Preview Image not selected in .toRestylizeVideoSettingsRequest()")

            // Width and height are measured only when a media URI is stored; without one, both
            // fields are null.
            val size = settings.mediaUri?.let { MediaUtils.getVideoSize(context, it) }

            // Entries without a value are kept and sent as well.
            val map = mapOf(
                "createBoomerangVideo" to settings.boomerang.toString(),
                "aspectRatio" to settings.selectableAspectRatio?.toApiString()
                    ?: throw IllegalArgumentException("Aspect ratio should have been set by now."),
                "memoryId" to memoryId,
                "audioReactivity" to settings.audioReactivity.toString(),
                "initImage" to image,
                "showUserProvidedStartingFrameInFirstFrameOfVideo" to settings.showInitialImage.toString(),
                "curatedStyle" to settings.curatedStyle,
                "userProvidedAudioFile" to null,
                "userProvidedStartingFrame" to null,
                "reusedSettingsMemoryId" to null,
                "inversionPrompt" to null,
                "version" to settings.transformVersion.toString(),
                "fps" to fps.toInt().toString(),// sent as a whole number
                "userProvidedVideoFileS3Key" to (settings.userProvidedVideoFileS3Key ?: ""),
                "stableDiffusionCheckpoint" to settings.stableDiffusionCheckpoint.toRequestValue(),
                "height" to size?.height?.toString(),
                "width" to size?.width?.toString(),
            )
            // Logs the plain string values before they become request bodies.
            Logger.log("TransformVideo map: $map")
            // Each value, null included, becomes a request body, and the result is a mutable map;
            // the fps field was cut down by toInt, so 29.97 is sent as 29.
            return map.mapValues { it.value.toRequestBody() }.toMutableMap()
        }
    }
}

/** The component builds it as SessionRepository (provideSessionRepository). */
typealias SessionRepository = VideoTransformRepository
