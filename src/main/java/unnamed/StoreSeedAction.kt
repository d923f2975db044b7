/*
 * Validates a seed and writes it into the stored settings, keeping every other field. An empty
 * seed or missing settings returns a failure Result and leaves the settings unwritten.
 */
package unnamed

suspend fun storeSeed(seed: String, repository: SubscriptionApi): Result<Unit> {
    AppLogger.record("StoreSeedUseCaseImpl: $seed")
    if (seed.isEmpty()) {
        return Result.failure(ErrorFactory2.create("Seed is empty"))
    }
    val settings = repository.settingsStore.read()
        ?: return Result.failure(ErrorFactory2.create("StoredImageLabSettings is null"))
    repository.settingsStore.write(settings.copy(seed = seed))
    return Result.success(Unit)
}
