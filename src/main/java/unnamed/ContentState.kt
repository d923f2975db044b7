/*
 * Immutable snapshot of a plan-selection screen: the current and selected tier and period, a
 * features diff, the plan action, square models, terms URL, two recover task states and a flag.
 */
package unnamed

data class Content(
    val currentPlan: PricingTier?,
    val currentPeriod: BillingPeriod?,
    val selectedPlan: PricingTier,
    val selectedPeriod: BillingPeriod,
    val featuresDiff: FeaturesDiff?,
    val planAction: PlanAction,
    val squareModels: List<PlanSquareModel>,
    val termsOfServiceUrl: String,
    val restorePurchaseTaskState: RecoverTaskState?,
    val pricingErrorTaskState: RecoverTaskState?,
    val usesK2: Boolean,
) : UiState() {
    /**
     * initial is typed UiState, so it can be ContentLoading rather than a Content value.
     */
    companion object {
        /** The screen's state before its plans load. */
        val initial: UiState = ContentLoading
    }
}
