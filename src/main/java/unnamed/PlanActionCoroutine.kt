/*
 * Maps the subscription inputs to a loading, empty or content state. For content it finds the
 * current plan by product id, fills in defaults for tier and period, builds a feature-change
 * summary from the pricing info, and picks one plan action from feature flags and plan status.
 * Each content evaluation also writes the purchase token and the matched selected plan back onto
 * the view model.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Combines the subscription inputs into the state of the subscription screen.
 */
class PlanActionCoroutine(
    val uiState: SubscriptionViewModel,
    continuation: Continuation<Any?>?
) : BaseContinuation(9, continuation) {

    fun invokeSuspend(
        plan: Plan?,
        billingPeriod: BillingPeriod?,
        selectedTier: PlanTier?,
        subscriptionReason: List<SubscriptionPlan>?,
        onboardingSeenEntitlement: PricingInfos?,
        subPricingState: PricingState?,
        spotlightPricingState: PricingState?,
        showSpotlight: Boolean
    ): Any {
        // A null list gives ContentLoading and an empty one gives ContentEmpty, so the content
        // branch always has at least one plan to search.
        return when {
            subscriptionReason == null -> ContentLoading
            subscriptionReason.isEmpty() -> ContentEmpty
            else -> {
                val capabilities = plan?.purchaseToken
                // This is written even when plan is null, which sets the view model's token to
                // null.
                uiState.purchaseToken = capabilities
                val productId = plan?.productId
                // A missing plan, or an id that no offered plan has, leaves current tier and
                // period null, and later branches read that as having no subscription.
                val currentPlan = productId?.let { id -> subscriptionReason.find { it.productId == id } }
                val currentTier = currentPlan?.tier
                val currentPeriod = currentPlan?.period
                // The user's choice comes first, then the current plan, then a fixed pair, so with
                // nothing chosen and no current plan Pro Monthly is shown.
                val selectedTier = selectedTier ?: currentTier ?: PlanTier.Pro
                val billingPeriod = billingPeriod ?: currentPeriod ?: BillingPeriod.Monthly
                // This is null when no offered plan has this tier and period, and that null is
                // stored as the selected plan.
                val cta = subscriptionReason.find {
                    it.tier == selectedTier && it.period == billingPeriod
                }
                uiState.selectedPlan = cta
                // The cast throws ClassCastException if auth is not a Principal.
                val principal = (uiState.auth as Principal).principal
                // A summary exists only when pricing info is present; otherwise the state carries
                // null.
                val featureChange: Logger2? = if (onboardingSeenEntitlement != null) {
                    if (currentTier == null && currentPeriod == null &&
                        selectedTier == PlanTier.Explorer && billingPeriod == BillingPeriod.Monthly
                    ) {
                        addedFeatures(onboardingSeenEntitlement, PlanTier.Explorer, BillingPeriod.Monthly)
                    } else if (currentTier == null && currentPeriod == null &&
                        selectedTier == PlanTier.Pro && billingPeriod == BillingPeriod.Yearly
                    ) {
                        // The Pro Yearly included list is wrapped as added features, or the
                        // summary is null if pricing has no such plan.
                        onboardingSeenEntitlement.forPlan(PlanTier.Pro, BillingPeriod.Yearly)?.included
                            ?.let { FeaturesAdded(PlanFeatures(it)) }
                    } else if (currentTier != null && currentPeriod != null) {
                        // Same period compares tiers, otherwise the periods decide
                        val difference = if (billingPeriod == currentPeriod) {
                            // This relies on enum declaration order: a selected tier declared one
                            // place before the current tier gives -1, which counts as a downgrade.
                            selectedTier.ordinal - currentTier.ordinal
                        } else {
                            billingPeriod.ordinal - currentPeriod.ordinal
                        }
                        // Staying on Explorer Monthly shows that plan's features again as added.
                        if (difference == 0 &&
                            selectedTier == PlanTier.Explorer && billingPeriod == BillingPeriod.Monthly
                        ) {
                            onboardingSeenEntitlement.forPlan(PlanTier.Explorer, BillingPeriod.Monthly)?.included
                                ?.let { FeaturesAdded(PlanFeatures(it)) }
                        } else if (difference < 0) {
                            val currentIncluded =
                                onboardingSeenEntitlement.forPlan(currentTier, currentPeriod)?.included ?: emptyList()
                            val displayedFeatures = currentIncluded
                                .filterNot { it.contains("free trial", ignoreCase = true) }
                                .filterNot { it.contains("billed", ignoreCase = true) }
                                .filterNot { it.contains("1-minute", ignoreCase = true) }
                                .filterNot { it.contains("every month", ignoreCase = true) }
                                .filterNot { it.contains("every year", ignoreCase = true) }
                            val selectedFeatures = PlanFeatures(
                                onboardingSeenEntitlement.forPlan(selectedTier, billingPeriod)?.included ?: emptyList()
                            )
                            // Free-trial lines are dropped first, and every other current line
                            // missing verbatim from the selected list counts as removed: current
                            // [A, B, free trial] against selected [A] gives [B].
                            val removed = currentIncluded
                                .filterNot { it.contains("free trial", ignoreCase = true) }
                                .filterNotTo(ArrayList()) { it in selectedFeatures.features }
                            // The current tier is carried so the removed-features heading can name
                            // it.
                            FeaturesRemoved(currentTier, removed, selectedFeatures)
                        } else {
                            // Upgrades, and equal plans other than Explorer Monthly, show the
                            // selected plan's added features.
                            addedFeatures(onboardingSeenEntitlement, selectedTier, billingPeriod)
                        }
                    } else {
                        addedFeatures(onboardingSeenEntitlement, selectedTier, billingPeriod)
                    }
                } else null
                val featureFlags = uiState.featureFlags
                // Both flags are read from the store's value at this call, so a later flag change
                // affects the action only when this runs again.
                val enableDeprecatedPurchases = featureFlags.store.flags.value.enableDeprecatedPurchases
                val enableK2PlansMobile = featureFlags.store.flags.value.enableK2PlansMobile

                AppLogger.log("planAction: enableK2PlansMobile=$enableK2PlansMobile enableDeprecatedPurchases=$enableDeprecatedPurchases")

                val isK2ProMonthly = enableK2PlansMobile &&
                    selectedTier == PlanTier.Pro && billingPeriod == BillingPeriod.Monthly
                // Branches are checked in order and the first match wins. For example, with both
                // flags off and a current Pro Monthly plan, selecting Pro Yearly reaches the
                // !enableDeprecatedPurchases branch and gives UpgradeAction(Pro).
                val planAction: PlanAction = when {
                    isK2ProMonthly && currentTier == null && currentPeriod == null -> K2PlansAction
                    isK2ProMonthly && currentTier == selectedTier && currentPeriod == billingPeriod -> CurrentPlanAction
                    !enableDeprecatedPurchases ->
                        if (currentTier == selectedTier && currentPeriod == billingPeriod) {
                            CurrentPlanAction
                        } else if (currentTier == PlanTier.Pro && currentPeriod == BillingPeriod.Monthly &&
                            selectedTier == PlanTier.Pro && billingPeriod == BillingPeriod.Yearly
                        ) {
                            UpgradeAction(selectedTier)
                        } else {
                            SubscribeAction
                        }
                    // This is reached only with deprecated purchases on, and it offers plain
                    // subscribe for Pro Monthly before any status check.
                    selectedTier == PlanTier.Pro && billingPeriod == BillingPeriod.Monthly -> SubscribeAction
                    // An existing plan that is inactive or not auto-renewing takes priority over
                    // comparing tiers.
                    plan != null && !plan.isActive -> InactivePlanAction
                    plan != null && !plan.isAutoRenewing -> NotRenewingAction
                    currentTier == null && currentPeriod == null &&
                        selectedTier == PlanTier.Explorer && billingPeriod == BillingPeriod.Monthly -> {
                        val explorerMonthly = subscriptionReason.find {
                            it.tier == PlanTier.Explorer && it.period == BillingPeriod.Monthly
                        }
                        // A free trial is offered only when there is no plan or no trial has been
                        // used, and the offered Explorer Monthly has a trial.
                        if ((plan == null || !plan.hasUsedTrial) && explorerMonthly != null && explorerMonthly.hasFreeTrial) {
                            FreeTrialAction
                        } else {
                            K2PlansAction
                        }
                    }
                    // The sign rule matches the feature summary: zero is the current plan,
                    // negative a downgrade, positive an upgrade.
                    currentTier != null && currentPeriod != null -> {
                        val difference = if (billingPeriod == currentPeriod) {
                            selectedTier.ordinal - currentTier.ordinal
                        } else {
                            billingPeriod.ordinal - currentPeriod.ordinal
                        }
                        when {
                            difference == 0 -> CurrentPlanAction
                            difference < 0 -> DowngradeAction(selectedTier)
                            else -> UpgradeAction(selectedTier)
                        }
                    }
                    else -> K2PlansAction
                }

                // The parameter names differ from their contents: onboardingSeen gets the current
                // tier, subscriptionReason the period, availablePlansProgress the summary and
                // restoreError the action.
                ContentState(
                    onboardingSeen = currentTier,
                    subscriptionReason = currentPeriod,
                    selectedTier = selectedTier,
                    billingPeriod = billingPeriod,
                    availablePlansProgress = featureChange,
                    restoreError = planAction,
                    plans = subscriptionReason.filter {
                        // Only plans of the chosen period are listed, sorted by tier order, and
                        // each one marks whether it is selected and whether it is the current
                        // plan.
                        it.period == billingPeriod
                    }.map { item ->
                        LoadingStateHolder2(
                            plan = item,
                            isSelected = selectedTier == item.tier && billingPeriod == item.period,
                            isActive = currentPlan == item
                        )
                    }.sortedWith(compareBy { it.plan.tier }),
                    currentBundleHandle = principal,
                    subPricingState = subPricingState,
                    spotlightPricingState = spotlightPricingState,
                    showSpotlight = showSpotlight
                )
            }
        }
    }
}
