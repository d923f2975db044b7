/*
 * Writes a new aspect ratio into the saved settings and reports the outcome as a Result rather
 * than throwing on missing input.
 */
package unnamed

class StoreAspectRatioUseCase(val createPreferences: CreatePreferencesRepo) {
    suspend fun storeAspectRatio(aspectRatio: AspectRatio?): Result<Unit> = run {
        AppLogger.logger.debug("StoreAspectRatioUseCase: execute")
        // A null aspect ratio fails with a plain Exception, while missing settings fail through
        // ErrorFactory2; run does not catch errors from load or save.
        aspectRatio?.let {
            createPreferences.loadSettings()?.let { settings ->
                settings.copy(
                    aspectRatio = it
                ).apply { createPreferences.saveSettings(this) }
                Result.success(Unit)
            } ?: ErrorFactory2.failure("StoredVideoSettings is null")
        } ?: Result.failure(Exception("Aspect ratio is empty"))
    }
}
