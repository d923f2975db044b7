/*
 * Holds the subscription screen's state. Several mutable state flows are combined with the
 * observed subscription, prices and a boolean preference flag. SubscriptionStateCombiner turns
 * them into uiState, shared in the model's scope and starting from SubscriptionState.initial.
 * Construction then launches two tasks, one loading subscriptions and one observing the user.
 */
package unnamed

class SubscriptionViewModel(
    val featureFlagsProvider: FeatureFlagsProvider,
    val observerSubscriptionUseCase: BlockHolder,
    val querySubscriptionsUseCase: QuerySubscriptionsUseCase,
    val billingRequests: BillingRequests,
    val subscriptionsIdsProvider: ValueProvider,
    val analyticsTracker: AnalyticsTracker,
    val pricingRepository: PricingRepository,
    val observeUserUseCase: ObserveUserUseCase,
    val appProperties: AppProperties,
    userPreferences: UserPreferences,
    val isANewSubscriptionUseCase: IsANewSubscriptionUseCase,
    val restorePurchaseUseCase: ValueProvider
) : BaseViewModel() {

    /**
     * activeJob, the selected id and plan, and purchaseToken are plain mutable fields, not flows,
     * so changing them doesn't update uiState.
     */
    var activeJob: JobHandle? = null
    var selectedSubscriptionId: String? = null
    var selectedPlan: SubscriptionPlan? = null
    var purchaseToken: String? = null
    /**
     * The selected period and tier, the plans (null while they load), error and dialog start as
     * null.
     */
    val selectedPeriod = StateFlows.mutable(null)
    val pendingPurchase = StateFlows.mutable(null)
    val subscriptionStatus = kotlinx.coroutines.flow.MutableStateFlow<List<PlanModel>?>(null)
    val errorState = StateFlows.mutable(null)
    val dialogState = StateFlows.mutable(null)
    /**
     * Eight sources feed the combiner, so an emission from any of them recomputes the state.
     */
    val uiState = FlowSharing.stateIn(
        FlowCombiner.combine(
            observerSubscriptionUseCase.observe(),
            selectedPeriod,
            pendingPurchase,
            subscriptionStatus,
            pricingRepository.prices,
            errorState,
            dialogState,
            PreferenceReads.observe(userPreferences.dataStore, UserPreferences.flagKey, false),
            SubscriptionStateCombiner(this, null)
        ), ViewModelScopes.scopeOf(this), SubscriptionState.initial, 0L, 12
    )

    init {
        // Property initializers run before this block in textual order, so the tasks start only
        // after every flow and uiState exist. Both run in the scope that also shares uiState.
        CoroutineLaunch.launch(ViewModelScopes.scopeOf(this), null, null, LoadSubscriptionsTask(this, null), 3)
        CoroutineLaunch.launch(ViewModelScopes.scopeOf(this), null, null, ObserveUserTask(this, null), 3)
    }
}
