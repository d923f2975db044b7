package unnamed

import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject

// The app's analytics: events go to Mixpanel (the client the component provides).

typealias AnalyticsClient = MixpanelAPI
typealias MixpanelClient = MixpanelAPI
typealias Analytics = AnalyticsTracker

interface AnalyticsTracker {
    fun track(event: AnalyticsEvent)
}

open class AnalyticsTracker2(val client: AnalyticsClient) : AnalyticsTracker {
    override fun track(event: AnalyticsEvent) {
        client.track(event.eventName, JSONObject(event.properties))
    }

    fun logEvent(event: AnalyticsEvent) = track(event)
}

/** mapOf for the events' property maps, under the names the events use. */
object zj4 {
    fun g(vararg pairs: Pair<String, Any?>): Map<String, Any?> = mapOf(*pairs)
}

object JsonEncoder {
    fun mapOf(vararg pairs: Pair<String, Any?>): Map<String, Any?> = kotlin.collections.mapOf(*pairs)

    fun mapOfPairs(vararg pairs: Pair<String, Any?>): Map<String, Any?> = kotlin.collections.mapOf(*pairs)
}
