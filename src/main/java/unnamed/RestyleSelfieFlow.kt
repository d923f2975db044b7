/*
 * Coroutine that sets the presenter state to Loading, records a restyleSelfie event, runs
 * presenter.flow and turns its Result into the next state. Success gives SuccessResult with the
 * held value; failure gives ErrorResult4 plus a ShowMessage event.
 */
package unnamed

import unnamed.ContinuationHandle as Continuation

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

class RestyleSelfieFlow(
    private val presenter: RestyleSelfiePresenter,
    continuation: Continuation?
) : SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation?, Any?> {
    var label: Int = 0

    override fun create(completion: Continuation?, value: Any?): Continuation {
        return RestyleSelfieFlow(presenter, completion)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation?): Any? {
        return (create(completion, scope) as RestyleSelfieFlow).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val intrinsic = CoroutineSingletons.COROUTINE_SUSPENDED

        val analytics = presenter.analyticsTracker
        val stateFlow = presenter.state
        val tmp: Any?
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(value)
                stateFlow.value = Loading
                analytics.track(TrackEvent("restyleSelfie"))
                label = 1
                // A resume after suspension re-enters with label 1, where the Result is taken from
                // the resumed value instead.
                tmp = presenter.flow.run(this)
                if (tmp == intrinsic) {
                    return intrinsic
                }
            }
            1 -> {
                ResultKt.throwOnFailure(value)
                tmp = (value as Result<*>).value
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        if (Result.exceptionOrNull(tmp) == null) {
            val cc = tmp as DataHolder?
            val tmp2 = cc?.value ?: ""
            val result = SuccessResult(tmp2)
            stateFlow.value = result
        }

        // Exactly one of the two checks runs, since exceptionOrNull is either null or not.
        val cc = Result.exceptionOrNull(tmp)
        if (cc != null) {
            AppLogger.error(cc, "generate restyle selfie flow failed")
            stateFlow.value = ErrorResult4(cc)
            val message = cc.message
            // A failure without a message still reports a fixed fallback text to analytics.
            val str = message ?: "Generate restyle selfie flow failed with unknown exception"
            analytics.track(ShowMessage(str))
        }

        return Unit
    }
}
