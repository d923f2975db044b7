package unnamed

import ai.brarazo.mobile.R
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import kotlinx.coroutines.launch
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The screens and item contents the navigation dispatchers (ComposableRouteContent,
// ComposeScreenLambda2, ComposableContentLambda, ComposeLambdaAdapter) call, as plain Material3
// composables doing what their arguments say.

/** A column of labelled actions under a title, with a back action when there is one. */
@Composable
fun ActionListScreen(title: String?, onBack: (() -> Unit)?, actions: List<Pair<Int, () -> Unit>>, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (onBack != null) {
            TextButton(onClick = onBack) { Text(stringResource(R.string.action_back)) }
        }
        if (title != null) {
            Text(title, style = MaterialTheme.typography.headlineSmall)
        }
        actions.forEach { (label, action) ->
            OutlinedButton(onClick = action, modifier = Modifier.fillMaxWidth()) { Text(stringResource(label)) }
        }
    }
}

// ---- ComposableRouteContent: the image lab (1), the selfie restyle (2) and the lab's host (0) ----

typealias NavigatorBase = kotlin.Function<*>
typealias CallbackBase = kotlin.Function<*>

/** An editor section's navigation (MediaChangeCallback), which takes an argument it ignores. */
typealias NavResultAction = (Any?) -> Any?

/** The navigate-to-media reference the lab screens get first. */
typealias MediaNavigator = NavCallbackReference

/** The entry's saved values, where a screen that pops back to it leaves its flags. */
typealias EntryArguments = Map<String, Any?>

val NavBackStackEntry.argumentsLazy: Lazy<Map<String, Any?>>
    get() = lazy { savedStateHandle.keys().associateWith { savedStateHandle.get<Any?>(it) } }

/** The image lab's actions: its editor sections, settings, credits and subscription. */
@Composable
fun ImageLabActions(
    titleRes: Int, back: () -> Any?, subscription: () -> Any?, purchaseCredits: () -> Any?, settings: () -> Any?,
    addCredits: () -> Any?, controlnet: NavResultAction, style: NavResultAction, composition: NavResultAction,
) = ActionListScreen(
    stringResource(titleRes), { back() },
    listOf(
        R.string.image_lab_style to { style(null); Unit },
        R.string.image_lab_composition to { composition(null); Unit },
        R.string.image_lab_controlnet to { controlnet(null); Unit },
        R.string.settings_label to { settings(); Unit },
        R.string.action_buy_credits to { purchaseCredits(); Unit },
        R.string.image_lab_add_credits to { addCredits(); Unit },
        R.string.subscription_title to { subscription(); Unit },
    ),
)

/**
 * The image lab (ComposableRouteContent 1): its view model (provider 32) from the entry, the title,
 * the credits and the screen's body (ScreenLambda 3: the banner, the references and generate).
 * Generating with no credits offers the subscription or credits; a generated image opens in the
 * media screen (mediaSourceShareCoroutine), an error shows in the snackbar.
 */
@Suppress("UNUSED_PARAMETER")
fun GenerationSettingsContent(
    toGenerateAutomatically: Boolean, navigateToMedia: MediaNavigator, back: NavAction, subscription: NavAction,
    purchaseCredits: NavAction, controlnet: NavResultAction, style: NavResultAction, composition: NavResultAction,
    settings: NavAction, addCredits: NavAction, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int,
) = composer.composeCall {
    ImageLabScreen(toGenerateAutomatically, navigateToMedia, back, subscription, purchaseCredits, controlnet, style, composition, settings, addCredits)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ImageLabScreen(
    toGenerateAutomatically: Boolean, navigateToMedia: MediaNavigator, back: NavAction, subscription: NavAction,
    purchaseCredits: NavAction, controlnet: NavResultAction, style: NavResultAction, composition: NavResultAction,
    settings: NavAction, addCredits: NavAction,
) {
    val viewModel = androidx.hilt.navigation.compose.hiltViewModel<ImageTransformViewModel>()
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    val snackbarHostState = androidx.compose.runtime.remember { androidx.compose.material3.SnackbarHostState() }
    val creditsSheet = rememberCreditsSheetState()
    val labState = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
    labState.value = state.value
    val onResult = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
    onResult.value = { source: String, fromLibrary: Boolean -> navigateToMedia(source, fromLibrary); Unit }
    androidx.compose.runtime.LaunchedEffect(state.value.generatingState) {
        mediaSourceShareCoroutine(viewModel, snackbarHostState, labState, onResult)
    }
    // The media screen's "generate again" leaves the flag on this entry: taken once, so coming back does not generate again.
    val entry = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current as? NavBackStackEntry
    androidx.compose.runtime.LaunchedEffect(toGenerateAutomatically) {
        if (toGenerateAutomatically) {
            entry?.savedStateHandle?.remove<Boolean>("toGenerateAutomatically")
            viewModel.generate()
        }
    }
    val pick: MediaTypeHandler = { type ->
        when (type.toString()) {
            "style" -> style(null)
            "composition" -> composition(null)
            else -> controlnet(null)
        }
    }
    val remove: MediaTypeHandler = { type -> scope.launch { removeAddedMedia(viewModel.imageLabSettings, type.toString()) } }
    val generate = { _: Any? -> if ((state.value.credits ?: 0) <= 0) creditsSheet.show() else viewModel.generate() }
    val styleSheet = rememberStyleMediaSheet()
    val compositionSheet = rememberCompositionMediaSheet()
    val loaderSheet = androidx.compose.material3.rememberModalBottomSheetState()
    val loader = androidx.compose.runtime.remember(loaderSheet) { LoadingStateController(loaderSheet) }
    OutOfCreditsSheet({ creditsSheet.dismiss(); subscription() }, { creditsSheet.dismiss(); purchaseCredits() }, creditsSheet)
    Column(Modifier.fillMaxSize()) {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            TextButton(onClick = { back() }) { Text(stringResource(R.string.action_back)) }
            Text(stringResource(R.string.image_lab_title), Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
            TextButton(onClick = { addCredits() }) { Text(stringResource(R.string.credits_balance, state.value.credits ?: 0)) }
        }
        val body = ScreenLambda(this, state.value, pick, remove, styleSheet, compositionSheet, loader, generate, { _: Any? -> settings() })
        body.invoke(androidx.compose.foundation.layout.PaddingValues(0.dp), androidx.compose.runtime.currentComposer, 0)
        androidx.compose.material3.SnackbarHost(snackbarHostState)
    }
}

/**
 * The restyle selfie destination (ComposableRouteContent 2): UiHelpers2.ProfileScreen, its view
 * model from the entry. The screen changes the style and composition media; it offers no controlnet.
 */
@Suppress("UNUSED_PARAMETER")
fun ImageLabContent(
    navigateToMedia: MediaNavigator, back: NavAction, subscription: NavAction, purchaseCredits: NavAction,
    settings: NavAction, addCredits: NavAction, controlnet: NavResultAction, style: NavResultAction,
    composition: NavResultAction, modifier: Modifier?, composer: Composer, changed: Int,
) = composer.composeCall {
    UiHelpers2.ProfileScreen(
        { navigateToMedia(it) }, back, subscription, purchaseCredits, settings, addCredits,
        style as MediaChangeCallback, composition as MediaChangeCallback,
    )
}

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ImageLabRouteHost(
    navigator: ScreenNavigator, back: ScreenCallback, subscription: ScreenCallback, purchaseCredits: ScreenCallback,
    controlnet: ScreenCallback, style: ScreenCallback, composition: ScreenCallback, settings: ScreenCallback,
    addCredits: ScreenCallback, modifier: Modifier?, composer: Composer, changed: Int,
) = composer.composeCall {
    ImageLabActions(
        R.string.image_lab_title, back, subscription, purchaseCredits, settings, addCredits,
        { controlnet() }, { style() }, { composition() },
    )
}

// ---- ComposeScreenLambda2 ----

/**
 * The welcome screen (6): sign in with e-mail, create an account, or continue with Google. Google's
 * One Tap (GoogleOneTapSignIn, started by ActionWrapper 22) hands its result to MultiCaseCallback 8,
 * whose status ComposeLambdaAdapter 11 turns into the exchange of the ID token for the app's tokens
 * (the login view model's use case), or into its snackbar.
 */
object TripleRouteScreen {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun content(
        navigateBack: RouteCallback, navigateToCredentialsLogin: RouteCallback, navigateToHome: Function0<Unit>,
        navigateToRegistration: RouteCallback, modifier: Modifier?, composer: Composer, changed: Int,
    ) = composer.composeCall {
        val activity = androidx.compose.ui.platform.LocalContext.current as android.app.Activity
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        val snackbarHostState = androidx.compose.runtime.remember { androidx.compose.material3.SnackbarHostState() }
        val viewModel = androidx.hilt.navigation.compose.hiltViewModel<LoginViewModel>()
        val onGoogleToken = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
        onGoogleToken.value = { token: Any? ->
            scope.launch {
                when (val result = GoogleAuthenticationCoroutine(viewModel.credentialsLoginUseCase, token as String)()) {
                    GoogleAuthSuccess -> navigateToHome()
                    is GoogleAuthErrors -> snackbarHostState.showMessage(result.errors.joinToString("\n"))
                    else -> ShowLoginErrorLambda(snackbarHostState, null).invoke(this)
                }
            }
        }
        val statusListener = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
        statusListener.value = ComposeLambdaAdapter(scope, onGoogleToken, snackbarHostState, 11)
        val client = androidx.compose.runtime.remember { SignInClientHandle(activity) }
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            MultiCaseCallback(client, CrashReporter.getInstance(), activity, statusListener, 8).invoke(result)
        }
        val oneTap = androidx.compose.runtime.remember(launcher) {
            GoogleOneTapSignIn(DefaultApplicationProperties().apiKey, {}, client, scope, launcher as MediaCallback)
        }
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.intro_title), style = MaterialTheme.typography.headlineMedium)
            Text(stringResource(R.string.intro_description))
            Spacer(Modifier.height(24.dp))
            // The login route takes the e-mail typed so far; none yet on this screen. The reference
            // is built with arity 0, so it is called as the reference it is, not cast to a Function1.
            Button(onClick = { (navigateToCredentialsLogin as NavCallbackReference).invoke("") }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.sign_in))
            }
            OutlinedButton(onClick = { navigateToRegistration() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.registration_submit))
            }
            OutlinedButton(onClick = ActionWrapper({}, 22, oneTap), modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.sign_in_google))
            }
            androidx.compose.material3.SnackbarHost(snackbarHostState)
        }
    }
}

/** The create flow's starter, which takes the picked media. */
typealias ScreenHandler = CreateFlowStarter

/**
 * Picking the media for a video type (5): a picture, or a video for a transform, from the gallery;
 * the picked media starts the create flow on the home screen.
 */
object VideoTypeScreen {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun content(
        videoType: VideoType, starter: CreateFlowStarter, onMediaTypeClick: LauncherHandle, navigateBack: RouteCallback,
        navigateToHome: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int,
    ) = composer.composeCall {
        val mediaType = if (videoType == VideoType.Transform) MediaType.Video else MediaType.Image
        val context = androidx.compose.ui.platform.LocalContext.current
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        // The picked media goes to the create flow's starter as a copy in the app's cache (a video as it is).
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                onMediaTypeClick(mediaType)
                starter.videoType = videoType
                scope.launch { CopyPickedImageCoroutine(ImageRepository(context), uri, starter, mediaType, { navigateToHome() }, context).run() }
            }
        }
        val request = if (mediaType == MediaType.Video) ActivityResultContracts.PickVisualMedia.VideoOnly else ActivityResultContracts.PickVisualMedia.ImageOnly
        ActionListScreen(
            videoType.name, { navigateBack() },
            listOf(R.string.pick_from_gallery to { picker.launch(PickVisualMediaRequest(request)) }),
        )
    }
}

/** Two routes and two actions (4): each a button. */
object DualRouteScreen {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun content(
        first: RouteListener, second: RouteListener, third: ScreenAction, fourth: ScreenAction,
        modifier: Modifier?, composer: Composer, changed: Int,
    ) = composer.composeCall {
        ActionListScreen(
            null, { first() },
            listOf(R.string.action_continue to { second(); Unit }, R.string.action_next to { third(); Unit }, R.string.action_close to { fourth(); Unit }),
        )
    }
}

/** A screen of a graph whose view model the graph's entry holds (3): the shared settings view model. */
typealias SharedEntryViewModel = ImageLabSettingsViewModel

object SharedEntryScreen {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun content(
        navigateBack: ScreenAction, onDone: Function0<Unit>, reference: BoundFunctionRef, viewModel: SharedEntryViewModel,
        composer: Composer, changed: Int,
    ) = composer.composeCall {
        ActionListScreen(null, { navigateBack() }, listOf(R.string.action_next to { reference(); Unit }, R.string.action_done to onDone))
    }
}

// The featured sheet (0): an item opened in the browser, a featured memory opened, an item picked.
typealias FeaturedActions = Any
typealias FeaturedSheetState = DraftState

/** Opens the item's link (6). */
@Suppress("UNUSED_PARAMETER")
class BoundLambda(private val actions: Any?, private val kind: Int, private val context: Context) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.toString())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** Closes the sheet and hands the picked item on (1). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class CapturedLambda(private val actions: Any?, private val sheetState: DraftState, private val onResult: Function1<*, *>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        sheetState.hide()
        (onResult as (Any?) -> Any?).invoke(item)
    }
}

object FeaturedSheetContent {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun content(
        onOpen: (Any?) -> Unit, onNavigate: (Any?) -> Unit, onSelect: (Any?) -> Unit, modifier: Modifier?, state: Any?,
        composer: Composer, changed: Int,
    ) = composer.composeCall {
        ActionListScreen(stringResource(R.string.featured_memory_title), null, listOf(R.string.action_close to { onSelect(null) }))
    }
}

// ---- ComposableContentLambda's pager pages ----

/** The pager's cards and the selected one. */
class PagerItems(val items: List<PagerItem>, val selectedId: String?)

class PagerItem(val id: String, val title: String)

typealias FloatState = State<Any?>

fun State<Any?>.floatValue(): Float = value as Float


// ConstraintsValues' reads of a Constraints value are in CreditsUiNames.kt.

/** A card's content: the item's action button. */
class PagerItemContent(private val action: Function1<*, *>, private val item: PagerItem) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        TextButton(onClick = { (action as (Any?) -> Any?).invoke(item) }) { Text(item.title) }
    }
}

object PagerCardComposables {
    /** A card, outlined while selected and faded by [fraction]; a tap selects its id. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun card(
        id: String, title: String, selected: Boolean, fraction: Float, onSelect: Function1<*, *>, content: Any,
        modifier: Modifier, composer: Composer, changed: Int,
    ) = composer.composeCall {
        Card(
            onClick = { (onSelect as (Any?) -> Any?).invoke(id) },
            modifier = modifier.alpha(fraction.coerceIn(0f, 1f)),
            border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
        ) {
            Text(title, modifier = Modifier.padding(16.dp))
            composableContent(content)
        }
    }
}

// ---- ComposeLambdaAdapter's lists and grids (0, 4, 6), featured memory (1), slider (7) ----

/** The items a list or grid shows. */
class RowItemsState(val items: List<ListItem>)

typealias GridItemsState = RowItemsState
typealias GridContentState = RowItemsState

/** A list's key or content type at an index, read from its item. */
class ListItemLambda(private val property: Any, private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any? = (property as (Any?) -> Any?).invoke(items[index])
}

/** One list row: the item's content lambda with the item and the click. */
class RowItemContent(private val items: List<*>, private val onClick: Any, private val itemContent: ix0) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        itemContent.invoke(items[index], onClick, composer, 0)
    }
}

/** The grids' last item: a bottom gap. */
object GridComposableSingletons {
    val extraItem: Any = { _: Any?, composer: Composer, _: Int ->
        composer.composeCall { Spacer(Modifier.height(96.dp)) }
    }
}

/** A featured memory opened from its sheet: the sheet hides, then the memory goes to the callback. */
@OptIn(ExperimentalMaterial3Api::class)
typealias FeaturedMemoryHandler = SheetState

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun OpenFeaturedMemoryLambda(handler: SheetState, function: Any, memory: FeaturedMemory, completion: Any?): suspend CoroutineScope.() -> Unit = {
    handler.hide()
    (function as (Any?) -> Any?).invoke(memory)
}

typealias sj5 = MutableFloatState

fun MutableFloatState.k(value: Float) {
    floatValue = value
}
