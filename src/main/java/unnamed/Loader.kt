package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * What the loading holders (LoadingStateHolder, LoadingStateController) drive is a modal bottom
 * sheet's state (AppUtils3 hands LoadingStateController in as the sheet state): load() hides the sheet,
 * isLoaded() tells whether it shows, fetch() shows it.
 */
typealias Loader = androidx.compose.material3.SheetState

suspend fun Loader.load() = hide()

@Suppress("RedundantSuspendModifier")
suspend fun Loader.isLoaded(): Boolean = isVisible

suspend fun Loader.fetch() = show()

typealias h17 = Loader

suspend fun Loader.b() = load()

suspend fun Loader.c(): Boolean = isLoaded()

suspend fun Loader.e() = fetch()

/** The holder whose refresh() the refresh block runs. */
typealias Refresher = LoadingStateController

/** fetch() in its compiled call form: the caller's continuation last; Unit or the suspension marker. */
@JvmName("eCompiled")
fun Loader.e(continuation: kotlin.coroutines.Continuation<Any?>): Any? =
    (suspend { fetch() }).startCoroutineUninterceptedOrReturn(continuation)
