/*
 * Runs the resumption of a continuation as a scheduled task. run takes the pending state from the
 * subclass, chooses between cancellation, failure and success, and resumes the wrapped
 * continuation with its thread context installed. It then restores that context. Subclasses supply
 * delegate, takeState and resumeCancelled, while getException and getSuccessfulResult decode the
 * state. Anything thrown during resumption, together with any failure from afterTask, goes to
 * handleFatalException.
 */
package unnamed

import java.util.concurrent.CancellationException

@Suppress("PropertyName")
abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : Task(0L, TaskContexts.NON_BLOCKING) {
    abstract val delegate: Continuation<T>

    /**
     * Called when the job of the continuation is no longer active; [state] was retrieved by [takeState].
     */
    abstract fun resumeCancelled(state: Any?, cause: CancellationException)

    /**
     * Only a CompletedExceptionally state counts as failure; any other state, null included,
     * yields null and is resumed as success.
     */
    open fun getException(state: Any?): Throwable? = (state as? CompletedExceptionally)?.cause

    @Suppress("UNCHECKED_CAST")
    open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception == null && finallyException == null) return
        // When both failures are present, the finally failure is attached as suppressed so neither
        // is lost; the early return above guarantees that cause is non-null.
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = FatalCoroutineError(
            "Fatal exception in coroutines machinery for $this" +
                ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        reportFatalException(reason, delegate.context)
    }

    abstract fun takeState(): Any?

    final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            val oldValue = updateThreadContext(context, delegate.countOrElement)
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(context, oldValue)
            } else {
                null
            }
            try {
                val jobContext = continuation.context
                val state = takeState() // NOTE: Must take state in any case, even if cancelled
                val exception = getException(state)
                // The job is checked only in cancellable modes and only when the state holds no
                // exception, so an exceptional state always resumes with its own exception.
                val job = if (exception == null && resumeMode.isCancellableMode) jobContext[Job] else null
                if (job != null && !job.isActive) {
                    val cause = job.cancellationException
                    resumeCancelled(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    if (exception != null) {
                        continuation.resumeWith(Result.failure(exception))
                    } else {
                        continuation.resumeWith(Result.success(getSuccessfulResult(state)))
                    }
                }
            } finally {
                // The context is restored unless an undispatched completion was recorded and its
                // clearThreadContext returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            // Caught rather than rethrown, so afterTask still runs in the finally block and both
            // failures are reported together.
            fatalException = e
        } finally {
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }
}
