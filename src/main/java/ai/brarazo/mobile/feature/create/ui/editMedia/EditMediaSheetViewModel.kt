/*
 * Tracks media picked in an edit-media sheet. onUriSelected marks the pick as Loading, validates
 * and stores the URI in a coroutine, then writes the returned status back to selectedMediaFlow.
 * uiState joins that status with the generated video settings, so the sheet always sees the
 * settings alongside the latest pick outcome. Copying an image to the app cache goes straight to
 * its use case.
 */
package ai.brarazo.mobile.feature.create.ui.editMedia

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.CopyImageToAppCacheUseCase
import unnamed.CopyImageToAppCacheUseCaseImpl
import unnamed.EditMediaSheetState
import unnamed.GetGeneratedVideoSettingsUseCaseImpl
import unnamed.Loading
import unnamed.Logger
import unnamed.RemoveCachedPreviewsUseCase
import unnamed.RemoveCachedPreviewsUseCaseImpl
import unnamed.DataStoreRepository
import unnamed.Status
import unnamed.ValidateAndStoreMediaUriUseCase
import unnamed.ValidateAndStoreMediaUriUseCaseImpl
import unnamed.toStateFlow
import unnamed.debug

class EditMediaSheetViewModel(
    getGeneratedVideoSettingsUseCase: GetGeneratedVideoSettingsUseCaseImpl,
    removeStartingVisualMediaUseCase: DataStoreRepository,
    validateAndStoreMediaUriUseCase: ValidateAndStoreMediaUriUseCaseImpl,
    removeCachedPreviewsUseCase: RemoveCachedPreviewsUseCaseImpl,
    copyImageToAppCacheUseCase: CopyImageToAppCacheUseCaseImpl,
) : ViewModel() {
    val removeStartingVisualMedia: DataStoreRepository = removeStartingVisualMediaUseCase
    private val validateAndStoreMediaUri: ValidateAndStoreMediaUriUseCase = validateAndStoreMediaUriUseCase
    private val removeCachedPreviews: RemoveCachedPreviewsUseCase = removeCachedPreviewsUseCase
    private val copyImageToAppCache: CopyImageToAppCacheUseCase = copyImageToAppCacheUseCase
    override fun onCleared() {
        Logger.debug("onCleared")
    }

    /**
     * Null before any pick, Loading while a validation runs, and afterwards the status that
     * validation returned.
     */
    private val selectedMediaFlow = MutableStateFlow<Status?>(null)

    private var validationJob: Job? = null

    fun onUriSelected(uri: Uri) {
        // This is set before the job is launched, so Loading is published even before the
        // coroutine starts running.
        selectedMediaFlow.update {
            Loading
        }
        // A newer pick cancels the earlier validation job before starting its own, and
        // validationJob then holds only the latest job.
        validationJob?.cancel()
        validationJob = viewModelScope.launch {
            val result = validateAndStoreMediaUri(uri)
            selectedMediaFlow.update {
                result
            }
        }
    }

    suspend fun copyImageToAppCache(uri: Uri): Result<Uri> {
        return copyImageToAppCache.invoke(uri)
    }

    /**
     * A new state comes whenever either input changes. selectedMediaFlow emits null at once, so
     * the first state waits only for the settings flow.
     */
    val uiState = combine(
        getGeneratedVideoSettingsUseCase.invoke(),
        selectedMediaFlow,
    ) { settings, media ->
        EditMediaSheetState(settings, media)
    }.toStateFlow(viewModelScope, EditMediaSheetState.Initial)
}
