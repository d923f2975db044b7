/*
 * Coroutine scope tied to a lifecycle that cancels its context's job once the lifecycle is
 * destroyed, checked at construction and on every observed state change.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class LifecycleCoroutineScope(
    @JvmField val lifecycle: Lifecycle,
    @JvmField val context: CoroutineContext
) : LifecycleEventObserver, CoroutineScope {

    init {
        // A scope created for an already destroyed lifecycle is cancelled right away.
        if (lifecycle.currentState == LifecycleState.DESTROYED) {
            ComposeUiUtils.cancelJob(context, null)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
        val lifecycle = this.lifecycle
        // At or below DESTROYED, the scope stops observing before it cancels its job.
        if (lifecycle.currentState.compareTo(LifecycleState.DESTROYED) <= 0) {
            lifecycle.removeObserver(this)
            ComposeUiUtils.cancelJob(this.context, null)
        }
    }

    override val coroutineContext: CoroutineContext
        get() = this.context
}
