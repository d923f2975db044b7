/*
 * A continuation that runs block(receiver, this) on its first step and returns the result it gets
 * on its second. Any later resume throws. Each step advances index before checking the result, so
 * a failed result still uses up that step.
 */
package unnamed

class UnconfinedCoroutine(
    completion: ContinuationRef,
    val receiver: ContinuationRef,
    val block: Function2<Any?, Any?, Any?>
) : ContinuationBase(completion) {
    var index = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (index) {
            0 -> {
                index = 1
                ResultChecks.throwOnFailure(result)
                return block.invoke(receiver, this)
            }
            1 -> {
                index = 2
                ResultChecks.throwOnFailure(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
