/*
 * Exposes the current subscription as an InsufficientCreditsState, rebuilding it on each emission
 * of the subscription use case.
 */
package ai.brarazo.mobile.feature.create.ui.videoSettings.component.credits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.map
import unnamed.InsufficientCreditsState
import unnamed.ObserveSubscriptionUseCase
import unnamed.toStateFlow

internal class InsufficientCreditsViewModel(
    observeSubscription: ObserveSubscriptionUseCase,
) : ViewModel() {
    /**
     * Holds the fixed InsufficientCreditsState(true, true) until the subscription flow first
     * emits.
     */
    val state = observeSubscription()
        .map { InsufficientCreditsState(subscription = it) }
        .toStateFlow(viewModelScope, InsufficientCreditsState(true, true))
}
