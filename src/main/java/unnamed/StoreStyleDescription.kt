package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings

import kotlin.Result

class StoreStyleDescription(private val description: String, private val styleStore: StoreModelCheckpointUseCase){
    suspend fun storeStyleDescription(): Result<Unit> {
        AppLog.logger.info("Storing style description: $description")
        // Checked before loading, so an empty description saves nothing. A whitespace-only
        // description passes.
        if (description.isEmpty()) {
            return Result.failure(Exception("Style description is empty"))
        }
        // Missing settings fail rather than creating new ones.
        val settings: StoredVideoSettings = styleStore.createPreferences.load()
            ?: return Result.failure(Exception("StoredVideoSettings is null"))
        // Only prompt changes; every other stored setting is kept.
        val updatedPreferences =
            settings.copy(
                prompt = description,
            )
        styleStore.createPreferences.save(updatedPreferences)

        return Result.success(Unit)
    }
}
