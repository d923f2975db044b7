/*
 * Implements a one-argument function whose action is picked by kind and uses the stored string
 * value: setting an accessibility content description, opening a link in another app, setting a
 * description plus a role, or copying video settings with that string passed in.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings

import android.app.Activity
import android.content.Intent
import android.net.Uri

class ActionHandler3(
    @JvmField val value: String?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            SemanticsProperties.setContentDescription(p1 as SemanticsReceiver, value)
            Unit
        }
        1 -> {
            val it = p1 as Activity
            val link = value
            if (link != null) {
                val intent = Intent("android.intent.action.VIEW", Uri.parse(link))
                // resolveActivity returns null when no installed activity handles the VIEW intent,
                // so the link is started only when something can open it; otherwise a message is
                // logged and nothing is thrown.
                if (intent.resolveActivity(it.packageManager) != null) {
                    it.startActivity(intent)
                } else {
                    val value1 = "No application available to open this link"
                    AppLogger.instance.logMessage(value1)
                }
                Unit
            } else {
                // A null link does nothing and returns null instead of Unit.
                null
            }
        }
        2 -> {
            val receiver = p1 as SemanticsReceiver; val label = value; SemanticsProperties.setContentDescription(receiver, label)
            SemanticsProperties.setRole(receiver, 5)
            Unit
        }
        else -> {
            // The input settings are copied with value passed just before the final number, and
            // the copy is this function's result.
            StoredVideoSettings.copyWithDefaults(
                p1 as StoredVideoSettings,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                0,
                null,
                0,
                0,
                0,
                value,
                1073741823,
            )
        }
    }
}
