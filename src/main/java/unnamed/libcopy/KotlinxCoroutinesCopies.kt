// Library pieces (KotlinxCoroutines) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import android.net.Uri
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.SortedSet
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import android.database.sqlite.SQLiteDatabase
import android.graphics.PorterDuffColorFilter
import android.os.Looper
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.util.AbstractCollection
import java.util.Locale
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import android.graphics.Bitmap
import android.view.accessibility.AccessibilityNodeInfo
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.Member
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.WeakHashMap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.work.impl.WorkDatabase
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.Method
import java.util.BitSet
import java.util.Objects
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import kotlin.coroutines.CoroutineContext

/** From UiHelpers.kt. */
object UiHelpersCoroutinePieces {
    /**
     * The default capacity is max(i, bufferSize) minus i: if bufferSize were 64, i = 10 gives 54
     * and i = 100 gives 0. A BufferedFlow with a non-null upstream is unwrapped, so its upstream,
     * overflow policy and context are reused; any other flow is kept as is, with SUSPEND and the
     * default capacity.
     */
    @JvmStatic
    fun createChannelFlow(flow: DataFlow, i: Int): SharingConfig {
        val bufferSize: Int = ChannelDefaults.bufferSize
        var bufferCapacity: Int = (if (i >= bufferSize) i else bufferSize) - i
        if (flow is BufferedFlow) {
            val upstream = flow.upstream()
            if (upstream != null) {
                val onBufferOverflow = flow.overflow
                val capacity: Int = flow.capacity
                // An explicit capacity (anything but -3, -2 or 0) wins. Otherwise SUSPEND keeps
                // the default unless capacity is 0, which forces 0, and any other policy gives 1
                // when i is 0 and 0 otherwise.
                if (capacity != -3 && capacity != -2 && capacity != 0) {
                    bufferCapacity = capacity
                } else if (onBufferOverflow == OverflowPolicy.SUSPEND) {
                    if (capacity == 0) {
                        bufferCapacity = 0
                    }
                } else if (i == 0) {
                    bufferCapacity = 1
                } else {
                    bufferCapacity = 0
                }
                val coroutineContext: CoroutineContext = flow.context
                return SharingConfig(bufferCapacity, onBufferOverflow, upstream, coroutineContext)
            }
        }
        val onBufferOverflow = OverflowPolicy.SUSPEND
        val emptyContext = kotlin.coroutines.i.d
        return SharingConfig(bufferCapacity, onBufferOverflow, flow, emptyContext)
    }
}

/** From LibraryComposables.kt. */
object LibraryComposablesCoroutinePieces {
        /**
         * Suspends until [task] reports back, cancelling it when the caller is cancelled.
         */
        @JvmStatic
        fun awaitTask(task: ListenableTask, continuation: SuspendContinuation): Any? {
            // The cancellation handler is registered before the task callback, so a cancellation
            // of the caller that comes before the task reports back still reaches CancelTask.
            val cancellable = CancellableCont(1, Intercepts.intercepted(continuation))
            cancellable.initCancellability()
            cancellable.invokeOnCancellation(CancelTask(task, 0))
            task.addCallback(ResumeCallback(cancellable))
            return cancellable.getResult()
        }

        /**
         * Same steps as awaitTask, but with flag 1 passed to CancelTask and the resume going
         * through ContinuationListener(27, ...) instead of ResumeCallback.
         */
        @JvmStatic
        fun awaitTaskResult(task: ListenableTask, continuation: SuspendContinuation): Any? {
            val cancellable = CancellableCont(1, Intercepts.intercepted(continuation))
            cancellable.initCancellability()
            cancellable.invokeOnCancellation(CancelTask(task, 1))
            task.addCallback(ContinuationListener(27, cancellable))
            return cancellable.getResult()
        }

        /**
         * Runs [block] in place and completes [completion] with its result unless it suspended.
         */
        @JvmStatic
        fun startUndispatched(
            completion: ScopedCoroutine,
            receiver: ScopedCoroutine,
            block: (Any?, Any?) -> Any?
        ): Any? {
            var result: Any?
            try {
                // A thrown error is turned into a FailedCompletion instead of escaping, so it goes
                // through makeCompletingOnce like a normal result.
                result = block.invoke(receiver, completion)
            } catch (e: Throwable) {
                result = FailedCompletion(e, false)
            }
            var outcome: Any? = SuspendState.COROUTINE_SUSPENDED
            // If block suspended, the suspension marker is returned and completion is left
            // untouched.
            if (result !== outcome) {
                // When makeCompletingOnce answers waitingChildren the suspension marker is still
                // returned; a FailedCompletion state rethrows its cause, and any other state is
                // unboxed into the returned value.
                val state = completion.makeCompletingOnce(result)
                if (state !== CompletionStates.waitingChildren) {
                    if (state is FailedCompletion) {
                        throw state.cause
                    }
                    outcome = CompletionStates.unbox(state)
                }
            }
            return outcome
        }
}

/** From XmpMotionPhotoParser.kt. */
object XmpMotionPhotoParserCoroutinePieces {
        /**
         * Whatever the executor's type, the result is a new ExecutorTaskDispatcher wrapping it.
         */
        @JvmStatic
        fun asTaskDispatcher(executor: Executor): TaskDispatcher {
            if (executor is DispatcherBackedExecutor) {
                @Suppress("UNUSED_VARIABLE")
                val backedExecutor = executor
            }
            return ExecutorTaskDispatcher(executor)
        }
}

// From ComposeHelpers3.kt.

fun findUndispatchedCompletion(continuation: Resumable?, context: CoroutineContext, oldValue: Any?): UndispatchedCall? {
    // Returns null for any continuation that is not a CallFrame, and also when the context lacks
    // the marker.
    if (continuation !is CallFrame) {
        return null
    }
    var undispatched: UndispatchedCall? = null
    // Caller frames are only walked when the context carries the undispatched marker
    if (context[UndispatchedMarker.key] != null) {
        // The walk starts at the caller of continuation, since the loop moves up before testing,
        // and it does not run at all if continuation is itself a DispatchedCall. It stops at a
        // DispatchedCall, at the end of the chain, or at the first UndispatchedCall, and only in
        // that last case is the thread context saved with oldValue.
        var frame: CallFrame = continuation
        while (frame !is DispatchedCall) {
            frame = frame.callerFrame() ?: break
            if (frame is UndispatchedCall) {
                undispatched = frame
                break
            }
        }
        undispatched?.saveThreadContext(context, oldValue)
    }
    return undispatched
}

/**
 * Runs handler on element and folds any failure into one exception. With no previous exception, or
 * when previous already has this same throwable as its cause, a new UndeliveredElementException
 * wrapping the throwable is returned; otherwise the throwable is added as suppressed to previous,
 * which is returned. Without a failure, previous comes back unchanged, null included.
 */
fun callUndeliveredElement(handler: Function1<Any?, *>, element: Any?, previous: UndeliveredElementException?): UndeliveredElementException? {
    try {
        handler.invoke(element)
    } catch (e: Throwable) {
        if (previous == null || previous.cause === e) {
            return UndeliveredElementException("Exception in undelivered element handler for $element", e)
        }
        ExceptionHelpers.addSuppressed(previous, e)
    }
    return previous
}

fun combineContexts(originalContext: CoroutineContext, appendContext: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
    // Each side is scanned with CopyableCheck; when neither has a match the contexts are simply
    // added, and appendContext's elements replace those with equal keys.
    val hasCopyableLeft = originalContext.fold(false, CopyableCheck.instance)
    val hasCopyableRight = appendContext.fold(false, CopyableCheck.instance)
    if (!hasCopyableLeft && !hasCopyableRight) {
        return originalContext + appendContext
    }
    val empty: CoroutineContext = EmptyCoroutineContext
    // When either side has a match, the original is folded through ContextFolder(2), and
    // appendContext is folded through LeftoverFolder only when it had a match itself; the two
    // results are then added.
    return originalContext.fold(empty, ContextFolder(2)) +
        (if (hasCopyableRight) appendContext.fold(empty, LeftoverFolder.instance) else appendContext)
}

fun newCoroutineContext(owner: CoroutineOwner, context: CoroutineContext): CoroutineContext {
    val combined = combineContexts(owner.coroutineContext(), context, true)
    val fallback = DispatcherRegistry.fallback
    // The fallback dispatcher is added only when the combined context has no
    // ContinuationInterceptor and is not the fallback itself; a context holding only a
    // CoroutineName, for example, comes back as that element plus the fallback.
    return if (combined !== fallback && combined[ContinuationInterceptor] == null) combined + fallback else combined
}
