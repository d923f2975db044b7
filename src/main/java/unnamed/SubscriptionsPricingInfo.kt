/*
 * Holds monthly and yearly plan lists under value equality, hashing and text form. findPlan picks
 * the list by billing period and returns the first plan whose tier equals the requested one, or
 * null when none does, including when the list is empty.
 */
package unnamed

class SubscriptionsPricingInfo(
  val monthly: ArrayList<PricingPlan>,
  val yearly: ArrayList<PricingPlan>
) {
  fun findPlan(tier: PricingTier, period: BillingPeriod): PricingPlan? {
    return when (period) {
      BillingPeriod.Monthly -> monthly.find { it.tier == tier }
      BillingPeriod.Yearly -> yearly.find { it.tier == tier }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubscriptionsPricingInfo) return false

    if (monthly != other.monthly) return false
    if (yearly != other.yearly) return false

    return true
  }

  override fun hashCode(): Int {
    var result = monthly.hashCode()
    result = 31 * result + yearly.hashCode()
    return result
  }

  override fun toString(): String {
    return "SubscriptionsPricingInfo(monthly=$monthly, yearly=$yearly)"
  }
}
