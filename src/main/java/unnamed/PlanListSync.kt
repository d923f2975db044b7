/*
 * Queries the store products for the build's subscription ids and turns each product into a
 * PlanModel with one chosen offer. Which offer is used depends on whether the backend's first
 * subscription emission reports a selected plan. Results are appended to subscriptionStatus, and a
 * failed query sets it to null instead.
 */
package unnamed

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

internal suspend fun SubscriptionViewModel.planListSync() {
    // Only the first emission is read, so an empty flow or a null subscription counts as not
    // entitled.
    val isEntitledBackend = observerSubscriptionUseCase.subscriptionFlow()
        .firstOrNull()
        ?.hasUserPlanSelected == true


    // The cast throws ClassCastException if buildInfo is not an AppBuildInfo.
    val subscriptionIds =
        when ((subscriptionsIdsProvider.buildInfo as AppBuildInfo).isDebuggable) {
            true -> subscriptionsIdsProvider.debugSubscriptionIds
            false -> subscriptionsIdsProvider.releaseSubscriptionIds
        }

    val androidProductsResult =
        querySubscriptionsUseCase.queryProducts(subscriptionIds.map { it.productId })

    // Success appends to the current list, treating null as empty, so calling this again adds the
    // same plans a second time.
    androidProductsResult.fold(
        onSuccess = { products ->

            val uiPlans = products.map { product ->

                // With several offers the non-default one is shown; without a
                // selected plan it carries the default offer's token.
                val offerDetails =
                    if (product.offers.size == 1) {
                        product.offers.single()
                    } else {
                        // A product with zero offers also lands here, and each first call throws
                        // NoSuchElementException when no offer matches.
                        if (isEntitledBackend) {
                            product.offers.first { !it.isDefaultOffer }
                        } else {
                            val defaultFree =
                                product.offers.first { it.isDefaultOffer }
                            val firstPaid =
                                product.offers.first { !it.isDefaultOffer }

                            // Example: a default offer with token T0 and a paid offer at 9.99
                            // monthly give a plan shown at 9.99 monthly that purchases with T0.
                            SubscriptionOffer(
                                id = firstPaid.id,
                                priceAmountMicros =
                                    firstPaid.priceAmountMicros,
                                currencyCode =
                                    firstPaid.currencyCode,
                                offerToken =
                                    defaultFree.offerToken,
                                formattedPrice =
                                    firstPaid.formattedPrice,
                                billingPeriod =
                                    firstPaid.billingPeriod,
                                subscriptionTier =
                                    firstPaid.subscriptionTier,
                                isDefaultOffer =
                                    firstPaid.isDefaultOffer
                            )
                        }
                    }

                // isEntitled copies the chosen offer's isDefaultOffer, so it is false whenever a
                // product has several offers.
                PlanModel(
                    id = offerDetails.id,
                    offerId = product.subscriptionId,
                   subscriptionTier = offerDetails.subscriptionTier,
                    billingPeriod = offerDetails.billingPeriod,
                    formattedPrice = offerDetails.formattedPrice,
                    monthlyPrice = offerDetails.monthlyPrice,
                    currency = offerDetails.currencyCode,
                    offerToken = offerDetails.offerToken,
                    isEntitled = offerDetails.isDefaultOffer
                )
            }

            subscriptionStatus.update { current ->
                current.orEmpty() + uiPlans
            }
        },
        onFailure = {
            subscriptionStatus.value = null
            ts7.a.d(it)
        }
    )



}
