package unnamed

// The app's API calls as ApiCallCoroutine runs them: the receivers and arguments of its kinds.

/** Kind 1: the memory whose video gets the feedback. */
typealias VideoItem = CachedMemory

/** Kind 5: the prompt is autofilled from an image through the transform repository's service. */
typealias PromptDataSource = VideoTransformRepository

/** Kind 7: a page of the user's videos, through the memories' service, filtered by tag. */
typealias VideoFeedDataSource = MemoriesRepository

/** The tag the video page is filtered by; null for all. */
typealias FeedFilter = androidx.compose.runtime.State<String?>

/** Kind 19 of runApiRequest: the transform request's fields, as the repository builds them (getTransformParams). */
fun VideoTransformRepository.Companion.buildTransformParams(
    settings: ai.brarazo.mobile.core.preferences.model.StoredVideoSettings, context: android.content.Context, memoryId: String, fps: Double,
): MutableMap<String, okhttp3.RequestBody> = getTransformParams(settings, context, memoryId, fps)
