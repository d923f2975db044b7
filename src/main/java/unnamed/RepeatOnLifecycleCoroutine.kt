/*
 * Runs block in scope each time the lifecycle reaches minState and cancels it when the lifecycle
 * drops below again, suspending until ON_DESTROY. One observer drives this, and the finally step
 * cancels any running job and detaches the observer, also when the caller is cancelled.
 */
package unnamed

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

suspend fun repeatOnLifecycle(
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit,
) {
    // A destroyed lifecycle returns at once without registering anything.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    var observer: LifecycleEventObserver? = null
    var job: Job? = null

    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val startWorkEvent = Lifecycle.Event.upTo(minState)
            // For minState STARTED, upTo gives ON_START and downFrom gives ON_STOP.
            val cancelWorkEvent = Lifecycle.Event.downFrom(minState)
            val mutex = Mutex()

            // Starts block on the start event, cancels it on the stop event, resumes on destroy.
            observer = LifecycleEventObserver { _, event ->
                if (event == startWorkEvent) {
                    // The mutex makes a relaunch wait until the cancelled previous run has
                    // finished.
                    job = scope.launch { mutex.withLock { block() } }
                    return@LifecycleEventObserver
                }
                if (event == cancelWorkEvent) {
                    job?.cancel()
                    job = null
                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    continuation.resume(Unit)
                }
            }

            lifecycle.addObserver(observer!!)
        }
    } finally {
        job?.cancel()
        observer?.let { lifecycle.removeObserver(it) }
    }
}
