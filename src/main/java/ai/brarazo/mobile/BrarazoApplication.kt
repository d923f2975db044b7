/*
 * Starts the application process: onCreate builds the injected objects once from the component
 * graph, configures purchases from the app properties, adds a crash-reporting tree to the shared
 * logging list, installs the image loader and starts AppsFlyer. The injected objects come from
 * component through c(), cast to AppComponent. The lateinit fields filled in initDependencies must
 * be set before initAppsFlyer reads them.
 */
package ai.brarazo.mobile

import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerLib
import unnamed.AppComponent
import unnamed.AppProperties
import unnamed.configurePurchases
import unnamed.ApplicationInjector
import unnamed.CrashlyticsTree
import unnamed.ContentCoordinator as ForegroundObserver
import unnamed.ImageLoaderInitializer
import unnamed.StringLimits
import unnamed.TaggedHolder
import unnamed.TrackerLifecycleCallbacks
import unnamed.bo8
import unnamed.ci2
import unnamed.cx0
import unnamed.jr
import unnamed.n44
import unnamed.oy3
import unnamed.pc6
import unnamed.px2
import unnamed.qs0
import unnamed.rs0
import unnamed.ss7
import unnamed.ts7
import unnamed.uw5
import unnamed.v43
import unnamed.xy1
import unnamed.z21
import unnamed.J0
import unnamed.a
import unnamed.b
import unnamed.c
import unnamed.context
import unnamed.foregroundObserverProvider
import unnamed.provideAppsflyerTracker
import unnamed.sdk
import unnamed.startupDependencyProvider
import unnamed.t
import unnamed.uploadConfigProvider
import unnamed.uploadMediaWorkerProvider

class BrarazoApplication : Application(), z21, px2 {
    /**
     * Built at construction, so it exists before onCreate runs; initialized keeps initDependencies
     * from filling the lateinit fields twice.
     */
    val component = jr(StringLimits(this))
    var initialized = false

    lateinit var uploadConfig: xy1
    lateinit var mediaUploader: v43
    lateinit var foregroundObserver: ForegroundObserver
    lateinit var appsflyerAnalyticsTracker: TaggedHolder

    override fun c(): Any = component.c()

    fun initDependencies() {
        if (!initialized) {
            initialized = true
            // Worker factory map with a single entry for the upload worker.
            val entries = arrayOfNulls<Any>(2)
            entries[0] = "ai.brarazo.mobile.core.create.util.UploadMediaWorker"
            // The result of component.c() must be an AppComponent or this cast throws
            // ClassCastException; onCreate relies on the same cast.
            val appComponent = (component.c() as ApplicationInjector) as AppComponent
            uploadConfig = xy1.a(appComponent.uploadConfigProvider)
            entries[1] = appComponent.uploadMediaWorkerProvider
            bo8.q("ai.brarazo.mobile.core.create.util.UploadMediaWorker", entries[1])
            mediaUploader = v43(pc6.j(1, entries, null))
            foregroundObserver = appComponent.foregroundObserverProvider.get()
            appsflyerAnalyticsTracker = appComponent.provideAppsflyerTracker()
            appComponent.startupDependencyProvider.get()
        }
        // super.onCreate() is called here rather than in onCreate, and outside the guard, so it
        // runs on every call to initDependencies.
        super.onCreate()
    }

    /**
     * initDependencies must run first, because initAppsFlyer reads foregroundObserver and
     * appsflyerAnalyticsTracker, which are lateinit and throw UninitializedPropertyAccessException
     * if unset.
     */
    override fun onCreate() {
        initDependencies()
        // RevenueCat, before any billing use case or the activity reads Purchases.sharedInstance.
        configurePurchases(this, (component.c() as AppComponent).applicationPropertiesProvider.get() as AppProperties)
        // Plant the logging tree.
        val forest = ts7.a
        val tmController: ss7 = CrashlyticsTree()
        if (tmController === forest) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        // Adding the tree and rebuilding the ts7.c array from the list happen under one lock on
        // ts7.b, so the array includes the new tree.
        synchronized(ts7.b) {
            ts7.b.add(tmController)
            ts7.c = ts7.b.toTypedArray()
        }
        // Install the app-wide image loader.
        val imageLoader = configureImageLoader()
        // The loader is published to qs0.i while holding the qs0 class lock.
        synchronized(qs0::class.java) {
            qs0.i = imageLoader
        }
        initAppsFlyer()
    }

    /**
     * Registers the activity callbacks and the foreground lifecycle observer before starting the
     * SDK; a holder whose sdk is not an AppsFlyerLib or whose context is not a Context fails at
     * the casts.
     */
    private fun initAppsFlyer() {
        registerActivityLifecycleCallbacks(TrackerLifecycleCallbacks(1))
        val observer = foregroundObserver
        ts7.a.b("registering ForegroundObserver")
        uw5.w.t.J0(observer.lifecycleObserver)
        val tracker = appsflyerAnalyticsTracker
        (tracker.sdk as AppsFlyerLib).start(tracker.context as Context)
    }

    /**
     * Fills three builder slots through n44.b with ImageLoaderInitializer selectors 0, 1 and 2,
     * gives cx0 four empty lists plus a list holding one rs0, and returns what builder.c() builds.
     */
    private fun configureImageLoader() = ci2(this, 2).let { builder ->
        builder.i = n44.b(ImageLoaderInitializer(this, 0))
        builder.r = n44.b(ImageLoaderInitializer(this, 1))
        builder.s = n44.b(ImageLoaderInitializer(this, 2))
        val decoders = ArrayList<rs0>()
        decoders.add(rs0())
        builder.t = cx0(
            oy3.M(ArrayList()),
            oy3.M(ArrayList()),
            oy3.M(ArrayList()),
            oy3.M(ArrayList()),
            oy3.M(decoders)
        )
        builder.c()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
