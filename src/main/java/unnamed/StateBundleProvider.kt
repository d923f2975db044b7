/*
 * Saves state for several owners, with kind deciding the target's type. Kind 0 writes
 * result-registry data under four fixed keys. Kind 1 writes each map entry as a parcelable list.
 * Kind 2 loops until us2.p returns false, then sends ON_STOP and returns an empty bundle. Kind 3
 * and the default hand the work to the target.
 */
package unnamed

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import android.os.Parcelable
import java.util.ArrayList

class StateBundleProvider(@JvmField val kind: Int, @JvmField val target: Any?) : SavedStateRegistry.SavedStateProvider {

    override fun saveState(): Bundle {
        when (kind) {
            0 -> {
                val bundle = Bundle()
                with(target as vw0) {
                    val rcs = w.b
                    // Values and keys come from the same map with no change between the two reads,
                    // so index i of both lists describes one registration.
                    bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", ArrayList(rcs.values))
                    bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", ArrayList(rcs.keys))
                    bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", ArrayList(w.d))
                    // Pending results are copied into a new Bundle.
                    bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", Bundle(w.g))
                }
                return bundle
            }
            1 -> {
                val map = (target as qm6).d()
                val bundle = Bundle()
                for ((k, v) in map) {
                    // Lists that already are ArrayLists are stored as they are, others are copied
                    @Suppress("UNCHECKED_CAST")
                    bundle.putParcelableArrayList(k, (if (v is ArrayList<*>) v else ArrayList(v)) as ArrayList<Parcelable>)
                }
                return bundle
            }
            2 -> {
                val activity = target as us2
                // Repeat until the call reports that nothing was left to change
                while (us2.p((activity.I.e as ts2).z)) {}
                // ON_STOP is sent only after the loop has ended.
                activity.J.n1(d94.ON_STOP)
                return Bundle()
            }
            3 -> {
                return (target as it2).R()
            }
            else -> {
                return sm6.a(target as sm6)
            }
        }
    }
}
