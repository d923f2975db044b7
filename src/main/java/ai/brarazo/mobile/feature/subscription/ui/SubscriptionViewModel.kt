/*
 * Drives the subscription screen. The current subscription, the selected plan, the purchase
 * status, the loading status and the prices are merged by SubscriptionStateTransform, which is
 * given this view model, into one shared state. Construction then starts two coroutines in the
 * view model scope, LoadSubscriptions and ObserveBilling, each given this view model.
 */
package ai.brarazo.mobile.feature.subscription.ui

import unnamed.AnalyticsTracker
import unnamed.AppProperties
import unnamed.BaseViewModel
import unnamed.BillingFlow
import unnamed.BillingRequests
import unnamed.CoroutineLaunchers
import unnamed.FlowCombine
import unnamed.IsANewSubscriptionUseCase
import unnamed.LoadSubscriptions
import unnamed.LoadingStatus
import unnamed.MutableStates
import unnamed.ObserveBilling
import unnamed.ObserveUserUseCase
import unnamed.PricingRepository
import unnamed.QuerySubscriptionsUseCase
import unnamed.StateSharing
import unnamed.SubscriptionState
import unnamed.SubscriptionStateTransform
import unnamed.SubscriptionsIdsProvider
import unnamed.UseCase
import unnamed.ViewModelScopes

class SubscriptionViewModel(
    val observerSubscriptionUseCase: UseCase,
    val querySubscriptionsUseCase: QuerySubscriptionsUseCase,
    val billingRequests: BillingRequests,
    val subscriptionsIdsProvider: SubscriptionsIdsProvider,
    val analyticsTracker: AnalyticsTracker,
    val pricingRepository: PricingRepository,
    val observeUserUseCase: ObserveUserUseCase,
    val appProperties: AppProperties,
    val isANewSubscriptionUseCase: IsANewSubscriptionUseCase,
) : BaseViewModel() {

    /**
     * It has no value and is not assigned in this class, so reading it before something else
     * assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var billingFlow: BillingFlow
    var selectedProductId: String? = null

    val selectedPlanState = MutableStates.of(null)

    val purchaseStatus = MutableStates.of(null)

    /**
     * Starts at LoadingStatus.initial, unlike the two holders above, which start as null.
     */
    val loadingStatus = MutableStates.of(LoadingStatus.initial)

    /**
     * Until the combination emits, readers get SubscriptionState.initial.
     */
    val state = StateSharing.stateIn(
        FlowCombine.combine(
            observerSubscriptionUseCase(),
            selectedPlanState,
            purchaseStatus,
            loadingStatus,
            pricingRepository.prices,
            SubscriptionStateTransform(this, null)
        ),
        ViewModelScopes.scopeOf(this),
        SubscriptionState.initial,
        0L,
        12,
    )

    init {
        // Both launches come after state is built, since initializers run top to bottom, and both
        // use the same scope as the shared state.
        CoroutineLaunchers.launch(
            ViewModelScopes.scopeOf(this),
            null,
            0,
            LoadSubscriptions(this, null),
            3
        )
        CoroutineLaunchers.launch(
            ViewModelScopes.scopeOf(this),
            null,
            0,
            ObserveBilling(this, null),
            3
        )
    }
}
