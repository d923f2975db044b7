package unnamed

// Analytics events under the other names their callers use.

/** The generation type chosen, tracked as the creation flow's action type. */
typealias GenerationTypeEvent = CreationFlowActionTypeSelectedEvent

typealias RcGetCustomerErrorEvent = RCGetCustomerError

/** A share target picked on the memory detail screen. */
typealias ShareTargetEvent = MemoryDetailShareClickedEvent

/** The video type picked in the creation flow, tracked as its action type. */
typealias VideoTypeSelectedEvent = CreationFlowActionTypeSelectedEvent

typealias ErrorEvent = ErrorLog

/** A generation was started (any type); the type follows as its own event. */
object GenerationStartedEvent : AnalyticsEvent("generation_started")

/** The draft of the creation flow was removed. */
object RemoveDraftEvent : AnalyticsEvent("remove_draft")

class MemorySelectedEvent private constructor() : AnalyticsEvent("memory_selected") {
    companion object {
        @JvmField
        val instance = MemorySelectedEvent()
    }
}

class MediaPickedEvent private constructor() : AnalyticsEvent("media_picked") {
    companion object {
        @JvmField
        val instance = MediaPickedEvent()
    }
}

/** A named action of a flow, with no properties. */
class TrackEvent(name: String) : AnalyticsEvent(name)

/** A first song choice: its title and its artist. */
class ChooseSongEvent(val title: String, val artist: String) :
    AnalyticsEvent("choose_song", mapOf("title" to title, "artist" to artist))

/** The song changed from the video settings: its new title. */
class ChangeSongEvent(val title: String) : AnalyticsEvent("change_song", mapOf("title" to title))

/**
 * An error report: where it happened (source, or tag), what happened (type, message) and, where
 * the caller has it, the stack trace.
 */
class ErrorLog(
    val type: String = "",
    val message: String,
    val source: String = "",
    val stackTrace: String = "",
    val tag: String = source,
) : AnalyticsEvent(
    "error_log",
    mapOf("type" to type, "message" to message, "source" to tag, "stack_trace" to stackTrace),
)

/** The image type picked for an image generation. */
class ImageTypeSelected(val imageType: String) : AnalyticsEvent("image_type_selected", mapOf("image_type" to imageType))

/** A memory was shared: its id. */
class ShareMemoryEvent(val memoryId: String) : AnalyticsEvent("share_memory", mapOf("memory_id" to memoryId))

/** The memory an event is about, by its id. */
object MemoryRef {
    fun of(memoryId: String): String = memoryId
}
