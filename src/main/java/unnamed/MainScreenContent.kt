package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.navigation.compose.LocalOwnersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The start path's own pieces: what the main screen draws inside its surface, the home content of
// its scaffold, and the create-flow starter the picked media goes to.

/** The create state and the create sheets as the home content takes them. */
typealias SuspendRunnerContinuation = MainActivityCreateState
typealias HomeState = CreateSheetsState

/** The home graph's create-sheet launcher: a LaunchCallback, as the library's item click. */
typealias CreateSheetLauncher = LaunchCallback

/**
 * Starts the create flow with the picked media: checks it (MediaUtils' type, size and duration
 * limits), starts the draft of the chosen video type with it and opens the create flow; a media
 * that fails a check leaves its message in [error] and no draft.
 */
class UriCallback(
    @JvmField val scope: CoroutineScope,
    @JvmField val viewModel: EditorViewModel,
    @JvmField val sheets: CreateSheetsState,
) {
    /** The type the media is picked for (the SelectMediaType route's argument). */
    var videoType: VideoType = VideoType.FlipBook
    var pickedType: MediaType? = null
        private set
    var pickedUri: Uri? = null
        private set
    val error = androidx.compose.runtime.mutableStateOf<String?>(null)

    fun deliverResult(mediaType: MediaType, uri: Uri) {
        pickedType = mediaType
        pickedUri = uri
        error.value = null
        scope.launch {
            val started = ValidateAndStoreMediaUriUseCase(viewModel.getGeneratedVideoSettingsUseCase).execute(uri).flatMapSuspend {
                when (videoType) {
                    VideoType.FlipBook -> viewModel.startFlipBookUseCase
                    VideoType.Motion -> viewModel.startMotionUseCase
                    VideoType.Transform -> viewModel.startTransformUseCase
                }.start(it, null, null)
            }
            error.value = started.exceptionOrNull()?.let { it.message ?: it.toString() }
            if (started.isSuccess) sheets.setActiveSheet(CreateSheetsState.CREATE)
        }
    }
}

/**
 * The main screen inside its surface: a column holding the home screen (ScreenContent 1: the
 * create flow on the create sheets, then the scaffold with the bottom bar and the home with its
 * snackbar host).
 */
class MainScreenContent(
    @JvmField val navController: AppNavController,
    @JvmField val removeDraft: Function0<*>,
    @JvmField val createSheetsState: CreateSheetsState,
    @JvmField val sheetController: SheetController,
    @JvmField val mainActivityState: MainActivityState,
    @JvmField val onUpsell: Function1<*, *>,
    @JvmField val createFlowStarter: CreateFlowStarter,
    @JvmField val mainActivityCreateState: MainActivityCreateState,
    @JvmField val snackbarHolder: SnackbarHostState,
    @JvmField val sheetNavigator: BottomSheetNavigator,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                ScreenContent.ScreenContent(
                    navController as u45, removeDraft as Function0<Any?>, createSheetsState, sheetController, mainActivityState,
                    onUpsell as Function1<Any?, Any?>, createFlowStarter, mainActivityCreateState, snackbarHolder, sheetNavigator
                ).invoke(this, currentComposer, 0)
            }
            // A picked media that fails the create flow's checks: its message, cleared once shown so that a later pick's same message shows too.
            val pickError = createFlowStarter.error.value
            androidx.compose.runtime.LaunchedEffect(pickError) { pickError?.let { snackbarHolder.showSnackbar(it); createFlowStarter.error.value = null } }
        }
    }
}

// The home's bottom-sheet host (AppUtils2.NavigatorHost) under the names it takes its pieces by.

typealias SheetEntry = androidx.navigation.NavBackStackEntry
typealias ScreenStateHolder = androidx.compose.runtime.saveable.SaveableStateHolder
@OptIn(ExperimentalMaterial3Api::class)
typealias StateValue = SheetState

/** The navigator's back stack state, for the sheet host. */
val BottomSheetNavigator.state: androidx.navigation.NavigatorState get() = sheetStack

@Composable
fun rememberScreenStateHolder(): ScreenStateHolder = rememberSaveableStateHolder()

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberStateValue(skipPartiallyExpanded: Boolean): StateValue = rememberModalBottomSheetState(skipPartiallyExpanded)

/** The entry's lifecycle, view model store and saved state around the sheet's content. */
@Composable
fun EntryContentHost(entry: SheetEntry, stateHolder: ScreenStateHolder, content: @Composable () -> Unit) =
    entry.LocalOwnersProvider(stateHolder, content)

/** A sheet destination's content in a modal bottom sheet; dismissing it pops the entry. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetContent(entry: SheetEntry, navigator: BottomSheetNavigator, sheetState: StateValue) {
    @Suppress("UNCHECKED_CAST")
    val content = (entry.destination as ScreenRoute).content
    // A popped entry is destroyed once its sheet has left the composition, not while its content may still recompose.
    androidx.compose.runtime.DisposableEffect(entry) { onDispose { navigator.state.markTransitionComplete(entry) } }
    ModalBottomSheet(onDismissRequest = { navigator.popBackStack(entry, false) }, sheetState = sheetState) {
        content.slot(this, entry, currentComposer, 0)
    }
}
