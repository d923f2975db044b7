// Library pieces (RecyclerView) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import ai.brarazo.mobile.core.create.util.UploadMediaWorker
import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.view.WindowInsetsAnimation
import android.widget.EditText
import androidx.work.impl.WorkDatabase_Impl
import com.appsflyer.AppsFlyerLib
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.Executor

/** From TaggedHolder.kt. */
object TaggedHolderRecyclerViewPieces {
    /**
     * Walks children from fromIndex toward toIndex, stopping before toIndex, and returns the first
     * child whose bounds match preferredFlags; failing that, it returns the last child matching
     * acceptableFlags, or null. Equal indices return null at once.
     */
    fun findViewWithinBounds(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val host = primary as BoundsHost
        val parentStart = host.parentStart()
        val parentEnd = host.parentEnd()
        // Direction comes from the index order: fromIndex 0 and toIndex 3 visit 0, 1, 2, while
        // fromIndex 3 and toIndex 0 visit 3, 2, 1.
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptable: View? = null
        var index = fromIndex
        while (index != toIndex) {
            val child = host.childAt(index)
            val childStart = host.childStart(child)
            val childEnd = host.childEnd(child)
            // The one shared probe gets all four bounds written on every pass, so no earlier
            // child's values carry over.
            val probe = secondary as BoundsProbe
            probe.parentStart = parentStart
            probe.parentEnd = parentEnd
            probe.childStart = childStart
            probe.childEnd = childEnd
            // A flag value of zero turns that test off completely.
            if (preferredFlags != 0) {
                probe.flags = preferredFlags
                if (probe.matches()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                probe.flags = acceptableFlags
                if (probe.matches()) {
                    // No return here, so a later match overwrites an earlier one and the last
                    // match in scan order wins.
                    acceptable = child
                }
            }
            index += step
        }
        return acceptable
    }

    /**
     * Tests a single view with the same probe, using a fixed flag set in place of caller-given
     * flags.
     */
    fun isViewWithinBounds(view: View): Boolean {
        val host = primary as BoundsHost
        val parentStart = host.parentStart()
        val parentEnd = host.parentEnd()
        val childStart = host.childStart(view)
        val childEnd = host.childEnd(view)
        val probe = secondary as BoundsProbe
        probe.parentStart = parentStart
        probe.parentEnd = parentEnd
        probe.childStart = childStart
        probe.childEnd = childEnd
        probe.flags = 24579
        return probe.matches()
    }
}
