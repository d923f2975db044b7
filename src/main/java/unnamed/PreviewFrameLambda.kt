/*
 * Implements four suspend steps of preview-frame flows in one class, selected by kind. Kind 0
 * combines two triples into a PreviewFrameCombiner. Kind 1 maps a value through a stored suspend
 * function before emitting it. Kind 2 emits everything from a flow built from the stored settings
 * source. Any other kind handles a Throwable by logging, reporting and emitting an ErrorResult.
 * invoke never runs the receiver itself: it builds a fresh instance with the same target and kind,
 * stores its arguments in first and second, and starts invokeSuspend, whose label records where to
 * resume.
 */
package unnamed

import kotlin.coroutines.Continuation

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings

class PreviewFrameLambda : SuspendLambda, ComposableFunction3 {

    @JvmField
    var label: Int = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(completion: Continuation<Any?>?, source: VideoSettingsSource?) : super(3, completion) {
        kind = 2
        target = source
    }

    /**
     * invoke uses this constructor for kinds 0 and 3; the other two constructors fix kind to 2 and
     * 1.
     */
    constructor(target: Any?, completion: Continuation<Any?>?, kind: Int) : super(3, completion) {
        this.kind = kind
        this.target = target
    }

    constructor(function: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(3, completion) {
        kind = 1
        target = function as SuspendLambda
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val previous = p1 as ValueTriple
            val current = p2 as ValueTriple
            val completion = p3 as Continuation<Any?>
            val lambda = PreviewFrameLambda(target as PreviewFrameCombiner, completion, 0)
            lambda.first = previous
            lambda.second = current
            lambda.invokeSuspend(Unit)
        }
        1 -> {
            val collector = p1 as ValueCollector
            val completion = p3 as Continuation<Any?>
            val lambda = PreviewFrameLambda(target as SuspendLambda as Function2<Any?, Any?, Any?>, completion)
            lambda.first = collector
            lambda.second = p2
            lambda.invokeSuspend(Unit)
        }
        2 -> {
            val collector = p1 as ValueCollector
            val completion = p3 as Continuation<Any?>
            val lambda = PreviewFrameLambda(completion, target as VideoSettingsSource)
            lambda.first = collector
            lambda.second = p2
            lambda.invokeSuspend(Unit)
        }
        else -> {
            val collector = p1 as ValueCollector
            val error = p2 as Throwable
            val completion = p3 as Continuation<Any?>
            val lambda = PreviewFrameLambda(target as PollForPreviewFramesUseCase, completion, 3)
            lambda.first = collector
            lambda.second = error
            lambda.invokeSuspend(Unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        return when (kind) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(outcome)
                } else {
                    ResultKt.throwOnFailure(outcome)
                    val previous = first as ValueTriple
                    val current = second as ValueTriple
                    val stateValue = previous.first
                    val primaryValue = current.first
                    // first is cleared before the combiner runs so the previous triple isn't held
                    // across suspension; its parts were already read.
                    first = null
                    label = 1
                    val listValue = current.second
                    val secondaryValue = current.third
                    val indexValue = previous.second
                    val scopeValue = previous.third
                    // The previous triple supplies the frame state, the SessionIdBox's value as
                    // frame index, and the scope; the current triple supplies two flags and the
                    // item list.
                    val frameState = stateValue as FrameState
                    val frameIndex = (indexValue as SessionIdBox).value
                    val imageScope = scopeValue as ImageLabScope
                    val primaryFlag = primaryValue as Boolean
                    val items = listValue as List<*>
                    val secondaryFlag = secondaryValue as Boolean
                    val combiner = PreviewFrameCombiner(this)
                    combiner.frameState = frameState
                    combiner.frameIndex = frameIndex
                    combiner.imageScope = imageScope
                    combiner.primaryFlag = primaryFlag
                    combiner.items = items
                    combiner.secondaryFlag = secondaryFlag
                    // The combiner's result becomes this step's result; if it suspends, resuming
                    // with label 1 returns the resumed value unchanged.
                    outcome = combiner.invokeSuspend(Unit)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                outcome
            }
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val collector: ValueCollector
                // Label 1 resumes after the mapping function, with its result in outcome and the
                // collector saved in first; label 2 resumes after emit and just finishes.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultKt.throwOnFailure(outcome)
                        return Unit
                    }
                    collector = first as ValueCollector
                    ResultKt.throwOnFailure(outcome)
                } else {
                    ResultKt.throwOnFailure(outcome)
                    collector = first as ValueCollector
                    val value = second
                    first = collector
                    label = 1
                    // The stored function maps the incoming value, and its result, not the
                    // original value, is what gets emitted.
                    outcome = (target as SuspendLambda as Function2<Any?, Any?, Any?>).invoke(value, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // first is dropped before emitting; the collector is still held in a local for the
                // emit call.
                first = null
                label = 2
                if (collector.emit(outcome, this) === suspended) {
                    return suspended
                }
                Unit
            }
            2 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(outcome)
                } else {
                    ResultKt.throwOnFailure(outcome)
                    val collector = first as ValueCollector
                    val settings = second as StoredVideoSettings
                    // Wraps the settings and source in a VideoSettingsLambda, turns that into a
                    // flow and forwards all its emissions to the collector, so on resume with
                    // label 1 only a failure check remains.
                    val settingsLambda = VideoSettingsLambda(settings, target as VideoSettingsSource, null)
                    val settingsFlow = LambdaFlow(settingsLambda)
                    label = 1
                    if (ViewModelResolver.emitAll(collector, settingsFlow, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(outcome)
                } else {
                    ResultKt.throwOnFailure(outcome)
                    val collector = first as ValueCollector
                    val error = second as Throwable
                    val useCase = target as PollForPreviewFramesUseCase
                    // The error is logged, then reported with its message (or "No error message"
                    // when the message is null), a description from ErrorDescriber and the use
                    // case's execute tag, before anything is emitted.
                    AppLogger.instance.logThrowable(error)
                    val errorType = ErrorDescriber.describe(error)
                    val errorMessage = error.message ?: "No error message"
                    val event = ErrorEvent(errorMessage, errorType, "PollForPreviewFramesUseCase::execute")
                    useCase.errorReporter.report(event)
                    // Downstream gets the failure as an ErrorResult value emitted through the
                    // collector; this step does not rethrow it.
                    val failure = ErrorResult(error)
                    first = null
                    label = 1
                    if (collector.emit(failure, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
        }
    }
}
