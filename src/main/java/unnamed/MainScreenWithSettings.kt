package unnamed

import android.content.Intent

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
