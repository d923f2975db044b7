/*
 * Turns a product id into a BillingPeriod.
 */
package unnamed

class PlatformBridge {

    companion object {
        @JvmStatic
        fun parseBillingPeriod(id: String): BillingPeriod {
            // The checks run in this order, and both "yearly" and "annually" give Yearly; an id
            // that matches none of the three throws IllegalArgumentException.
            return when {
                wf7.q(id, "monthly", true) -> BillingPeriod.Monthly
                wf7.q(id, "yearly", true) -> BillingPeriod.Yearly
                wf7.q(id, "annually", true) -> BillingPeriod.Yearly
                else -> throw IllegalArgumentException("Unknown period: $id")
            }
        }
    }
}
