/*
 * Zero-argument function that forwards to a BackCallbackRegistry and picks the call by index.
 * Index 1 cancels back progress, while index 0 and any other index call onBackPressed. Each call
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingFunction0 extends Lambda implements Function0 {
    public final int index;
    public final BackCallbackRegistry target;

    public DelegatingFunction0(BackCallbackRegistry registry, int i) {
        super(0);
        this.index = i;
        this.target = registry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.target.onBackPressed();
                return Unit.INSTANCE;
            case 1:
                this.target.cancelBackProgress();
                return Unit.INSTANCE;
            default:
                this.target.onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
