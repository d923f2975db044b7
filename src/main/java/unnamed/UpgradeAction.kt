/*
 * A plan action naming the pricing tier to upgrade to, printed as Upgrade(plan=...).
 */
package unnamed

data class UpgradeAction(
    val plan: PricingTier,
) : PlanAction() {
    override fun toString(): String = "Upgrade(plan=$plan)"
}
