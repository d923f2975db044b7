/*
 * Looks up the given product ids through the RevenueCat shared instance and turns each product
 * into a ProductOffer of its subscription options. For every option it takes the first pricing
 * phase's price, the offer token, and a billing period and pricing tier chosen from the option's
 * tags.
 */
package unnamed

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.awaitGetProducts
import com.revenuecat.purchases.models.GoogleSubscriptionOption

suspend fun fetchProductOffers(productIds: List<String>): Result<List<ProductOffer>> {
    val storeProducts = Purchases.sharedInstance.awaitGetProducts(productIds)

    // Only an empty lookup becomes Result.failure; a missing offer token, an unmatched tag or a
    // non-Google option throws instead of being wrapped.
    if (storeProducts.isEmpty()) {
        return Result.failure(Exception("No product details found"))
    }

    return Result.success(storeProducts.map { product ->
        val productRemoteId = (product.defaultOption as GoogleSubscriptionOption).productDetails.productId
        val options = product.subscriptionOptions.orEmpty().map { subscriptionOption ->
            val subscriptionOptionRemoteId = subscriptionOption.id
            val pricingPhase = subscriptionOption.pricingPhases.first()
            val price = pricingPhase.price

            val googleOption = subscriptionOption as GoogleSubscriptionOption
            val offerToken = googleOption.offerToken ?: throw IllegalArgumentException("offerId is required for purchasing the sub")
            val tags = googleOption.tags

            // Takes the first enum entry, in declaration order, whose identifier is among the
            // tags; with no match the !! throws.
            val subscriptionType = BillingPeriod.entries.firstOrNull { tags.contains(it.identifier) }!!
            val pricingTier = PricingTier.entries.firstOrNull { tags.contains(it.identifier) }!!
            val isFreeTrial = tags.any { it == "trial" }
            SubscriptionOptionInfo(
                subscriptionOptionRemoteId = subscriptionOptionRemoteId,
                priceMicros = price.amountMicros,
                priceCurrencyCode = price.currencyCode,
                offerToken = offerToken,
                priceFormatted = price.formatted,
                billingPeriod = subscriptionType,
                pricingTier = pricingTier,
                isFreeTrial = isFreeTrial,
            )
        }
        ProductOffer(productRemoteId, options)
    })
}
