/*
 * One-argument function that runs a focus search from the given FocusTargetNode in the direction
 * held by payload.value. It returns the search's boolean result, treating a null result as true.
 * The two kind branches do identical work.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FunctionDispatcher extends Lambda implements Function1 {
    public final int kind;
    /**
     * Supplies the direction value passed to every search.
     */
    public final FocusDirectionKey payload;

    public FunctionDispatcher(FocusDirectionKey key, int i) {
        super(1);
        this.kind = i;
        this.payload = key;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                FocusTargetNode focusTargetNode = (FocusTargetNode) obj;
                Boolean findFocusDest = FocusSearch.findFocusDest(focusTargetNode, payload.value);
                if (findFocusDest != null) {
                    return findFocusDest.booleanValue();
                }
                return true;
            default:
                FocusTargetNode focusTargetNode2 = (FocusTargetNode) obj;
                Boolean findFocusDest2 = FocusSearch.findFocusDest(focusTargetNode2, payload.value);
                if (findFocusDest2 != null) {
                    return findFocusDest2.booleanValue();
                }
                return true;
        }
    }
}
