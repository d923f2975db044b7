/*
 * Starts the wrapped intent for a result from the activity and returns true, but only if the
 * package manager resolves an activity for it; both kind values take the same path.
 */
package unnamed

import android.app.Activity
import android.content.Intent

class ActivityIntentLauncher(
  val intent: Intent,
  val kind: Int,
) : Function1<Activity, Boolean> {
  override fun invoke(activity: Activity): Boolean {
    when (kind) {
      0 -> {
        val packageManager = activity.packageManager
        var started = false
        // A null from resolveActivity means no installed activity can handle the intent, so
        // nothing is started and false is returned.
        if (packageManager.resolveActivity(intent, 0) != null) {
          activity.startActivityForResult(intent, 0)
          started = true
        }
        return started
      }
      else -> {
        val packageManager = activity.packageManager
        var started = false
        if (packageManager.resolveActivity(intent, 0) != null) {
          activity.startActivityForResult(intent, 0)
          started = true
        }
        return started
      }
    }
  }
}
