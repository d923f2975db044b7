/*
 * Saves the store's current aspect ratio through its use case and publishes either a success or an
 * error result into the store's result state.
 */
package unnamed

/**
 * Stores and emits the current aspect ratio.
 */
class ChannelEmitter(
    private val store: Store
) {
    suspend fun storeCurrentAspectRatio() {
        store.storeAspectRatioUseCase.storeAspectRatio(store.aspectRatio.value)
            .onSuccess {
                store.result.value = SuccessResult(Unit)
            }.onFailure {
                store.result.value = ErrorResult(it)
            }
    }
}
