/*
 * Runs a suspend block as a small state machine. Label 0 starts collecting a shared stream on the
 * owner's dispatcher scheduler through a LoadCollector and returns the suspended marker. A later
 * resume with label 1 only rethrows a failure and returns Unit, and any other label throws. invoke
 * always builds a fresh instance through create before running it.
 */
package unnamed

class DispatchLoadCoroutine(val owner: LoadOwner, completion: ContinuationBase) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScopeBase
        return (create(p2 as ContinuationBase, scope) as DispatchLoadCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: ContinuationBase?, value: Any?): ContinuationBase {
        return DispatchLoadCoroutine(owner, completion!!)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(result)
            return Unit
        }
        ResultUtils.throwOnFailure(result)
        val collectState = CollectState(0)
        val owner = this.owner
        val scheduler = owner.dispatcher.scheduler
        val collector = LoadCollector(collectState, 15, owner)
        // Set before collecting, so a resume lands in the label-1 branch instead of starting a
        // second collection.
        this.label = 1
        // Collecting never completes normally, so this block stays suspended.
        SharedStream.collect(scheduler, collector, this)
        return suspended
    }
}
