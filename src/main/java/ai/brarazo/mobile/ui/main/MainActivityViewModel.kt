/*
 * Holds the main activity's state and its startup work. Seven flows are merged by
 * MainStateTransform into one shared state that starts from a fixed MainState: the observed user,
 * the memories status, the logged-in and loading flags, the feature flags, the subscription and
 * the pending-flow flag. Construction launches CheckPurchases, CheckAppSupported,
 * HandleVerifyEmailSuccess and InitRemoteConfig in the view model scope. It also stores a chosen
 * base URL and restarts the app, keeping the save job so the restart waits for it, and it opens
 * the store page or links through the current activity.
 */
package ai.brarazo.mobile.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.AppProperties
import unnamed.BaseUrlStore
import unnamed.CheckAppSupportedUseCase
import unnamed.NetworkMonitor
import unnamed.StatsTracker
import unnamed.AudioPlayer
import unnamed.BaseViewModel
import unnamed.BillingRequests
import unnamed.CheckAppSupported
import unnamed.CheckPurchases
import unnamed.ContentMode
import unnamed.CoroutineDispatchers
import unnamed.CoroutineLaunchers
import unnamed.CurrentActivityProvider
import unnamed.DefaultFeatureFlagsProvider
import unnamed.DefaultObserveUserUseCase
import unnamed.FeatureFlagsProvider
import unnamed.FlowCombineMany
import unnamed.HandleVerifyEmailSuccess
import unnamed.InitRemoteConfig
import unnamed.InitRemoteConfigUseCase
import unnamed.MainState
import unnamed.MainStateTransform
import unnamed.MemoriesStatusPoller
import unnamed.MutableStates
import unnamed.ObserveUserUseCase
import unnamed.PlayReviewLauncher
import unnamed.PurchasesChecker
import unnamed.ReadOnlyState
import unnamed.RefreshUserUseCase
import unnamed.StateSharing
import unnamed.SubscriptionUpsellCallbackStorage
import unnamed.UseCase
import unnamed.UserPreferences
import unnamed.VerifyEmailSuccessEvent
import unnamed.ViewModelScopes

class MainActivityViewModel(
    memoriesStatusPoller: MemoriesStatusPoller,
    observeUserUseCase: ObserveUserUseCase,
    featureFlagsProvider: FeatureFlagsProvider,
    val context: Context,
    val playReviewLauncher: PlayReviewLauncher,
    val analyticsTracker: AnalyticsTracker,
    val audioPlayer: AudioPlayer,
    val billingRequests: BillingRequests,
    val purchasesChecker: PurchasesChecker,
    val applicationProperties: AppProperties,
    val baseUrlStore: BaseUrlStore,
    val refreshUserUseCase: RefreshUserUseCase,
    val checkAppSupportedUseCase: CheckAppSupportedUseCase,
    val initRemoteConfigUseCase: InitRemoteConfigUseCase,
    val currentActivityProvider: CurrentActivityProvider,
    val verifyEmailSuccessEvent: VerifyEmailSuccessEvent,
    val subscriptionUpsellCallbackStorage: SubscriptionUpsellCallbackStorage,
    val userPreferences: UserPreferences,
    val observeSubscriptionUseCase: UseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    val statsTracker: StatsTracker,
    val networkMonitor: NetworkMonitor,
) : BaseViewModel() {

    /**
     * Logged-in starts true and loading starts false; both feed the combined state below.
     */
    val isLoggedInFlow = MutableStates.of(true)
    val isLoadingFlow = MutableStates.of(false)
    val hasPendingFlow = MutableStates.of(false)
    /**
     * A read-only view over hasPendingFlow; writes go through creationRequested, which sets the
     * same holder.
     */
    val pendingFlowWrapper = ReadOnlyState(hasPendingFlow)
    /**
     * Both casts require the Default implementations, and any other type throws ClassCastException
     * during construction.
     */
    val state = StateSharing.stateIn(
        FlowCombineMany.combine(
            (observeUserUseCase as DefaultObserveUserUseCase)(),
            memoriesStatusPoller.statusFlow,
            isLoggedInFlow,
            isLoadingFlow,
            (featureFlagsProvider as DefaultFeatureFlagsProvider).flags,
            observeSubscriptionUseCase(),
            hasPendingFlow,
            MainStateTransform(null)
        ),
        ViewModelScopes.scopeOf(this),
        MainState(false, 0, true, false, ContentMode.TextVideoImage, false),
        0L,
        12,
    )

    /**
     * The four launches come after state is built, because initializers and init blocks run in
     * order from the top.
     */
    init {
        CoroutineLaunchers.launch(
            ViewModelScopes.scopeOf(this),
            null,
            0,
            CheckPurchases(this, null),
            3
        )

        CoroutineLaunchers.launch(
            ViewModelScopes.scopeOf(this),
            null,
            0,
            CheckAppSupported(this, null),
            3
        )

        CoroutineLaunchers.launch(
            ViewModelScopes.scopeOf(this),
            null,
            0,
            HandleVerifyEmailSuccess(this, null),
            3
        )

        CoroutineLaunchers.launch(
            ViewModelScopes.scopeOf(this),
            null,
            0,
            InitRemoteConfig(this, null),
            3
        )
    }

    /** The main screen's state, as the activity's content collects it. */
    val uiState get() = state

    /** The activity's shared state, given to the screens under AppCompositionLocals.sharedStateLocal. */
    val sharedState: AudioPlayer get() = audioPlayer

    val dispatchers: CoroutineDispatchers get() = coroutineDispatchers

    /** Completes once the remote config is set up; the activity then listens to RevenueCat's updates. */
    val events = CompletableDeferred<Unit>()

    /** A new create flow was asked for: the main screen resets its create sheets. */
    var creationRequested: Boolean
        get() = hasPendingFlow.value as Boolean
        set(value) {
            hasPendingFlow.value = value
        }

    /** Whether the debug build's base-URL dialog was shown in this run. */
    var baseUrlDialogShown = false

    fun setBaseUrlDialogShown() {
        baseUrlDialogShown = true
    }

    /**
     * The job of the last save, kept so restartApp can wait for the write to finish; a second save
     * replaces it, so only the newest one is awaited.
     */
    private var baseUrlSaving: kotlinx.coroutines.Job? = null

    fun saveSelectedBaseUrl(url: String) {
        baseUrlSaving = viewModelScope.launch { baseUrlStore.setBaseUrl(url) }
    }

    /** Starts the app again from its launcher activity, once a chosen base URL is stored, so that it takes effect. */
    fun restartApp() {
        viewModelScope.launch {
            // When no save was started, the null check skips the wait, and join returns at once if
            // the save already finished.
            baseUrlSaving?.join()
            // getLaunchIntentForPackage returns null when the package has no launcher entry; then
            // no activity is started, but the process still exits.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            if (intent != null) {
                // makeRestartActivityTask builds an intent that clears the task and starts the
                // launcher activity as its root.
                context.startActivity(Intent.makeRestartActivityTask(intent.component))
            }
            // Ends the whole process with status 0 after the restart intent is sent, so the
            // relaunch begins in a new process.
            Runtime.getRuntime().exit(0)
        }
    }

    /** The app's store page, when the installed version is no longer supported. */
    fun onUpdateNowClicked() {
        // The market scheme asks a store app for the details page of this package name.
        val uri = Uri.parse("market://details?id=" + context.packageName)
        currentActivityProvider.withActivity { it.startActivity(Intent(Intent.ACTION_VIEW, uri)) }
    }

    /** Opens [url] in the app that handles it. */
    suspend fun openSelectedUrl(url: String) {
        // Uri.parse does not validate the string, and if no installed app handles the intent,
        // startActivity throws ActivityNotFoundException.
        currentActivityProvider.withActivity { it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}
