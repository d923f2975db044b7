/*
 * Hosts the app's main screen and its purchase and audio-player view models. onCreate runs in a
 * fixed order: it starts a Firebase Performance trace, installs a splash screen chosen by SDK
 * level and enables edge-to-edge. It then runs the base onCreate through setupViewModel, publishes
 * itself in ActivityHandlerHolder, sets Compose content and starts three lifecycle-scoped jobs. A
 * component delegate is built once under a lock and shared by component() and setupViewModel.
 * onDestroy reverses this: it detaches callbacks, clears retained creation extras and, only when
 * finishing, releases the ExoPlayer and drops the global handler.
 */
package ai.brarazo.mobile.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.media3.exoplayer.ExoPlayer
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import unnamed.ActivityHandler
import unnamed.ActivityHandlerHolder
import unnamed.ActivityModelFactories
import unnamed.AppStateTracker
import unnamed.BarsStateHolder
import unnamed.ComponentDelegate
import unnamed.ComponentManager
import unnamed.ComponentOwner
import unnamed.ComposableLambdaWrapper
import unnamed.ComposeContentHost
import unnamed.ContextAvailableCallback
import unnamed.CoroutineStarter
import unnamed.CustomerInfoUpdateListener
import unnamed.EdgeToEdgeSupport
import unnamed.EditorViewModel
import unnamed.HostActivity
import unnamed.LazyViewModel
import unnamed.LifecycleScopes
import unnamed.Logs
import unnamed.MainActivityViewModel
import unnamed.MainCollectJob
import unnamed.MainContentLambda
import unnamed.MainCreateJob
import unnamed.MainObserveJob
import unnamed.MainViewModelProducer
import unnamed.ModelFactory
import unnamed.PerfClock
import unnamed.PerfLog
import unnamed.PerfTransport
import unnamed.PurchaseProductUseCase
import unnamed.RetainedComponentModel
import unnamed.SplashScreenInstaller
import unnamed.SplashScreenInstaller31
import unnamed.ViewModelFactory2
import unnamed.ViewModelResolver
import unnamed.callbackHolder
import unnamed.debug
import unnamed.initialized
import unnamed.launch
import unnamed.playerLazy
import unnamed.resolve
import unnamed.tree

class MainActivity : HostActivity(), UpdatedCustomerInfoListener, ActivityHandler, ComponentOwner {
    @JvmField
    var contentViewModel: BarsStateHolder? = null

    /**
     * Volatile so that the unlocked null check in getComponent sees a delegate another thread has
     * already published.
     */
    @Volatile
    @JvmField
    var lazyComponent: ComponentDelegate? = null

    /**
     * Holds a purchase use case between calls; it starts out null.
     */
    @JvmField
    var pendingRequest: PurchaseProductUseCase? = null

    /**
     * Set by onNewIntent for a view intent whose data path has at least two segments; it stays
     * null otherwise.
     */
    @JvmField
    var pendingViewIntent: Intent? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var hasStarted = false

    /**
     * Built in init and resolved on first read of playerViewModel or getPlayerViewModel, so
     * touching neither leaves the view model uncreated.
     */
    @JvmField
    val playerViewModelLazy: LazyViewModel<MainActivityViewModel>

    /** The main view model, made on first use. */
    val playerViewModel: MainActivityViewModel
        @JvmName("playerViewModel") get() = playerViewModelLazy.value

    @JvmField
    val purchaseViewModel: LazyViewModel<EditorViewModel>

    @JvmField
    val launcher: CustomerInfoUpdateListener

    /**
     * The same producer class, given the indexes 0 to 5, supplies each lazy view model's
     * class-specific pieces; each factory producer is made before the LazyViewModel that takes it.
     */
    init {
        addContextListener(ContextAvailableCallback(this, 2))
        val playerFactoryProducer = MainViewModelProducer(this, 0)
        playerViewModelLazy = LazyViewModel(
            MainActivityViewModel::class,
            MainViewModelProducer(this, 1),
            playerFactoryProducer,
            MainViewModelProducer(this, 2),
        )
        val purchaseFactoryProducer = MainViewModelProducer(this, 3)
        purchaseViewModel = LazyViewModel(
            EditorViewModel::class,
            MainViewModelProducer(this, 4),
            purchaseFactoryProducer,
            MainViewModelProducer(this, 5),
        )
        launcher = CustomerInfoUpdateListener()
    }

    override fun component(): Any {
        return getComponent().component()
    }

    override fun viewModelFactory(): ModelFactory {
        // Wraps the base factory with this activity so that view models created through it are
        // built by ActivityModelFactories rather than by the plain default.
        return ActivityModelFactories.wrap(this, super.viewModelFactory())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val perfLogger = PerfLog.logger
        val mainActivityLaunchRunTimeTrace = Trace(
            "MainActivity - onCreate",
            PerfTransport.instance,
            PerfClock(2),
            AppStateTracker.instance(),
            GaugeManager.getInstance(),
        )
        mainActivityLaunchRunTimeTrace.start()

        (if (Build.VERSION.SDK_INT >= 31) SplashScreenInstaller31(this) else SplashScreenInstaller(this)).install()
        EdgeToEdgeSupport.enable(this)
        setupViewModel(savedInstanceState)
        ActivityHandlerHolder.handler = this

        // Content is set only after setupViewModel, so the base onCreate and retained holder are
        // in place before Compose reads them.
        ComposeContentHost.setContent(this, ComposableLambdaWrapper(2120042287, MainContentLambda(this, 2), true))

        // The three jobs run on the lifecycle scope, so they are cancelled with the activity
        // rather than outliving it.
        CoroutineStarter.launch(LifecycleScopes.scopeOf(hostLifecycle()), null, null, MainCreateJob(this, null), 3)
        CoroutineStarter.launch(LifecycleScopes.scopeOf(hostLifecycle()), null, null, MainCollectJob(this, null), 3)
        CoroutineStarter.launch(LifecycleScopes.scopeOf(hostLifecycle()), null, null, MainObserveJob(this, null), 3)

        mainActivityLaunchRunTimeTrace.stop()
    }

    override fun onDestroy() {
        // Clears the view model's reference to this activity first, since the view model can
        // outlive a configuration change.
        getPlayerViewModel().callbackHolder.target = null
        releaseViewModel()
        // On a configuration change the player and global handler are kept, because the next
        // instance's onCreate sets the handler again.
        if (isFinishing) {
            val audioPlayer = getPlayerViewModel().audioPlayer
            Logs.tree.debug("AudioPlayer - releasePlayer")
            // Guards on initialized so that a player that was never set up is not created by
            // playerLazy.get() only to be released.
            if (audioPlayer.initialized) {
                val playerLazy = audioPlayer.playerLazy
                (playerLazy.get() as ExoPlayer).removeListener(audioPlayer.listener)
                (playerLazy.get() as ExoPlayer).release()
            }
            ActivityHandlerHolder.handler = null
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Example: a view intent whose data path is /video/42 parses to two segments and is
        // stored, while /video alone gives one and is ignored. A parse failure is printed and
        // leaves any earlier pending intent unchanged.
        if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
            val urlString = intent.data.toString()
            try {
                val uri = Uri.parse(urlString)
                if (uri.pathSegments.size >= 2) {
                    pendingViewIntent = intent
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        Logs.tree.debug("[Purchases]", "CustomerInfoListener received update at ${customerInfo.requestDate}: $customerInfo")
    }

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each building a delegate.
     */
    fun getComponent(): ComponentDelegate {
        if (lazyComponent == null) {
            synchronized(componentLock) {
                if (lazyComponent == null) {
                    lazyComponent = ComponentDelegate(this, 0)
                }
            }
        }
        return lazyComponent!!
    }

    fun getPlayerViewModel(): MainActivityViewModel = playerViewModelLazy.value

    /**
     * Calls through to the base onCreate and, when the application provides components,
     * fetches the retained saved-state holder and gives it default creation extras.
     */
    fun setupViewModel(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentManager) {
            val retained = getComponent().target as ComponentDelegate
            val owner = retained.owner
            val factory = ViewModelFactory2(0, retained.target as HostActivity)
            // The key follows the androidx ViewModelProvider default-key format, so the same
            // stored instance is returned as from a plain class lookup on that store.
            val viewModelProvider = ViewModelResolver(owner.modelStore(), factory, owner.modelExtras())
            val modelClass = RetainedComponentModel::class
            val className = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val holder = (viewModelProvider.resolve(
                modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className,
            ) as RetainedComponentModel).nonCancellableScope
            contentViewModel = holder
            // Set only when empty, so a holder retained across recreation keeps its first extras
            // until releaseViewModel clears them.
            if (holder.creationExtras == null) {
                holder.creationExtras = modelExtras()
            }
        }
    }

    fun releaseViewModel() {
        // Base onDestroy runs before the extras are cleared. If no holder was resolved,
        // contentViewModel is null and nothing is cleared.
        super.onDestroy()
        contentViewModel?.creationExtras = null
    }

    companion object {
        /** The request code the activity starts its results with. */
        const val REQUEST_CODE = 0
    }
}
