package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// kotlinx.coroutines and kotlin.coroutines under the names the app's files use.

typealias b81 = Continuation<Any?>

/** A compiled suspend block (a Function2 of receiver and continuation) as the suspend type it is. */
@Suppress("UNCHECKED_CAST")
fun <R> suspendBlock(block: Any): suspend CoroutineScope.() -> R = block as suspend CoroutineScope.() -> R

/** launch/withContext/runBlocking in their compiled call form (context, start, block, mask). */
object CoroutineBuilders {
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Any? = null, block: Any, mask: Int = 0): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = suspendBlock<Unit>(block))

    suspend fun withContext(context: CoroutineContext, block: Any): Any? =
        kotlinx.coroutines.withContext(context, suspendBlock<Any?>(block))

    fun runBlocking(context: CoroutineContext, block: Any): Any? =
        kotlinx.coroutines.runBlocking(context, suspendBlock<Any?>(block))
}

typealias CoroutineLaunchers = CoroutineBuilders
typealias Coroutines = CoroutineBuilders
typealias CoroutineBuildersKt = CoroutineBuilders
typealias Launchers = CoroutineBuilders
typealias CoroutineLaunch = CoroutineBuilders

fun launchCoroutine(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: Any, mask: Int = 0): Job =
    CoroutineBuilders.launch(scope, context, start, block, mask)

/** The app's dispatchers: io and background work, and the main thread. */
open class DefaultCoroutineDispatchers {
    val io: CoroutineDispatcher = Dispatchers.IO
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    val background: CoroutineDispatcher = Dispatchers.Default
    val main: CoroutineDispatcher = Dispatchers.Main

    fun io(): CoroutineDispatcher = io
}

typealias CoroutineDispatchers = DefaultCoroutineDispatchers
typealias AppDispatchers = DefaultCoroutineDispatchers
typealias DispatcherProvider = DefaultCoroutineDispatchers
typealias DefaultDispatcherProvider = DefaultCoroutineDispatchers
typealias DefaultDispatchers = DefaultCoroutineDispatchers
typealias DispatcherHolder = DefaultCoroutineDispatchers

/** Scopes tied to a lifecycle, and the application's own scope. */
object LifecycleScopes {
    fun scopeOf(lifecycle: Lifecycle): CoroutineScope = lifecycle.coroutineScope

    fun provideAppScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}

private val withContextCompiled: suspend (CoroutineContext, Any) -> Any? = { context, block ->
    kotlinx.coroutines.withContext(context, suspendBlock<Any?>(block))
}

/** Coroutine builders under their short names: launch (w), withContext called with its continuation (F), runBlocking (z). */
object py8 {
    fun w(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: Any, mask: Int = 0): Job =
        CoroutineBuilders.launch(scope, context, start, block, mask)

    @Suppress("UNCHECKED_CAST")
    fun F(context: CoroutineContext, block: Any, continuation: Any): Any? =
        (withContextCompiled as Function3<CoroutineContext, Any, Any, Any?>)(context, block, continuation)

    suspend fun F(context: CoroutineContext, block: Any): Any? = CoroutineBuilders.withContext(context, block)

    fun z(context: CoroutineContext, block: Any): Any? = CoroutineBuilders.runBlocking(context, block)
}

/** Whether the job of this context is active, under the name the pollers use. */
val CoroutineContext.isJobActive: Boolean get() = this[Job]?.isActive ?: true

typealias JobScope = CoroutineScope
typealias LaunchScope = CoroutineScope
typealias TaskScope = CoroutineScope
typealias CoroutineScope2 = CoroutineScope
typealias z71 = CoroutineScope
typealias na1 = DefaultCoroutineDispatchers

/** The io dispatcher under its short name. */
val DefaultCoroutineDispatchers.a: CoroutineDispatcher get() = io

/** launch in its compiled call form (context, start, block, mask), as the view models start their jobs. */
fun launchJob(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: Any, mask: Int = 0): Job =
    CoroutineBuilders.launch(scope, context, start, block, mask)

/** A job whose result is awaited: kotlinx's Deferred. */
typealias Awaitable = kotlinx.coroutines.Deferred<*>
