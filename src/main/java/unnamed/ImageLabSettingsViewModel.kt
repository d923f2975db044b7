/*
 * Combines the stored image lab settings flow with the observed user into a state flow held in
 * viewModelScope, starting at ImageLabSettingsUiState.Initial until both sources have emitted, and
 * keeps the checkpoint and seed use cases for callers.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine

class ImageLabSettingsViewModel(
    getStoredImageLabSettingsUseCase: DataStoreRepository,
    observeUserUseCase: ObserveUserUseCase,
    val storeModelCheckpointUseCase: StoreModelCheckpointUseCase,
    val storeSeedUseCase: PreferencesRepository
) : ViewModel() {

    // Stored settings combined with the logged-in user.
    val storedImageLabSettingsState = combine(
        getStoredImageLabSettingsUseCase.buildFlow(),
        observeUserUseCase.observe(),
        SettingsUserCombiner(3, 1, null)
    ).toStateFlow(viewModelScope, ImageLabSettingsUiState.Initial)
}
