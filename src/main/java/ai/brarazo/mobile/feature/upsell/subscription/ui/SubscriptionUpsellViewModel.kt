/*
 * Holds only the given UpsellContinuation for the subscription upsell screen.
 */
package ai.brarazo.mobile.feature.upsell.subscription.ui

import unnamed.BaseViewModel
import unnamed.UpsellContinuation

class SubscriptionUpsellViewModel(
    val continuation: UpsellContinuation
) : BaseViewModel()
