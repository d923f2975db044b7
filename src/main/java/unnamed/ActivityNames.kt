package unnamed

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.repeatOnLifecycle
import com.revenuecat.purchases.getOfferingsWith
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistry
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlin.reflect.KClass

// androidx.activity and lifecycle pieces under the names the activities use (ModelFactory,
// ViewModelResolver and LazyViewModel are named with the view models' lifecycle names).
typealias ViewModelExtras = CreationExtras
typealias StateRegistry = SavedStateRegistry

/** The view model stored under key, created by the resolver's factory when absent. */
fun <T : ViewModel> ViewModelResolver.resolve(modelClass: KClass<T>, key: String): T = get(key, modelClass.java)

/** A ComponentActivity under the names its subclasses call its members by. */
abstract class HostActivity : ComponentActivity() {
    /** The saved-state registry, as its controller holds it. */
    val stateController: StateController
        get() = StateController(savedStateRegistry)

    fun addContextListener(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)

    open fun viewModelFactory(): ModelFactory = super.defaultViewModelProviderFactory

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory()

    fun modelStore() = viewModelStore

    fun modelExtras(): CreationExtras = defaultViewModelCreationExtras

    fun hostLifecycle(): Lifecycle = lifecycle

    class StateController(@JvmField val registry: SavedStateRegistry)
}

/** The base of the activities that save the compat delegate's state. */
abstract class CompatHostActivity : HostActivity() {
    /** Brings the compat delegate's state up to date before it is saved; it keeps none. */
    fun currentState() {}
}

/** Registers a saved-state provider under key. */
fun StateRegistry.registerProvider(key: String, provider: SavedStateRegistry.SavedStateProvider) =
    registerSavedStateProvider(key, provider)

/** Keeps the compat delegate's state: kind 0 of the app's saved-state bundle providers. */
typealias CompatStateSaver = SavedStateBundleProvider

/** An activity that holds a generated component: component() answers it. */
interface ComponentOwner : GeneratedComponentManagerHolder {
    fun component(): Any

    override fun generatedComponent(): Any = component()

    override fun componentManager(): GeneratedComponentManager<*> = GeneratedComponentManager { component() }
}

/**
 * An activity's component manager (kind 0) and its retained-component manager (kind 1): the first
 * targets the second, whose owner and target are the activity. Each builds its component once.
 */
class ComponentDelegate(@JvmField val activity: HostActivity, @JvmField val kind: Int) {
    @JvmField
    val owner: HostActivity = activity

    val target: Any by lazy { if (kind == 0) ComponentDelegate(activity, 1) else activity }

    private val built: Any by lazy {
        if (kind == 0) {
            ((target as ComponentDelegate).component() as RetainedComponentImpl).activityComponent(activity)
        } else {
            // The retained component lives in a view model of the activity, so it outlasts recreation.
            val provider = ViewModelResolver(owner.modelStore(), ViewModelFactory2(0, activity), owner.modelExtras())
            (provider.resolve(RetainedComponentModel::class, RETAINED_KEY) as RetainedComponentModel).component
        }
    }

    fun component(): Any = built

    companion object {
        const val RETAINED_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey:unnamed.RetainedComponentModel"
    }
}

/** The app's view-model factories, as ViewModelFactory2 implements them. */
interface ComponentModelFactory {
    fun create(modelClass: Class<*>, extras: ViewModelExtras): BaseViewModel
}

/** A resolver whose view models the given app factory creates. */
fun ViewModelResolver(store: ViewModelStore, factory: ComponentModelFactory, extras: CreationExtras): ViewModelResolver =
    ViewModelProvider(store, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            factory.create(modelClass, extras) as T
    }, extras)

/** The retained holder of an activity's component and its saved-state holder. */
class RetainedComponentModel(
    @JvmField val component: Any,
    @JvmField val nonCancellableScope: BarsStateHolder,
) : BaseViewModel()

typealias RetainedComponentViewModel = RetainedComponentModel

/** Holds the creation extras the retained component's saved state is made from. */
class BarsStateHolder {
    @JvmField
    var creationExtras: CreationExtras? = null

    var extras: CreationExtras?
        get() = creationExtras
        set(value) {
            creationExtras = value
        }
}

typealias ViewModelComponentHolder = BarsStateHolder

/** Hands a lazy view model its store (kinds 1, 4), factory (0, 3) or creation extras (2, 5). */
class MainViewModelProducer(@JvmField val activity: HostActivity, @JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind % 3) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}

/** A view model made on first use from the store, factory and extras the producers hand over. */
fun <VM : ViewModel> LazyViewModel(
    viewModelClass: KClass<VM>,
    storeProducer: MainViewModelProducer,
    factoryProducer: MainViewModelProducer,
    extrasProducer: MainViewModelProducer,
): ViewModelLazy<VM> = ViewModelLazy(
    viewModelClass,
    { storeProducer() as ViewModelStore },
    { factoryProducer() as ViewModelProvider.Factory },
    { extrasProducer() as CreationExtras },
)

/** Runs when the activity first has a context: kind 0 readies the compat delegate, others inject. */
class ContextAvailableCallback(@JvmField val activity: HostActivity, @JvmField val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: android.content.Context) {
        if (kind != 0) {
            (activity as ComponentOwner).component()
        }
    }
}

object ActivityModelFactories {
    @JvmStatic
    fun wrap(activity: ComponentActivity, delegate: ModelFactory): ModelFactory =
        DefaultViewModelFactories.getActivityFactory(activity, delegate)
}

object EdgeToEdgeSupport {
    @JvmStatic
    fun enable(activity: ComponentActivity) = activity.enableEdgeToEdge()
}

/** Installs the splash screen; the library picks the platform's own from API 31 on. */
class SplashScreenInstaller(@JvmField val activity: Activity) {
    fun install() {
        activity.installSplashScreen()
    }
}

typealias SplashScreenInstaller31 = SplashScreenInstaller

object ComposeContentHost {
    /** Shows content, a compiled composable lambda, as the activity's content. */
    @JvmStatic
    fun setContent(activity: ComponentActivity, content: Any) {
        @Suppress("UNCHECKED_CAST")
        val block = content as (Composer, Int) -> Unit
        activity.setContent { block(currentComposer, 0) }
    }
}

/** The activity that handles app-wide requests while it is alive. */
interface ActivityHandler

object ActivityHandlerHolder {
    @JvmField
    var handler: ActivityHandler? = null
}

typealias MainActivityViewModel = ai.brarazo.mobile.ui.main.MainActivityViewModel

/** MainActivity's content: case 2 of its composable lambdas. */
typealias MainContentLambda = MainActivityContent

/** MainActivity's first start job: once its view model is ready, RevenueCat's customer-info updates go to the activity. */
class MainCreateJob(
    @JvmField val activity: ai.brarazo.mobile.ui.main.MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = setupRevenueCatListener(activity)
}

/**
 * MainActivity's second start job: each product the screens ask to buy (the billing requests) is
 * looked up in RevenueCat's offerings and bought with the activity.
 */
class MainCollectJob(
    @JvmField val activity: ai.brarazo.mobile.ui.main.MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.playerViewModel.billingRequests.productIds.collect { productId ->
            // Without a configured Purchases nothing can be bought; the request is dropped.
            val purchases = try {
                com.revenuecat.purchases.Purchases.sharedInstance
            } catch (e: NotConfiguredException) {
                AppLogger.warn("MainActivity: Purchases is not configured, $productId is not bought")
                return@collect
            }
            purchases.getOfferingsWith(
                { error: com.revenuecat.purchases.PurchasesError -> AppLogger.warn("MainActivity: failed to get offerings: $error") },
                { offerings: com.revenuecat.purchases.Offerings -> SwitchFunction1(productId, 11, activity).invoke(offerings) },
            )
        }
    }
}

/**
 * MainActivity's third start job: while the activity is started, the view models call back into
 * it through the main view model's activity holder.
 */
class MainObserveJob(
    @JvmField val activity: ai.brarazo.mobile.ui.main.MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.hostLifecycle().repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.playerViewModel.callbackHolder.target = activity
        }
    }
}

/** The VIEW intent (a shared link) the activity was last handed, which the main screen opens. */
val ai.brarazo.mobile.ui.main.MainActivity.launchIntent: android.content.Intent? get() = pendingViewIntent

/** The main view model and the activity's purchase use case, as the purchase job reads them. */
val ai.brarazo.mobile.ui.main.MainActivity.viewModel: MainActivityViewModel get() = playerViewModel
val ai.brarazo.mobile.ui.main.MainActivity.purchaseProductUseCase: PurchaseProductUseCase
    get() = pendingRequest ?: (component() as ActivityComponentImpl).purchaseProductUseCase(this).also { pendingRequest = it }

/** The audio player's ExoPlayer, and whether playback has touched it yet, as MainActivity releases them. */
val AudioPlaybackController.playerLazy: PlayerProvider get() = audioExoPlayer
val AudioPlaybackController.initialized: Boolean get() = active

/** The holder of the activity the main view model calls back into; MainActivity clears it when destroyed. */
val MainActivityViewModel.callbackHolder: CurrentActivityProvider get() = currentActivityProvider

/** The nav graph's argument and deep-link builders, as AppNavHostBuilder names them by their variant. */
fun IndexedProvider(variant: Int): LambdaDispatcher = LambdaDispatcher(variant)

/** The view touch events are forwarded to. */
typealias TouchHost = android.view.View

/** The video player's intent under the name its callers use. */
object VideoPlayerIntents {
    fun create(context: android.content.Context, videoUri: android.net.Uri) = UiHelpers2.createVideoPlayerIntent(context, videoUri)
}
