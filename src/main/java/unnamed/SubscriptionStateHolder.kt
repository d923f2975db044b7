/*
 * Exposes subscription updates, mapped by MappedFlow, as state held in the view model's scope,
 * with InsufficientCreditsState(true, true) as its initial value.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SubscriptionStateHolder @Inject constructor(
    observeSubscription: ObserveSubscriptionUseCase
) : ViewModel() {
    val state = MappedFlow(observeSubscription.observe(), 1)
        .stateInScope(viewModelScope, InsufficientCreditsState(true, true))
}
