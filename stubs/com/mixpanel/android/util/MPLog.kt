// Stand-in for Mixpanel's MPLog (com.mixpanel.android:mixpanel-android, not served here): warnings go
// to android.util.Log.
package com.mixpanel.android.util

import android.util.Log

object MPLog {
    @JvmStatic
    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun isLoggable(level: Int): Boolean = level >= Log.WARN
}
