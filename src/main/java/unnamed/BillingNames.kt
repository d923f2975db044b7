package unnamed

import java.text.NumberFormat
import java.util.Currency

// The billing screens' models built from the store's offers.

/** A plan as the subscription screen lists it. */
data class PlanModel(
    val id: String,
    val offerId: String,
    val subscriptionTier: PricingTier,
    val billingPeriod: BillingPeriod,
    val formattedPrice: String,
    val monthlyPrice: String,
    val currency: String,
    val offerToken: String,
    val isEntitled: Boolean,
)

/** The offer's price per month, in its currency. */
val SubscriptionOffer.monthlyPrice: String
    get() {
        val months = if (billingPeriod == BillingPeriod.Yearly) 12 else 1
        val format = NumberFormat.getCurrencyInstance()
        format.currency = Currency.getInstance(currencyCode)
        return format.format(priceAmountMicros / 1_000_000.0 / months)
    }

/** Whether the user has a subscription, and the opposite: free. Both stay true until it is known. */
data class InsufficientCreditsState(val hasSubscription: Boolean, val isFree: Boolean) {
    constructor(subscription: Any?) : this(subscription != null, subscription == null)
}

/** The same two opposite flags as the collectors map them from a subscription status (kinds 7 and 8). */
typealias CreditsLens = InsufficientCreditsState
typealias CreditsLensInfo = InsufficientCreditsState

/** kotlin.text contains, under the name the plan features call. */
fun String.matchesPhrase(phrase: String, ignoreCase: Boolean): Boolean = contains(phrase, ignoreCase)
