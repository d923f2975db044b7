package unnamed

import ai.brarazo.mobile.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

// The create flow's screens after the idea and style that stand nowhere in the code under a name of
// their own: the aspect ratio, the camera movements and the video settings, over their view models'
// own actions (the ratio's continue is ActionReference 7, a movement's toggle ReferenceDispatcher 3).

/** The boolean argument of the song and ratio routes: opened from the video settings, so going on returns there. */
@Composable
private fun navigatingFromVideoSettings(): Boolean =
    (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments?.getBoolean("navigatingFromVideoSettings") ?: false

/**
 * The create flow's aspect ratio (NavigationRouteLambda kind 9): a tap picks a ratio, continue
 * tracks and stores it; once stored the flow goes on to the video settings, or back to them.
 */
@Composable
fun SelectAspectRatioScreen(navigateBack: () -> Unit, navigateToVideoSettings: () -> Unit, onClose: () -> Unit) {
    val viewModel: RatioViewModel = hiltViewModel()
    val state by viewModel.uiState.collectAsState()
    val fromVideoSettings = navigatingFromVideoSettings()
    val onContinue = remember(viewModel) {
        ActionReference(0, viewModel, RatioViewModel::class.java, "onContinueClick", "onContinueClick()V", 0, 7)
    }
    LaunchedEffect(state.status) {
        if (state.status is SuccessResult<*>) if (fromVideoSettings) navigateBack() else navigateToVideoSettings()
    }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = navigateBack) { Text(stringResource(R.string.action_back)) }
            Text(stringResource(R.string.aspect_ratio_screen_title), Modifier.weight(1f), style = AppTypography.current.titleMedium)
            TextButton(onClick = onClose) { Text(stringResource(R.string.action_close)) }
        }
        for (ratio in AspectRatio.getAll()) {
            Row(
                Modifier.fillMaxWidth().clickable { viewModel.selectedRatio.value = ratio }.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                RadioButton(selected = state.selectedRatio == ratio, onClick = null)
                Text(ratio.label)
            }
        }
        Button(onClick = onContinue, Modifier.fillMaxWidth(), enabled = state.selectedRatio != null) {
            Text(stringResource(R.string.action_continue))
        }
    }
}

/** The camera movements (CameraMovementsRouteLambda kind 0): the movements list of SwitchFunction1 (1), each tap stored in the draft. */
@Composable
fun CameraMovementsScreen(navigateBack: () -> Unit, onClose: () -> Unit) {
    val viewModel: FocusMovementState = hiltViewModel()
    val selection = viewModel.selectedMovements.collectAsState()
    val onSelect = remember(viewModel) {
        ReferenceDispatcher(1, viewModel, FocusMovementState::class.java, "onMovementClick", "onMovementClick(Ljava/lang/Object;)V", 0, 3)
    }
    Column(Modifier.fillMaxSize().padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = navigateBack) { Text(stringResource(R.string.action_back)) }
            Text(stringResource(R.string.camera_movements_title), Modifier.weight(1f), style = AppTypography.current.titleMedium)
            TextButton(onClick = onClose) { Text(stringResource(R.string.action_close)) }
        }
        LazyColumn(Modifier.weight(1f)) { SwitchFunction1(onSelect, 1, selection).invoke(this) }
        Button(onClick = navigateBack, Modifier.fillMaxWidth().padding(horizontal = 16.dp)) { Text(stringResource(R.string.action_done)) }
    }
}
