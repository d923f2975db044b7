package unnamed

/**
 * An analytics event: its name and the properties sent with it.
 */
open class AnalyticsEvent(
    val eventName: String,
    val properties: Map<String, Any?> = emptyMap(),
)
