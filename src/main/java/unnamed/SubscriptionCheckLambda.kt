/*
 * A suspend lambda that reads the first value of the model's boolean preference flag, defaulting
 * to false, and returns it. invoke creates a fresh instance bound to the continuation and starts
 * it at label 0. If reading the first value suspends, the later resume enters label 1 and returns
 * the resumed result.
 */
package unnamed

import kotlin.Unit

class SubscriptionCheckLambda(
    val model: PreferencesConsumer,
    completion: ContinuationRef?
) : SuspendBlock(2, completion), Function2<CoroutineScopeRef, ContinuationRef, Any?> {
    var label = 0

    override fun invoke(p1: CoroutineScopeRef, p2: ContinuationRef): Any? = (create(p2, p1) as SubscriptionCheckLambda).invokeSuspend(Unit)

    override fun create(completion: ContinuationRef?, value: Any?): ContinuationRef = SubscriptionCheckLambda(model, completion)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = SuspendSignal.COROUTINE_SUSPENDED
        var outcome = result
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val flagFlow = PreferenceReads.observe(model.userPreferences.dataStore, UserPreferences.flagKey, false)
                // label is set before the suspending call, so a resume goes to branch 1 instead of
                // starting a new read.
                label = 1
                outcome = FlowTerminals.first(flagFlow, this)
                if (outcome === coroutineSuspended) return coroutineSuspended
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Either the value first returned at once, or the result passed in on resume.
        return outcome
    }
}
