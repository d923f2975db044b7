/*
 * Base for a coroutine that is at once its own job, its own continuation and a coroutine scope.
 * Construction links it to the parent job found in the given context. startCoroutine runs a
 * suspend block with this object as its completion and picks the start path by the start mode's
 * ordinal. When the block finishes, resumeWith turns the result into a completion state, and
 * onStateChanged hands the final state to one of two overridable hooks, one for failure and one
 * for a value.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope

/**
 * Abstract base class for implementing coroutines.
 */
internal abstract class AbstractCoroutine<in T>(
    parentContext: CoroutineContext,
    initParentJob: Boolean,
) : JobSupport(active = initParentJob), Continuation<T>, CoroutineScope {
    /**
     * Runs before the context property below is set, so the parent job is read from parentContext
     * itself.
     */
    init {
        initParentJob(parentContext[Job])
    }

    /**
     * Adding this instance puts it in place of any parent element under the same key.
     */
    final override val context: CoroutineContext = parentContext + this

    final override val coroutineContext: CoroutineContext
        get() = context

    public override fun nameString(): String =
        "${this::class.java.simpleName} was cancelled"

    final override fun handleCompletionException(exception: HandlerException) {
        handleCoroutineException(exception, context)
    }

    final override fun onStateChanged(state: Any?) {
        when (state) {
            is FailedState -> onCancelledWithException(state.cause, state.handled)
            else -> onCompletedValue(state as T)
        }
    }

    final override fun resumeWith(result: Result<T>) {
        val exception = result.exceptionOrNull()
        val state = makeCompletingOnce(
            if (exception != null) FailedState(exception, false) else result.getOrNull()
        )
        // While children are still running, completion stays pending and afterCompletion is not
        // called here.
        if (state === COMPLETING_WAITING_CHILDREN) return
        afterCompletion(state)
    }

    protected open fun onCancelledWithException(cause: Throwable, handled: Boolean) {}

    protected open fun onCompletedValue(value: T) {}

    fun <R> startCoroutine(
        start: CoroutineStart,
        receiver: R,
        block: suspend R.() -> T,
    ) {
        // Each start mode is handled by its ordinal.
        when (start.ordinal) {
            0 -> block.startCoroutineCancellable(receiver, this)
            1 -> Unit
            2 -> block.createCoroutineUnintercepted(receiver, this).intercepted().resume(Unit)
            // Runs the block at once on the caller's thread under this coroutine's thread context,
            // which finally restores even if the block throws; a throw becomes a failed result,
            // and a value returned without suspending completes the coroutine immediately.
            3 -> {
                val value = try {
                    val oldValue = updateThreadContext(context, null)
                    try {
                        block.startCoroutineUninterceptedOrReturn(receiver, this)
                    } finally {
                        restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    resumeWith(Result.failure(e))
                    return
                }
                if (value !== COROUTINE_SUSPENDED) {
                    resumeWith(Result.success(value as T))
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
