/*
 * Holds Compose helpers for a profile screen, plus a few plain utilities, in the companion of an
 * abstract class whose subclasses supply typeface and status handlers. ProfileScreen collects the
 * view model's state and owns the two media-confirm sheets and the out-of-credits sheet. It hands
 * state and callbacks through ProfileScreenContent to the scaffold, while ProfileContent lays the
 * media items out in a grid. Back handling goes through OnBackPressedHandler, which
 * CloseableScreen uses to swallow back presses. The shared "profile" route string links
 * navigateToProfile to registerProfileRoutes, and the rest format bytes as hex, compare packed
 * floats and throw standard exceptions.
 */
package unnamed

import ai.brarazo.mobile.ui.videoplayer.VideoPlayerActivity
import android.content.Intent
import android.content.res.Configuration
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/**
 * Subclasses implement applyTypeface and onStatusChanged; postOnMainThread is the only caller of
 * onStatusChanged here and always delivers it on the main looper.
 */
abstract class UiHelpers2 {
    fun postOnMainThread(value: Int) {
        // Each call builds a new Handler and queues a runnable, so onStatusChanged runs later on
        // the main thread, not inline, even when the caller is already on the main thread.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            onStatusChanged(value)
        }
    }
    
    abstract fun applyTypeface(typeface: android.graphics.Typeface)
    
    abstract fun onStatusChanged(value: Int)
    
    companion object {
        // Uppercase digits indexed by a nibble from 0 to 15; toHexString reads it once for the
        // high nibble and once for the low nibble of each byte.
        val hexDigits: CharArray = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        )
        
        @Composable
        fun OnBackPressedHandler(
            enabled: Boolean = true,
            onBack: () -> Unit
        ) {
            // The callback below is remembered once, so it reads onBack through this state to call
            // the lambda from the latest composition rather than the first one.
            val currentOnBack by rememberUpdatedState(onBack)
            val backCallback = remember {
                // The initial enabled value is captured only at creation; later changes reach the
                // callback through the SideEffect that follows.
                object : OnBackPressedCallback(enabled) {
                    override fun handleOnBackPressed() {
                        currentOnBack()
                    }
                }
            }
            // Keeps the callback's enabled flag in step with the parameter
            SideEffect {
                backCallback.isEnabled = enabled
            }
        
            // Throws IllegalStateException when no dispatcher owner is present in the composition,
            // so this must run under an activity or other owner that provides one.
            val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                ?: error("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
            val lifecycleOwner = LocalLifecycleOwner.current
        
            // Keyed on both values, so a new lifecycle owner or dispatcher disposes the old
            // registration and adds the callback again; adding with the lifecycle owner also lets
            // the dispatcher deactivate it while that lifecycle is not started.
            DisposableEffect(lifecycleOwner, dispatcher) {
                dispatcher.addCallback(lifecycleOwner, backCallback)
                onDispose {
                    // Removing on dispose stops the callback from intercepting back presses after
                    // this composable leaves the composition.
                    backCallback.remove()
                }
            }
        }

        @Composable
        fun FeaturedMemorySection(
            state: MemoryContent,
            featuredMemory: @Composable () -> Unit,
            modifier: Modifier = Modifier
        ) {
            // Nothing is emitted when the memory is unavailable, so callers get an empty slot
            // rather than an empty scaffold.
            if (!state.memory.isAvailable()) {
                return
            }
        
            val navController = rememberNavController()
            DisposableEffect(navController) {
                onDispose { }
            }
            
            // The padding values from the scaffold are ignored, so featuredMemory must handle its
            // own insets.
            ContentScaffold(
                modifier = modifier,
                content = { _ -> featuredMemory() }
            )
        }
        
        @Composable
        fun ContentScaffold(
            modifier: Modifier = Modifier,
            topBar: @Composable () -> Unit = {},
            bottomBar: ScaffoldBar? = null,
            snackbarHost: SnackbarController? = null,
            content: @Composable (PaddingValues) -> Unit
        ) {
            // A null bottomBar or snackbarHost still passes a slot lambda, which then draws
            // nothing; a given controller is wrapped in the material3 SnackbarHost.
            androidx.compose.material3.Scaffold(
                modifier,
                topBar = topBar,
                bottomBar = { bottomBar?.invoke() },
                snackbarHost = { snackbarHost?.let { androidx.compose.material3.SnackbarHost(it) } },
                content = content,
            )
        }
        
        @Composable
        fun ProfileContent(
            state: ProfileUiState,
            navigateNext: ProfileCallback,
            onChangeStyleMedia: MediaChangeCallback,
            onChangeComposition: MediaChangeCallback,
            stylePicker: LoadingStateHolder,
            compositionPicker: LoadingStateHolder,
            onProfileAction: (String) -> Unit
        ) {
            val scope = rememberCoroutineScope()
            val scrollState = rememberScrollState()
            // The column scrolls vertically, so the nested lazy grid needs the fixed 600 dp height
            // below; a lazy grid measured with unbounded height inside a vertical scroll throws at
            // layout time.
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp).verticalScroll(scrollState),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxWidth().height(600.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Arguments are positional and ordered differently from this function's
                    // parameters, so any change must follow profileMediaItems's own parameter
                    // order.
                    profileMediaItems(
                        navigateNext,
                        state,
                        onChangeComposition,
                        onProfileAction,
                        scope,
                        compositionPicker,
                        onChangeStyleMedia,
                        stylePicker
                    )
                }
                Spacer(Modifier.height(16.dp))
            }
        }
        
        @Composable
        internal fun ProfileScreen(
            navigateNext: (String) -> Unit,
            onBackClick: () -> Unit,
            navigateToSubscription: () -> Unit,
            navigateToPurchaseCredits: () -> Unit,
            onNavigateToSettings: () -> Unit,
            onAddCreditsClick: () -> Unit,
            onChangeStyleMediaClick: MediaChangeCallback,
            onChangeCompositionMediaClick: MediaChangeCallback,
            viewModel: RestyleSelfieViewModel = hiltViewModel()
        ) {
            // Wrapped so the LaunchedEffect below, which is not restarted when navigateNext
            // changes, still calls the latest navigation lambda.
            val currentNavigateNext = rememberUpdatedState(navigateNext)
            val scope = rememberCoroutineScope()
            val snackbarController = rememberSnackbarController()
            // Collected with lifecycle awareness, so updates pause while the lifecycle is below
            // started.
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            val creditsSheet = rememberCreditsSheetState()
        
            val stylePicker = rememberStyleMediaSheet()
            // Hiding runs inside the coroutine scope, so the hide call is launched rather than
            // awaited and the click handler returns at once.
            val hideStylePicker: () -> Unit = { scope.launch { stylePicker.hide() } }
            val compositionPicker = rememberCompositionMediaSheet()
            val hideCompositionPicker: () -> Unit = { scope.launch { compositionPicker.hide() } }

            // Keyed on the current event, so each new event value cancels the previous handler and
            // starts handleScreenEvent again; an unchanged event does not rerun it.
            LaunchedEffect(uiState.value.event) {
                handleScreenEvent(viewModel, snackbarController, uiState, currentNavigateNext)
            }

            if (stylePicker.isVisible()) {
                val title = stringResource(2131886372)
                val message = stringResource(2131886435)
                val confirmText = stringResource(2131886436)
                val dismissText = stringResource(2131886383)
                // The sheet is hidden first, then the style callback gets the view model; the
                // composition sheet below follows the same order with its own callback.
                val onConfirm: () -> Unit = {
                    hideStylePicker()
                    onChangeStyleMediaClick.onChange(viewModel)
                }
                ConfirmMediaSheet(stylePicker, 2131231042, title, message, confirmText, dismissText, onConfirm)
            }

            if (compositionPicker.isVisible()) {
                val title = stringResource(2131886372)
                val message = stringResource(2131886410)
                val confirmText = stringResource(2131886411)
                val dismissText = stringResource(2131886383)
                val onConfirm: () -> Unit = {
                    hideCompositionPicker()
                    onChangeCompositionMediaClick.onChange(viewModel)
                }
                ConfirmMediaSheet(compositionPicker, 2131231037, title, message, confirmText, dismissText, onConfirm)
            }

            // Both credit actions dismiss the sheet before navigating, so the sheet is already
            // closed when the next screen opens.
            val onSubscriptionClick: () -> Unit = {
                creditsSheet.dismiss()
                navigateToSubscription()
            }
            val onPurchaseCreditsClick: () -> Unit = {
                creditsSheet.dismiss()
                navigateToPurchaseCredits()
            }
            OutOfCreditsSheet(onSubscriptionClick, onPurchaseCreditsClick, creditsSheet)
        
            ProfileScreenContent(
                state = uiState.value,
                onChangeStyleMediaClick = onChangeStyleMediaClick,
                onChangeCompositionMediaClick = onChangeCompositionMediaClick,
                onBackClick = onBackClick,
                onNavigateToSettings = onNavigateToSettings,
                onNavigateToSubscription = { viewModel.onSubmit(uiState.value, creditsSheet) },
                onAddCreditsClick = onAddCreditsClick,
                eventEmitter = snackbarController,
                stylePicker = stylePicker,
                compositionPicker = compositionPicker,
                onProfileAction = viewModel::logInfoEvent
            )
        }
        @Composable
        fun ProfileScreenContent(
            state: ProfileUiState,
            onChangeStyleMediaClick: MediaChangeCallback,
            onChangeCompositionMediaClick: MediaChangeCallback,
            onBackClick: () -> Unit,
            onNavigateToSettings: () -> Unit,
            onNavigateToSubscription: () -> Unit,
            onAddCreditsClick: () -> Unit,
            eventEmitter: SnackbarController,
            stylePicker: LoadingStateHolder,
            compositionPicker: LoadingStateHolder,
            onProfileAction: (String) -> Unit
        ) {
            // Plain remember, not rememberSaveable, so the options flag resets to false after a
            // configuration change or process recreation.
            val showOptions = remember { mutableStateOf(false) }
            AppTheme {
                ProfileScaffold(
                    onBackClick,
                    eventEmitter,
                    onNavigateToSettings,
                    state,
                    onNavigateToSubscription,
                    showOptions,
                    onAddCreditsClick,
                    onChangeStyleMediaClick,
                    onChangeCompositionMediaClick,
                    stylePicker,
                    compositionPicker,
                    onProfileAction
                )
            }
        }
        @Composable
        fun WelcomeCloseScreen(navigateToWelcome: () -> Unit) {
            CloseableScreen(onCloseClick = navigateToWelcome)
        }
        @Composable
        fun CloseableScreen(
            onCloseClick: () -> Unit,
            modifier: Modifier = Modifier
        ) {
            // Back presses are consumed without doing anything
            val ignoreBack: () -> Unit = remember { {} }
            // With the default enabled value the handler is always active here, so the only way
            // out of this screen is onCloseClick from the top bar.
            OnBackPressedHandler(onBack = ignoreBack)
            
            CloseableScaffold(
                modifier,
                topBar = { CloseTopBar(onCloseClick) },
                content = { CloseableScreenBody() }
            )
        }
        fun toHexString(value: ByteArray): String {
    val length = value.size
    val result = StringBuilder(length + length)
    for (i in 0 until length) {
        val c = value[i].toInt()
        // Example: byte 0xAB becomes Int -85; masking with 240 gives 160, shifted right by 4 gives
        // 10, so 'A', and masking with 15 gives 11, so 'B'. Two bytes therefore give four
        // characters, and an empty array gives an empty string.
        result.append(hexDigits[(c and 240) ushr 4])
        result.append(hexDigits[(c and 15)])
    }
    return result.toString()
}
        // Values with a non-zero low word sort first; otherwise the floats in the high words are compared
        fun compareRawFloats(l: Long, l1: Long): Int {
    // Masking keeps only the lower 32 bits; any non-zero bit there sets the flag.
    var z: Boolean = (l and 0xFFFFFFFFL).toInt() != 0
    var z2: Boolean = (l1 and 0xFFFFFFFFL).toInt() != 0
    // Example: a non-zero low word in l and a zero one in l1 returns -1; the reverse returns 1.
    if (z != z2) return if (z) -1 else 1 
    // Example: high words holding 1.5f and 2.0f give signum(-0.5), which is -1.0, then -1; equal
    // floats give 0, and a NaN difference also converts to 0.
    return Math.signum(java.lang.Float.intBitsToFloat((l shr 32).toInt()) - java.lang.Float.intBitsToFloat((l1 shr 32).toInt())).toInt()
}
        fun intsEqual(first: Int, second: Int): Boolean = first == second
        fun valuesEqual(first: Int, second: Int): Boolean = first == second
        fun RouteNavigator.navigateToProfile() {
        // Uses the same "profile" route string that registerProfileRoutes registers, so the two
        // must change together.
        RouteNavigator.navigate(this, "profile", null)
    }
        fun createVideoPlayerIntent(context: android.content.Context, videoUri: android.net.Uri): Intent {
        return Intent(context, VideoPlayerActivity::class.java).apply {
            // The receiving activity must read the Uri back under the same "video_uri" key.
            putExtra("video_uri", videoUri)
        }
    }
        fun NavGraphBuilderScope.registerProfileRoutes(
        navigateBack: () -> Unit,
        navigateToEditProfile: () -> Unit,
        navigateToCredits: (String) -> Unit,
        navigateToSubscription: (String) -> Unit
    ) {
        // The four navigation callbacks are forwarded unchanged to ProfileRoute whenever this
        // route is composed.
        composableRoute("profile") {
            ProfileRoute(navigateBack, navigateToEditProfile, navigateToCredits, navigateToSubscription)
        }
    }
        // Returning Nothing lets both throw helpers stand in expressions, such as the right side
        // of an elvis operator, without a cast.
        fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
        fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
    }
}
