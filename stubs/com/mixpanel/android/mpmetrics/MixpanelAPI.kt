// Stand-in for Mixpanel's MixpanelAPI (com.mixpanel.android:mixpanel-android, not served here): the
// members the app calls, including the instance registry its getInstance keeps. It sends nothing.
package com.mixpanel.android.mpmetrics

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import org.json.JSONObject

class MixpanelAPI(val context: Context, val referrerPreferences: Future<SharedPreferences>?, val token: String) {
    fun isOptedOut(): Boolean = false

    fun track(eventName: String, properties: JSONObject?, isAutomaticEvent: Boolean) {}

    /** Loads a named preferences file off the caller's thread. */
    class PreferencesLoader {
        fun loadPreferences(context: Context, name: String, listener: Any?): Future<SharedPreferences> {
            val task = FutureTask { context.getSharedPreferences(name, Context.MODE_PRIVATE) }
            task.run()
            return task
        }
    }

    companion object {
        /** Instances by token, then by application context. */
        @JvmField
        val instances = HashMap<String, Any?>()

        @JvmField
        var referrerFuture: Future<SharedPreferences>? = null

        @JvmField
        val preferencesLoader = PreferencesLoader()

        @JvmStatic
        fun registerInstance(context: Context, instance: MixpanelAPI) {}

        @JvmStatic
        fun trackContext(context: Context) {}
    }
}
