/*
 * Finds the Activity behind the held context and, unless that Activity is being recreated for a
 * configuration change, calls a() on its gh8, which g() exposes. b() and e() both take this path,
 * and a() does nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

class ActivityFinisher(
    var context: Context,
) : hh8, uc6 {

    private val finishHandler = gh8()
    override fun g(): gh8 {
        return finishHandler
    }

    override fun a() = Unit

    override fun b() = finishActivity()

    override fun e() = finishActivity()

    // Clears the store unless the hosting activity is only being recreated.
    fun finishActivity() {
        var current = context

        // Peels ContextWrapper layers until an Activity is reached. A context that is neither an
        // Activity nor a wrapper throws instead of being skipped.
        while (current !is Activity) {
            if (current is ContextWrapper) {
                current = current.baseContext
            } else {
                throw IllegalStateException("No activity found")
            }
        }

        val activity = current
        if (!activity.isChangingConfigurations) {
            finishHandler.a()
        }
    }
}
