package unnamed

/**
 * An analytics event: its name and the properties sent with it.
 */
open class AnalyticsEvent(
    val eventName: String,
    val properties: Map<String, Any?> = emptyMap(),
) {
    /** A memory's title edited, or its first title given. */
    class EditMemoryTitle(memoryId: String, isInitialTitle: Boolean, isNewMemory: Boolean, hasEditedTitle: Boolean) : AnalyticsEvent(
        "edit_memory_title",
        mapOf(
            "memory_id" to memoryId,
            "is_initial_title" to isInitialTitle,
            "is_new_memory" to isNewMemory,
            "has_edited_title" to hasEditedTitle,
        ),
    )

    companion object {
        /** A share button tapped, before the share itself runs. */
        val shareTapped = AnalyticsEvent("share_tapped")
    }
}
