/*
 * Undoes one registration when disposed, with the integer type choosing how owner and data are
 * cast and used. Each type expects one specific pair of classes, so a type that does not match its
 * owner or data fails with a cast exception only when dispose runs. Most branches remove data from
 * a listener or observer collection held by owner. A few instead pop back-stack entries, flush a
 * pending value or decrement a shared counter.
 */
package unnamed

import android.content.Context
import android.view.View

class CleanupAction(
    val owner: Any?,
    val type: Int,
    val data: Any?
) : DisposableResult {
    override fun dispose() {
        when (type) {
            0 -> (owner as Context).applicationContext.unregisterComponentCallbacks(data as ConfigurationCallbacks)
            1 -> (owner as Context).applicationContext.unregisterComponentCallbacks(data as ResourceCallbacks)
            2 -> (owner as ObserverRegistry).removeObserver(data as ChangeObserver)
            3 -> (owner as BackStackEntry).lifecycle.removeObserver(data as EntryObserver)
            4 -> (owner as HostNavController).destinationListeners.remove(data as DestinationListener)
            5 -> (owner as ObserverHost).observers.unregister(data as HostObserver)
            6 -> (owner as HostNavController).destinationListeners.remove(data as DestinationListener)
            7 -> (owner as ScreenNavigator).backStack.pop(data as BackStackEntry)
            8 -> (owner as ItemCollector).items.add(data)
            9 -> (owner as HostNavController).destinationListeners.remove(data as DestinationListener)
            // Reads owner's current value as a list and pops each entry from the navigator in
            // data, in list order. An empty list pops nothing.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val entries = (owner as ObservableValue).value as List<BackStackEntry>
                for (entry in entries) {
                    (data as OverlayNavigator).backStack.pop(entry)
                }
            }
            11 -> (owner as ObserverRegistry).removeObserver(data as EventObserver)
            // Sends a still-pending value to the sink as a ValueEvent and then sets it to null, so
            // a second dispose finds null and does nothing. With a null sink the value is still
            // cleared.
            12 -> {
                val mutableLiveData = owner as MutableValue
                val currentValue = mutableLiveData.value as PendingValue?
                if (currentValue != null) {
                    val event = ValueEvent(currentValue)
                    val onData = data as EventSink?
                    onData?.accept(event)
                    mutableLiveData.value = null
                }
            }
            13 -> (owner as ListenerRegistry).listeners.remove(data as Function1<*, *>)
            14 -> (owner as AnimatedTransition).childTransitions.remove(data as AnimatedTransition)
            // Removes the animation keyed by the deferred animation's current state. If no state
            // has been set yet, nothing is removed.
            15 -> {
                val transition = owner as AnimatedTransition
                val deferred = data as DeferredAnimation
                val currentState = deferred.state.value as DeferredAnimationData?
                if (currentState != null) {
                    val key = currentState.animation
                    transition.animations.remove(key)
                }
            }
            16 -> (owner as AnimatedTransition).animations.remove(data as AnimationState)
            17 -> (owner as ObserverRegistry).removeObserver(data as ChangeObserver)
            else -> {
                val polled = owner as InsetsHolder
                if (--polled.accessCount == 0) {
                    val v = data as View
                    wf8.l(v, null as Any?)
                    ViewCompat2.setTag(v, null)
                    v.removeOnAttachStateChangeListener(polled.attachListener)
                }
            }
        }
    }
}
