// Library pieces (KotlinStdlib) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import ai.brarazo.mobile.R
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Trace
import android.util.Log
import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.util.Locale
import java.util.TreeSet
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.view.KeyEvent
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import java.io.IOException
import java.util.AbstractCollection
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/** From AppHelpers.kt. */
object AppHelpersStdlibPieces {
    /**
     * Chooses the result by size: an empty receiver yields the shared EmptyList instance, one
     * element yields a singleton list built from CollectionUtils.first, and larger receivers are
     * copied into a new ArrayList before being wrapped read-only, so later edits to the receiver
     * do not show through. For example, a three-item list becomes an unmodifiable view over its
     * own copy.
     */
    fun <T> ArrayList<T>.toUnmodifiableList(): List<T?> {
        return when (this.size) {
            0 -> EmptyList.INSTANCE
            1 -> Collections.singletonList(CollectionUtils.first(this))
            else -> Collections.unmodifiableList(ArrayList<T?>(this))
        }
    }

    /**
     * Uses the same size-based choice as toUnmodifiableList, taking the single entry's key and
     * value for one entry; with two or more entries, the LinkedHashMap copy keeps the receiver's
     * iteration order.
     */
    fun <K, V> Map<K, V>.toUnmodifiableMap(): @JvmSuppressWildcards Map<K?, V?> {
        return when (this.size) {
            0 -> MapUtils.emptyMap()
            1 -> {
                val entry = CollectionUtils.firstOf(this.entries)
                Collections.singletonMap(entry.key, entry.value)
            }

            else -> Collections.unmodifiableMap(LinkedHashMap<K?, V?>(this))
        }
    }
}

// From ComposeUtils.kt.

fun BufferedReader.readAllLines(): ArrayList<String> {
    // Each line from the iterator is passed to addLine, the gr7 built over result, so result fills
    // in reading order; zj8.k gets the reader with the caught throwable before that throwable is
    // rethrown, or with null after the loop ends normally.
    val result = ArrayList<String>()
    val addLine = gr7(result)
    try {
        val iterator = bw6.c(kt(this)).iterator()
        while (iterator.hasNext()) {
            addLine.invoke(iterator.next())
        }
    } catch (e: Throwable) {
        zj8.k(this, e)
        throw e
    }
    zj8.k(this, null)
    return result
}
