// Stands in for Mixpanel's Android SDK (com.mixpanel.android:mixpanel-android), which no registry
// here serves. Only the members the app calls; events are kept in memory and sent nowhere.
package com.mixpanel.android.mpmetrics

import android.content.Context
import org.json.JSONObject

class MixpanelAPI(val context: Context?, val token: String?) {
    val tracked = mutableListOf<Pair<String, JSONObject?>>()
    var distinctId: String? = null

    fun track(eventName: String, properties: JSONObject?) {
        tracked.add(eventName to properties)
    }

    fun identify(distinctId: String?) {
        this.distinctId = distinctId
    }

    fun reset() {
        distinctId = null
    }

    companion object {
        private val instances = mutableMapOf<String, MixpanelAPI>()

        @JvmStatic
        fun getInstance(context: Context, token: String, trackAutomaticEvents: Boolean): MixpanelAPI =
            synchronized(instances) { instances.getOrPut(token) { MixpanelAPI(context.applicationContext, token) } }
    }
}
