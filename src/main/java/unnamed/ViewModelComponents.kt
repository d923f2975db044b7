/*
 * Builds the view-model side of the Hilt graph. A RetainedComponentImpl holds the audio player and
 * the current-activity holder, and makes ActivityComponentImpl instances. Those answer Hilt's
 * factory entry points with the set of view-model keys and a ViewModelComponentBuilder. Hilt gives
 * the builder a SavedStateHandle and calls build, which yields a Scope; its view-model map pairs
 * each class in viewModelClasses with the IndexedProvider at the same position.
 * RetainedComponentImpl, ActivityComponentImpl, ViewModelComponentBuilder and Scope each hold the
 * AppComponent, and their use-case builders read bindings from it by casting provider results.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.EntryPoints
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.MapBuilder
import java.io.Closeable
import javax.inject.Provider

// Hilt's lifecycle pieces under the names the view-model factory uses.
typealias SingletonComponentImpl = AppComponent
typealias RetainedComponentEntryPoint = ActivityRetainedBuilderEntryPoint
typealias RetainedLifecycle = RetainedLifecycleImpl
/**
 * Scope stands as the view-model component, and SharedBindings names the retained component that
 * Scope receives as its sharedBindings argument.
 */
typealias ViewModelComponentImpl = Scope
typealias SharedBindings = RetainedComponentImpl

/** The component itself, as the retained-component entry point answers it. */
val AppComponent.singletonComponent: AppComponent get() = this

/** Tells the retained lifecycle's listeners that its view model was cleared. */
fun RetainedLifecycleImpl.notifyCleared() = dispatchOnCleared()

/** The component that implements entryPoint, as Hilt's EntryPoints looks it up. */
fun SharedUtils.entryPoint(entryPoint: Class<*>, component: Any): Any = EntryPoints.get(component, entryPoint)

/**
 * The extension it wraps reads the saved-state and view-model-store owners from the extras, and
 * the AndroidX call throws if the extras do not carry them.
 */
object SavedStateSupport {
    @JvmStatic
    fun createSavedStateHandle(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()
}

object ViewModelFactoryKeys {
    /**
     * The extras key under which Hilt looks for a creation callback; getHiltViewModelAssistedMap
     * is empty here.
     */
    @JvmField
    val CREATION_CALLBACK = HiltViewModelFactory.CREATION_CALLBACK_KEY
}

object ArgumentChecks {
    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        // Returning the value lets callers check and assign in one expression; for example
        // checkNonNegative(-1, "size") throws with "size cannot be negative but was: -1".
        if (value < 0) throw IllegalArgumentException("$name cannot be negative but was: $value")
        return value
    }
}

/** View-model providers keyed by the class name of the view model each one builds. */
class KeyedProviderMapBuilder(expectedSize: Int, @Suppress("UNUSED_PARAMETER") kind: Int) {
    /**
     * Keys are strings rather than classes, so providers can be registered without loading the
     * view-model classes.
     */
    private val builder = MapBuilder.newMapBuilder<String, Provider<*>>(expectedSize)

    /**
     * Returns this so that puts can be chained before build.
     */
    fun put(key: String, provider: Provider<*>): KeyedProviderMapBuilder {
        builder.put(key, provider)
        return this
    }

    fun build(): KeyedProviderMap = KeyedProviderMap(builder.build())
}

class KeyedProviderMap(private val entries: Map<String, Provider<*>>) {
    /**
     * A Class key is looked up by its name, and any other key is looked up as it is. For example,
     * HomeViewModel::class.java finds the entry put under that class's full name, while a String
     * key must already be that name.
     */
    fun get(key: Any): Provider<*>? = entries[(key as? Class<*>)?.name ?: key]

    companion object {
        @JvmField
        val EMPTY = KeyedProviderMap(emptyMap())
    }
}

/** A view model's closeables: each one added is closed when the view model is cleared. */
class ViewModelResources(viewModel: ViewModel) {
    /**
     * Reports false on every instance.
     */
    val isCleared = false
    val lock = Any()
    /**
     * add does not store the closeable in this list. It hands it to ViewModel.addCloseable, which
     * closes it when the view model is cleared, so the list itself stays empty.
     */
    val closeables: MutableList<Closeable> = object : ArrayList<Closeable>() {
        override fun add(element: Closeable): Boolean {
            viewModel.addCloseable(element)
            return true
        }
    }

    companion object {
        @JvmStatic
        fun closeNow(closeable: Closeable) = closeable.close()
    }
}

/**
 * Builds a new wrapper on each read; closeables added through any of them still land on the same
 * view model.
 */
val ViewModel.resources: ViewModelResources get() = ViewModelResources(this)

/** The view-model entry point: the view-model component answers it with its providers. */
interface ViewModelMapEntryPoint

/**
 * The component kept for an activity across configuration changes: it holds the bindings scoped to
 * it and builds the activity's components.
 */
class RetainedComponentImpl(@JvmField val singletonComponent: AppComponent) : GeneratedComponent {
    /**
     * Points at this component itself, matching the retainedComponent fields that
     * ActivityComponentImpl and ViewModelComponentBuilder hold.
     */
    @JvmField
    val retainedComponent: RetainedComponentImpl = this

    /**
     * DoubleCheck memoizes the first get, so one AudioPlaybackController is built per retained
     * component and shared by every activity and view model under it.
     */
    @JvmField
    val audioPlayer: InstanceProvider<Any> = DoubleCheck.provider(dagger.internal.Provider<Any> { createAudioPlayer() })

    /**
     * Likewise memoized, so all view models of this retained component read and set the same
     * holder.
     */
    @JvmField
    val currentActivityProvider: InstanceProvider<Any> = DoubleCheck.provider(dagger.internal.Provider<Any> { CurrentActivityProvider() })

    /** The audio player shared by the activity's view models, over the component's video data sources. */
    fun createAudioPlayer(): AudioPlaybackController = AudioPlaybackController(
        PlayerProvider(singletonComponent.appModule.context),
        singletonComponent.binding34Provider.get() as CacheFactory,
    )

    /**
     * Each call makes a new activity component, but all of them share this component's memoized
     * audio player and activity holder.
     */
    fun activityComponent(activity: Activity): ActivityComponentImpl = ActivityComponentImpl(singletonComponent, this, activity)
}

/** The retained component's ExoPlayer, made on first use from the application context. */
class PlayerProvider(@JvmField val context: android.content.Context) : dagger.Lazy<Any> {
    /**
     * Kotlin's lazy is synchronized by default, so the ExoPlayer is built once, on the first get,
     * and never when the controller is merely created.
     */
    private val player by lazy { androidx.media3.exoplayer.ExoPlayer.Builder(context).build() }

    override fun get(): Any = player
}

/**
 * An activity's component: it answers Hilt's view-model factories with the view-model keys and a
 * builder of view-model components.
 */
class ActivityComponentImpl(
    @JvmField val singletonComponent: AppComponent,
    @JvmField val retainedComponent: RetainedComponentImpl,
    @JvmField val activity: Activity,
) : GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
    /**
     * Hilt's default factories use the keys to decide which view-model classes they build, and use
     * the builder to make the component that builds those view models.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder)

    /**
     * Rebuilt on each call. Every class in Scope.viewModelClasses maps to true under its name, and
     * LazyClassKeyMap turns a lookup by Class into a lookup by that name.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> =
        LazyClassKeyMap.of(Scope.viewModelClasses.associate { it.name to true })

    override fun getViewModelComponentBuilder(): dagger.hilt.android.internal.builders.ViewModelComponentBuilder =
        ViewModelComponentBuilder(singletonComponent, retainedComponent)

    /** The activity's purchase use case: RevenueCat's purchases with the activity, then the purchase tokens kept. */
    fun purchaseProductUseCase(activity: androidx.activity.ComponentActivity): PurchaseProductUseCase {
        val component = singletonComponent
        // This one dispatchers instance goes both to PurchaseProductUseCase and to its
        // SubscriptionPurchaseTokens. Each cast throws ClassCastException if the binding holds
        // another type.
        val dispatchers = component.dispatchersProvider.get() as CoroutineDispatchers
        return PurchaseProductUseCase(
            activity,
            dispatchers,
            component.createRemoteConfig(),
            component.revenueCat.get() as RevenueCatClient,
            component.userPreferences.get() as UserPreferencesStore,
            SubscriptionPurchaseTokens(
                component.billingConnectionProvider.get() as BillingConnection,
                dispatchers,
                component.createRemoteConfig(),
                component.purchaseStoreProvider.get() as PurchaseStore,
                component.userPreferences.get() as UserPreferencesStore,
            ),
        )
    }
}

/** Builds a view-model component from the saved-state handle of the view model being made. */
class ViewModelComponentBuilder(
    @JvmField val singletonComponent: AppComponent,
    @JvmField val retainedComponent: RetainedComponentImpl,
) : dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    /**
     * Stays null until Hilt calls savedStateHandle.
     */
    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle) = apply { savedStateHandle = handle }

    /**
     * Returns the builder without keeping the lifecycle, so the built Scope holds none.
     */
    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this

    /**
     * build must follow savedStateHandle, or the !! throws NullPointerException. Each call makes a
     * new Scope, with its own memoized bindings.
     */
    override fun build(): ViewModelComponent = Scope(singletonComponent, retainedComponent, savedStateHandle!!)
}

/**
 * The component of one view model: its saved-state handle, the bindings scoped to it and one
 * provider per view model, each an IndexedProvider for the view model's id.
 */
class Scope(
    @JvmField val component: AppComponent,
    @JvmField val sharedBindings: RetainedComponentImpl,
    @JvmField val savedStateStore: SavedStateHandle,
) : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelMapEntryPoint {
    /**
     * Id 22 is wrapped in DoubleCheck, so the poller is built once per Scope, that is once per
     * view model's component.
     */
    @JvmField
    val memoryPoller: InstanceProvider<Any> = DoubleCheck.provider(IndexedProvider(component, sharedBindings, this, 22))

    /**
     * Id 23 is not wrapped in DoubleCheck, so nothing here caches it between gets.
     */
    @JvmField
    val lazyHandleSource: InstanceProvider<Any> = IndexedProvider(component, sharedBindings, this, 23)

    /** The view-model providers in key order: ids 0 to 46 less the scoped bindings 22 and 23. */
    private val viewModelProviders: List<InstanceProvider<Any>> =
        ((0..21) + (24..46)).map { IndexedProvider(component, sharedBindings, this, it) }

    /**
     * The accessors read by list position, not by id. Position 22, twentyThirdProvider, is id 24
     * because ids 22 and 23 are skipped, and fortyFifthProvider at position 44 is id 46.
     */
    val firstProvider get() = viewModelProviders[0]
    val secondProvider get() = viewModelProviders[1]
    val thirdProvider get() = viewModelProviders[2]
    val fourthProvider get() = viewModelProviders[3]
    val fifthProvider get() = viewModelProviders[4]
    val sixthProvider get() = viewModelProviders[5]
    val seventhProvider get() = viewModelProviders[6]
    val eighthProvider get() = viewModelProviders[7]
    val ninthProvider get() = viewModelProviders[8]
    val tenthProvider get() = viewModelProviders[9]
    val eleventhProvider get() = viewModelProviders[10]
    val twelfthProvider get() = viewModelProviders[11]
    val thirteenthProvider get() = viewModelProviders[12]
    val fourteenthProvider get() = viewModelProviders[13]
    val fifteenthProvider get() = viewModelProviders[14]
    val sixteenthProvider get() = viewModelProviders[15]
    val seventeenthProvider get() = viewModelProviders[16]
    val eighteenthProvider get() = viewModelProviders[17]
    val nineteenthProvider get() = viewModelProviders[18]
    val twentiethProvider get() = viewModelProviders[19]
    val twentyFirstProvider get() = viewModelProviders[20]
    val twentySecondProvider get() = viewModelProviders[21]
    val twentyThirdProvider get() = viewModelProviders[22]
    val twentyFourthProvider get() = viewModelProviders[23]
    val twentyFifthProvider get() = viewModelProviders[24]
    val twentySixthProvider get() = viewModelProviders[25]
    val twentySeventhProvider get() = viewModelProviders[26]
    val twentyEighthProvider get() = viewModelProviders[27]
    val twentyNinthProvider get() = viewModelProviders[28]
    val thirtiethProvider get() = viewModelProviders[29]
    val thirtyFirstProvider get() = viewModelProviders[30]
    val thirtySecondProvider get() = viewModelProviders[31]
    val thirtyThirdProvider get() = viewModelProviders[32]
    val thirtyFourthProvider get() = viewModelProviders[33]
    val thirtyFifthProvider get() = viewModelProviders[34]
    val thirtySixthProvider get() = viewModelProviders[35]
    val thirtySeventhProvider get() = viewModelProviders[36]
    val thirtyEighthProvider get() = viewModelProviders[37]
    val thirtyNinthProvider get() = viewModelProviders[38]
    val fortiethProvider get() = viewModelProviders[39]
    val fortyFirstProvider get() = viewModelProviders[40]
    val fortySecondProvider get() = viewModelProviders[41]
    val fortyThirdProvider get() = viewModelProviders[42]
    val fortyFourthProvider get() = viewModelProviders[43]
    val fortyFifthProvider get() = viewModelProviders[44]

    /**
     * zip pairs the two lists by position and stops at the shorter one; both hold 45 entries. For
     * example, the 23rd class, MediaFilterViewModel, gets the provider with id 24. Inserting a
     * class in the list without a matching provider id shifts every later pairing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        LazyClassKeyMap.of(viewModelClasses.map { it.name }.zip(viewModelProviders as List<Provider<ViewModel>>).toMap())

    /**
     * No view model here is built through an assisted factory.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /** A refresh-user use case over the component's API, session, user store and dispatchers, and its feature flags (40). */
    fun refreshUser(): RefreshUserUseCase = RefreshUserUseCase(
        component.apiProvider.get() as ApiService,
        component.sessionManagerProvider.get() as SessionManager,
        component.userRepositoryProvider.get() as UserRepository,
        component.dispatchersProvider.get() as AppDispatchers,
    ).also { it.featureFlagsProvider = component.purchaseStoreProvider.get() as FeatureFlagsProvider }

    /**
     * Adding a view model means adding its class to viewModelClasses at the position of its
     * provider id, so the map and the key set stay aligned.
     */
    companion object {
        /** The class of the view model each provider builds, in the providers' order. */
        @JvmStatic
        val viewModelClasses: List<Class<*>> = listOf(
            HomeViewModel::class.java, FocusMovementState::class.java, MusicPlayerViewModel::class.java,
            DeleteAccountViewModel::class.java, IdeaViewModel::class.java, StyleDescribeViewModel::class.java,
            DeveloperToolsViewModel::class.java, ai.brarazo.mobile.feature.create.ui.editMedia.EditMediaSheetViewModel::class.java, EditProfileLinkViewModel::class.java,
            ProfileViewModel::class.java, LoggerViewModel::class.java, ImageLabSettingsViewModel::class.java,
            TextInputViewModel::class.java, SubscriptionStateHolder::class.java, SubscriptionSource::class.java,
            SubscriptionListViewModel::class.java, LoginViewModel::class.java, MemoryEditorViewModel::class.java,
            MainActivityViewModel::class.java, ObservedMediaViewModel::class.java, MemoriesViewModel::class.java,
            MediaDetailViewModel::class.java, MediaFilterViewModel::class.java, SongViewModel::class.java,
            PinterestBoardsViewModel::class.java, OauthViewModel::class.java, EventSink::class.java,
            CreditsViewModel::class.java, RecoverEmailViewModel::class.java, RegistrationViewModel::class.java,
            ImageTransformViewModel::class.java, ImageLabViewModel::class.java, RatioViewModel::class.java,
            ImageLabAspectRatioViewModel::class.java, FeatureSettingsViewModel::class.java, ImageRepositoryViewModel::class.java,
            FeatureFlagViewModel::class.java, AppSettingsViewModel::class.java, SubscriptionUpsellViewModel::class.java,
            SubscriptionsViewModel::class.java, PinterestSearchViewModel::class.java, PasswordInputViewModel::class.java,
            VerifyEmailViewModel::class.java, MemoryPreviewViewModel::class.java, WelcomeViewModel::class.java,
        )

        /** The field-built refresh-user use case, as the singleton component makes it. */
        @JvmStatic
        fun createRefreshUserUseCase(scope: Scope): RefreshUserUseCase = AppComponent.provideUserPreferences(scope.component)

        /**
         * The context is passed to ProvisionChecks.requireProvided before any provider is read, so
         * if that check throws, no binding is touched. The use case then gets the create
         * preferences, that context, the dispatchers and a new DownloadHelper.
         */
        @JvmStatic
        fun createPushTokenRepository(scope: Scope): DownloadPictureToCacheUseCase {
            val component = scope.component
            val context = component.appModule.context
            ProvisionChecks.requireProvided(context)
            return DownloadPictureToCacheUseCase(
                component.preferences.get() as CreatePreferencesRepo,
                context,
                component.dispatchers.get() as CoroutineDispatchers,
                DownloadHelper(),
            )
        }

        /** The settings screens' logout: the session store and the image-lab settings' store are cleared. */
        @JvmStatic
        fun createTrackingUseCase(scope: Scope): LogoutUseCase {
            // Both stores come from the scope's AppComponent. userPreferences is cast to
            // UserPreferencesStore, and the cast throws ClassCastException on a mismatch.
            val component = scope.component
            return LogoutUseCase(
                component.userPreferences.get() as UserPreferencesStore,
                AppComponent.provideLocalStore(component),
            )
        }
    }
}
