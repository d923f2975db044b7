package unnamed

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

// The start path's own pieces: what the main screen draws inside its surface, the home content of
// its scaffold, and the create-flow starter the picked media goes to.

/** The main screen's sheet controller and create sheets as the home content takes them. */
typealias SuspendRunnerContinuation = SheetController
typealias HomeState = CreateSheetsState

/** The home graph's create-sheet launcher: a LaunchCallback, as the library's item click. */
typealias CreateSheetLauncher = LaunchCallback

/** Opens the create sheet; the id and draft flag of the launch are not read. */
class CreateSheetLaunch(@JvmField val sheets: CreateSheetsState) : LaunchCallback {
    override fun invoke(itemId: String, isDraft: Boolean) = sheets.setActiveSheet(CreateSheetsState.CREATE)
}

/**
 * Starts the create flow with the picked media: keeps its type and uri for the flow and opens the
 * create sheet.
 */
class UriCallback(
    @JvmField val scope: CoroutineScope,
    @JvmField val viewModel: EditorViewModel,
    @JvmField val sheets: CreateSheetsState,
) {
    var pickedType: MediaType? = null
        private set
    var pickedUri: Uri? = null
        private set

    fun deliverResult(mediaType: MediaType, uri: Uri) {
        pickedType = mediaType
        pickedUri = uri
        sheets.setActiveSheet(CreateSheetsState.CREATE)
    }
}

/** The main screen inside its surface: a column holding the scaffold with the snackbar host and the home. */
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
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        Column(Modifier.fillMaxSize()) {
            val column = this
            Scaffold(snackbarHost = { SnackbarHost(snackbarHolder) }) { padding ->
                ScreenLambda(
                    column, null, navController, sheetController, createSheetsState, onUpsell, createFlowStarter,
                    PolicyHolder, sheetNavigator
                ).invoke(padding, currentComposer, 0)
            }
        }
    }
}

/** The home: the NavHost starting at "home", with the bottom-sheet host over it. */
class HomeContentLambda(
    @JvmField val scope: ColumnScope,
    @JvmField val profile: ImageLabScope?,
    @JvmField val navController: AppNavController,
    @JvmField val sheetController: SuspendRunnerContinuation,
    @JvmField val homeState: HomeState,
    @JvmField val onUpsell: Function1<*, *>,
    @JvmField val createFlowStarter: UriCallback,
    @JvmField val policy: PolicyHolder,
    @JvmField val padding: PaddingValues,
    @JvmField val navigator: BottomSheetNavigator,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        Box(Modifier.fillMaxSize(), contentAlignment = policy.topStart) {
            LibraryComposables.HomeNavigation(
                navController, false, CreateSheetLaunch(homeState), createFlowStarter, Modifier.fillMaxSize(), false,
                currentComposer, 0
            )
            AppUtils2.NavigatorHost(navigator)
        }
    }
}
