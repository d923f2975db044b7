/*
 * Single lifecycle observer whose job is chosen by kind, with target and owner cast to different
 * types for each job. Kind 1 polls a memory for updates while the screen is resumed. Kind 0
 * connects the back dispatcher on create. Any other kind re-checks a permission when the awaited
 * event arrives.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LifecycleEventAdapter(val target: Any?, val kind: Int, val owner: Any?) :
    LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (this.kind) {
            1 -> {
                val logger = AppLog.logger
                logger.log("memory lifecycle event: $event")
                val stopPollingRef = target as ValueRef
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        val viewModel = owner as MemoryDetailViewModel
                        logger.log("startPollingForUpdates: " + viewModel.memoryId)
                        // The poll runs in the view model's scope, so it also ends when the view
                        // model is cleared.
                        val job = viewModel.viewModelScope.launch { viewModel.pollForUpdates() }
                        // The stored callback is built from the job and the view model, and every
                        // non-resume event invokes it. Before the first resume the reference is
                        // null, and the ?. call then does nothing.
                        stopPollingRef.value = IndexedPairLambda(job, 22, viewModel)
                    }
                    else -> {
                        (stopPollingRef.value as Function0<*>?)?.invoke()
                    }
                }
            }
            0 -> {
                target as BackDispatcher
                owner as HostActivity

                // Once the dispatcher is set, the registration is brought in line with the
                // callbacks that are already enabled.
                if (event == Lifecycle.Event.ON_CREATE) {
                    target.invokedDispatcher = BackInvokedDispatcherApi.getDispatcher(owner)
                    target.updateBackInvokedRegistration(target.mHasEnabledCallbacks)
                }
            }
            else -> {
                val permissionState = owner as PermissionStateHolder
                // Here target holds the lifecycle event to wait for. The status is fetched again
                // only while it is not yet granted.
                if (event == target) {
                    if (permissionState.currentStatus() != GrantedStatus) {
                        val result = permissionState.fetchStatus()
                        permissionState.statusState.value = result
                    }
                }

            }
        }
    }
}
