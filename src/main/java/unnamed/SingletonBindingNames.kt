package unnamed

import ai.brarazo.mobile.core.network.dto.explore.FeaturedItemResponse
import android.content.Context
import androidx.media3.datasource.DataSink
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit

// OkHttp's client builder, with the settings the switching provider writes as fields.
var HttpClientBuilder.retryOnConnectionFailure: Boolean
    get() = build().retryOnConnectionFailure
    set(value) {
        retryOnConnectionFailure(value)
    }

/** Timeouts in milliseconds, as HttpUtil.checkedDurationMillis gives them. */
var HttpClientBuilder.connectTimeout: Int
    get() = build().connectTimeoutMillis
    set(value) {
        connectTimeout(value.toLong(), TimeUnit.MILLISECONDS)
    }

var HttpClientBuilder.readTimeout: Int
    get() = build().readTimeoutMillis
    set(value) {
        readTimeout(value.toLong(), TimeUnit.MILLISECONDS)
    }

var HttpClientBuilder.writeTimeout: Int
    get() = build().writeTimeoutMillis
    set(value) {
        writeTimeout(value.toLong(), TimeUnit.MILLISECONDS)
    }

var HttpClientBuilder.cache: HttpCache?
    get() = build().cache
    set(value) {
        cache(value)
    }

var HttpClientBuilder.authenticator: Authenticator
    get() = build().authenticator
    set(value) {
        authenticator(value)
    }

val HttpClientBuilder.interceptors: MutableList<Interceptor>
    get() = interceptors()

object HttpUtil {
    /** The duration in milliseconds; it must fit an Int and not round down to zero. */
    @JvmStatic
    fun checkedDurationMillis(duration: Long, unit: TimeUnit): Int {
        require(duration >= 0L) { "timeout < 0" }
        val millis = unit.toMillis(duration)
        require(millis <= Int.MAX_VALUE) { "timeout too large." }
        require(millis != 0L || duration <= 0L) { "timeout too small." }
        return millis.toInt()
    }
}

object HttpLoggers {
    @JvmField
    val DEFAULT = HttpLoggingInterceptor.Logger.DEFAULT
}

/** The logger an interceptor writes to: one made without a logger writes to DEFAULT. */
var LoggingInterceptor.logger: HttpLoggingInterceptor.Logger
    get() = HttpLoggingInterceptor.Logger.DEFAULT
    set(value) {
        check(value === HttpLoggingInterceptor.Logger.DEFAULT) { "The interceptor keeps the logger it was made with" }
    }

// Retrofit's builder, with the settings the switching provider writes as fields.
@Suppress("UNUSED_PARAMETER")
fun ConfigurableBuilder(flags: Int): Retrofit.Builder = Retrofit.Builder().addCallAdapterFactory(ResultCallAdapterFactory())

/** The call factory is given to the builder and not read back. */
var Retrofit.Builder.callFactory: Any
    get() = throw UnsupportedOperationException("The builder does not hand back its call factory")
    set(value) {
        callFactory(value as? okhttp3.Call.Factory ?: okhttp3.Call.Factory { (value as LazyCallFactory).intercept(it) })
    }

val Retrofit.Builder.converterFactories: MutableList<Converter.Factory>
    get() = converterFactories()

typealias LazyCallFactory = DelegatingInterceptor
typealias HttpCallFactory = DelegatingInterceptor
typealias StandardConverterFactory = ConverterFactory
typealias BasicConverterFactory = ConverterFactory
typealias DeferredCallFactory = DelegatingInterceptor

/** The base URL as OkHttp parses it. */
fun CodecShapeUtils.Companion.toHttpUrl(url: String): HttpUrl = url.toHttpUrl()

object NetworkModule {
    @JvmStatic
    fun parseBaseUrl(url: String): HttpUrl = url.toHttpUrl()
}

/** The feed items' adapter factory: the subtype of each item is named by its "type" label. */
fun PolymorphicAdapterFactory(labels: List<String>, subtypes: List<Type>): PolymorphicJsonAdapterFactory<FeaturedItemResponse> {
    var factory = PolymorphicJsonAdapterFactory.of(FeaturedItemResponse::class.java, "type")
    for (i in labels.indices) {
        @Suppress("UNCHECKED_CAST")
        factory = factory.withSubtype(subtypes[i] as Class<out FeaturedItemResponse>, labels[i])
    }
    return factory
}

typealias PolymorphicAdapterFactory = PolymorphicJsonAdapterFactory<*>

// media3's cached data sources, with the settings the switching provider writes as fields.
/** Reads through the cache and writes what it reads from upstream into it. */
class CachingDataSourceFactory : DataSource.Factory {
    var cache: Cache? = null
    var cacheKeyFactory: androidx.media3.datasource.cache.CacheKeyFactory? = null
    var cacheWriteSinkFactory: DataSink.Factory? = null
    var cacheIsReadOnly = false
    var cacheReadSourceFactory: DataSource.Factory? = null
    var upstreamFactory: DataSource.Factory? = null
    var flags = 0

    override fun createDataSource(): DataSource {
        val factory = CacheDataSource.Factory()
            .setCache(cache!!)
            .setCacheReadDataSourceFactory(cacheReadSourceFactory ?: FileDataSource.Factory())
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setCacheWriteDataSinkFactory(if (cacheIsReadOnly) null else cacheWriteSinkFactory)
            .setFlags(flags)
        cacheKeyFactory?.let { factory.setCacheKeyFactory(it) }
        return factory.createDataSource()
    }
}

/** Writes into the cache in fragments of the library's default size. */
class CacheSinkFactory(val kind: Int, val readOnly: Boolean) : DataSink.Factory {
    var cache: Cache? = null

    override fun createDataSink(): DataSink = CacheDataSink.Factory().setCache(cache!!).createDataSink()
}

@Suppress("UNUSED_PARAMETER")
fun CacheKeyFactory(kind: Int): androidx.media3.datasource.cache.CacheKeyFactory =
    androidx.media3.datasource.cache.CacheKeyFactory.DEFAULT

@Suppress("UNUSED_PARAMETER")
fun FileDataSourceFactory(kind: Int): FileDataSource.Factory = FileDataSource.Factory()

/** The two media data-source factories the players read through: cached, and plain from the context. */
class VideoDataSources(
    @JvmField val cacheDataSourceFactory: CachingDataSourceFactory,
    @JvmField val dataSourceFactory: androidx.media3.datasource.DefaultDataSource.Factory,
)

typealias CacheFactory = VideoDataSources

// Play in-app review.
typealias InAppReviewManager = ReviewManager

class ReviewServiceConnector(@JvmField val context: Context)

fun InAppReviewManager(connector: ReviewServiceConnector): ReviewManager = ReviewManagerFactory.create(connector.context)

// Play Billing's client builder, with the settings the switching provider writes as fields.
typealias BillingClientApi = BillingClient

class BillingClientBuilder(@JvmField val context: Context) {
    var listener: PurchasesUpdatedListener? = null
    var pendingPurchasesParams: PendingPurchasesParams? = null

    fun build(): BillingClient {
        val builder = BillingClient.newBuilder(context)
        listener?.let { builder.setListener(it) }
        pendingPurchasesParams?.let { builder.enablePendingPurchases(it) }
        return builder.build()
    }
}

/** Pending purchases of one-time products, and of prepaid plans when asked. */
fun PendingPurchasesConfig(prepaidPlans: Boolean): PendingPurchasesParams {
    val builder = PendingPurchasesParams.newBuilder().enableOneTimeProducts()
    if (prepaidPlans) {
        builder.enablePrepaidPlans()
    }
    return builder.build()
}

// Mixpanel's instance registry, as the analytics-client binding inlines its getInstance: clients by
// token, then by application context.
typealias MixpanelLog = com.mixpanel.android.util.MPLog

private val mixpanelInstances = HashMap<String, Any?>()
private var mixpanelReferrer: java.util.concurrent.Future<android.content.SharedPreferences>? = null

val MixpanelAPI.Companion.instances: HashMap<String, Any?>
    get() = mixpanelInstances

var MixpanelAPI.Companion.referrerFuture: java.util.concurrent.Future<android.content.SharedPreferences>?
    get() = mixpanelReferrer
    set(value) {
        mixpanelReferrer = value
    }

val MixpanelAPI.Companion.preferencesLoader: MixpanelPreferencesLoader
    get() = MixpanelPreferencesLoader

/** Loads a named preferences file, as Mixpanel reads its referral info. */
object MixpanelPreferencesLoader {
    fun loadPreferences(context: Context, name: String, listener: Any?): java.util.concurrent.Future<android.content.SharedPreferences> {
        val task = java.util.concurrent.FutureTask { context.getSharedPreferences(name, Context.MODE_PRIVATE) }
        task.run()
        return task
    }
}

@Suppress("UNUSED_PARAMETER")
fun MixpanelAPI.Companion.registerInstance(context: Context, instance: MixpanelAPI) {}

@Suppress("UNUSED_PARAMETER")
fun MixpanelAPI.Companion.trackContext(context: Context) {}

/** A client for token; the referral info is read by Mixpanel itself. */
@Suppress("UNUSED_PARAMETER")
fun MixpanelClient(context: Context, referrer: java.util.concurrent.Future<android.content.SharedPreferences>?, token: String): MixpanelAPI =
    MixpanelAPI(context, token)

typealias AppScope = kotlinx.coroutines.CoroutineScope

/** The application's coroutine scope. */
object AppScopeFactory {
    @JvmStatic
    fun create(): kotlinx.coroutines.CoroutineScope = LifecycleScopes.provideAppScope()
}

object StateFlowFactory {
    @JvmStatic
    fun <T> create(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)
}
