package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// kotlinx.coroutines.flow under the names the app's files use. Combine transforms come as compiled
// suspend lambdas (a FunctionN taking the values and then the continuation).

typealias MutableValueFlow = MutableStateFlow<Any?>
typealias ObservableState = StateFlow<Any?>
typealias DataFlow = Flow<Any?>
typealias MutableDataFlow = MutableStateFlow<Any?>

/** Calls a compiled suspend lambda with [args] followed by the caller's continuation. */
@Suppress("UNCHECKED_CAST")
suspend fun invokeCompiled(fn: Any, vararg args: Any?): Any? = suspendCoroutineUninterceptedOrReturn { c ->
    when (args.size) {
        1 -> (fn as Function2<Any?, Any?, Any?>)(args[0], c)
        2 -> (fn as Function3<Any?, Any?, Any?, Any?>)(args[0], args[1], c)
        3 -> (fn as Function4<Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], c)
        4 -> (fn as Function5<Any?, Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3], c)
        5 -> (fn as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3], args[4], c)
        6 -> (fn as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3], args[4], args[5], c)
        7 -> (fn as Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3], args[4], args[5], args[6], c)
        8 -> (fn as Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>)(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], c)
        else -> throw IllegalArgumentException("arity ${args.size}")
    }
}

/** combine of the given flows; the last argument is the compiled transform taking one value per flow. */
object FlowCombine {
    fun combine(vararg flowsAndTransform: Any): Flow<Any?> {
        @Suppress("UNCHECKED_CAST")
        val flows = flowsAndTransform.dropLast(1) as List<Flow<Any?>>
        val transform = flowsAndTransform.last()
        return kotlinx.coroutines.flow.combine(flows) { values -> invokeCompiled(transform, *values) }
    }

    fun combineTwo(a: Flow<Any?>, b: Flow<Any?>, transform: Any): Flow<Any?> = combine(a, b, transform)

    fun combineThree(a: Flow<Any?>, b: Flow<Any?>, c: Flow<Any?>, transform: Any): Flow<Any?> = combine(a, b, c, transform)

    fun combineFive(a: Flow<Any?>, b: Flow<Any?>, c: Flow<Any?>, d: Flow<Any?>, e: Flow<Any?>, transform: Any): Flow<Any?> =
        combine(a, b, c, d, e, transform)

    fun combineSeven(vararg flowsAndTransform: Any): Flow<Any?> = combine(*flowsAndTransform)

    /** stateIn with WhileSubscribed(stopTimeoutMillis), in its compiled call form (mask last). */
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, initialValue: T, stopTimeoutMillis: Long = 0L, mask: Int = 0): StateFlow<T> =
        flow.stateIn(scope, SharingStarted.WhileSubscribed(stopTimeoutMillis), initialValue)

    suspend fun first(flow: Flow<Any?>): Any? = flow.first()
}

typealias FlowSharing = FlowCombine
typealias StateSharing = FlowCombine
typealias FlowOperators = FlowCombine
typealias FlowCombiners = FlowCombine
typealias FlowCombineMany = FlowCombine
typealias FlowCombiner = FlowCombine

/** A combined flow over an array of flows, whose compiled transform takes the array of values. */
fun CombinedFlow(flows: Array<out Flow<*>>, transform: Any): Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    return combine(*(flows as Array<Flow<Any?>>)) { values -> invokeCompiled(transform, values) }
}

/** A combined flow of two flows with a compiled two-value transform. */
fun CombinedFlow(a: Flow<Any?>, b: Flow<Any?>, transform: Any, mask: Int = 0): Flow<Any?> =
    combine(a, b) { x, y -> invokeCompiled(transform, x, y) }

/** MutableStateFlow under the app's factory names. */
object MutableStates {
    fun create(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    fun of(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}

typealias ValueFlows = MutableStates

/** The read-only view of a mutable state flow. */
fun ReadOnlyState(flow: MutableStateFlow<Any?>): StateFlow<Any?> = flow.asStateFlow()
typealias ReadOnlyValueFlow = ObservableState
fun ReadOnlyValueFlow(flow: MutableStateFlow<Any?>): StateFlow<Any?> = flow.asStateFlow()

/** stateIn, shared while subscribed (stopped [stopTimeoutMillis] after the last subscriber leaves). */
fun <T> Flow<T>.toStateFlow(
    scope: CoroutineScope,
    initialValue: T,
    started: SharingStarted? = null,
    stopTimeoutMillis: Long = 5000L,
): StateFlow<T> = stateIn(scope, started ?: SharingStarted.WhileSubscribed(stopTimeoutMillis), initialValue)

fun <T> Flow<T>.stateInWhileSubscribed(scope: CoroutineScope, initialValue: T, stopTimeoutMillis: Long = 5000L): StateFlow<T> =
    toStateFlow(scope, initialValue, null, stopTimeoutMillis)

typealias a66 = StateFlow<Any?>

object tf1 {
    fun i(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}

fun <T> Flow<T>.stateInScope(scope: CoroutineScope, initialValue: T): StateFlow<T> = toStateFlow(scope, initialValue)

typealias jc7<T> = MutableStateFlow<T>
typealias v66 = StateFlow<Any?>

/** compareAndSet under its short name. */
fun <T> MutableStateFlow<T>.h(expect: T, update: T): Boolean = compareAndSet(expect, update)

object kc7 {
    fun <T> a(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

/** The read-only view of a mutable state flow, under its short name. */
fun v66(flow: MutableStateFlow<Any?>): StateFlow<Any?> = flow.asStateFlow()

/** WhileSubscribed in its compiled call form (mask, then the stop timeout). */
object c17 {
    @Suppress("UNUSED_PARAMETER")
    fun a(mask: Int, stopTimeoutMillis: Long): SharingStarted = SharingStarted.WhileSubscribed(stopTimeoutMillis)
}

private val firstCompiled: suspend (Flow<Any?>) -> Any? = { flow -> flow.first() }

/** Flow operators under their short names: stateIn (I), combine (n), first (A, called with its continuation); viewModel() (K). */
object i58 {
    @JvmStatic
    fun <VM : androidx.lifecycle.ViewModel> K(
        modelClass: Class<VM>,
        owner: androidx.lifecycle.ViewModelStoreOwner,
        factory: androidx.lifecycle.ViewModelProvider.Factory?,
        extras: androidx.lifecycle.viewmodel.CreationExtras,
        composer: androidx.compose.runtime.Composer,
    ): VM = ViewModels.get(modelClass, owner, factory, extras, composer)

    fun <T> I(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)

    fun D(flow: Flow<Any?>, context: kotlin.coroutines.CoroutineContext): Flow<Any?> = flow.flowOn(context)

    fun n(a: Flow<Any?>, b: Flow<Any?>, c: Flow<Any?>, transform: Any): Flow<Any?> = FlowCombine.combine(a, b, c, transform)

    @Suppress("UNCHECKED_CAST")
    fun A(flow: Flow<Any?>, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        (firstCompiled as Function2<Flow<Any?>, kotlin.coroutines.Continuation<Any?>, Any?>)(flow, continuation)
}

/** stateIn in its compiled call form (T), under its short name. */
object r58 {
    fun <T> T(flow: Flow<T>, scope: CoroutineScope, initialValue: T, stopTimeoutMillis: Long = 0L, mask: Int = 0): StateFlow<T> =
        FlowCombine.stateIn(flow, scope, initialValue, stopTimeoutMillis, mask)
}

/** A combined flow of two flows with a compiled transform, under its short name. */
fun aj1(a: Flow<Any?>, b: Flow<Any?>, transform: Any, mask: Int = 0): Flow<Any?> = CombinedFlow(a, b, transform, mask)

/** Sets the value, in its Java-accessor form. */
fun <T> MutableStateFlow<T>.setValue(value: T) {
    this.value = value
}

/** map with a compiled suspend transform. */
fun TransformingFlow(flow: Flow<Any?>, transform: Any): Flow<Any?> = flow.map { invokeCompiled(transform, it) }

typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias ValueTriple = Triple<Any?, Any?, Any?>
typealias StateFlows = MutableStates

fun MutableStates.mutable(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

/** A MutableStateFlow holding [value], as the view models create their state. */
fun createStateFlow(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

/** distinctUntilChanged under the name the view models use. */
fun <T> distinctFlow(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

/** stateIn with WhileSubscribed(stopTimeoutMillis), in its compiled call form (mask last). */
fun <T> stateInScope(flow: Flow<T>, scope: CoroutineScope, initialValue: T, stopTimeoutMillis: Long, mask: Int): StateFlow<T> =
    FlowCombine.stateIn(flow, scope, initialValue, stopTimeoutMillis, mask)

/** The state flow's own setter: with no expected value it sets [value], else it compares and sets. */
fun <T> MutableStateFlow<T>.updateState(expected: T?, value: T): Boolean {
    if (expected == null) {
        this.value = value
        return true
    }
    return compareAndSet(expected, value)
}

/** combine of seven flows with a typed transform. */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, R> combineStates(
    f1: Flow<T1>, f2: Flow<T2>, f3: Flow<T3>, f4: Flow<T4>, f5: Flow<T5>, f6: Flow<T6>, f7: Flow<T7>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7) -> R,
): Flow<R> = combine(f1, f2, f3, f4, f5, f6, f7) { v ->
    transform(v[0] as T1, v[1] as T2, v[2] as T3, v[3] as T4, v[4] as T5, v[5] as T6, v[6] as T7)
}
