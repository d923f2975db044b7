/*
 * A suspend-lambda state machine that takes a Boolean, fetches a value from its MutexLock owner
 * and builds a ToggleResult from that value. When the Boolean is false, the result takes fallback
 * as its version. When it is true, the version comes from the owner's version provider. Each step
 * may suspend, and label records where to resume: 1 after the fetch and 2 after the version read.
 */
package unnamed

class ToggleCheckContinuation(
    val owner: MutexLock,
    val fallback: Int,
    completion: CoroutineContinuation?,
) : SuspendLambdaBase(2, completion),
    Function2<Boolean, CoroutineContinuation, Any?> {
    /**
     * Keeps the fetched value across the version-read suspension, since local variables are lost
     * when the method returns.
     */
    var value: Any? = null
    var label: Int = 0
    /**
     * Set only in create from the invoke argument, and read again on resume in place of the lost
     * local.
     */
    var flag: Boolean = false

    override fun invoke(p1: Boolean, p2: CoroutineContinuation): Any? {
        return (create(p2, p1) as ToggleCheckContinuation).invokeSuspend(Unit)
    }

    override fun create(completion: CoroutineContinuation, value: Any?): CoroutineContinuation {
        val continuation = ToggleCheckContinuation(owner, fallback, completion)
        // A non-Boolean value throws ClassCastException here.
        continuation.flag = value as Boolean
        return continuation
    }

    // Label 0 fetches the value, label 1 resumes after it, label 2 resumes after reading the version.
    override fun invokeSuspend(s: Any?): Any? {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val owner = this.owner
        var current = s
        val lock: Any?
        val version: Int
        // Resuming after the version read: the resumed value must be a Number, and the lock comes
        // from the saved field.
        if (label == 2) {
            lock = this.value
            ResultChecks.throwOnFailure(current)
            version = (current as Number).toInt()
        } else {
            val result: Boolean
            // Resuming after the fetch: current now holds the fetched value.
            if (label == 1) {
                result = this.flag
                ResultChecks.throwOnFailure(current)
            } else if (label == 0) {
                ResultChecks.throwOnFailure(current)
                result = this.flag
                label = 1
                current = owner.fetchValue(this)
                if (current === suspended) {
                    return suspended
                }
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A false flag skips the version provider, so at most one suspension happens.
            if (!result) {
                version = fallback
                lock = current
            } else {
                val provider = owner.versionProvider()
                // Saved before suspending so the label 2 path can rebuild the lock.
                this.value = current
                label = 2
                val next: Any? = provider.currentVersion(this)
                if (next === suspended) {
                    return suspended
                }
                lock = current
                version = (next as Number).toInt()
            }
        }
        // A null lock hashes to 0. For example, a null fetch with flag false and fallback 5 gives
        // ToggleResult(0, 5, null).
        return ToggleResult(lock?.hashCode() ?: 0, version, lock)
    }
}
