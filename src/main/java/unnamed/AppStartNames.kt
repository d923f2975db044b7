package unnamed

import ai.brarazo.mobile.BrarazoApplication
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.Decoder
import coil.disk.DiskCache
import coil.memory.MemoryCache
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.internal.GeneratedComponentManager
import dagger.internal.DoubleCheck
import okhttp3.OkHttpClient

// Hilt's application pieces under the names BrarazoApplication uses.
typealias jr = ApplicationComponentManager
typealias ComponentManager = GeneratedComponentManager<*>

/** The application's component manager: c() answers the singleton component. */
interface z21 : GeneratedComponentManager<Any> {
    fun c(): Any

    override fun generatedComponent(): Any = c()
}

/** The application's WorkManager configuration: its workers are made by the app's worker factory. */
interface px2 : Configuration.Provider {
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory((this as BrarazoApplication).mediaUploader).build()
}

/** Builds the singleton component for the application. */
class StringLimits(val application: BrarazoApplication) : ComponentSupplier {
    override fun get(): Any = AppComponent(AppContextModule(application), CodecShapeUtils(0))
}

/** The component the application holds, as its generated component manager answers it. */
fun ApplicationComponentManager.c(): Any = generatedComponent()

/** The singleton component's injector for the application's own fields. */
interface ApplicationInjector

// The application's injected members, under the names it reads them by.
val AppComponent.uploadConfigProvider get() = binding0Provider // 0: the image loader's client
val AppComponent.uploadMediaWorkerProvider get() = binding4Provider // 4: the upload worker's factory
@Suppress("UNCHECKED_CAST")
val AppComponent.foregroundObserverProvider get() = binding28Provider as InstanceProvider<ContentCoordinator> // 28
val AppComponent.startupDependencyProvider get() = analyticsClientProvider // 21: the analytics client, made at start
val TaggedHolder.context get() = primary
val TaggedHolder.sdk get() = secondary
fun AppComponent.provideAppsflyerTracker(): TaggedHolder = createAttribution()
typealias AttributionTracker = TaggedHolder

/**
 * Keeps the app's content current while it is in the foreground: lifecycleObserver starts its
 * jobs at start and cancels them at pause.
 */
class ContentCoordinator(
    @JvmField val pollingManager: MemoriesPollingManager,
    @JvmField val syncManager: Any,
    @JvmField val trackingUseCase: Any,
    @JvmField val contentLoader: Any,
    @JvmField val dispatchers: Any,
    @JvmField val authPreferences: Any,
    @JvmField val scope: kotlinx.coroutines.CoroutineScope,
) {
    @JvmField
    val jobs = ArrayList<kotlinx.coroutines.Job>()

    @JvmField
    val lifecycleObserver = ForegroundObserver(this)
}

typealias ForegroundMonitor = ContentCoordinator

/** A value built on first use from the provider it was made with. */
class xy1 private constructor(private val lazy: dagger.Lazy<Any>) : dagger.Lazy<Any> by lazy {
    companion object {
        @JvmStatic
        fun a(provider: InstanceProvider<Any>): xy1 = xy1(DoubleCheck.lazy(provider))
    }
}

/** The HTTP client the image loader fetches with, made on first use. */
val BrarazoApplication.okHttpClient: xy1 get() = uploadConfig

object bo8 {
    /** Refuses a null key or value for a map entry. */
    @JvmStatic
    fun q(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }
}

object pc6 {
    /** A map of size entries, laid out key, value, key, value in the array. */
    @JvmStatic
    fun j(size: Int, entries: Array<Any?>, builder: Any?): Map<String, InstanceProvider<*>> {
        val map = LinkedHashMap<String, InstanceProvider<*>>(size)
        for (i in 0 until size) {
            map[entries[2 * i] as String] = entries[2 * i + 1] as InstanceProvider<*>
        }
        return map
    }
}

/** Creates each worker through the factory bound to its class name. */
class v43(val factories: Map<String, InstanceProvider<*>>) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        val factory = factories[workerClassName] ?: return null
        return (factory.get() as AssistedWorkerFactory).create(appContext, workerParameters)
    }
}

// Timber's planting as the application inlines it: trees are planted by adding them to b, and c is
// the snapshot Timber keeps of them.
typealias ss7 = timber.log.Timber.Tree

val timber.log.Timber.Forest.b: MutableList<timber.log.Timber.Tree>
    get() = PlantedTrees

/** Timber's planted trees: adding one plants it. */
object PlantedTrees : java.util.AbstractList<timber.log.Timber.Tree>() {
    override val size: Int
        get() = timber.log.Timber.treeCount

    override fun get(index: Int): timber.log.Timber.Tree = timber.log.Timber.forest()[index]

    override fun add(element: timber.log.Timber.Tree): Boolean {
        timber.log.Timber.plant(element)
        return true
    }
}

/** The trees Timber logs to; planting through b keeps it current. */
var timber.log.Timber.Forest.c: Array<timber.log.Timber.Tree>
    get() = timber.log.Timber.forest().toTypedArray()
    set(value) {
        check(value.contentEquals(timber.log.Timber.forest().toTypedArray())) { "Trees are planted through b" }
    }

// ProcessLifecycleOwner and its lifecycle.
object uw5 {
    @JvmStatic
    val w: ProcessLifecycleOwner
        get() = ProcessLifecycleOwner.get() as ProcessLifecycleOwner
}

val ProcessLifecycleOwner.t: Lifecycle get() = lifecycle

fun Lifecycle.J0(observer: LifecycleObserver) = addObserver(observer)

// Coil's image loader setup: ci2 collects the caches, client and components the loader is built with.
typealias ImageLoaderInitializer = CoilComponentFactory
typealias rs0 = coil.decode.BitmapFactoryDecoder.Factory

class ci2(val context: Context, val kind: Int) {
    var i: Lazy<Any>? = null
    var r: Lazy<Any>? = null
    var s: Lazy<Any>? = null
    var t: ComponentRegistry? = null

    fun c(): ImageLoader {
        val builder = ImageLoader.Builder(context)
        i?.let { cache -> builder.memoryCache { cache.value as MemoryCache } }
        r?.let { cache -> builder.diskCache { cache.value as DiskCache } }
        s?.let { client -> builder.okHttpClient { client.value as OkHttpClient } }
        t?.let { builder.components(it) }
        return builder.build()
    }
}

object n44 {
    @JvmStatic
    fun b(initializer: () -> Any): Lazy<Any> = lazy(initializer)
}

object oy3 {
    @JvmStatic
    fun <E> M(list: ArrayList<E>): List<E> = java.util.Collections.unmodifiableList(list)
}

/** A component registry holding the given decoder factories; the other four lists are empty. */
@Suppress("UNUSED_PARAMETER")
fun cx0(
    interceptors: List<Any>,
    mappers: List<Any>,
    keyers: List<Any>,
    fetchers: List<Any>,
    decoders: List<Decoder.Factory>,
): ComponentRegistry = ComponentRegistry.Builder().apply { decoders.forEach { add(it) } }.build()

// Coil's cache builders, with the sizes the image loader's initializer writes as fields.
typealias MemoryCacheBuilder = coil.memory.MemoryCache.Builder
typealias DiskCacheBuilder = coil.disk.DiskCache.Builder

/** Sizes are given to the builders and not read back. */
var MemoryCacheBuilder.maxSizePercent: Double
    get() = throw UnsupportedOperationException("The builder does not hand back its size")
    set(value) {
        maxSizePercent(value)
    }

var DiskCacheBuilder.directory: okio.Path
    get() = throw UnsupportedOperationException("The builder does not hand back its directory")
    set(value) {
        directory(value)
    }

// A write of 0 is the reset of the size in bytes that maxSizePercent makes itself: the builder
// takes only a positive size.
var DiskCacheBuilder.maxSizeBytes: Long
    get() = throw UnsupportedOperationException("The builder does not hand back its size")
    set(value) {
        if (value > 0) maxSizeBytes(value)
    }

var DiskCacheBuilder.maxSizePercent: Double
    get() = throw UnsupportedOperationException("The builder does not hand back its size")
    set(value) {
        maxSizePercent(value)
    }

object PathConversions {
    @JvmStatic
    fun fromFile(file: java.io.File): okio.Path = okio.Path.Companion.run { file.toOkioPath() }
}

/** The app-wide image loader, as Coil hands it out. */
object qs0 {
    var i: ImageLoader? = null
        set(value) {
            field = value
            Coil.setImageLoader(value!!)
        }
}

/** Builds the upload worker with its bindings from the singleton component. */
class AssistedWorkerFactory(@JvmField val switchingProvider: SwitchingProvider) {
    fun create(context: Context, params: WorkerParameters): ListenableWorker {
        val component = switchingProvider.singletonComponent
        return ai.brarazo.mobile.core.create.util.UploadMediaWorker(
            context,
            params,
            component.apiProvider.get() as BrarazoApi,
            component.preferences.get() as CreatePreferencesRepo,
            component.userRepositoryProvider.get() as UploadMediaStateHolder,
            UploadNotificationProviderImpl(NotificationHelper(context)),
            component.cacheProviderFactory.get() as ObserveUserUseCase,
            component.dispatchersProvider.get() as CoroutineDispatchers,
            AppComponent.provideFileHelper(component),
            component.createRemoteConfig(),
        )
    }
}

/** A log line's level, in Android's priority order, with the letter logcat shows for it. */
enum class LogLevel(val label: String) {
    VERBOSE("V"),
    DEBUG("D"),
    INFO("I"),
    WARNING("W"),
    ERROR("E"),
    ASSERT("A"),
    UNKNOWN("?"),
}
