package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class StoreResetCoroutine(
    @JvmField val store: MemoryPreviewViewModel,
    completion: ContinuationBase?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    /**
     * Each invoke builds a new instance with p2 as completion and starts it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p2 as ContinuationBase, p1) as StoreResetCoroutine).invokeSuspend(Unit)

    override fun create(completion: ContinuationBase?, value: Any?): ContinuationBase =
        StoreResetCoroutine(store, completion)

    /**
     * State machine: label 0 emits and suspends only if the emit does, label 1 rethrows any failure and finishes with
     * Unit, and any other label throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            ResultUtils.throwOnFailure(result)
            return Unit
        }
        ResultUtils.throwOnFailure(result)
        // Set before emitting so that a resume takes the completion branch.
        label = 1
        // If emit suspends, this coroutine stays suspended until resumed; otherwise it finishes now.
        if (store.uploadWorkStateFlow.emit(UploadWorkState.DEFAULT, this) === suspended) return suspended
        return Unit
    }
}
