/*
 * Stores the seed through storeSeedUseCase and logs either success, with the seed, or failure.
 */
package unnamed

suspend fun SeedSelectionViewModel.storeSeed(seed: String) {
    storeSeedUseCase(seed).fold({
        Logger3.shared.log("onSeedSelected successfully: $seed")
    }, {
        Logger3.shared.log("Error storing seed for k2")
    })
}
