/*
 * Keeps the image lab screen's state. It reads a required image type from the saved state and
 * holds nullable state for generated settings, upload and generating progress. It also exposes one
 * UI state combined from the stored settings, the observed user and the generating state, with
 * INITIAL as its starting value. startUpload moves the upload state to Loading and then launches
 * the upload.
 */
package unnamed

import android.net.Uri

class ImageLabViewModel(
    savedStateHandle: sm6,
    val createPreferences: CreatePreferencesRepo,
    getStoredImageLabSettingsUseCase: DataStoreRepository,
    observeUserUseCase: ObserveUserUseCase,
    val validateAndStoreImageLabMediaUriUseCase: ValidateAndStoreImageLabMediaUriUseCase,
    val uploadImageLabMedia: RefreshUserUseCase,
    val downloadPictureToCacheUseCase: DownloadPictureToCacheUseCase
) : zg8() {
    /**
     * Construction throws IllegalArgumentException when the saved state has no "k2ImageType"
     * entry.
     */
    val imageType: String = savedStateHandle.b<String>("k2ImageType")
        ?: throw IllegalArgumentException("k2ImageType must be provided to args")
    val _generatedSettingsState: jc7<Any?> = kc7.a(null)
    val generatedSettingsState = v66(_generatedSettingsState)
    val _uploadState: jc7<Any?> = kc7.a(null)
    val _generatingState: jc7<Any?> = kc7.a(null)

    // Combines stored settings, the logged-in user and the generating state into one UI state.
    val uiState = i58.I(
        i58.n(
            getStoredImageLabSettingsUseCase.settingsFlow(),
            (observeUserUseCase as ObserveUserUseCaseImpl).observe(),
            _generatingState,
            MultiCaseContinuation(4, 2, null)
        ),
        bh8.a(this),
        c17.a(2, 1000L),
        ImageLabUiState.INITIAL
    )

    fun startUpload(uri: Uri) {
        // Mark the upload as in progress before launching it.
        do {
            // The current value is reread on each pass, and the loop repeats while h returns
            // false, so the write is retried until it goes through.
            val current = _uploadState.value
        } while (!_uploadState.h(current, Loading))
        // The launched action receives this view model and the uri, and the upload state already
        // reads Loading when it starts.
        py8.w(bh8.a(this), null, null, UploadImageAction(this, uri, null), 3)
    }
}
