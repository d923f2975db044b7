// Library pieces (Guava) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import ai.brarazo.mobile.ui.videoplayer.VideoPlayerActivity
import android.content.Intent
import android.content.res.Configuration
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import java.util.UUID
import kotlinx.coroutines.launch
import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.Objects
import java.util.SortedSet
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// From ComposeHelpers3.kt.

fun filterSet(set: Set<*>?, predicate: ElementPredicate?): FilteredSet {
    // Checked first so that sorted input, filtered or not, always comes back as a
    // FilteredSortedSet and keeps its ordering.
    if (set is SortedSet<*>) {
        val filteredSorted: FilteredSortedSet
        if (set is FilteredSet) {
            val existing = set.predicate
            // A filtered set whose stored predicate is null fails here with NullPointerException.
            Objects.requireNonNull(existing)
            // Re-filtering does not stack wrappers. The stored predicate and the new one are
            // combined in that order over the unfiltered set, so filterSet(filterSet(s, p), q)
            // wraps s once with AndPredicate of [p, q].
            val combined = AndPredicate(Arrays.asList(existing, predicate))
            filteredSorted = FilteredSortedSet(set.unfiltered as SortedSet<*>, combined)
        } else {
            // Only the set goes through requireNonNull; a null predicate is passed on unchecked.
            filteredSorted = FilteredSortedSet(Objects.requireNonNull(set), predicate)
        }
        return filteredSorted
    }
    // Same merging as the sorted branch, but for unsorted filtered sets, giving a plain
    // FilteredSet over the unfiltered set.
    if (set is FilteredSet) {
        val existing = set.predicate
        Objects.requireNonNull(existing)
        val combined = AndPredicate(Arrays.asList(existing, predicate))
        return FilteredSet(set.unfiltered as Set<*>, combined)
    }
    // A null set matches neither type check above and ends here, where requireNonNull throws
    // NullPointerException.
    return FilteredSet(Objects.requireNonNull(set), predicate)
}

fun union(first: ImmutableSetView?, second: ImmutableSetView?): SetUnionView {
    // Both arguments are checked before the view is built, with the names set1 and set2 in the
    // failure message.
    Checks.checkNotNull(first, "set1")
    Checks.checkNotNull(second, "set2")
    return SetUnionView(first, second)
}

/** From UiHelpers2.kt. */
object UiHelpers2GuavaPieces {
        /**
         * A SortedSet with a null comparator counts as DefaultComparator.INSTANCE. A
         * ComparatorHolder is read through ComparatorHolderImpl. Any other collection returns
         * false without any comparison.
         */
        fun hasSameComparator(returnType: java.util.Comparator<*>, clazz: Collection<*>): Boolean {
            val comparator: java.util.Comparator<*> = when (clazz) {
                is java.util.SortedSet<*> -> clazz.comparator() ?: DefaultComparator.INSTANCE
                is ComparatorHolder -> (clazz as ComparatorHolderImpl).comparator
                else -> return false
            }
            // Compares with equals, not identity, so two distinct comparator objects that are
            // equal match.
            return returnType == comparator
        }
}

/** From AudioComposeUtils.kt. */
object AudioComposeUtilsGuavaPieces {
        @JvmStatic
        fun transform(list: List<*>, function: ListFunction): AbstractList<*> {
            // RandomAccess input picks RandomAccessTransformedList and any other list gets
            // SequentialTransformedList. function is only handed to the wrapper and is not called
            // here.
            return if (list is RandomAccess) RandomAccessTransformedList(list, function) else SequentialTransformedList(list, function)
        }
}
