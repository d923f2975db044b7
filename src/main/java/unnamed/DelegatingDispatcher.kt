package unnamed

import kotlin.coroutines.CoroutineContext

/** Dispatches through [delegate] and reports the opposite of its dispatch-needed check. */
object DelegatingDispatcher : x91() {
    val delegate: yn1 = ey1.a

    override fun S(context: CoroutineContext, block: Runnable) {
        delegate.S(context, block)
    }

    /**
     * Inverted: true exactly when the delegate reports false for this context.
     */
    override fun U(context: CoroutineContext): Boolean {
        return !delegate.U(context)
    }
}
