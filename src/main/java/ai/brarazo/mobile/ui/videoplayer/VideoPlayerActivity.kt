/*
 * Shows a full-screen video for a Uri passed in the launching intent's video_uri extra.
 * Construction registers an appcompat saved-state provider and two context listeners. onCreate
 * times itself with a Firebase Performance trace and runs the base onCreate through setupViewModel
 * before edge-to-edge and content. It rejects a missing extra by stopping the trace and throwing.
 * A component delegate is created once under a lock, and onDestroy clears the creation extras of
 * the retained holder that setupViewModel resolved.
 */
package ai.brarazo.mobile.ui.videoplayer

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import unnamed.ActivityModelFactories
import unnamed.AppStateTracker
import unnamed.BarsStateHolder
import unnamed.CompatHostActivity
import unnamed.CompatStateSaver
import unnamed.ComponentDelegate
import unnamed.ComponentManager
import unnamed.ComponentOwner
import unnamed.ComposableLambdaWrapper
import unnamed.ComposeContentHost
import unnamed.ContextAvailableCallback
import unnamed.EdgeToEdgeSupport
import unnamed.HostActivity
import unnamed.ModelFactory
import unnamed.PerfClock
import unnamed.PerfLog
import unnamed.PerfTransport
import unnamed.RetainedComponentModel
import unnamed.StateRegistry
import unnamed.VideoPlayerContentLambda
import unnamed.ViewModelFactory2
import unnamed.ViewModelResolver
import unnamed.registerProvider
import unnamed.resolve

class VideoPlayerActivity : CompatHostActivity(), ComponentOwner {
    @JvmField
    var contentViewModel: BarsStateHolder? = null

    @Volatile
    @JvmField
    var lazyComponent: ComponentDelegate? = null

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this registration
     * and listener 0 happen before componentLock exists, and listener 1 comes after.
     */
    init {
        (stateController.registry as StateRegistry).registerProvider("androidx:appcompat", CompatStateSaver(this))
        addContextListener(ContextAvailableCallback(this, 0))
    }

    @JvmField
    val componentLock = Any()

    @JvmField
    var hasStarted = false

    init {
        addContextListener(ContextAvailableCallback(this, 1))
    }

    override fun component(): Any {
        return getComponent().component()
    }

    override fun viewModelFactory(): ModelFactory {
        return ActivityModelFactories.wrap(this, super.viewModelFactory())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val perfLogger = PerfLog.logger
        val mainActivityLaunchRunTimeTrace = Trace(
            "VideoPlayerActivity - onCreate",
            PerfTransport.instance,
            PerfClock(2),
            AppStateTracker.instance(),
            GaugeManager.getInstance(),
        )
        mainActivityLaunchRunTimeTrace.start()

        // setupViewModel calls the base onCreate, so it must run before anything that needs the
        // activity created, such as setting Compose content.
        setupViewModel(savedInstanceState)
        EdgeToEdgeSupport.enable(this)

        val parcelableExtra = intent.getParcelableExtra<Parcelable>("video_uri")
        // The trace is stopped before throwing so that it is closed even when a missing extra
        // aborts creation.
        if (parcelableExtra == null) {
            val error = IllegalArgumentException("videoUri is required")
            mainActivityLaunchRunTimeTrace.stop()
            throw error
        }
        // A non-Uri parcelable under this key fails here with a ClassCastException instead of the
        // explicit message above.
        val videoUri = parcelableExtra as Uri

        ComposeContentHost.setContent(this, ComposableLambdaWrapper(947029166, VideoPlayerContentLambda(videoUri, this, 1), true))

        mainActivityLaunchRunTimeTrace.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base onDestroy; the safe call skips clearing when setupViewModel found no
        // component-providing application and left contentViewModel null.
        contentViewModel?.creationExtras = null
    }

    /**
     * Same double-checked lazy creation as in the main activity: the volatile field and the second
     * check under componentLock give each instance one delegate.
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
            val viewModelProvider = ViewModelResolver(owner.modelStore(), factory, owner.modelExtras())
            val modelClass = RetainedComponentModel::class
            val className = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val holder = (viewModelProvider.resolve(
                modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className,
            ) as RetainedComponentModel).nonCancellableScope
            contentViewModel = holder
            // Extras are kept once set, so a holder reused after recreation keeps its existing
            // extras instead of taking this instance's.
            if (holder.creationExtras == null) {
                holder.creationExtras = modelExtras()
            }
        }
    }
}
