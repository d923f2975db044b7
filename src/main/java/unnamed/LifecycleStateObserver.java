/*
 * Lifecycle-bound observer that reports whether its owner is at least STARTED whenever the owner's
 * lifecycle changes. attachObserver registers it with the owner's lifecycle. onStateChanged
 * removes it from the host by its index once the owner is DESTROYED.
 */
package unnamed;

public final class LifecycleStateObserver extends LifecycleObserverBase implements LifecycleEventObserver {
    public final LifecycleHost host;
    public final LifecycleOwner lifecycleOwner;

    public LifecycleStateObserver(LifecycleHost lifecycleHost, LifecycleOwner lifecycleOwner2, ObserverConfig observer) {
        super(lifecycleHost, observer);
        this.host = lifecycleHost;
        this.lifecycleOwner = lifecycleOwner2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner2, LifecycleEvent lifecycleEvent) {
        LifecycleState lifecycleState = null;
        LifecycleState currentState = this.lifecycleOwner.getLifecycle().getCurrentState();
        if (currentState == LifecycleState.DESTROYED) {
            this.host.removeObserverAt(this.index);
            return;
        }
        // Re-reads the state after each dispatch and repeats until the state stops changing, so a
        // change made during a dispatch is also delivered.
        while (lifecycleState != currentState) {
            dispatch(isAtLeastStarted());
            lifecycleState = currentState;
            currentState = this.lifecycleOwner.getLifecycle().getCurrentState();
        }
    }

    @Override
    public final void attachObserver() {
        this.lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public final boolean isOwner(LifecycleOwner lifecycleOwner2) {
        return this.lifecycleOwner == lifecycleOwner2;
    }

    @Override
    public final boolean isAtLeastStarted() {
        // True for STARTED and any later state.
        return this.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(LifecycleState.STARTED);
    }
}
