/*
 * Saves a non-empty description as the prompt in the stored video settings. It returns a failure
 * when the description is empty or the settings are missing. The nested class runs this use case
 * with the screen's input and writes a success or error status into the view model's state.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings

import kotlin.Result

class StoreStyleDescription(private val description: String, private val styleStore: StoreModelCheckpointUseCase){
    suspend fun storeStyleDescription(): Result<Unit> {
        AppLog.logger.info("Storing style description: $description")
        // Checked before loading, so empty input fails without touching the settings; a blank but
        // non-empty string passes.
        if (description.isEmpty()) {
            return Result.failure(Exception("Style description is empty"))
        }
        val settings: StoredVideoSettings = styleStore.createPreferences.load()
            ?: return Result.failure(Exception("StoredVideoSettings is null"))
        val updatedPreferences =
            settings.copy(
                prompt = description,
            )
        styleStore.createPreferences.save(updatedPreferences)

        return Result.success(Unit)
    }

    /** Runs the use case for the style describe screen and sets its state from the result. */
    internal class StoreStyleDescription(
        private val viewModel: StyleDescribeViewModel,
        private val input: String
    ) {
        suspend fun run() {
            // The outer class is named in full because the nested class shares its simple name,
            // which would otherwise resolve to itself.
            val result = unnamed.StoreStyleDescription(input, viewModel.storeStyleDescriptionUseCase).storeStyleDescription()
            if (result.isSuccess) {
                viewModel.storeStyleDescriptionState.value = IntegrationStatus.SuccessResult(Unit)
            }
            // A Result is either a success or holds an exception, so exactly one of the two state
            // updates runs.
            result.exceptionOrNull()?.let {
                viewModel.storeStyleDescriptionState.value = IntegrationStatus.ErrorResult4(it)
            }
        }
    }
}
