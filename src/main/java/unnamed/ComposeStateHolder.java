/*
 * Lifecycle-based owner that starts in the initial state and holds one ComposeState created along
 * with it.
 */
package unnamed;

public final class ComposeStateHolder extends LifecycleBase implements StateOwner {
    public final ComposeState state = new ComposeState();

    public ComposeStateHolder() {
        super(StateTypes.INITIAL);
    }
}
