package unnamed

/** One store offer of a subscription product: its price, period, tier and token for purchase. */
data class SubscriptionOffer(
    val id: String,
    val priceAmountMicros: Long,
    val currencyCode: String,
    val offerToken: String,
    val formattedPrice: String,
    val billingPeriod: BillingPeriod,
    val subscriptionTier: PricingTier,
    val isDefaultOffer: Boolean,
)

/** An offer as the store lookup builds it; a free-trial offer is the product's default offer. */
fun SubscriptionOptionInfo(
    subscriptionOptionRemoteId: String,
    priceMicros: Long,
    priceCurrencyCode: String,
    offerToken: String,
    priceFormatted: String,
    billingPeriod: BillingPeriod,
    pricingTier: PricingTier,
    isFreeTrial: Boolean,
): SubscriptionOffer = SubscriptionOffer(
    subscriptionOptionRemoteId, priceMicros, priceCurrencyCode, offerToken, priceFormatted, billingPeriod, pricingTier, isFreeTrial,
)

/** A subscription product and its offers. */
data class ProductOffer(val subscriptionId: String, val offers: List<SubscriptionOffer>)
