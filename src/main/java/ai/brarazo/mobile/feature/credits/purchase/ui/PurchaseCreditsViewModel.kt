/*
 * Queries the credit packs for the build type and publishes them, with the user's credits and
 * subscription, as one UI state. Creation starts a user refresh and the pack query side by side. A
 * query result either fills both pack flows or sets an error message, and every change reaches the
 * combined uiState.
 */
package ai.brarazo.mobile.feature.credits.purchase.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.AnalyticsTracker
import unnamed.AppLogger
import unnamed.AppProperties
import unnamed.BillingException
import unnamed.BillingRequests
import unnamed.CreditPack
import unnamed.DEBUG_PRODUCT_IDS
import unnamed.ObserveSubscriptionUseCase
import unnamed.ObserveUseCase
import unnamed.ObserveUserUseCase
import unnamed.PurchaseCreditsUiState
import unnamed.QueryInAppUseCase
import unnamed.RELEASE_PRODUCT_IDS
import unnamed.RefreshUserUseCase
import unnamed.toStateFlow
import unnamed.logError

/**
 * uiState stays at PurchaseCreditsUiState.Initial until each of the six combined sources has
 * emitted at least once, since combine waits for a first value from every flow.
 */
internal class PurchaseCreditsViewModel(
    observeCredits: ObserveUseCase,
    appProperties: AppProperties,
    observeSubscriptionUseCase: ObserveSubscriptionUseCase,
    private val refreshUserUseCase: RefreshUserUseCase,
    private val queryInAppUseCase: QueryInAppUseCase,
    private val billingRequests: BillingRequests,
    private val observeUserUseCase: ObserveUserUseCase,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {
    private val creditPacks = MutableStateFlow<List<CreditPack>>(emptyList())
    /**
     * Null until a query succeeds, so it tells "not loaded yet" apart from an empty result, unlike
     * creditPacks, which starts empty.
     */
    private val creditPackList = MutableStateFlow<List<CreditPack>?>(null)
    private val loading = MutableStateFlow(false)
    private val errorMessage = MutableStateFlow<String?>(null)

    // Six sources, combined as two triples
    val uiState = combine(
        combine(observeCredits(), creditPacks, creditPackList, ::Triple),
        combine(observeSubscriptionUseCase(), loading, errorMessage, ::Triple),
    ) { (credits, creditPacks, creditPackList), (subscription, loading, errorMessage) ->
        PurchaseCreditsUiState(
            credits = credits,
            creditPacks = creditPacks,
            creditPackList = creditPackList,
            loading = loading,
            currentSubscription = subscription,
            errorMessage = errorMessage,
        )
    }.toStateFlow(viewModelScope, PurchaseCreditsUiState.Initial)

    /**
     * Declared before init so it is already set when loadCreditPacks reads it, because
     * viewModelScope may start the launched body at once.
     */
    private val productIds = if (appProperties.isDebug) DEBUG_PRODUCT_IDS else RELEASE_PRODUCT_IDS

    init {
        viewModelScope.launch {
            refreshUserUseCase()
        }
        viewModelScope.launch {
            loadCreditPacks()
        }
    }

    private suspend fun loadCreditPacks() {
        queryInAppUseCase(productIds).apply {
            onSuccess {
                // The credit amount and sort key both come from the text after the first dot of
                // the product id, or the whole id if it has no dot: pack.250 gives 250, so packs
                // sort by ascending amount.
                val packs = it
                    .sortedBy { pack -> pack.productId.substringAfter(".", pack.productId).toInt() }
                    .map { productDetail ->
                        CreditPack(
                            cost = productDetail.price,
                            creditAmount = productDetail.productId.substringAfter(".", productDetail.productId).toInt(),
                            productId = productDetail.productId,
                            title = productDetail.title,
                            description = productDetail.description,
                        )
                    }
                creditPacks.value = packs
                creditPackList.value = packs.toList()
            }
            onFailure {
                AppLogger.logError(it, "Failed to query in-app purchases")
                // A BillingException shows its code; any other failure shows its own message,
                // which may be null and then leaves no message.
                errorMessage.value = when (it) {
                    is BillingException -> "Failed to load credit packs: ${it.code}"
                    else -> it.message
                }
            }
        }
    }
}
