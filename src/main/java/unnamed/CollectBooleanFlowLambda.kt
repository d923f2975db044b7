package unnamed

internal class CollectBooleanFlowLambda(
    private val action: (Boolean) -> Unit
) {
    suspend fun EventAwaitScope.run() {
        // Reports every event awaited in the initial pass, without end
        while (true) {
            val state = awaitEvent(EventPass.Initial)
            // The state is inverted, so action receives true while the state is not loading.
            action(!MediaRouteTarget.isLoading(state))
        }
    }
}
