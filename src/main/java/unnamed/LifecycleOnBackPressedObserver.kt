/*
 * Ties a back callback's registration to lifecycle events. It registers with the dispatcher on
 * start, cancels that registration on stop, and fully detaches on destroy or an explicit cancel.
 * Because the init block subscribes to the lifecycle, events reach it from construction onward.
 */
package unnamed

class LifecycleOnBackPressedObserver(
    val dispatcher: BackCallbackRegistry,
    val lifecycle: Lifecycle,
    val onBackPressedCallback: BackCallback,
) : LifecycleEventObserver,
    Cancellable {
    var currentCancellable: BackCallbackCancellable? = null

    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: LifecycleEvent,
    ) {
        if (event == LifecycleEvent.ON_START) {
            // Register the callback and keep the dispatcher's enabled state in sync with it
            dispatcher.onBackPressedCallbacks.addLast(onBackPressedCallback)
            val cancellable = BackCallbackCancellable(dispatcher, onBackPressedCallback)
            onBackPressedCallback.cancellables.add(cancellable)
            dispatcher.updateEnabledCallbacks()
            // From here on, toggling the callback's enabled flag makes the dispatcher recompute
            // which callbacks are enabled.
            onBackPressedCallback.enabledChangedCallback = dispatcher::updateEnabledCallbacks
            currentCancellable = cancellable
        } else if (event == LifecycleEvent.ON_STOP) {
            // The reference is not cleared here; the next ON_START replaces it with a fresh
            // registration.
            currentCancellable?.cancel()
        } else if (event == LifecycleEvent.ON_DESTROY) {
            cancel()
        }
    }

    override fun cancel() {
        lifecycle.removeObserver(this)
        onBackPressedCallback.cancellables.remove(this)
        currentCancellable?.cancel()
        // Clearing it makes a repeated cancel a no-op for the registration.
        currentCancellable = null
    }
}
