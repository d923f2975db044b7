/*
 * Routes back presses to registered callbacks. A one-shot active callback wins first, then the
 * last enabled callback in the deque, then the fallback Runnable. On API 33 and above, a platform
 * OnBackInvokedCallback is built once. It is registered with invokedDispatcher only while at least
 * one callback is enabled, and updateEnabledCallbacks toggles that registration when the enabled
 * state flips. Nothing is registered while invokedDispatcher is null.
 */
package unnamed

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

class OnBackPressedDispatcher(
    /**
     * A Runnable that will be run by [onBackPressed] when no enabled callback handles the back press.
     */
    @JvmField val fallbackOnBackPressed: Runnable
) {
    /**
     * Searched from the end, so the most recently placed enabled callback handles the event.
     */
    @JvmField
    val onBackPressedCallbacks = ArrayDeque<BackCallback>()

    /**
     * Takes precedence over the deque and is cleared by each dispatch or cancel, so it is used at
     * most once.
     */
    @JvmField
    var activeCallback: BackCallback? = null

    // On API 33+, we listen for back events via the
    // OnBackInvokedDispatcher.
    @JvmField
    var invokedDispatcher: OnBackInvokedDispatcher? = null

    @JvmField
    var onBackInvokedCallback: OnBackInvokedCallback? = null
    /**
     * Tracks whether the platform callback is currently registered, so registration and
     * unregistration are never repeated.
     */
    @JvmField
    var registered = false
    /**
     * The last computed enabled state, compared against on each recomputation.
     */
    @JvmField
    var hasEnabledCallbacks = false

    init {
        // Below API 33, onBackInvokedCallback stays null, so updateBackInvokedRegistration never
        // registers anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedCallback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                AnimatedBackCallbackRegistry.createApi34(
                    BackEventCallback(this, 0),
                    BackEventCallback(this, 1),
                    BackActionCallback(this, 0),
                    BackActionCallback(this, 1))
            } else {
                BackCallbackRegistry.createApi33(
                    BackActionCallback(this, 2)
                )
            }
        }
    }

    fun addCallback(
        owner: LifecycleOwner,
        onBackPressedCallback: BackCallback
    ) {
        val lifecycle = owner.lifecycle
        // A destroyed owner gets no observer and triggers no recomputation.
        if (lifecycle.currentState == LifecycleState.DESTROYED) {
            // Already destroyed, nothing to do

            return
        }

        val cancellable =
            LifecycleOnBackPressedObserver(
                this,
                lifecycle,
                onBackPressedCallback
            )
        onBackPressedCallback.cancellables.add(cancellable)
        updateEnabledCallbacks()
        onBackPressedCallback.enabledChangedCallback = ::updateEnabledCallbacks
    }

    /**
     * Dispatches a back press to the active callback, or else to the last enabled one,
     * or else to [fallbackOnBackPressed].
     */
    fun onBackPressed() {
        var callback = activeCallback
        if (callback == null) {
            callback = onBackPressedCallbacks.lastOrNull { it.isEnabled }
        }
        // Cleared before handling, even when no callback is found.
        activeCallback = null
        if (callback != null) {
            callback.handleOnBackPressed()
            return
        }
        // Reached only when there is neither an active callback nor an enabled one.
        fallbackOnBackPressed.run()
    }

    /**
     * Selects a callback the same way as onBackPressed, but does nothing when none is found; the
     * fallback is not run.
     */
    fun cancelBackProgress() {
        var callback = activeCallback
        if (callback == null) {
            callback = onBackPressedCallbacks.lastOrNull { it.isEnabled }
        }
        activeCallback = null
        callback?.handleOnBackCancelled()
    }

    fun updateBackInvokedRegistration(hasEnabledCallbacks: Boolean) {
        val dispatcher = invokedDispatcher
        val callback = onBackInvokedCallback
        if (dispatcher != null && callback != null) {
            // Example: a change from false to true with nothing registered registers the callback;
            // true with it already registered changes nothing.
            if (hasEnabledCallbacks && !registered) {
                BackCallbackRegistry.registerOnBackInvokedCallback(dispatcher, 0, callback)
                registered = true
            } else if (!hasEnabledCallbacks && registered) {
                BackCallbackRegistry.unregisterOnBackInvokedCallback(dispatcher, callback)
                registered = false
            }
        }
    }

    fun updateEnabledCallbacks() {
        val previousState = hasEnabledCallbacks
        val hasEnabledCallbacks = onBackPressedCallbacks.any { it.isEnabled }
        this@OnBackPressedDispatcher.hasEnabledCallbacks = hasEnabledCallbacks

        // Registration is touched only when the state actually changes.
        if (hasEnabledCallbacks != previousState) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                updateBackInvokedRegistration(hasEnabledCallbacks)
            }
        }
    }
}
