/*
 * Builds a suspend block that runs the holder's flow block in this scope with the given delay.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal fun timedFlowBlock(
    holder: FlowBlockHolder,
    delayMillis: DelayMillis,
): suspend CoroutineScope.() -> Unit = {
    holder.flowBlock.invoke(this, delayMillis)
}
