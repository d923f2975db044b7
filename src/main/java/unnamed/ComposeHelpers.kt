/*
 * Provides Compose screens for editing media, showing a credits sheet and showing a
 * sort-and-filter sheet, plus small static utilities: a binary search, an int-to-long array
 * widening, a bounded thread pool and a media-kind-to-MIME mapping. MediaEditScreen reads state
 * from a Hilt-provided StyleViewModel, starts effects keyed on its navigation and message events,
 * and passes stable callbacks to MediaEditContent. CreditsPanel checks that the sheet is visible
 * and that both credit values are present, then goes through CreditsBody and CreditsDetails to
 * ActionButton, which draws a SheetDialog only while its DraftState is visible.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.util.Log
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import java.io.Serializable
import java.text.BreakIterator
import java.text.NumberFormat
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Pattern
import okhttp3.MediaType

/**
 * Instances hold only clientKind, and every function below is a JVM static in the companion, so
 * calling them needs no instance.
 */
class ComposeHelpers(@JvmField val clientKind: Int) {

    companion object {
        @JvmField
        var workerThread: Thread? = null

        /**
         * A zero-length array has no elements to change, so this one instance, and the one below,
         * can be given to every caller instead of allocating a new array.
         */
        @JvmField
        val emptyInts = IntArray(0)

        @JvmField
        val emptyObjects = arrayOfNulls<Any>(0)

        /**
         * Collects the style state, reacts to its navigation and message events, and forwards
         * view-model methods as callbacks to MediaEditContent.
         */
        @Composable
        @JvmStatic
        fun MediaEditScreen(
            navigateToVideoSettings: NavigationAction,
            navigateToSelectAspectRatio: NavigationAction,
            navigateBack: FunctionReferenceAction,
            onChangeMediaClick: NavigationAction,
            saveDraft: () -> Unit,
            styleViewModel: StyleViewModel = hiltViewModel()
        ) {
            // rememberUpdatedState lets an effect that was created once still call the newest
            // lambdas passed in on later recompositions, without having to restart.
            val currentNavigateToVideoSettings = rememberUpdatedState(navigateToVideoSettings)
            val currentNavigateToSelectAspectRatio = rememberUpdatedState(navigateToSelectAspectRatio)
            val messageHostState = rememberMessageHostState()
            // Each new value emitted by describeStyleState recomposes this function, so the event
            // fields read below always come from the latest state.
            val uiState = styleViewModel.describeStyleState.collectAsState()

            val navigationEvent = uiState.value.navigationEvent
            // The effect object is rebuilt only when one of these keys changes, so ordinary
            // recompositions reuse the same instance.
            val navigationEffect = remember(
                uiState,
                styleViewModel,
                currentNavigateToSelectAspectRatio,
                currentNavigateToVideoSettings,
                messageHostState
            ) {
                NavigationEventEffect(
                    styleViewModel,
                    messageHostState,
                    uiState,
                    currentNavigateToSelectAspectRatio,
                    currentNavigateToVideoSettings,
                    null
                )
            }
            // Keyed on the event value, the effect restarts only when navigationEvent changes;
            // recomposing with an equal event does not run it again.
            LaunchedEffect(navigationEvent, navigationEffect)

            val messageEvent = uiState.value.messageEvent
            // Built the same way as the navigation effect, and restarted only when messageEvent
            // changes.
            val messageEffect = remember(uiState, messageHostState, styleViewModel) {
                MessageEventEffect(messageHostState, styleViewModel, uiState, null)
            }
            LaunchedEffect(messageEvent, messageEffect)

            val state = uiState.value
            // Remembering the method references against the view model keeps the same function
            // objects across recompositions, so MediaEditContent is not handed new lambdas on each
            // pass.
            val onContinueClicked = remember(styleViewModel) { styleViewModel::onContinueClicked }
            val onDescribeStyleInputChanged = remember(styleViewModel) { styleViewModel::onDescribeStyleInputChanged }
            val storeMediaUri = remember(styleViewModel) { styleViewModel::storeMediaUri }
            val onStyleSuggestionClicked = remember(styleViewModel) { styleViewModel::onStyleSuggestionClicked }

            MediaEditContent(
                describeJob = state,
                onMediaSelected = storeMediaUri,
                onContinueClick = onContinueClicked,
                navigateBack = navigateBack,
                saveDraft = saveDraft,
                onStyleSuggestionClick = onStyleSuggestionClicked,
                onChangeMediaClick = onChangeMediaClick,
                onDescribeStyleInputChanged = onDescribeStyleInputChanged,
                messageHostState = messageHostState
            )
        }

        /**
         * Holds scroll, index and coroutine state across recompositions and passes it, together
         * with every callback, into one remembered content block drawn inside ScreenContainer.
         */
        @Composable
        @JvmStatic
        fun MediaEditContent(
            describeJob: DescribeStyleState,
            onMediaSelected: (Uri) -> Unit,
            onContinueClick: () -> Unit,
            navigateBack: FunctionReferenceAction,
            saveDraft: () -> Unit,
            onStyleSuggestionClick: (StyleSuggestion) -> Unit,
            onChangeMediaClick: NavigationAction,
            onDescribeStyleInputChanged: (String) -> Unit,
            modifier: Modifier? = null,
            messageHostState: MessageHostState
        ) {
            val listState = rememberListScrollState()
            // Both index states start at -1 and are only read and written inside
            // MediaEditContentBlock.
            val primaryIndex = remember { mutableStateOf(-1) }
            val secondaryIndex = remember { mutableStateOf(-1) }
            val coroutineScope = rememberCoroutineScope()
            // The container always uses a fresh modifier carrying the screen's test tag.
            val containerModifier = Modifier.testTag(stringResource(2131886825))
            // The integer is a fixed key for the remembered block, and the block captures every
            // value passed here.
            val content = rememberComposableBlock(
                -44342646,
                MediaEditContentBlock(
                    navigateBack,
                    messageHostState,
                    saveDraft,
                    describeJob,
                    listState,
                    onStyleSuggestionClick,
                    coroutineScope,
                    primaryIndex,
                    secondaryIndex,
                    onMediaSelected,
                    onChangeMediaClick,
                    onContinueClick,
                    onDescribeStyleInputChanged
                )
            )
            ScreenContainer(modifier = containerModifier, content = content)
        }

        /**
         * Draws nothing when the sheet is hidden or when either credit value is null; otherwise
         * only the two amounts and the sheet state are passed on.
         */
        @Composable
        @JvmStatic
        fun CreditsPanel(
            onUpgradePlanClick: () -> Unit,
            onBuyMoreCreditsClick: () -> Unit,
            state: CreditsSheetState,
            modifier: Modifier = Modifier
        ) {
            if (!state.sheetState.isVisible()) {
                return
            }
            // Each Elvis return ends composition of this panel early, so CreditsBody never
            // receives a missing credit count.
            val availableCredits = state.availableCredits ?: return
            val totalCredits = state.totalCredits ?: return
            CreditsBody(
                availableCredits.amount,
                totalCredits.amount,
                state.sheetState,
                onUpgradePlanClick,
                onBuyMoreCreditsClick,
                modifier
            )
        }

        /**
         * Adds isFreePlan and isComingSoon, read from the credits view model's current state, to
         * the values it forwards to CreditsDetails.
         */
        @Composable
        @JvmStatic
        fun CreditsBody(
            availableCredits: Int,
            totalCredits: Int,
            upgradeState: DraftState,
            onUpgradePlanClick: () -> Unit,
            onBuyMoreCreditsClick: () -> Unit,
            modifier: Modifier,
            creditsViewModel: CreditsViewModel = hiltViewModel()
        ) {
            val uiState = creditsViewModel.uiState.collectAsState()
            val isFreePlan = uiState.value.isFreePlan
            val isComingSoon = uiState.value.isComingSoon
            CreditsDetails(
                availableCredits,
                totalCredits,
                upgradeState,
                isFreePlan,
                isComingSoon,
                onUpgradePlanClick,
                onBuyMoreCreditsClick,
                modifier
            )
        }

        /**
         * Wraps the credit details in an ActionButton sheet that is always enabled, with a
         * remembered NumberFormat and the current Context passed into the content block.
         */
        @Composable
        @JvmStatic
        fun CreditsDetails(
            availableCredits: Int,
            totalCredits: Int,
            upgradeState: DraftState,
            isFreePlan: Boolean,
            isComingSoon: Boolean,
            onUpgradePlanClick: () -> Unit,
            onBuyMoreCreditsClick: () -> Unit,
            modifier: Modifier
        ) {
            // getInstance uses the default locale at the first composition, and remember keeps
            // that same formatter for as long as this composable stays in composition.
            val numberFormat = remember { NumberFormat.getInstance() }
            val context = LocalContext.current
            ActionButton(
                state = upgradeState,
                modifier = modifier,
                enabled = true,
                title = stringResource(2131886224),
                content = rememberComposableBlock3(
                    1583009159,
                    CreditsDetailsBlock(
                        isFreePlan,
                        context,
                        onUpgradePlanClick,
                        isComingSoon,
                        onBuyMoreCreditsClick,
                        upgradeState,
                        numberFormat,
                        availableCredits,
                        totalCredits,
                        0
                    )
                )
            )
        }

        /**
         * Shows a SheetDialog whose dismissal runs DismissAction built from the sheet state and
         * onClick; when no onClick is given, a remembered SimpleAction(12) is used.
         */
        @Composable
        @JvmStatic
        fun ActionButton(
            state: DraftState,
            modifier: Modifier = Modifier,
            enabled: Boolean = false,
            onClick: () -> Unit = remember { SimpleAction(12) },
            title: String? = null,
            subtitle: String? = null,
            content: ComposableFunction3
        ) {
            // Returns before any remember call when the state is hidden, so the dismiss action is
            // only created while the sheet is visible.
            if (!state.isVisible()) {
                return
            }
            // Rebuilt only when the state or onClick changes, so the dialog keeps the same dismiss
            // callback across recompositions.
            val dismiss = remember(state, onClick) { DismissAction(state, onClick, 0) }
            SheetDialog(
                dismiss,
                modifier,
                rememberComposableBlock(938744775, ActionSheetContentBlock(title, subtitle, content, state, enabled))
            )
        }

        /**
         * Draws a modal sheet that uses theme colors, with content built from the filter view
         * model's collected state and the given item and paging callbacks.
         */
        @Composable
        @JvmStatic
        fun SortFilterSheet(
            sheetState: LoadingController,
            onNavigateBack: () -> Unit,
            onSortAndFilterClick: () -> Unit,
            onLibraryItemClick: ComposableFunction3,
            fetchMoreItems: () -> Unit,
            modifier: Modifier = Modifier,
            filterViewModel: FilterViewModel = hiltViewModel()
        ) {
            val uiState = filterViewModel.uiState.collectAsState()
            val coroutineScope = rememberCoroutineScope()
            val containerColor = LocalAppColors.current.sheetContainer
            val scrimColor = ColorPalette.scrim
            // Dismissing the sheet runs HideSheetAction with the remembered coroutine scope,
            // rebuilt only when the sheet state or the scope changes.
            val hideSheet = remember(sheetState, coroutineScope) { HideSheetAction(coroutineScope, sheetState, 2) }
            val content = rememberComposableBlock(
                1541133377,
                SortFilterSheetContentBlock(onSortAndFilterClick, filterViewModel, onLibraryItemClick, fetchMoreItems, uiState)
            )
            ModalSheet(
                onDismissRequest = hideSheet,
                sheetState = sheetState.bottomSheetState,
                containerColor = containerColor,
                scrimColor = scrimColor,
                content = content
            )
        }

        /**
         * The literal text is passed as the icon's description, which accessibility services read
         * aloud.
         */
        @Composable
        @JvmStatic
        fun FullscreenButton(onClick: () -> Unit, modifier: Modifier) {
            IconAction(
                painterResource(2131231008),
                "play video in fullscreen",
                modifier,
                onClick = onClick
            )
        }

        /**
         * Creates one DraftState per call site and keeps it across recompositions.
         */
        @Composable
        @JvmStatic
        fun rememberDraftState(): DraftState = remember { DraftState() }

        /**
         * Searches the first size elements, which must be sorted ascending, and returns a matching
         * index, or inv(insertion point) when the key is absent; for [2, 5, 9], size 3 and key 6,
         * low moves to 2 and high drops to 1, so it returns inv(2) = -3, and size 0 returns -1.
         */
        @JvmStatic
        fun binarySearchIndex(size: Int, key: Int, array: IntArray): Int {
            var low = 0
            var high = size - 1

            while (low <= high) {
                // An unsigned shift halves the sum correctly even if low + high overflows Int.
                val mid = (low + high) ushr 1
                val midVal = array[mid]

                if (midVal < key) {
                    low = mid + 1
                } else if (midVal > key) {
                    high = mid - 1
                } else {
                    // With duplicate keys, whichever matching index is probed first is returned,
                    // not necessarily the first one.
                    return mid // key found
                }
            }
            return low.inv()
        }

        /**
         * An IntArray is copied into a new LongArray with each value widened, a LongArray is
         * returned as the same instance, and any other value, including null, gives null.
         */
        @JvmStatic
        fun toLongArray(serializable: Serializable?): LongArray? {
            if (serializable is IntArray) {
                val result = LongArray(serializable.size)
                for (i in serializable.indices) {
                    result[i] = serializable[i].toLong()
                }
                return result
            }
            if (serializable is LongArray) {
                return serializable
            }
            return null
        }

        /**
         * Pool size is max(2, min(processors - 1, 4)), so it always lies between 2 and 4: one
         * processor gives max(2, 0) = 2, and eight give min(7, 4) = 4.
         */
        @JvmStatic
        fun createThreadPool(daemon: Boolean): ExecutorService {
            val threadFactory = NamedThreadFactory(daemon)
            return Executors.newFixedThreadPool(
                Math.max(2,
                    Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)
                ),
                threadFactory)
        }

        /**
         * VideoMedia maps to video/mp4 and ImageMedia maps to image/jpeg; any other MediaKind
         * throws UnmatchedBranchException instead of returning a type.
         */
        @JvmStatic
        fun toMimeType(type: MediaKind): MediaType {
            val pattern: Pattern = MediaType.typePattern
            val mimeType = if (type == VideoMedia) {
                "video/mp4"
            } else if (type == ImageMedia) {
                "image/jpeg"
            } else {
                throw UnmatchedBranchException(0)
            }
            return MediaTypeParser.parseMediaType(mimeType)
        }

        /**
         * Registers the fixed route name ImageLabSettings on the given registry, passing null as
         * the third argument.
         */
        @JvmStatic
        fun registerSettings(context: SettingsRegistry) {
            SettingsRegistry.addRoute(
                context,
                "ImageLabSettings",
                null
            )
        }

    }
}
