package unnamed

/** Subscription billing period; [identifier] is the tag the store's offers carry. */
enum class BillingPeriod(val identifier: String) {
    Monthly("monthly"),
    Yearly("yearly");

    companion object {
        fun parseBillingPeriod(id: String): BillingPeriod = PlatformBridge.parseBillingPeriod(id)

        fun fromProductId(productId: String): BillingPeriod = parseBillingPeriod(productId)
    }
}

typealias PlanInterval = BillingPeriod

/** Subscription tier; [identifier] is the tag the store's offers carry and part of each product id. */
enum class PricingTier(val identifier: String) {
    Explorer("explorer"),
    Pro("pro"),
    Artist("artist");

    companion object {
        /** The tier whose identifier the product id contains, checked in declaration order. */
        fun parseTier(productId: String): PricingTier =
            entries.firstOrNull { productId.contains(it.identifier, ignoreCase = true) }
                ?: throw IllegalArgumentException("Unknown tier: $productId")

        fun fromProductId(productId: String): PricingTier = parseTier(productId)
    }
}

typealias PlanTier = PricingTier
typealias PlanType = PricingTier
typealias SubscriptionTier = PricingTier

/** A purchasable plan from the store's offering metadata. */
data class PricingPlan(
    val packageName: String,
    val tier: PricingTier,
    val period: BillingPeriod,
    val includedFeatures: List<String>,
)

/** RevenueCat's client, as the component provides it. */
typealias RevenueCatClient = com.revenuecat.purchases.Purchases

/** What Purchases.sharedInstance throws before Purchases is configured. */
typealias NotConfiguredException = UninitializedPropertyAccessException

/** The activity a purchase flow runs in. */
typealias vw0 = androidx.activity.ComponentActivity
