/*
 * Packs many one-argument callbacks into a single (Any?) -> Any? class: each instance stores a
 * caseIndex and two untyped slots, state and function, and invoke casts p and both slots to
 * whatever that case expects. Cases forward selections after analytics tracking, add lifecycle
 * observers and return a disposal object, launch tasks on a given scope, register navigation
 * destinations, read video dimensions, pick a purchase package, read a code from a redirect URL
 * and build views. The two constructors set the same three fields and differ only in parameter
 * order and in function's declared type. A slot whose type does not match its case fails with
 * ClassCastException only when invoke runs.
 */
package unnamed

import ai.brarazo.mobile.ui.main.MainActivity
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.util.Size
import android.webkit.WebView
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.models.GoogleStoreProduct
import java.net.URI
import java.util.Locale

/**
 * Shared single-argument callback; [caseIndex] selects which behaviour runs.
 */
class SwitchFunction1 : (Any?) -> Any? {
    /**
     * Values 0 to 24 pick a case; any other value, negative included, runs the else branch.
     */
    val caseIndex: Int
    /**
     * Its type depends on caseIndex, for example a Context in case 6 but a Uri in case 7.
     */
    val state: Any?
    val function: Any?

    constructor(caseIndex: Int, state: Any?, function: ((Any?) -> Any?)?) {
        this.caseIndex = caseIndex
        this.state = state
        this.function = function
    }

    constructor(function: Any?, caseIndex: Int, state: Any?) {
        this.caseIndex = caseIndex
        this.function = function
        this.state = state
    }

    /**
     * Most cases return Unit; cases 2, 9, 12 and 21 return a disposal object, case 7 a Size or
     * null, case 22 what PlayerViews.inflate returns and case 24 the WebView.
     */
    override fun invoke(p: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // p is only type-checked; its value is ignored and the stored FocusMovement is
                // always passed on.
                p as Boolean
                val callback = function as (Any?) -> Any?
                callback(state as FocusMovement)
                Unit
            }

            1 -> {
                val listScope = p as ValueMapper
                val entries = FocusMovement.entryList
                val count = entries.itemCount()
                val contentType = ContentTypeProvider(12, entries)
                val selection = state as SelectionState
                val onSelect = function as (Any?) -> Any?
                val itemContent = ListItemContent(entries, selection, onSelect, 0)
                // Emits one item per FocusMovement entry, and each item's content gets the entry
                // list, the selection state and onSelect.
                listScope.items(count, null, contentType, ComposableLambdaHolder(-632812321, itemContent, true))
                Unit
            }

            2 -> {
                p as EffectReceiver
                // The lifecycle host is read from the ValueHolder at invoke time, so the observer
                // goes on the lifecycle current when the effect runs.
                val lifecycle = ((function as ValueHolder).value as LifecycleHost).currentLifecycle()
                val handler = state as ScreenLifecycleHandler
                val observer = LifecycleObserverAdapter(0, handler)
                lifecycle.addObserver(observer)
                // The returned DisposeAction holds the same lifecycle and observer that
                // addObserver just paired.
                DisposeAction(lifecycle, 2, observer)
            }

            3 -> {
                val memoryId = p as String
                val viewModel = function as MemoryListViewModel
                // Tracking runs before the callback, so the event is recorded even if opening the
                // memory throws.
                viewModel.analytics.track(MemorySelectedEvent.instance)
                (state as OpenMemoryCallback).invoke(memoryId)
                Unit
            }

            4 -> {
                // p is cast but unused; the callback receives the stored option's label instead.
                p as String
                val option = state as OptionItem
                val callback = function as (Any?) -> Any?
                callback.invoke(option.label)
                Unit
            }

            5 -> {
                val graphScope = p as NavGraphScope
                val content = state as ComposableLambdaHolder
                NavigationGraphs.registerDestinations(graphScope, function as HostNavController, content)
                Unit
            }

            6 -> {
                val videoUri = p as Uri
                val context = state as Context
                // The task gets the Context from state and the picked Uri, and is started on the
                // scope held in function.
                val task = VideoImportTask(context, videoUri, null)
                Launchers.launch(function as TaskScope, null, null, task, 3)
                Unit
            }

            7 -> {
                val retriever = p as MediaMetadataRetriever
                // Reads metadata for the Uri in state using the Context in function.
                retriever.setDataSource(function as Context, state as Uri)
                // 24 = rotation, 18 = width, 19 = height
                val rotationText = retriever.extractMetadata(24)
                // A missing rotation counts as 0; a non-numeric value makes parseInt throw
                // NumberFormatException.
                val rotation: Int = if (rotationText != null) {
                    Integer.parseInt(rotationText)
                } else {
                    0
                }
                val widthText = retriever.extractMetadata(18)
                val heightText = retriever.extractMetadata(19)
                if (
                    widthText != null
                    &&
                    heightText != null
                ) {
                    // At 90 or 270 degrees width and height swap, so a 1920x1080 stream with
                    // rotation 90 yields Size(1080, 1920); other angles keep the stored order.
                    if (
                        rotation != 90 &&
                        rotation != 270
                    ) {
                        Size(Integer.parseInt(widthText), Integer.parseInt(heightText))
                    } else {
                        Size(Integer.parseInt(heightText), Integer.parseInt(widthText))
                    }
                } else {
                    // Null when either dimension is missing.
                    null
                }
            }

            8 -> {
                val text = p as String
                val viewModel = function as InputViewModel
                // The text is stored in the view model before the follow-up lambda in state runs.
                viewModel.updateText(text)
                (state as () -> Any?).invoke()
                Unit
            }

            9 -> {
                p as EffectReceiver
                val listener = state as NavDestinationListener
                val tracker = function as DestinationTracker
                // Nothing is registered here; the result only wraps tracker and listener.
                DisposeAction(tracker, 7, listener)
            }

            10 -> {
                val target = p as Float
                val animatedValue = state as AnimatedValue
                // Animates the value in state toward p on the scope held in function.
                val task = AnimateToTask(animatedValue, target, null)
                Launchers.launch(function as TaskScope, null, null, task, 3)
                Unit
            }

            11 -> {
                val offerings = p as Offerings
                // A null current offering and an empty package list both end in doing nothing.
                val packages = offerings.current?.availablePackages ?: emptyList()
                val available = if (packages.isEmpty()) {
                    null
                } else {
                    packages
                }
                if (available != null) {
                    // The first package whose product id equals the id in function wins; a product
                    // that is not a GoogleStoreProduct makes the cast throw.
                    val match = available.firstOrNull {
                        (it.product as GoogleStoreProduct).productId == (function as String)
                    }
                    if (match != null) {
                        val activity = state as MainActivity
                        // The purchase runs in the activity's lifecycle scope; with no match no
                        // purchase starts.
                        Launchers.launch(
                            LifecycleScopes.scopeOf(activity.activityLifecycle()),
                            null,
                            null,
                            PurchaseTask(activity, match, null),
                            3
                        )
                    }
                }
                Unit
            }

            12 -> {
                p as EffectReceiver
                // The same fresh MutableRef goes to both the observer and the returned
                // DisposeCallback.
                val ref = MutableRef()
                val lifecycle = ((function as ValueHolder).value as LifecycleHost).currentLifecycle()
                val viewModel = state as MediaPickerViewModel
                val observer = ObserverLambda(ref, 1, viewModel)
                lifecycle.addObserver(observer)
                DisposeCallback(ref, lifecycle, observer, 2)
            }

            13 -> {
                val uri = p as Uri
                val viewModel = function as MediaPickerViewModel
                // The pick is tracked before the Uri is handed to the callback.
                viewModel.eventTracker.track(MediaPickedEvent.instance)
                (state as UriPickedCallback).invoke(uri)
                Unit
            }

            14 -> {
                // Acts only on true; onAction is read from the ValueHolder at call time, so the
                // latest stored lambda is used.
                if (p as Boolean) {
                    val onAction = (state as ValueHolder).value as (Any?) -> Any?
                    val prompt = function as PromptItem
                    onAction.invoke(PromptSelectedAction(prompt.text))
                }
                Unit
            }

            15 -> {
                val redirectUrl = p as String
                val viewModel = function as PinterestAuthViewModel
                // Reads the authorization code from the redirect's query parameters.
                val code: String? = try {
                    val query = URI(redirectUrl).query
                    // For query a=1&code=xyz the map is {a=1, code=xyz} and code becomes xyz; a
                    // repeated key keeps its last value, and a missing query, bad URI syntax or a
                    // pair without "=" lands in the catch and gives null.
                    query!!.split("&").associate {
                        val pair = it.split("=")
                        pair[0] to pair[1]
                    }["code"]
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // Logs only whether a code arrived, never the code itself.
                AppLog.root.debug("Pinterest code received=${code != null}")
                if (code != null) {
                    // On success the lambda in state runs, wrapped by SuccessCallback.
                    val onSuccess = SuccessCallback(state as () -> Any?, 2)
                    Launchers.launch(
                        ViewModelScopes.of(viewModel),
                        null,
                        null,
                        ExchangeCodeTask(viewModel, code, onSuccess, null),
                        3
                    )
                }
                Unit
            }

            16 -> {
                val index = p as Int
                val selection = state as PagerSelection
                selection.select(index)
                // The listener receives selectedIndex() as read back after select, not p itself.
                val selectedIndex = selection.selectedIndex()
                (function as SelectionListener).invoke(selectedIndex, null, null)
                Unit
            }

            17 -> {
                val graphScope = p as NavGraphScope
                val navController = function as NavigationController
                val rootEntry = RootEntryProvider(navController, 0)
                // Both references are bound to navController; the strings give the target method's
                // name and its JVM signature.
                val navigateBack = NavigationReference(
                    0,
                    navController,
                    NavigationController::class.java,
                    "popBackStack",
                    "popBackStack()Z",
                    8,
                    7
                )
                val navigateToSuccessScreen = NavigationReference(
                    0,
                    navController,
                    RecoverNavigation::class.java,
                    "navigateToSuccessScreen",
                    "navigateToSuccessScreen(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V",
                    1,
                    8
                )
                val emailContent = RecoverEmailContent(
                    navigateBack,
                    navigateToSuccessScreen,
                    rootEntry,
                    3
                )
                // Registers the email route, whose content can go back or move on to the success
                // screen.
                GraphDestinations.destination(
                    graphScope, "recover_current_email", null, null, null, null,
                    ComposableLambdaHolder(403441441, emailContent, true), 254
                )
                val successRootEntry = RootEntryProvider(navController, 1)
                val navigateToWelcome = state as () -> Any?
                val successContent = RecoverSuccessContent(navigateToWelcome, successRootEntry, 8)
                // The success route's content calls the lambda in state to go to the welcome step.
                GraphDestinations.destination(
                    graphScope, "recover_success", null, null, null, null,
                    ComposableLambdaHolder(1349153542, successContent, true), 254
                )
                Unit
            }

            18 -> {
                val text = p as String
                val viewModel = function as TextInputViewModel
                // Submits the text, then runs the lambda in state, in the same order as case 8.
                viewModel.submitText(text)
                (state as () -> Any?).invoke()
                Unit
            }

            19 -> {
                val videoType = p as VideoType
                val viewModel = function as VideoTypeViewModel
                // Locale.ROOT keeps the result the same on every device, so a name SHORT is sent
                // as short.
                val typeName = videoType.name.lowercase(Locale.ROOT)
                val event = VideoTypeSelectedEvent(typeName)
                viewModel.tracker.track(event)
                (state as VideoTypeCallback).invoke(videoType)
                Unit
            }

            20 -> {
                // As in case 0, the Boolean is ignored and the stored SettingOption is always
                // passed on.
                p as Boolean
                val callback = function as (Any?) -> Any?
                callback.invoke(state as SettingOption)
                Unit
            }

            21 -> {
                p as EffectReceiver
                val lifecycle = ((function as ValueHolder).value as LifecycleHost).currentLifecycle()
                val handler = state as PlayerLifecycleHandler
                val observer = LifecycleObserverAdapter(3, handler)
                lifecycle.addObserver(observer)
                // Same observer pattern as case 2, with a PlayerLifecycleHandler and different
                // adapter and action indices.
                DisposeAction(lifecycle, 17, observer)
            }

            22 -> {
                val config = function as PlayerConfig
                val context = p as Context
                // Falls back to a SurfaceView-based player when TextureView inflation fails.
                try {
                    PlayerViews.inflate(context, TextureSurfaceType.instance, config)
                } catch (
                    exception: Exception
                ) {
                    // Logs the device model, OS release and SDK level before retrying.
                    AppLog.root.error(
                        exception,
                        "Error inflating PlayerView with TextureView. Falling back to SurfaceView. Device: %s, OS: %s, API: %d",
                        Build.MODEL,
                        Build.VERSION.RELEASE,
                        Build.VERSION.SDK_INT
                    )
                    // A second failure is not caught and propagates to the caller.
                    PlayerViews.inflate(context, SurfaceViewType.instance, this.state as PlayerConfig)
                }
            }

            23 -> {
                val page = p as Int
                (function as () -> Any?).invoke()
                val uiState = state as PagerUiState
                uiState.currentPage.update(page)
                uiState.interacted.setValue(true)
                Unit
            }

            24 -> {
                val context = p as Context
                val webView = WebView(context)
                val settings = webView.settings
                // JavaScript is enabled before loading; the client receives the lambda in
                // function.
                settings.javaScriptEnabled = true
                val client = RedirectWebViewClient(function as (Any?) -> Any?)
                webView.setWebViewClient(client)
                val url: String = state as String
                webView.loadUrl(url)
                // Returns the WebView, already loading the URL held in state.
                webView
            }

            else -> {
                // Passes the code to the callback first, then hides the dialog in state.
                val recoveryCode = p as String
                val callback = function as (Any?) -> Any?
                callback.invoke(recoveryCode)
                (state as DialogState).setVisible(false)
                Unit
            }
        }
    }
}
