/*
 * Collects the DataFlow block into the given SendScope. With EmptyCoroutineContext it collects in
 * place through a ChannelCollector; otherwise it runs CollectInContext under withContext with the
 * stored context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ScopedEmitter(
    @JvmField val context: CoroutineContext,
    @JvmField val block: DataFlow,
) : suspend (SendScope) -> Unit {
    override suspend fun invoke(value: SendScope) {
        if (context == EmptyCoroutineContext) {
            block.collect(ChannelCollector(value, 2))
        } else {
            CommonFunctions.withContext(context, CollectInContext(block, value, null))
        }
    }
}
