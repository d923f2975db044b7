package unnamed

import ai.brarazo.mobile.ui.main.MainActivity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The main screen as the activity calls it in a build that may show the base-URL dialog: the beta
 * sheet's three callbacks, restart, the dialog's flag and save, then the screen itself.
 */
object MainScreenWithSettings {
    @JvmStatic
    fun Content(
        mainActivityState: MainActivityState,
        mainActivityCreateState: MainActivityCreateState,
        createSheetsState: CreateSheetsState,
        createFlowStarter: CreateFlowStarter,
        consumeCreateSnackbar: () -> Unit,
        removeDraft: () -> Unit,
        shouldShowBetaSelectionSheet: () -> Unit,
        onK1Click: () -> Unit,
        onK2Click: () -> Unit,
        restartApp: () -> Unit,
        setBaseUrlDialogShown: () -> Unit,
        saveSelectedBaseUrl: (String) -> Unit,
        upsellContinuation: UpsellContinuation,
        intent: Intent?,
        keepCreateSheets: Boolean,
        modifier: UiModifier?,
        showBaseUrlDialog: Boolean,
        composer: SlotComposer,
        changed: Int,
        changed1: Int
    ) = UiHelpers.renderMainScreen(
        mainActivityState, mainActivityCreateState, createSheetsState, createFlowStarter, consumeCreateSnackbar,
        removeDraft, shouldShowBetaSelectionSheet, onK1Click, onK2Click, restartApp, setBaseUrlDialogShown,
        saveSelectedBaseUrl, upsellContinuation, intent, keepCreateSheets, modifier, showBaseUrlDialog,
        composer, changed, changed1
    )
}

// The main and editor view models' states and the picked-media callback under the names the
// main screen takes them by.
typealias MainActivityState = MainUiState
typealias EditorUiState = MainActivityCreateState
typealias CreateFlowStarter = UriCallback

/** Which create sheet the main screen shows; null when none. */
class CreateSheetsState {
    private val activeSheet = androidx.compose.runtime.mutableStateOf<String?>(null)

    fun getActiveSheet(): String? = activeSheet.value

    fun setActiveSheet(sheet: String?) {
        activeSheet.value = sheet
    }

    companion object {
        const val CREATE = "create"
    }
}

/** The screen an unsupported version shows: the update banner, (changed, defaults, composer, modifier, onUpdateNowClick). */
typealias UpdateRequiredScreen = AppHelpers

@Suppress("FunctionName")
fun AppHelpers.Content(changed: Int, defaults: Int, composer: Composer, modifier: UiModifier?, onUpdateNowClick: () -> Unit) =
    updateAvailableBanner(changed, defaults, composer, modifier, onUpdateNowClick)

/** Whether the user chose the K2 experience: the stored flag, read by SubscriptionCheckLambda. */
fun MainStartupCheck(viewModel: MainActivityViewModel, completion: Any?) = SubscriptionCheckLambda(viewModel, completion as ContinuationRef?)

/**
 * The activity's callbacks to the main screen: whether the beta selection sheet shows (0, 1: the
 * stored flag, false until set), and the sheet's choices, the first experience (2) or K2 (3),
 * stored as the uses_k2 flag.
 */
class MainActivityCallback(val activity: MainActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val preferences = activity.playerViewModel.userPreferences
        return when (kind) {
            0, 1 -> kotlinx.coroutines.runBlocking { preferences.dataStore.data.first()[UserPreferencesStore.betaSelectionKey] ?: false }
            2, 3 -> activity.playerViewModel.viewModelScope.launch { preferences.storeUsesK2(kind == 3) }.let { }
            else -> throw IllegalStateException("No main screen callback $kind")
        }
    }
}

/**
 * The main screen of the K2 experience: the same screen with neither the beta selection sheet
 * (the choice is made) nor the base-URL dialog; the activity's callback goes unused there.
 */
object MainScreen {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Content(
        mainActivityState: MainActivityState,
        mainActivityCreateState: MainActivityCreateState,
        createSheetsState: CreateSheetsState,
        createFlowStarter: CreateFlowStarter,
        consumeCreateSnackbar: () -> Unit,
        removeDraft: () -> Unit,
        upsellContinuation: UpsellContinuation,
        onAction: () -> Unit,
        keepCreateSheets: Boolean,
        modifier: UiModifier?,
        composer: SlotComposer,
        changed: Int
    ) = UiHelpers.renderMainScreen(
        mainActivityState, mainActivityCreateState, createSheetsState, createFlowStarter, consumeCreateSnackbar,
        removeDraft, NO_BETA_SELECTION, NO_ACTION, NO_ACTION, NO_ACTION, NO_ACTION, NO_URL, upsellContinuation, null,
        keepCreateSheets, modifier, false, composer, changed, 0
    )

    private val NO_BETA_SELECTION = { false }
    private val NO_ACTION = {}
    private val NO_URL = { _: String -> }
}
