// Library pieces (Guava) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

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
    // Sorted input keeps a sorted result type.
    if (set is SortedSet<*>) {
        val filteredSorted: FilteredSortedSet
        // Filtering an already filtered set wraps its unfiltered backing set with both predicates
        // ANDed, existing first, instead of nesting views.
        if (set is FilteredSet) {
            val existing = set.predicate
            Objects.requireNonNull(existing)
            val combined = AndPredicate(Arrays.asList(existing, predicate))
            filteredSorted = FilteredSortedSet(set.unfiltered as SortedSet<*>, combined)
        } else {
            filteredSorted = FilteredSortedSet(Objects.requireNonNull(set), predicate)
        }
        return filteredSorted
    }
    if (set is FilteredSet) {
        val existing = set.predicate
        Objects.requireNonNull(existing)
        val combined = AndPredicate(Arrays.asList(existing, predicate))
        return FilteredSet(set.unfiltered as Set<*>, combined)
    }
    // A null set throws NullPointerException here.
    return FilteredSet(Objects.requireNonNull(set), predicate)
}

fun union(first: ImmutableSetView?, second: ImmutableSetView?): SetUnionView {
    // Either argument being null is rejected, with the message naming set1 or set2.
    Checks.checkNotNull(first, "set1")
    Checks.checkNotNull(second, "set2")
    return SetUnionView(first, second)
}
