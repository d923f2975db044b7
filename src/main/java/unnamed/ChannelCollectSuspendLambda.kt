/*
 * Runs block through an actor: the block, a fresh deferred, the current state from stateSource and
 * the caller's context are queued as one message, and the caller suspends on the deferred until
 * that message is handled. A closed queue rethrows its cause, or ChannelClosedException when there
 * is none, and a failed offer throws IllegalStateException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun collectChannel(scope: CoroutineScope, mutexLock: MutexLock, block: suspend CoroutineScope.() -> Unit): Any? {
    val deferred = DeferredResult(true)
    deferred.attachParent(null)
    val message = UpdateMessage(
        block,
        deferred,
        mutexLock.stateSource.current(),
        scope.coroutineContext
    )

    val actor = mutexLock.actor
    val result = actor.queue.offer(message)
    when {
        result is ClosedResult -> {
            throw result.cause ?: ChannelClosedException("Channel was closed normally")
        }
        result is FailedResult -> {
            throw IllegalStateException("Check failed.")
        }
        // Only the first pending message starts the consumer
        actor.counter.pending.getAndIncrement() == 0 -> {
            val loop = ActorLoop(actor, null)
            actor.scope.launch(block = loop)
        }
    }

    return deferred.await()
}
