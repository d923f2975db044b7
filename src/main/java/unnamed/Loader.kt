package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** What the loading holders (LoadingStateHolder, LoadingStateController) load through. */
interface Loader {
    /** Whether the content is already there, so no fetch is needed. */
    suspend fun isLoaded(): Boolean

    suspend fun fetch()

    suspend fun load()
}

typealias h17 = Loader

suspend fun Loader.b() = load()

suspend fun Loader.c(): Boolean = isLoaded()

suspend fun Loader.e() = fetch()

/** The holder whose refresh() the refresh block runs. */
typealias Refresher = LoadingStateController

/** fetch() in its compiled call form: the caller's continuation last; Unit or the suspension marker. */
fun Loader.e(continuation: kotlin.coroutines.Continuation<Any?>): Any? =
    (suspend { fetch() }).startCoroutineUninterceptedOrReturn(continuation)
