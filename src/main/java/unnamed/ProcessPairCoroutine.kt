/*
 * Passes the pair's two values, with the use case's target, to the repository's process call.
 */
package unnamed

suspend fun processPair(repository: FloatAnimationCoroutine, roomDesign: RoomDesignUseCase, pair:  Pair<DesignInput, Any?>) {
    repository.process(roomDesign.target as DesignTarget, pair.first, pair.second)
}
