package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Compiled-form suspend code: continuations, the suspension marker, raw results and the base of
// compiled suspend lambdas and suspend-function continuations, under the names the app's files use.

typealias ContinuationHandle = kotlin.coroutines.Continuation<Any?>
typealias Resumable = kotlin.coroutines.Continuation<Any?>
typealias ContinuationRef = kotlin.coroutines.Continuation<Any?>
typealias ContinuationBase = kotlin.coroutines.Continuation<Any?>
typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
typealias CoroutineScopeHandle = CoroutineScope
typealias CoroutineScopeRef = CoroutineScope
typealias CoroutineScopeBase = CoroutineScope
typealias fa1 = CoroutineScope

// A suspending step run with its scope as receiver, and the value it is given.
typealias ScopedAction = suspend CoroutineScope.(Any?) -> Unit
typealias ActionInput = Any?

/** Holder of the suspension marker. */
object CoroutineSingletons {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

typealias SuspendMarker = CoroutineSingletons
typealias SuspendSignal = CoroutineSingletons
typealias CoroutineSignal = CoroutineSingletons
typealias CoroutineState = CoroutineSingletons
typealias ga1 = CoroutineSingletons

/** Checks on a raw result: a failure throws its exception. */
object ResultChecks {
    fun throwOnFailure(raw: Any?) = ResultRaw.throwOnFailure(raw)

    fun throwIfFailure(raw: Any?) = ResultRaw.throwOnFailure(raw)
}

typealias ResultKt = ResultChecks
typealias ResultUtils = ResultChecks

object kh6 {
    fun b(raw: Any?) = ResultRaw.throwOnFailure(raw)
}

typealias hh6 = Result<Any?>

/** The raw value inside a boxed result: the value, or the failure holder. */
val Result<*>.d: Any? get() = exceptionOrNull()?.let { ResultRaw.failureOf(it) } ?: getOrNull()

/** The exception of a raw result, or null for a value. */
fun Result.Companion.a(raw: Any?): Throwable? = ResultRaw.exceptionOf(raw)

/**
 * Base of a compiled suspend lambda (arity, completion; create and invokeSuspend) or of a
 * compiled suspend function's continuation (completion; invokeSuspend). Resuming runs the body
 * on the coroutine's dispatcher and hands its outcome to the completion once it finishes.
 */
abstract class SuspendLambdaBase(val arity: Int, val completion: kotlin.coroutines.Continuation<Any?>?) :
    kotlin.coroutines.Continuation<Any?> {

    constructor(completion: kotlin.coroutines.Continuation<Any?>?) : this(0, completion)

    override val context: CoroutineContext
        get() = completion!!.context

    open fun create(completion: kotlin.coroutines.Continuation<Any?>?, value: Any?): kotlin.coroutines.Continuation<Any?> =
        p(completion, value)

    open fun p(completion: kotlin.coroutines.Continuation<Any?>?, value: Any?): kotlin.coroutines.Continuation<Any?> =
        throw UnsupportedOperationException("create(completion, value) has not been overridden")

    open fun invokeSuspend(result: Any?): Any? = t(result)

    open fun t(result: Any?): Any? = invokeStep(result)

    open fun invokeStep(result: Any?): Any? = throw UnsupportedOperationException("invokeSuspend has not been overridden")

    override fun resumeWith(result: Result<Any?>) {
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { resumeHere(result) })
        } else {
            resumeHere(result)
        }
    }

    private fun resumeHere(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(result.d)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
        completion!!.resumeWith(outcome)
    }
}

typealias SuspendLambda = SuspendLambdaBase
typealias SuspendBlock = SuspendLambdaBase
typealias vj7 = SuspendLambdaBase

/** The same base under the name the Java files extend. */
abstract class BaseContinuation : SuspendLambdaBase {
    constructor(arity: Int, completion: kotlin.coroutines.Continuation<Any?>?) : super(arity, completion)
    constructor(completion: kotlin.coroutines.Continuation<Any?>?) : super(completion)
}

/** The raw value inside a boxed result (the stdlib's own field is internal). */
val Result<*>.value: Any? get() = d

/** A boxed result from its raw value: a failure holder boxes as a failure. */
@Suppress("UNCHECKED_CAST")
fun <T> ResultBox(raw: Any?): Result<T> =
    ResultRaw.exceptionOf(raw)?.let { Result.failure(it) } ?: Result.success(raw as T)

// Compiled lambdas by their arity (values, then the continuation where they suspend).
typealias ThreeArgFunction = Function3<Any?, Any?, Any?, Any?>
typealias TriFunction = Function3<Any?, Any?, Any?, Any?>
typealias QuadFunction = Function4<Any?, Any?, Any?, Any?, Any?>

/** delay in its compiled call form: the caller's continuation last; Unit or the suspension marker. */
object DelayHelper {
    fun delay(timeMillis: Long, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { kotlinx.coroutines.delay(timeMillis) }).startCoroutineUninterceptedOrReturn(continuation)
}

typealias Delay = DelayHelper
