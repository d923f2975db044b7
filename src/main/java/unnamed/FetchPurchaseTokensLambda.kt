/*
 * A suspend-lambda state machine that calls SubscriptionPurchaseTokens.fetchPurchaseTokens for
 * owner and wraps the outcome in a ResultBox. invoke builds a fresh instance through create, so
 * label starts at 0 on every call, then runs invokeSuspend. If the fetch suspends, the coroutine
 * machinery resumes the same instance with label 1, and the resumed value becomes the tokens.
 */
package unnamed

class FetchPurchaseTokensLambda(
    val owner: SubscriptionPurchaseTokens,
    completion: CoroutineContinuation?,
) : SuspendLambdaBase(2, completion),
    Function2<Unit, CoroutineContinuation, Any?> {
    /**
     * The resume point: 0 means not started and 1 means waiting for the fetch. Any other value
     * throws.
     */
    var label: Int = 0

    override fun invoke(p1: Unit, p2: CoroutineContinuation): Any? {
        // p1 is Unit and carries no data, so only the continuation is passed on.
        return (create(p2, p1) as FetchPurchaseTokensLambda).invokeSuspend(Unit)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return FetchPurchaseTokensLambda(owner, completion)
    }

    // Label 0 starts the fetch, label 1 resumes with the boxed result.
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSignal.COROUTINE_SUSPENDED
        val tokens: Any?
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // Set before the call, so a later resume enters branch 1 rather than starting the
                // fetch again.
                label = 1
                tokens = SubscriptionPurchaseTokens.fetchPurchaseTokens(owner, this)
                if (tokens === suspended) {
                    return suspended
                }
            }

            1 -> {
                ResultChecks.throwOnFailure(result)
                // A failed resume has already thrown above, so this branch reads only a successful
                // payload.
                tokens = (result as Result<*>).value
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Both the direct and the resumed path end here with the same wrapping.
        return ResultBox(tokens)
    }
}
