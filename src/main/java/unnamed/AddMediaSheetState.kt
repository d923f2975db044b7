/*
 * Holds the add-media sheet's UI state as an immutable value; DEFAULT starts with the image
 * picker, the remove button disabled and default image lab settings.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings

data class AddMediaSheetState(
    val mediaPickerType: MediaType = MediaType.Image,
    val storeMediaUriState: RecoverTaskState?,
    val removeButtonEnabled: Boolean,
    val imageLabSettingsFlow: StoredImageLabSettings?,
) {
    companion object {
        val DEFAULT = AddMediaSheetState(
            storeMediaUriState = RecoverTaskSent,
            removeButtonEnabled = false,
            imageLabSettingsFlow = StoredImageLabSettings(),
        )
    }
}
