/*
 * When progress is enabled, builds a progress flow over the session's channel and passes it to the
 * action. It throws if the action returns without collecting the flow. When progress is disabled,
 * the action is never invoked.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.progressCollectCoroutine(
    config: ProgressConfig,
    action: suspend (ProgressFlow) -> Unit,
    session: SessionHolder
) {
    if (config.enabled) {
        val progress = ProgressState(0)
        val channel = session.channel as ProgressChannel
        val source = ThrottledSource(channel, true)
        val mapper = StoredSubscriptionMapper(progress, null, 2)
        val flow = ProgressFlow(source, mapper)


        action.invoke(flow)

        if (!progress.collected) {
            throw IllegalStateException("You must collect the progress flow")
        }
    }
}
