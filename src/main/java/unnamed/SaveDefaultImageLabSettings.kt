/*
 * Seeds the image lab settings with a fixed default record, reading and writing them through the
 * view model's createPreferences.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings

class SaveDefaultImageLabSettings(val viewModel: ImageLabViewModel) {

    // Stores default image lab settings when none are saved yet; failures are ignored.
    suspend operator fun invoke() {
        runCatching {
            val imageLabSettings = viewModel.createPreferences.getImageLabSettings()
            // Only a null result leads to a write, so stored settings are left unchanged whatever
            // their values.
            if (imageLabSettings == null) {
                viewModel.createPreferences.updateCreateSettings(
                    StoredImageLabSettings(
                        "ImageLab", null, null, null, null, null, null, null, null, null, null,
                        AspectRatio.HorizontalWideAngle, true, "1", "4", "", "", null, null, "realistic", null,
                        "pinterestWorkflow"
                    )
                )
            }
        }
    }
}
