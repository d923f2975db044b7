package unnamed

import kotlin.jvm.functions.Function0

class OnBackPressedCancellable(
    val dispatcher: BackCallbackRegistry,
    val onBackPressedCallback: BackCallback
) : Cancellable {

    /**
     * Removes the callback from its [BackCallbackRegistry], removes this
     * cancellable from the callback's list of [Cancellable]s and notifies
     * the callback's enabled-changed listener.
     */

    override fun cancel() {

        val dispatcherInstance = dispatcher

        val callbackList = dispatcherInstance.onBackPressedCallbacks
        val defaultCallback = onBackPressedCallback
        callbackList.remove(defaultCallback)

        // A callback that is the active one gets handleOnBackCancelled before it is cleared.
        if (dispatcherInstance.activeCallback == defaultCallback) {
            defaultCallback.handleOnBackCancelled()
            dispatcherInstance.activeCallback = null
        }

        defaultCallback.cancellables.remove(this)
        (defaultCallback.enabledChangedCallback as Function0<*>?)?.invoke()

        // Cleared after invoking, so this cancel notifies the listener only once.
        defaultCallback.enabledChangedCallback = null
    }

}
