/*
 * Runs as a suspend lambda state machine that submits a purchase through the SubscriptionApi held
 * in userMetadata.r and wraps the outcome in a ResultBox. With no purchase it skips the call and
 * boxes Unit. State 0 makes the call and may suspend; state 1 takes the result from the hh6 passed
 * on resume.
 */
package unnamed

class FetchSubscriptionCoroutine(
    val purchase: fg7?,
    val userMetadata: UserMetadata,
    completion: b81?
) : SuspendLambdaBase(2, completion), (Any?, Any?) -> Any? {
    var label = 0

    override fun p(completion: b81?, value: Any?): b81 {
        return FetchSubscriptionCoroutine(purchase, userMetadata, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = p1 as Unit?
        return (p(p2 as b81?, unit) as FetchSubscriptionCoroutine).t(Unit)
    }

    override fun t(o: Any?): Any? {
        val coroutineSuspended = ga1.COROUTINE_SUSPENDED
        val result: Any?
        when (this.label) {
            0 -> {
                kh6.b(o)
                val purchase = purchase
                if (purchase != null) {
                    val api: SubscriptionApi = userMetadata.r as SubscriptionApi
                    // The label is set before the call so that a later resume enters the label 1
                    // branch.
                    this.label = 1
                    result = api.submit(purchase, this)
                    if (result === coroutineSuspended) {
                        return coroutineSuspended
                    }
                } else {
                    result = Unit
                }
            }
            else -> if (this.label == 1) {
                kh6.b(o)
                result = (o as hh6).d
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // Both the direct path and the resumed path reach here; a suspended call has already
        // returned early.
        return ResultBox<Any?>(result)
    }
}
