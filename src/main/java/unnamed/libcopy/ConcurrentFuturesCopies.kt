// Library pieces (ConcurrentFutures) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.ExtractedText
import android.widget.TextView
import androidx.compose.ui.platform.LocalContext
import java.lang.reflect.GenericArrayType
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Objects
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/** From ComposeHelpers2.kt. */
object ComposeHelpers2FuturePieces {
        /**
         * The completer is wired both ways before the resolver runs: it gets a pending
         * cancellation future and a back-reference to the future it completes, and its tag starts
         * as the resolver's class so it keeps a label when attachCompleter returns null.
         */
        @JvmStatic
        fun createFuture(resolver: FutureResolver): CompleterFuture {
            val completer = FutureCompleter()
            completer.cancellationFuture = PendingFuture()
            val future = CompleterFuture(completer)
            completer.future = future
            completer.tag = resolver.javaClass

            // An exception thrown while attaching is not rethrown; it fails the returned future
            // through its delegate, so the caller always gets the future back, already failed in
            // that case.
            try {
                val tag = resolver.attachCompleter(completer)
                if (tag != null) {
                    completer.tag = tag
                }
            } catch (e: Exception) {
                future.delegate.setException(e)
            }

            return future
        }
}
