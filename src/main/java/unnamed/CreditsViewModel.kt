/*
 * Holds the credits screen state. uiState combines observed credits, subscription and feature
 * flags with this class's own packs, selection, loading and error flows into a CreditsState.Ready,
 * with Initial as the starting value. On creation it starts observing the user after a refresh
 * and, in a separate coroutine, queries billing for the configured product ids. queryPurchases
 * turns the products into price-sorted packs and preselects the first one; a failure sets
 * errorMessage.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CreditsViewModel(
    observeCredits: CreditsSource,
    appProperties: AppProperties,
    observeSubscriptionUseCase: SubscriptionUseCase,
    featureFlagsProvider: FeatureFlagsProvider,
    val refreshUserUseCase: RefreshUserUseCase,
    private val queryInAppUseCase: TokenRepository,
    val billingRequests: BillingRequests,
    val observeUserUseCase: ObserveUserUseCase,
    private val analyticsTracker: AnalyticsTracker2
) : ViewModel() {

    val creditPacks: MutableStateFlow<List<CreditsPack>> =
        MutableStateFlow(emptyList())

    val creditPackList: MutableStateFlow<CreditsPack?> =
        MutableStateFlow(null)

    val isLoading: MutableStateFlow<Boolean> =
        MutableStateFlow(false)

    val errorMessage: MutableStateFlow<String?> =
        MutableStateFlow(null)

    /**
     * The lambda parameters follow the argument order, so reordering the flows here means
     * reordering the parameters as well.
     */
    val uiState: StateFlow<CreditsState> = combineStates(
        observeCredits(),
        creditPacks,
        creditPackList,
        observeSubscriptionUseCase(),
        isLoading,
        errorMessage,
        featureFlagsProvider.flags
    ) { credits, packs, selectedPack, subscription, loading, error, flags ->
        CreditsState.Ready(credits, packs, selectedPack, subscription, loading, error, flags)
    }.toStateFlow(viewModelScope, CreditsState.Initial)

    /**
     * Casting to AndroidAppProperties throws if another implementation is injected. The isDevelop
     * flag chooses which product id list is queried.
     */
    private val productIds: List<String> =
        if ((appProperties as AndroidAppProperties).isDevelop) creditProductIdsDevelop else creditProductIdsDestination

    init {
        viewModelScope.launch {
            // onStart runs the refresh before the user flow is collected. The empty catch absorbs
            // errors from both the refresh and the flow, and collect() with no action just keeps
            // observing.
            observeUserUseCase().onStart {
                refreshUserUseCase()
            }.catch {
            }.collect()
        }

        // A second launch is used because the collect above suspends while the user flow stays
        // active, so a query placed after it might never run.
        viewModelScope.launch {
            // Now trigger the query
            queryPurchases()
        }
    }

    suspend fun queryPurchases() {
        val result = queryInAppUseCase(productIds)
        if (result.isSuccess) {
            val products: List<ProductInfo> = result.getOrThrow()
            val packs = products
                .sortedBy { it.price }
                .map { product ->
                    // Product ids carry the credit amount right after a "credits" segment
                    val parts = product.productId.split(".")
                    // For example, "a.credits.50" splits into [a, credits, 50], which gives 50
                    // credits. "a.credits" has nothing after the segment and "a.credits.x" is not
                    // numeric, so both give 0.
                    val index = parts.indexOf("credits")
                    val credits = if (index != -1 && index + 1 < parts.size) {
                        parts[index + 1].toIntOrNull() ?: 0
                    } else {
                        0
                    }
                    CreditsPack(product.productId, CreditsCost(credits), product.formattedPrice, product.price, product.currencyCode)
                }
            creditPacks.value = packs
            // Because the list is sorted by price, this preselects the cheapest pack, or null when
            // no products come back.
            creditPackList.value = packs.firstOrNull()
        }
        // A success leaves errorMessage untouched, so an earlier error stays visible. A failure
        // leaves creditPacks unchanged, and a non-billing exception with a null message sets
        // errorMessage to null.
        result.exceptionOrNull()?.let { exception ->
            Logger3.e(exception, "Failed to query in-app purchases")
            errorMessage.value = when (exception) {
                is BillingException -> "Failed to load credit packs: ${exception.details}"
                else -> exception.message
            }
        }
    }

}
