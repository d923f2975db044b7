/*
 * Continuation that stores the resumed value, sets the sign bit of label, and calls owner.invoke
 * again with itself. A suspended marker is passed through as is, and any other result is boxed.
 */
package unnamed;

public final class ResultContinuation extends Continuation2 {
    public int label;
    public final SuspendOwner owner;
    public Object result;

    public ResultContinuation(SuspendOwner owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object invoke = this.owner.invoke(null, this);
        if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invoke;
        }
        return ResultBoxes.box(invoke);
    }
}
