// Library pieces (UnidentifiedLibrary) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import android.graphics.Canvas
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.flow
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.math.sqrt
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** From AppUtils2.kt. */
object AppUtils2Pieces {
    /**
     * Returns the index of the last item whose key is at or below the key. Example: with keys [0,
     * 10, 20], key 15 gives 1 and key 25 gives 2. It returns 0 both for an empty set and for a key
     * below every item.
     */
    fun binarySearchFloor(key: Int, set: SortedSet): Int {
        var hi = set.size - 1
        var lo = 0
        while (lo < hi) {
            val mid = lo + ((hi - lo) / 2)
            val midKey = (set.items[mid] as SortedItem).key

            if (midKey != key) {
                // The middle key is above the key, so the answer lies strictly before mid.
                if (midKey >= key) {
                    hi = mid - 1
                    continue
                }
                lo = mid + 1
                // Keep searching while the next item still starts at or before the key
                if (key >= (set.items[lo] as SortedItem).key) continue
            }
            // Reached on an exact match, or when the next item's key is already above the key, so
            // mid is the floor.
            lo = mid
            break
        }
        return lo
    }

    fun indexOfTime(timeline: Timeline, target: Int): Int {
        // Searching for target + 1 makes the result the count of offsets at or below target.
        // Example: offsets [0, 10, 20] give 1 for target 9 and 2 for target 10.
        val searchKey = target + 1
        var low = 0
        // Bounds come from segments but values come from segmentOffsets, so segmentOffsets needs
        // at least as many entries.
        var high = timeline.segments.size - 1

        while (low <= high) {
            // An unsigned shift keeps mid non-negative even if low + high overflows.
            val mid = (low + high).ushr(1)
            val midVal = timeline.segmentOffsets[mid]

            when {
                midVal < searchKey -> low = mid + 1
                midVal > searchKey -> high = mid - 1
                else -> return mid
            }
        }
        // Not found: the insertion point
        return low
    }
}
