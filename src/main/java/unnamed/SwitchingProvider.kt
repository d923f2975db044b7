/*
 * Builds the app's singleton dependencies on demand: each SwitchingProvider carries an id, and
 * get() picks the matching branch, then constructs or fetches one object. Branches obtain their
 * own inputs through providers on singletonComponent, so requesting one object can pull in a chain
 * of others. For example, a repository needs ApiService, which needs a rest adapter, which needs
 * an HTTP client, a JSON mapper and the application properties. The largest branch assembles the
 * JSON mapper inline by scanning adapter objects for @ToJson and @FromJson methods. Any caching or
 * reuse of results depends on how the component wraps these providers.
 */
package unnamed

import ai.brarazo.mobile.core.network.adapter.InstantAdapter
import ai.brarazo.mobile.core.network.adapter.UriJsonAdapter
import ai.brarazo.mobile.core.network.dto.explore.FeaturedItemResponse.FeaturedBlogResponse
import ai.brarazo.mobile.core.network.dto.explore.FeaturedItemResponse.FeaturedMemoryResponse

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import com.appsflyer.AppsFlyerLib
import com.revenuecat.purchases.Purchases

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor.Level as LogLevel

/**
 * Both fields are fixed at construction. singletonComponent is where each branch looks up its
 * dependencies, and id alone decides which object get() returns.
 */
class SwitchingProvider(
    @JvmField val singletonComponent: AppComponent,
    @JvmField val id: Int
) : InstanceProvider<Any> {
  /**
   * Every call runs the selected branch again and re-reads dependencies from the component's
   * providers; nothing is stored on this instance between calls.
   */
  override fun get(): Any {
    when (id) {
      0 -> {
        // Builds a copy of whatever baseHttpClientProvider yields and changes only the retry flag
        // on that copy.
        val client = singletonComponent.baseHttpClientProvider.get() as HttpClient
        val builder = client.newBuilder()
        builder.retryOnConnectionFailure = true
        return builder.build()
      }
      1 -> {
        val applicationProperties = singletonComponent.applicationPropertiesProvider.get() as ApplicationProperties
        val cache = singletonComponent.httpCacheProvider.get() as HttpCache
        // Builds a client from scratch rather than deriving one, so only the settings made below
        // apply: three timeouts, the disk cache and no retry.
        val builder = HttpClientBuilder()
        val properties = applicationProperties as DefaultApplicationProperties
        val timeout = properties.networkTimeoutSeconds
        val unit = TimeUnit.SECONDS
        // Connect, read and write timeouts all come from the same networkTimeoutSeconds value,
        // converted with TimeUnit.SECONDS through HttpUtil.checkedDurationMillis, so the three
        // limits always match.
        builder.connectTimeout = HttpUtil.checkedDurationMillis(timeout, unit)
        val timeoutSeconds = properties.networkTimeoutSeconds
        builder.readTimeout = HttpUtil.checkedDurationMillis(timeoutSeconds, unit)
        builder.writeTimeout = HttpUtil.checkedDurationMillis(timeoutSeconds, unit)
        builder.cache = cache
        // Retry on connection failure is off for this client; branch 0 turns it on only for the
        // copy it derives from baseHttpClientProvider.
        builder.retryOnConnectionFailure = false
        return builder.build()
      }
      2 -> {
        return DefaultApplicationProperties()
      }
      3 -> {
        val context = singletonComponent.applicationContextModule.applicationContext
        ProvisionChecks.requireProvided(context)
        // Android returns null from externalCacheDir when shared storage is unavailable, so
        // internal cacheDir is the fallback; the !! below throws only if both are null.
        var cacheDir = context.externalCacheDir
        if (cacheDir == null) {
          cacheDir = context.cacheDir
        }
        // The HTTP cache uses its own cache_http subdirectory, separate from the cache_exoplayer
        // directory used by the media cache branch.
        val file = cacheDir!!.resolve("cache_http")
        return HttpCache(file)
      }
      4 -> {
        // The factory receives this provider itself.
        return AssistedWorkerFactory(this)
      }
      5 -> {
        // ApiService is generated from whatever rest adapter the component supplies; the rest
        // adapter's base URL and converters come from branch 6.
        val restAdapter = singletonComponent.apiRestAdapterProvider.get() as RestAdapter
        val apiService = restAdapter.create(ApiService::class.java) as ApiService
        ProvisionChecks.requireProvided(apiService)
        return apiService
      }
      6 -> {
        val applicationProperties = singletonComponent.applicationPropertiesProvider.get() as ApplicationProperties
        // The authorized client provider is wrapped with MemoizingProvider.lazyOf instead of being
        // called, so building this rest adapter does not call get() on that provider here.
        val httpClient = MemoizingProvider.lazyOf(singletonComponent.authorizedHttpClientProvider)
        val jsonMapper = singletonComponent.jsonMapperProvider.get() as JsonMapper?
        val builder = ConfigurableBuilder(14)
        builder.callFactory = LazyCallFactory(2, httpClient)
        // The standard converter is added first and the JSON converter second, so the converter
        // list keeps that order.
        val converterFactory = StandardConverterFactory(1)
        (builder.converterFactories as ArrayList<Any?>).add(converterFactory)
        // A null mapper is rejected before anything depends on it. The "moshi == null" message is
        // the only sign of which mapper failed.
        if (jsonMapper == null) {
          throw NullPointerException("moshi == null")
        }
        val jsonConverterFactory = JsonConverterFactory(jsonMapper)
        (builder.converterFactories as ArrayList<Any?>).add(jsonConverterFactory)
        // The base URL string from the application properties is parsed by
        // NetworkModule.parseBaseUrl before the builder gets it, so a malformed value fails here
        // at provision time.
        builder.baseUrl(NetworkModule.parseBaseUrl((applicationProperties as DefaultApplicationProperties).apiBaseUrl))
        val restAdapter = builder.build()
        return restAdapter
      }
      7 -> {
        val client = singletonComponent.baseHttpClientProvider.get() as HttpClient
        val loggingInterceptor = singletonComponent.loggingInterceptorProvider.get() as LoggingInterceptor
        val authInterceptor = singletonComponent.authInterceptorProvider.get() as AuthInterceptor
        val authenticator = singletonComponent.tokenAuthenticatorProvider.get() as TokenAuthenticator
        val appProperties = singletonComponent.applicationPropertiesProvider.get() as ApplicationProperties
        val baseUrlPreferences = singletonComponent.baseUrlPreferencesProvider.get() as BaseUrlPreferences
        // The derived builder starts with the base client's settings; only the interceptors and
        // authenticator set below are added on top.
        val builder = client.newBuilder()
        // A custom base URL is only honoured in debug builds
        if ((appProperties as DefaultApplicationProperties).isDebug && baseUrlPreferences.baseUrl().length != 0) {
          // Example: in a debug build with an empty stored base URL, length is 0 and no
          // interceptor is added; in a non-debug build, even a stored URL is ignored.
          val baseUrlInterceptor = BaseUrlInterceptor(baseUrlPreferences)
          builder.interceptors.add(baseUrlInterceptor)
        }
        // The list order follows the adds: the base URL interceptor when present, then auth, then
        // logging.
        builder.interceptors.add(authInterceptor)
        builder.interceptors.add(loggingInterceptor)
        // The token authenticator from branch 16 is attached, along with the interceptors added to
        // this client.
        builder.authenticator = authenticator
        return builder.build()
      }
      8 -> {
        val applicationProperties = singletonComponent.applicationPropertiesProvider.get() as ApplicationProperties
        val interceptor = LoggingInterceptor()
        interceptor.logger = HttpLoggers.DEFAULT
        interceptor.level = LogLevel.NONE
        // The final level depends only on isDebug. For example, a debug build logs at BODY and any
        // other build logs at BASIC.
        val level = if ((applicationProperties as DefaultApplicationProperties).isDebug) {
          LogLevel.BODY
        } else {
          LogLevel.BASIC
        }
        interceptor.level = level
        return interceptor
      }
      9 -> {
        val preferences = singletonComponent.authPreferencesProvider.get() as AuthPreferences
        // Auth headers are derived from the shared AuthPreferences, which branch 10 builds from
        // its preference store and the JSON mapper.
        return AuthInterceptor(preferences)
      }
      10 -> {
        val store = singletonComponent.authPreferenceStoreProvider.get() as PreferenceStore
        val jsonMapper = singletonComponent.jsonMapperProvider.get() as JsonMapper
        // Stored auth data is encoded and decoded with the same JSON mapper that the REST layer
        // uses.
        return AuthPreferences(store, jsonMapper)
      }
      11 -> {
        val context = singletonComponent.applicationContextModule.applicationContext
        ProvisionChecks.requireProvided(context)
        // The preference-store branches (ids 11, 23, 26, 32 and 54) differ only in the number
        // passed to DataStoreFileProducer along with the context.
        return PreferenceStores.create(DataStoreFileProducer(context, 3))
      }
      12 -> {
        // The URI and Instant adapters are gathered into a two-element set; each one is scanned
        // below for annotated conversion methods.
        val adapterArray = arrayOfNulls<Any>(2)
        adapterArray[0] = singletonComponent.uriAdapterProvider.get() as CustomJsonAdapter
        adapterArray[1] = singletonComponent.instantAdapterProvider.get() as CustomJsonAdapter
        val adapters = SetFactory.of(2, adapterArray) as Iterable<CustomJsonAdapter?>
        val polymorphicFactory = singletonComponent.featuredItemAdapterFactoryProvider.get() as PolymorphicAdapterFactory
        val polymorphicFactories = SingletonSet(polymorphicFactory)
        // A fresh mapper builder is created on every call, so this branch repeats the reflective
        // scan each time it runs.
        val builder = JsonMapperBuilder(0)
        for (adapter in adapters) {
          // A null element in the set fails immediately with "adapter == null", before any
          // scanning.
          if (adapter == null) {
            throw IllegalArgumentException("adapter == null")
          }
          // These two lists are created per adapter, so conflict checks below compare methods only
          // within one adapter and its superclasses, never across adapters.
          val toJsonMethods = ArrayList<AdapterMethodBinding>()
          val fromJsonMethods = ArrayList<AdapterMethodBinding>()
          // The scan walks from the adapter's concrete class up through each superclass, stopping
          // before Any, so annotated methods that the adapter inherits are also picked up.
          var type: Class<*> = adapter.javaClass
          while (type != Any::class.java) {
            // declaredMethods includes private methods, which is why each annotated method is made
            // accessible before it is bound.
            for (method in type.declaredMethods) {
              if (method.isAnnotationPresent(ToJsonAnnotation::class.java)) {
                method.isAccessible = true
                val returnType = method.genericReturnType
                val parameterTypes = method.genericParameterTypes
                val parameterAnnotations = method.parameterAnnotations
                val parameterCount = parameterTypes.size
                var binding: AdapterMethodBinding? = null
                // void toJson(writer, value, delegates...)
                if (parameterCount >= 2 && parameterTypes[0] == JsonOutput::class.java && returnType == Void.TYPE) {
                  // Every parameter after the value must be a parameterized JsonConverter. For
                  // example, toJson(JsonOutput, Foo, JsonConverter<Bar>) advances index from 2 to
                  // 3, which equals the size, so a delegating binding is made; a String third
                  // parameter breaks at 2 and leaves binding null.
                  var index = 2
                  while (index < parameterTypes.size) {
                    val parameterType = parameterTypes[index]
                    if (parameterType !is ParameterizedType || parameterType.rawType != JsonConverter::class.java) {
                      break
                    }
                    index++
                  }
                  if (index >= parameterTypes.size) {
                    // Qualifier annotations are taken from the value parameter at position 1, so
                    // the binding is keyed by the value type together with its qualifiers.
                    val annotations = JsonUtil.jsonAnnotations(parameterAnnotations[1])
                    val valueType = parameterTypes[1]
                    binding = DelegatingAdapterMethod(valueType, annotations, adapter, method, parameterTypes.size, 2, true, 0)
                  }
                }
                // R toJson(value)
                if (binding == null) {
                  // Once the delegating form does not match, only a single-parameter method with a
                  // non-void return is accepted; any other shape throws with the list of allowed
                  // signatures.
                  if (parameterTypes.size != 1 || returnType == Void.TYPE) {
                    val message = "Unexpected signature for " + method +
                        ".\n@ToJson method signatures may have one of the following structures:\n    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R toJson(T value) throws <any>;\n"
                    throw IllegalArgumentException(message)
                  }
                  val methodAnnotations = JsonUtil.jsonAnnotations(method.annotations)
                  val qualifierAnnotations = JsonUtil.jsonAnnotations(parameterAnnotations[0])
                  val firstAnnotations = parameterAnnotations[0]
                  var nullable = false
                  for (annotation in firstAnnotations) {
                    // Nullability is detected by the annotation's simple name only, so any
                    // annotation named Nullable counts, whatever its package.
                    if (annotation.annotationClass.java.simpleName == "Nullable") {
                      nullable = true
                      break
                    }
                  }
                  val valueType = parameterTypes[0]
                  binding = ConvertingAdapterMethod(valueType, qualifierAnnotations, adapter, method, parameterTypes.size, nullable,
                      parameterTypes, returnType, qualifierAnnotations, methodAnnotations, 0)
                }
                // A second @ToJson method with the same type and qualifier annotations in this
                // adapter throws, naming both methods.
                val conflicting = AdapterMethodsJsonFactory.findMethod(toJsonMethods, binding.type, binding.annotations)
                if (conflicting != null) {
                  val message = "Conflicting @ToJson methods:\n    " + conflicting.method + "\n    " + binding.method
                  throw IllegalArgumentException(message)
                }
                toJsonMethods.add(binding)
              }
              if (method.isAnnotationPresent(FromJsonAnnotation::class.java)) {
                method.isAccessible = true
                val returnType = method.genericReturnType
                val methodAnnotations = JsonUtil.jsonAnnotations(method.annotations)
                val parameterTypes = method.genericParameterTypes
                val parameterAnnotations = method.parameterAnnotations
                var binding: AdapterMethodBinding? = null
                // R fromJson(reader, delegates...)
                if (parameterTypes.size >= 1 && parameterTypes[0] == JsonInput::class.java && returnType != Void.TYPE) {
                  // The reader form checks for delegates from position 1, because the reader is
                  // the only required parameter and the result type comes from the return value.
                  var index = 1
                  while (index < parameterTypes.size) {
                    val parameterType = parameterTypes[index]
                    if (parameterType !is ParameterizedType || parameterType.rawType != JsonConverter::class.java) {
                      break
                    }
                    index++
                  }
                  if (index >= parameterTypes.size) {
                    // This binding is keyed by the return type and the method's annotations,
                    // because reading produces the value rather than taking it as a parameter.
                    binding = DelegatingAdapterMethod(returnType, methodAnnotations, adapter, method, parameterTypes.size, 1, true, 1)
                  }
                }
                // R fromJson(value)
                if (binding == null) {
                  // A @FromJson method matching neither form, such as one returning void or taking
                  // two plain parameters, throws here.
                  if (parameterTypes.size != 1 || returnType == Void.TYPE) {
                    val message = "Unexpected signature for " + method +
                        ".\n@FromJson method signatures may have one of the following structures:\n    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R fromJson(T value) throws <any>;\n"
                    throw IllegalArgumentException(message)
                  }
                  val qualifierAnnotations = JsonUtil.jsonAnnotations(parameterAnnotations[0])
                  val firstAnnotations = parameterAnnotations[0]
                  var nullable = false
                  for (annotation in firstAnnotations) {
                    if (annotation.annotationClass.java.simpleName == "Nullable") {
                      nullable = true
                      break
                    }
                  }
                  binding = ConvertingAdapterMethod(returnType, methodAnnotations, adapter, method, parameterTypes.size, nullable,
                      parameterTypes, returnType, qualifierAnnotations, methodAnnotations, 1)
                }
                // Duplicate @FromJson bindings for the same type and annotations are rejected in
                // the same way as @ToJson duplicates.
                val conflicting = AdapterMethodsJsonFactory.findMethod(fromJsonMethods, binding.type, binding.annotations)
                if (conflicting != null) {
                  val message = "Conflicting @FromJson methods:\n    " + conflicting.method + "\n    " + binding.method
                  throw IllegalArgumentException(message)
                }
                fromJsonMethods.add(binding)
              }
            }
            // Moving to the superclass continues the scan; the loop ends once type reaches Any,
            // the root of every class chain.
            type = type.superclass
          }
          // An adapter that contributes no methods in either direction throws, rather than adding
          // an empty factory.
          if (toJsonMethods.isEmpty() && fromJsonMethods.isEmpty()) {
            val message = "Expected at least one @ToJson or @FromJson method on " + adapter.javaClass.name
            throw IllegalArgumentException(message)
          }
          val methodsFactory = AdapterMethodsJsonFactory(toJsonMethods, fromJsonMethods)
          // Inserting at lastOffset and then incrementing keeps the added factories in the order
          // added. For example, if lastOffset is k, the URI adapter's factory goes to k and the
          // next one to k+1.
          builder.factories.add(builder.lastOffset++, methodsFactory)
        }
        // The polymorphic set holds one factory, and the loop adds it after the adapter-method
        // factories, so they come before it in the list.
        val iterator = polymorphicFactories.singleIterator()
        while (true) {
          val singleIterator = iterator as SingleItemIterator
          if (singleIterator.done) {
            break
          }
          val factory = singleIterator.next() as PolymorphicAdapterFactory?
          if (factory == null) {
            // A null factory in the set is rejected with its own message, in the same way as a
            // null adapter.
            throw IllegalArgumentException("factory == null")
          }
          builder.factories.add(builder.lastOffset++, factory)
        }
        // The mapper is built from the fully assembled builder, so the adapter order set above is
        // fixed from here on.
        return JsonMapper(builder)
      }
      13 -> {
        // The adapter objects are returned as they are; no state is created here.
        return UriJsonAdapter
      }
      14 -> {
        return InstantAdapter
      }
      15 -> {
        // Labels and subtypes grow as parallel lists, and each label's index matches its subtype's
        // index. Tracing: the lists start empty, then become [memory] and
        // [FeaturedMemoryResponse], then [memory, blog] and [FeaturedMemoryResponse,
        // FeaturedBlogResponse].
        val labels = Collections.emptyList<String>()
        val subtypes = Collections.emptyList<Type>()
        // Each label is checked for uniqueness against the labels already present before it is
        // added; with lists that start empty, both checks pass.
        if (labels.contains("memory")) {
          throw IllegalArgumentException("Labels must be unique.")
        }
        // Each step copies the lists before adding to them, so the earlier lists are never
        // changed.
        val memoryLabels = ArrayList(labels)
        memoryLabels.add("memory")
        val memorySubtypes = ArrayList(subtypes)
        memorySubtypes.add(FeaturedMemoryResponse::class.java)
        if (memoryLabels.contains("blog")) {
          throw IllegalArgumentException("Labels must be unique.")
        }
        val blogLabels = ArrayList(memoryLabels)
        blogLabels.add("blog")
        val blogSubtypes = ArrayList(memorySubtypes)
        blogSubtypes.add(FeaturedBlogResponse::class.java)
        return PolymorphicAdapterFactory(blogLabels, blogSubtypes)
      }
      16 -> {
        // The refresh path is wired inside out: RefreshTokenUseCase receives the API, preferences,
        // dispatchers, error parser and logout listener, TokenRefresher wraps it, and
        // TokenAuthenticator receives the refresher together with the auth preferences.
        val authPreferences = singletonComponent.authPreferencesProvider.get() as AuthPreferences
        val api = singletonComponent.apiServiceProvider.get() as ApiService
        val preferences = singletonComponent.authPreferencesProvider.get() as AuthPreferences
        val dispatchers = singletonComponent.dispatchersProvider.get() as CoroutineDispatchers
        val responseErrorParser = singletonComponent.responseErrorParser()
        val onLogoutListener = singletonComponent.onLogoutListener()
        // The dependencies are assigned through properties after construction, so all five must be
        // set before the use case is handed on.
        val refreshTokenUseCase = RefreshTokenUseCase(0)
        refreshTokenUseCase.api = api
        refreshTokenUseCase.preferences = preferences
        refreshTokenUseCase.dispatchers = dispatchers
        refreshTokenUseCase.responseErrorParser = responseErrorParser
        refreshTokenUseCase.onLogoutListener = onLogoutListener
        val tokenRefresher = TokenRefresher()
        tokenRefresher.refreshTokenUseCase = refreshTokenUseCase
        return TokenAuthenticator(authPreferences, tokenRefresher)
      }
      17 -> {
        return DefaultCoroutineDispatchers()
      }
      18 -> {
        val repository = singletonComponent.memoriesRepositoryProvider.get() as MemoriesRepository
        val appProperties = singletonComponent.applicationPropertiesProvider.get() as ApplicationProperties
        val dispatchers = singletonComponent.dispatchersProvider.get() as CoroutineDispatchers
        // AppScopeFactory.create() is called inside this branch, so each call yields a manager
        // with its own new scope.
        val appScope = AppScopeFactory.create()
        return MemoriesPollingManager(repository, appProperties, dispatchers, appScope)
      }
      19 -> {
        val dispatchers = singletonComponent.dispatchersProvider.get() as CoroutineDispatchers
        val api = singletonComponent.apiServiceProvider.get() as ApiService
        // The provider itself is passed rather than a SessionState, so the repository can obtain
        // the session state later.
        val sessionStateProvider = singletonComponent.sessionStateProvider
        val apiCallHandler = singletonComponent.apiCallHandler()
        return MemoriesRepository(dispatchers, api, sessionStateProvider, apiCallHandler)
      }
      20 -> {
        val preferences = singletonComponent.authPreferencesProvider.get() as AuthPreferences
        // Session state reads from the shared AuthPreferences rather than holding its own copy of
        // the auth data.
        return SessionState(preferences)
      }
      21 -> {
        val context = singletonComponent.applicationContextModule.applicationContext
        ProvisionChecks.requireProvided(context)
        val appProperties = singletonComponent.applicationPropertiesProvider.get() as ApplicationProperties
        val token = (appProperties as DefaultApplicationProperties).mixpanelToken
        var mixpanel: MixpanelClient? = null
        // Client lookup and creation happen only when a token is configured; otherwise mixpanel
        // stays null.
        if (token != null) {
          val instances = MixpanelClient.instances
          // All steps below run while holding the lock on the shared instances map, so concurrent
          // callers cannot create two clients for the same token and context.
          synchronized(instances) {
            val applicationContext = context.applicationContext
            // The referral preferences are started once and then reused for every client created
            // later.
            if (MixpanelClient.referrerFuture == null) {
              MixpanelClient.referrerFuture = MixpanelClient.preferencesLoader.loadPreferences(
                  context, "com.mixpanel.android.mpmetrics.ReferralInfo", null)
            }
            // Instances are cached in two levels, by token and then by application context. A
            // repeat call with the same token and context returns the cached client without new
            // checks.
            var instancesByContext = instances[token] as MutableMap<Context, MixpanelClient>?
            if (instancesByContext == null) {
              instancesByContext = HashMap()
              instances[token] = instancesByContext
            }
            mixpanel = instancesByContext[applicationContext]
            if (mixpanel == null) {
              val packageManager = applicationContext.packageManager
              val packageName = applicationContext.packageName
              if (packageManager != null && packageName != null) {
                // A client is created and cached only when the INTERNET permission is granted;
                // otherwise a warning is logged, an info hint follows if that log level is
                // enabled, and nothing is cached.
                if (packageManager.checkPermission("android.permission.INTERNET", packageName)
                    != PackageManager.PERMISSION_GRANTED) {
                  MixpanelLog.w("MixpanelAPI.ConfigurationChecker",
                      "Package does not have permission android.permission.INTERNET - Mixpanel will not work at all!")
                  if (MixpanelLog.isLoggable(4)) {
                    Log.i("MixpanelAPI.ConfigurationChecker",
                        "You can fix this by adding the following to your AndroidManifest.xml file:\n<uses-permission android:name=\"android.permission.INTERNET\" />")
                  }
                } else {
                  val referrerFuture = MixpanelClient.referrerFuture
                  val created = MixpanelClient(applicationContext, referrerFuture, token)
                  mixpanel = created
                  // The new client is registered and also stored in the per-context map, so later
                  // calls find it there.
                  MixpanelClient.registerInstance(context, created)
                  instancesByContext[applicationContext] = created
                }
              } else {
                MixpanelLog.w("MixpanelAPI.ConfigurationChecker",
                    "Can't check configuration when using a Context with null packageManager or packageName")
              }
            }
            // trackContext runs on every call that has a token, including cache hits and failed
            // permission checks.
            MixpanelClient.trackContext(context)
          }
        }
        val instance = mixpanel!!
        ProvisionChecks.requireProvided(instance)
        return instance
      }
      22 -> {
        val store = singletonComponent.appPreferenceStoreProvider.get() as PreferenceStore
        val jsonMapper = singletonComponent.jsonMapperProvider.get() as JsonMapper
        // App preferences get their own store, injected through the component, and share the JSON
        // mapper.
        return AppPreferences(store, jsonMapper)
      }
      23 -> {
        val context = singletonComponent.applicationContextModule.applicationContext
        ProvisionChecks.requireProvided(context)
        return PreferenceStores.create(DataStoreFileProducer(context, 5))
      }
      24 -> {
        // The clock is a shared object and is returned as it is.
        return DefaultClock
      }
      25 -> {
        val store = singletonComponent.baseUrlPreferenceStoreProvider.get() as PreferenceStore
        // Base URL preferences have their own store; branch 7 reads baseUrl() from them to decide
        // on the base URL interceptor.
        return BaseUrlPreferences(store)
      }
      26 -> {
        val context = singletonComponent.applicationContextModule.applicationContext
        ProvisionChecks.requireProvided(context)
        return PreferenceStores.create(DataStoreFileProducer(context, 6))
      }
      27 -> {
        // Each call creates a new event bus; any sharing depends on how the component holds this
        // provider.
        return SharedEventBus()
      }
      28 -> {
        val pollingManager = singletonComponent.memoriesPollingManagerProvider.get() as MemoriesPollingManager
        val syncManager = singletonComponent.contentSyncManagerProvider.get() as ContentSyncManager
        val trackingBuilder = singletonComponent.trackingBuilder()
        val localPreferences = singletonComponent.localPreferencesProvider.get() as LocalPreferences
        val dispatchers = singletonComponent.dispatchersProvider.get() as CoroutineDispatchers
        // The tracking use case is assembled here from the tracking builder, local preferences and
        // dispatchers, rather than taken from a provider.
        val trackingUseCase = TrackingUseCase(trackingBuilder, localPreferences, dispatchers)
        val contentLoader = singletonComponent.contentLoader()
        val coordinatorDispatchers = singletonComponent.dispatchersProvider.get() as CoroutineDispatchers
        val authPreferences = singletonComponent.authPreferencesProvider.get() as AuthPreferences
        // The coordinator also gets a newly created scope on each call, like the managers in
        // branches 18 and 29.
        val appScope = AppScopeFactory.create()
        return ContentCoordinator(pollingManager, syncManager, trackingUseCase, contentLoader,
            coordinatorDispatchers, authPreferences, appScope)
      }
      29 -> {
        val repository = singletonComponent.contentRepositoryProvider.get() as ContentRepository
        val appProperties = singletonComponent.applicationPropertiesProvider.get() as ApplicationProperties
        val coroutineDispatchers = singletonComponent.dispatchersProvider.get() as CoroutineDispatchers
        val appScope = AppScopeFactory.create()
        // The sync manager's state flow starts at EmptyContentState, so collectors see that value
        // before the first sync.
        val syncManager = ContentSyncManager(repository, appProperties, coroutineDispatchers, appScope, StateFlowFactory.create(EmptyContentState))
        return syncManager
      }
      30 -> {
        val dispatchers = singletonComponent.dispatchersProvider.get() as CoroutineDispatchers
        val api = singletonComponent.apiServiceProvider.get() as ApiService
        val sessionStateProvider = singletonComponent.sessionStateProvider
        val remoteApi = singletonComponent.apiServiceProvider.get() as ApiService
        val remoteDispatchers = singletonComponent.dispatchersProvider.get() as CoroutineDispatchers
        // The remote data source gets its own API and dispatcher references, fetched from the same
        // providers as the repository's own.
        val remoteDataSource = RemoteDataSource(remoteApi, remoteDispatchers, 1)
        val apiCallHandler = singletonComponent.apiCallHandler()
        return ContentRepository(dispatchers, api, sessionStateProvider, remoteDataSource, apiCallHandler)
      }
      31 -> {
        val store = singletonComponent.localPreferenceStoreProvider.get() as PreferenceStore
        // Local preferences wrap a store created in branch 32; the tracking use case in branch 28
        // reads them.
        return LocalPreferences(store)
      }
      32 -> {
        val context = singletonComponent.applicationContextModule.applicationContext
        ProvisionChecks.requireProvided(context)
        return PreferenceStores.create(DataStoreFileProducer(context, 4))
      }
      33 -> {
        val context = singletonComponent.applicationContextModule.applicationContext
        ProvisionChecks.requireProvided(context)
        val appProperties = singletonComponent.applicationPropertiesProvider.get() as ApplicationProperties
        // The dev key comes from the application properties; no conversion listener is passed, and
        // the initialized shared AppsFlyer instance is returned.
        val appsFlyer = AppsFlyerLib.getInstance().init((appProperties as DefaultApplicationProperties).appsFlyerDevKey, null, context)
        ProvisionChecks.requireProvided(appsFlyer)
        return appsFlyer
      }
      34 -> {
        val cachingFactory = singletonComponent.cachingDataSourceFactoryProvider.get() as CachingDataSourceFactory
        val contextFactory = singletonComponent.contextDataSourceFactoryProvider.get() as ContextDataSourceFactory
        // The video sources combine the caching factory with the plain context factory, so callers
        // can choose cached or direct reads.
        return VideoDataSources(cachingFactory, contextFactory)
      }
      35 -> {
        val simpleCache = singletonComponent.exoPlayerCacheProvider.get() as MediaCache
        val androidDataSourceFactory = singletonComponent.contextDataSourceFactoryProvider.get() as ContextDataSourceFactory
        // Reads go to the media cache first; the file data source reads cached data, writes go
        // through the sink factory into the same cache, and misses go to the context-based
        // upstream factory.
        val factory = CachingDataSourceFactory()
        factory.cache = simpleCache
        factory.cacheKeyFactory = CacheKeyFactory(1)
        val sinkFactory = CacheSinkFactory(9, false)
        sinkFactory.cache = simpleCache
        factory.cacheWriteSinkFactory = sinkFactory
        // The cache is writable, so data fetched from upstream can be stored for later reads.
        factory.cacheIsReadOnly = false
        factory.cacheReadSourceFactory = FileDataSourceFactory(0)
        factory.upstreamFactory = androidDataSourceFactory
        factory.flags = 2
        return factory
      }
      36 -> {
        val appProperties = singletonComponent.applicationPropertiesProvider.get() as ApplicationProperties
        val context = singletonComponent.applicationContextModule.applicationContext
        ProvisionChecks.requireProvided(context)
        // The same external-then-internal fallback as the HTTP cache applies, so !! throws only
        // when both directories are null.
        var cacheDir = context.externalCacheDir
        if (cacheDir == null) {
          cacheDir = context.cacheDir
        }
        val file = cacheDir!!.resolve("cache_exoplayer")
        val maxBytes = (appProperties as DefaultApplicationProperties).videoCacheMaxBytes
        // Eviction is bounded by videoCacheMaxBytes from the application properties.
        val evictor = SizeLimitedEvictor(maxBytes)
        val applicationContext = context.applicationContext
        // Cache metadata goes to a database named exoplayer_internal.db, opened with the
        // application context rather than the given context.
        val databaseHelper = MediaDatabaseHelper(applicationContext, "exoplayer_internal.db", null, 1)
        return MediaCache(file, evictor, databaseHelper)
      }
      37 -> {
        val context = singletonComponent.applicationContextModule.applicationContext
        ProvisionChecks.requireProvided(context)
        val remoteDataSourceFactory = singletonComponent.httpDataSourceFactoryProvider.get() as HttpDataSourceFactory
        // Network reads for media go through the HTTP data source factory from branch 38, reached
        // via this context factory.
        return ContextDataSourceFactory(context, remoteDataSourceFactory)
      }
      38 -> {
        val callFactory = singletonComponent.httpCallFactoryProvider.get() as HttpCallFactory
        return HttpDataSourceFactory(callFactory)
      }
      39 -> {
        val client = singletonComponent.baseHttpClientProvider.get() as HttpClient
        // Unlike branches 6 and 55, the client is fetched here directly rather than wrapped in a
        // lazy provider.
        return LazyCallFactory(3, client)
      }
      40 -> {
        return SharedStateHolder()
      }
      41 -> {
        val billingClient = singletonComponent.billingClientProvider.get() as BillingClientApi
        val context = singletonComponent.applicationContextModule.applicationContext
        ProvisionChecks.requireProvided(context)
        // The billing connection pairs the billing client from branch 42 with the application
        // context.
        return BillingConnection(billingClient, context)
      }
      42 -> {
        val context = singletonComponent.applicationContextModule.applicationContext
        ProvisionChecks.requireProvided(context)
        val appsflyerAnalyticsTracker = singletonComponent.appsflyerAnalyticsTracker()
        val pendingPurchase = singletonComponent.pendingPurchaseProvider.get() as PendingPurchase
        val appProperties = singletonComponent.applicationPropertiesProvider.get() as ApplicationProperties
        // Purchase updates reach AppsflyerPurchaseTracker through PurchaseListenerAdapter, and the
        // tracker holds the shared PendingPurchase from branch 43.
        val purchaseTracker = AppsflyerPurchaseTracker()
        purchaseTracker.pendingPurchase = pendingPurchase
        val listener = PurchaseListenerAdapter(1, purchaseTracker)
        val builder = BillingClientBuilder(context)
        builder.listener = listener
        builder.pendingPurchasesParams = PendingPurchasesConfig(false)
        // The listener and the pending-purchases setting are both applied before build(), so the
        // returned client has them.
        return builder.build()
      }
      43 -> {
        return PendingPurchase()
      }
      44 -> {
        val api = singletonComponent.apiServiceProvider.get() as ApiService
        val apiCallHandler = singletonComponent.apiCallHandler()
        return VideoRepository(api, apiCallHandler)
      }
      45 -> {
        // Each call creates a new store; this branch keeps no shared state of its own.
        return InMemoryStateStore()
      }
      46 -> {
        val api = singletonComponent.apiServiceProvider.get() as ApiService
        val dispatchers = singletonComponent.dispatchersProvider.get() as CoroutineDispatchers
        val apiCallHandler = singletonComponent.apiCallHandler()
        return GenerationRepository(api, dispatchers, apiCallHandler)
      }
      47 -> {
        val reviewManager = singletonComponent.inAppReviewManagerProvider.get() as InAppReviewManager
        val appScope = AppScopeFactory.create()
        // The review prompter gets a new scope on each call.
        return ReviewPrompter(reviewManager, appScope)
      }
      48 -> {
        val context = singletonComponent.applicationContextModule.applicationContext
        ProvisionChecks.requireProvided(context)
        val applicationContext = context.applicationContext
        // If the context has no application context, the given context is used for the review
        // connector instead.
        val reviewContext = applicationContext ?: context
        val connector = ReviewServiceConnector(reviewContext)
        return InAppReviewManager(connector)
      }
      49 -> {
        return BillingEventHolder()
      }
      50 -> {
        // Remote config is looked up by the name "firebase" in the registry component of the
        // default app handle.
        val remoteConfig = (FirebaseAppHandle.getInstance().getComponent(RemoteConfigRegistry::class.java) as RemoteConfigRegistry)
            .getConfig("firebase")
        ProvisionChecks.requireProvided(remoteConfig)
        return remoteConfig
      }
      51 -> {
        return SharedMessageQueue()
      }
      52 -> {
        return SharedFlowHolder()
      }
      53 -> {
        val store = singletonComponent.devicePreferenceStoreProvider.get() as PreferenceStore
        // Device preferences use the store created in branch 54.
        return DevicePreferences(store)
      }
      54 -> {
        val context = singletonComponent.applicationContextModule.applicationContext
        ProvisionChecks.requireProvided(context)
        return PreferenceStores.create(DataStoreFileProducer(context, 7))
      }
      55 -> {
        val applicationProperties = singletonComponent.applicationPropertiesProvider.get() as ApplicationProperties
        // The secondary service uses baseHttpClientProvider rather than the authorized client that
        // branch 6 gives ApiService, and it reads secondaryApiBaseUrl instead of apiBaseUrl.
        val httpClient = MemoizingProvider.lazyOf(singletonComponent.baseHttpClientProvider)
        val jsonMapper = singletonComponent.jsonMapperProvider.get() as JsonMapper?
        val builder = ConfigurableBuilder(14)
        builder.callFactory = LazyCallFactory(1, httpClient)
        val converterFactory = StandardConverterFactory(1)
        (builder.converterFactories as ArrayList<Any?>).add(converterFactory)
        if (jsonMapper == null) {
          throw NullPointerException("moshi == null")
        }
        val jsonConverterFactory = JsonConverterFactory(jsonMapper)
        (builder.converterFactories as ArrayList<Any?>).add(jsonConverterFactory)
        builder.baseUrl(NetworkModule.parseBaseUrl((applicationProperties as DefaultApplicationProperties).secondaryApiBaseUrl))
        val restAdapter = builder.build()
        // This branch builds its own rest adapter and returns only the generated service; the
        // adapter itself is not exposed.
        val service = restAdapter.create(SecondaryApiService::class.java) as SecondaryApiService
        ProvisionChecks.requireProvided(service)
        return service
      }
      56 -> {
        val dispatchers = singletonComponent.dispatchersProvider.get() as CoroutineDispatchers
        val appProperties = singletonComponent.applicationPropertiesProvider.get() as ApplicationProperties
        val purchases = singletonComponent.purchasesProvider.get() as Purchases
        val apiCallHandler = singletonComponent.apiCallHandler()
        // The repository gets the shared Purchases instance from branch 57 together with the
        // dispatchers and app properties.
        return SubscriptionRepository(dispatchers, appProperties, purchases, apiCallHandler)
      }
      57 -> {
        // Purchases.sharedInstance is the RevenueCat singleton and is available only after
        // Purchases has been configured, so this branch relies on that setup having already run.
        val sharedInstance = Purchases.sharedInstance
        ProvisionChecks.requireProvided(sharedInstance)
        return sharedInstance
      }
      58 -> {
        val context = singletonComponent.applicationContextModule.applicationContext
        ProvisionChecks.requireProvided(context)
        // The context is passed to BackgroundWorkManager.getInstance, and the returned instance is
        // checked before it is handed back.
        val workManager = BackgroundWorkManager.getInstance(context)
        ProvisionChecks.requireProvided(workManager)
        return workManager
      }
      else -> throw AssertionError(id)
    }
  }

}
