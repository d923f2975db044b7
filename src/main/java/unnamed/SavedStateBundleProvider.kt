/*
 * Supplies saved-state bundles in one of two modes chosen by the constructor. For the video player
 * activity, it asks the activity for its current state and returns a new bundle. For the registry
 * form, it registers itself and saves the collected class names as a string list.
 */
package unnamed

import ai.brarazo.mobile.ui.videoplayer.VideoPlayerActivity
import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

class SavedStateBundleProvider private constructor(
  val kind: Int,
  val source: Any,
) : SavedStateRegistry.SavedStateProvider {
  constructor(registry: SavedStateRegistry) : this(1, LinkedHashSet<String>()) {
    // Registration runs inside the constructor, so the provider is attached as soon as it exists;
    // SavedStateRegistry rejects a second provider under the same key.
    registry.registerSavedStateProvider("androidx.savedstate.Restarter", this)
  }

  constructor(activity: VideoPlayerActivity) : this(0, activity)

  override fun saveState(): Bundle {
    when (kind) {
      0 -> {
        val bundle = Bundle()
        (source as VideoPlayerActivity).currentState()
        return bundle
      }
      else -> {
        val bundle = Bundle()
        // The set is copied into an ArrayList because Bundle stores string lists only in that
        // type.
        bundle.putStringArrayList("classes_to_restore", ArrayList<String>(source as LinkedHashSet<String>))
        return bundle
      }
    }
  }
}
