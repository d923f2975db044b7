/*
 * An analytics event, subscription_screen_entered, that records current and selected tier and
 * period plus two feature flags as parameters built by zj4.g from key-value pairs.
 */
package unnamed

data class SubscriptionScreenEntered(
    val currentTier: String,
    val currentPeriod: String,
    val selectedTier: String,
    val selectedPeriod: String,
    val enableDeprecatedPurchases: Boolean,
    val enableK2PlansMobile: Boolean,
) : AnalyticsEvent(
    "subscription_screen_entered",
    zj4.g(
        "current_tier" to currentTier,
        "current_period" to currentPeriod,
        "selected_tier" to selectedTier,
        "selected_period" to selectedPeriod,
        "enable_deprecated_purchases" to enableDeprecatedPurchases,
        "enable_k2_plans_mobile" to enableK2PlansMobile,
    ),
)
