/*
 * Keeps the camera-movement screen in step with the stored video-settings draft. One coroutine
 * copies each stored camera movement into selectedCameraMovementState, which feeds uiState
 * together with selectedMovementFlow. A second coroutine reads the draft once, fills
 * selectedMovements from it, and then writes every later change of that set back through
 * storeCameraMovementUseCase.
 */
package ai.brarazo.mobile.feature.create.ui.cameraMovements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.CameraMovement
import unnamed.FocusMovement
import unnamed.storeCameraMovements
import unnamed.toFocusMovements
import kotlinx.coroutines.flow.first
import unnamed.CameraMovementsUiState
import unnamed.None
import unnamed.GetGeneratedVideoSettingsUseCase
import unnamed.StoreCameraMovementUseCase
import unnamed.stateInWhileSubscribed
import unnamed.viewStateOf

class CameraMovementsViewModel(
    private val storeCameraMovementUseCase: StoreCameraMovementUseCase,
    private val getStoredVideoSettingsUseCase: GetGeneratedVideoSettingsUseCase,
) : ViewModel() {
    private val selectedCameraMovementState = MutableStateFlow(viewStateOf(CameraMovement.None))

    private val selectedMovementFlow = MutableStateFlow<CameraMovement?>(null)

    val uiState = combine(
        selectedCameraMovementState,
        selectedMovementFlow,
    ) { selectedCameraMovement, selectedMovement ->
        CameraMovementsUiState(
            selectedCameraMovement = selectedCameraMovement,
            selectedMovement = selectedMovement,
        )
    }.stateInWhileSubscribed(
        viewModelScope,
        CameraMovementsUiState.Initial,
    )

    init {
        viewModelScope.launch {
            // Runs for the life of viewModelScope, so every later change to the draft's camera
            // movement reaches uiState, not only the first.
            getStoredVideoSettingsUseCase().collect { storedVideoSettings ->
                selectedCameraMovementState.value = viewStateOf(storedVideoSettings.cameraMovement)
            }
        }
    }

    /** The movements picked on the screen (the screen's action toggles them); None until the draft's are read. */
    val selectedMovements = MutableStateFlow(setOf(FocusMovement.None))

    init {
        viewModelScope.launch {
            // The draft's movements first, then every pick is stored in the draft by name.
            selectedMovements.value = getStoredVideoSettingsUseCase().first().cameraMovement.toFocusMovements()
            // Collecting a StateFlow first delivers its current value, so the set just read from
            // the draft is stored straight back, followed by each new set. Equal sets are not
            // delivered twice. A pick made before first() returns is replaced by the draft's
            // movements and is never stored.
            selectedMovements.collect { movements -> storeCameraMovementUseCase.storeCameraMovements(movements) }
        }
    }
}
