package ai.brarazo.mobile.ui.main

import unnamed.AnalyticsTracker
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
    val playReviewLauncher: PlayReviewLauncher,
    val analyticsTracker: AnalyticsTracker,
    val audioPlayer: AudioPlayer,
    val billingRequests: BillingRequests,
    val purchasesChecker: PurchasesChecker,
    val refreshUserUseCase: RefreshUserUseCase,
    val checkAppSupportedUseCase: UseCase,
    val initRemoteConfigUseCase: InitRemoteConfigUseCase,
    val currentActivityProvider: CurrentActivityProvider,
    val verifyEmailSuccessEvent: VerifyEmailSuccessEvent,
    val subscriptionUpsellCallbackStorage: SubscriptionUpsellCallbackStorage,
    val userPreferences: UserPreferences,
    val observeSubscriptionUseCase: UseCase,
    val coroutineDispatchers: CoroutineDispatchers,
) : BaseViewModel() {

    /**
     * Starts as logged in, with no loading and nothing pending, and the initial MainState below
     * matches these values.
     */
    val isLoggedInFlow = MutableStates.of(true)
    val isLoadingFlow = MutableStates.of(false)
    val hasPendingFlow = MutableStates.of(false)
    /**
     * Read-only view of hasPendingFlow, so outside code can observe the pending flag without
     * writing to it.
     */
    val pendingFlowWrapper = ReadOnlyState(hasPendingFlow)
    /**
     * Combines seven sources, so any one of them changing gives a new MainState. The user use case
     * and feature-flags provider are cast to their default types, which throws ClassCastException
     * if another implementation is injected.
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
     * Four independent startup coroutines run in the view model scope. None waits for another, so
     * their launch order does not set their completion order, and all of them are cancelled with
     * the scope.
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
}
