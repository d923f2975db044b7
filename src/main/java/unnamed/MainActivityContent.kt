/*
 * Supplies the activity's composable content as a Function2 that takes a composer and change
 * flags, with caseId picking one of three nested layers. Any caseId other than 0 or 1 wraps
 * AppTheme around the case-1 lambda, case 1 provides playerViewModel.sharedState through
 * sharedStateLocal around the case-0 lambda, and case 0 chooses and renders a screen. Callbacks
 * handed to the screens are cached in composer slots and rebuilt only when their source instance
 * changes.
 */
package unnamed

import ai.brarazo.mobile.ui.main.MainActivity

import android.content.Intent

import kotlin.coroutines.EmptyCoroutineContext

/**
 * The arguments are untyped: arg1 must be an AppComposer and arg2 a Number, or the casts in every
 * branch throw.
 */
class MainActivityContent(@JvmField val activity: MainActivity, @JvmField val caseId: Int) : Function2<Any?, Any?, Any?>
{
    override operator fun invoke(arg1: Any?, arg2: Any?): Any?
    {
        // Each cached value below is created when reading its slot returns this EMPTY marker.
        val empty = ComposerSlots.EMPTY
        val mainActivity = activity
        when (caseId)
        {
            0 -> {
                val composer = arg1 as AppComposer
                // The body is skipped only when the low two bits of the change flags equal 2 and
                // the composer reports it is skipping; any other combination recomposes.
                if (((arg2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val mainState = StateCollectors.collect(mainActivity.playerViewModel.uiState, composer)
                    // An out-of-date main state shows only the update screen, and nothing from the
                    // editor view model is read on that path.
                    if (!(mainState.value as MainUiState).isUpToDate) {
                        // Every startReplaceGroup here is closed by a matching endGroup(false) on
                        // the same path, so a new branch or early return must keep the pairs
                        // balanced.
                        composer.startReplaceGroup(-127594256)
                        val viewModel = mainActivity.playerViewModel
                        composer.startReplaceGroup(1935549632)
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var onUpdateNowClicked = composer.rememberedValue()
                        // Rebuilt on first composition or when the view model instance changes;
                        // otherwise the remembered function reference is reused, so the screen
                        // keeps receiving the same callback object.
                        if (viewModelChanged || onUpdateNowClicked === empty) {
                            onUpdateNowClicked = viewModel::onUpdateNowClicked
                            composer.updateRememberedValue(onUpdateNowClicked)
                        }
                        composer.endGroup(false)
                        UpdateRequiredScreen.Content(
                            48, 0, composer, androidx.compose.foundation.layout.c.c,
                            onUpdateNowClicked as () -> Unit
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-127263114)
                        val editorViewModel = mainActivity.purchaseViewModel
                        // purchaseViewModel is read through .value and cast to EditorViewModel at
                        // each use below.
                        val editorState = StateCollectors.collect((editorViewModel.value as EditorViewModel).uiState, composer)
                        val rememberedScope = composer.rememberedValue()
                        // When the slot is empty, a new coroutine scope is created from
                        // EmptyCoroutineContext and wrapped; otherwise the remembered ScopeHolder
                        // supplies it.
                        val coroutineScope = ((if (rememberedScope === empty) CompositionScopes.wrap(
                            CompositionCoroutines.create(EmptyCoroutineContext, composer), composer
                        ) else rememberedScope) as ScopeHolder).coroutineScope
                        composer.startReplaceGroup(-1429689359)
                        composer.startReplaceGroup(-1731021751)
                        var rememberedSheetsState = composer.rememberedValue()
                        // Created only when the slot is empty and keyed on nothing, so the same
                        // CreateSheetsState is reused for as long as the slot holds it.
                        if (rememberedSheetsState === empty) {
                            rememberedSheetsState = CreateSheetsState()
                            composer.updateRememberedValue(rememberedSheetsState)
                        }
                        val createSheetsState = rememberedSheetsState as CreateSheetsState
                        composer.endGroup(false)
                        composer.endGroup(false)
                        val createViewModel = editorViewModel.value as EditorViewModel
                        composer.startReplaceGroup(1445977839)
                        composer.startReplaceGroup(-304655054)
                        val sheetsStateChanged = composer.changed(createSheetsState)
                        var rememberedCallback = composer.rememberedValue()
                        // Keyed only on createSheetsState: a new coroutine scope or editor view
                        // model alone does not rebuild the UriCallback, which keeps the ones it
                        // was built with.
                        if (sheetsStateChanged || rememberedCallback === empty) {
                            rememberedCallback = UriCallback(coroutineScope, createViewModel, createSheetsState)
                            composer.updateRememberedValue(rememberedCallback)
                        }
                        val uriCallback = rememberedCallback as UriCallback
                        composer.endGroup(false)
                        composer.endGroup(false)
                        val startupCheck = MainStartupCheck(mainActivity.playerViewModel, null)
                        val context = EmptyCoroutineContext
                        // MainStartupCheck runs through BlockingRunner, and its Boolean result
                        // chooses between the plain main screen and the one with settings.
                        if (BlockingRunner.run(context, startupCheck) as Boolean) {
                            composer.startReplaceGroup(-126794177)
                            val mainUiState = mainState.value as MainUiState
                            val editorUiState = editorState.value as EditorUiState
                            val snackbarViewModel = editorViewModel.value as EditorViewModel
                            composer.startReplaceGroup(1935584649)
                            val snackbarViewModelChanged = composer.changedInstance(snackbarViewModel)
                            var consumeSnackbar = composer.rememberedValue()
                            if (snackbarViewModelChanged || consumeSnackbar === empty) {
                                consumeSnackbar = snackbarViewModel::consumeCreateSnackbar
                                composer.updateRememberedValue(consumeSnackbar)
                            }
                            composer.endGroup(false)
                            val draftViewModel = editorViewModel.value as EditorViewModel
                            composer.startReplaceGroup(1935587391)
                            val draftViewModelChanged = composer.changedInstance(draftViewModel)
                            var removeDraft = composer.rememberedValue()
                            if (draftViewModelChanged || removeDraft === empty) {
                                removeDraft = draftViewModel::removeDraft
                                composer.updateRememberedValue(removeDraft)
                            }
                            composer.endGroup(false)
                            // Both branches build the view-model holder the same way, through
                            // ComposeUiHelpers.
                            val viewModelHolder = ComposeUiHelpers.rememberViewModelHolder(mainActivity.playerViewModel, composer)
                            // The startup check runs a second time here, and this result, not the
                            // one that chose the branch, is what MainScreen receives.
                            val checkResult = BlockingRunner.run(context, MainStartupCheck(mainActivity.playerViewModel, null)) as Boolean
                            val onConsumeSnackbar = consumeSnackbar as () -> Unit
                            val onRemoveDraft = removeDraft as () -> Unit
                            composer.startReplaceGroup(1935594624)
                            val activityChanged = composer.changedInstance(mainActivity)
                            var rememberedAction = composer.rememberedValue()
                            if (activityChanged || rememberedAction === empty) {
                                // MainActivityCallback with index 0 is built only on this branch.
                                // The other branch uses indices 1, 2 and 3, each cached in its own
                                // group and rebuilt when the activity instance changes.
                                rememberedAction = MainActivityCallback(mainActivity, 0)
                                composer.updateRememberedValue(rememberedAction)
                            }
                            val onAction = rememberedAction as () -> Unit
                            composer.endGroup(false)
                            MainScreen.Content(
                                mainUiState, editorUiState, createSheetsState, uriCallback, onConsumeSnackbar,
                                onRemoveDraft, viewModelHolder, onAction, checkResult, null, composer,
                                0
                            )
                            composer.endGroup(false)
                        } else {
                            // Repeats the snackbar, draft and holder steps of the other branch
                            // under different group keys, then adds the base-URL dialog state and
                            // three more activity callbacks.
                            composer.startReplaceGroup(-125906864)
                            val mainUiState = mainState.value as MainUiState
                            val editorUiState = editorState.value as EditorUiState
                            val snackbarViewModel = editorViewModel.value as EditorViewModel
                            composer.startReplaceGroup(1935612425)
                            val snackbarViewModelChanged = composer.changedInstance(snackbarViewModel)
                            var consumeSnackbar = composer.rememberedValue()
                            if (snackbarViewModelChanged || consumeSnackbar === empty) {
                                consumeSnackbar = snackbarViewModel::consumeCreateSnackbar
                                composer.updateRememberedValue(consumeSnackbar)
                            }
                            composer.endGroup(false)
                            val draftViewModel = editorViewModel.value as EditorViewModel
                            composer.startReplaceGroup(1935615167)
                            val draftViewModelChanged = composer.changedInstance(draftViewModel)
                            var removeDraft = composer.rememberedValue()
                            if (draftViewModelChanged || removeDraft === empty) {
                                removeDraft = draftViewModel::removeDraft
                                composer.updateRememberedValue(removeDraft)
                            }
                            composer.endGroup(false)
                            val viewModelHolder = ComposeUiHelpers.rememberViewModelHolder(mainActivity.playerViewModel, composer)
                            val checkResult = BlockingRunner.run(context, MainStartupCheck(mainActivity.playerViewModel, null)) as Boolean
                            val dialogViewModel = mainActivity.playerViewModel
                            composer.startReplaceGroup(1935626243)
                            val dialogViewModelChanged = composer.changedInstance(dialogViewModel)
                            var setDialogShown = composer.rememberedValue()
                            if (dialogViewModelChanged || setDialogShown === empty) {
                                setDialogShown = dialogViewModel::setBaseUrlDialogShown
                                composer.updateRememberedValue(setDialogShown)
                            }
                            composer.endGroup(false)
                            val propertiesViewModel = mainActivity.playerViewModel
                            // True only in a debug build whose stored base URL is empty and whose
                            // dialog has not been shown yet; a debug build with any non-empty
                            // stored URL yields false. The cast throws ClassCastException for
                            // other ApplicationProperties implementations.
                            val showBaseUrlDialog = (propertiesViewModel.applicationProperties as BuildApplicationProperties).isDebug &&
                                propertiesViewModel.baseUrlStore.read().length == 0 && !propertiesViewModel.baseUrlDialogShown
                            val saveViewModel = mainActivity.playerViewModel
                            composer.startReplaceGroup(1935631969)
                            val saveViewModelChanged = composer.changedInstance(saveViewModel)
                            var saveBaseUrl = composer.rememberedValue()
                            if (saveViewModelChanged || saveBaseUrl === empty) {
                                saveBaseUrl = saveViewModel::saveSelectedBaseUrl
                                composer.updateRememberedValue(saveBaseUrl)
                            }
                            composer.endGroup(false)
                            val restartViewModel = mainActivity.playerViewModel
                            composer.startReplaceGroup(1935634424)
                            val restartViewModelChanged = composer.changedInstance(restartViewModel)
                            var restartApp = composer.rememberedValue()
                            if (restartViewModelChanged || restartApp === empty) {
                                restartApp = restartViewModel::restartApp
                                composer.updateRememberedValue(restartApp)
                            }
                            composer.endGroup(false)
                            // launchIntent may be null and is passed through unchanged.
                            val intent: Intent? = mainActivity.launchIntent
                            val onConsumeSnackbar = consumeSnackbar as () -> Unit
                            val onRemoveDraft = removeDraft as () -> Unit
                            composer.startReplaceGroup(1935620847)
                            val firstActivityChanged = composer.changedInstance(mainActivity)
                            var rememberedFirstAction = composer.rememberedValue()
                            if (firstActivityChanged || rememberedFirstAction === empty) {
                                rememberedFirstAction = MainActivityCallback(mainActivity, 1)
                                composer.updateRememberedValue(rememberedFirstAction)
                            }
                            val onFirstAction = rememberedFirstAction as () -> Unit
                            composer.endGroup(false)
                            composer.startReplaceGroup(1935638788)
                            val secondActivityChanged = composer.changedInstance(mainActivity)
                            var rememberedSecondAction = composer.rememberedValue()
                            if (secondActivityChanged || rememberedSecondAction === empty) {
                                rememberedSecondAction = MainActivityCallback(mainActivity, 2)
                                composer.updateRememberedValue(rememberedSecondAction)
                            }
                            val onSecondAction = rememberedSecondAction as () -> Unit
                            composer.endGroup(false)
                            composer.startReplaceGroup(1935645411)
                            val thirdActivityChanged = composer.changedInstance(mainActivity)
                            var rememberedThirdAction = composer.rememberedValue()
                            if (thirdActivityChanged || rememberedThirdAction === empty) {
                                rememberedThirdAction = MainActivityCallback(mainActivity, 3)
                                composer.updateRememberedValue(rememberedThirdAction)
                            }
                            val onThirdAction = rememberedThirdAction as () -> Unit
                            composer.endGroup(false)
                            // The three activity callbacks come before restartApp, setDialogShown
                            // and saveBaseUrl in the argument list, so reordering them here would
                            // swap behaviours without a type error for the three () -> Unit
                            // callbacks.
                            MainScreenWithSettings.Content(
                                mainUiState, editorUiState, createSheetsState, uriCallback, onConsumeSnackbar,
                                onRemoveDraft, onFirstAction, onSecondAction, onThirdAction,
                                restartApp as () -> Unit, setDialogShown as () -> Unit, saveBaseUrl as (String) -> Unit,
                                viewModelHolder, intent, checkResult, null, showBaseUrlDialog, composer, 0, 0
                            )
                            composer.endGroup(false)
                        }
                        composer.endGroup(false)
                    }
                }
            }
            1 -> {
                val composer = arg1 as AppComposer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val sharedStateLocal = AppCompositionLocals.sharedStateLocal
                    // The case-0 lambda is cached through rememberLambda under its own key, and
                    // the content nested inside it reads sharedState through sharedStateLocal.
                    ComposableSupport.provideLocal(
                        sharedStateLocal.provides(mainActivity.playerViewModel.sharedState),
                        ComposableSupport.rememberLambda(686108528, MainActivityContent(mainActivity, 0), composer),
                        composer,
                        56
                    )
                }
            }
            else -> {
                val composer = arg1 as AppComposer
                if ((3 and (arg2 as Number).toInt()) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Outermost layer: AppTheme receives the case-1 lambda, so composition runs
                    // this branch, then case 1, then case 0.
                    AppTheme.Content(
                        48,
                        ComposableSupport.rememberLambda(-2032276432, MainActivityContent(mainActivity, 1), composer),
                        composer,
                        false
                    )
                }
            }
        }
        // Every case returns Unit, whether it skipped or rendered.
        return Unit
    }
}
