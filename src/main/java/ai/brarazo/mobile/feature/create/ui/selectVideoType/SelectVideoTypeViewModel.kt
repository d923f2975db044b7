/*
 * Maps each feature-flags value into a SelectVideoTypeState, starting from
 * SelectVideoTypeState.Initial.
 */
package ai.brarazo.mobile.feature.create.ui.selectVideoType

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import unnamed.AnalyticsTracker
import unnamed.FeatureFlagsProvider
import unnamed.Logger
import unnamed.SelectVideoTypeState
import unnamed.toStateFlow
import unnamed.debug

class SelectVideoTypeViewModel(
    featureFlagsProvider: FeatureFlagsProvider,
    analyticsTracker: AnalyticsTracker,
) : ViewModel() {
    /**
     * Has no initializer, so it is assigned in init from the constructor parameter of the same
     * name.
     */
    private val analyticsTracker: AnalyticsTracker

    init {
        this.analyticsTracker = analyticsTracker
    }

    override fun onCleared() {
        Logger.debug("onCleared")
    }

    /**
     * combine over a single flow hands the lambda an array, and the destructuring unpacks that
     * array's only element.
     */
    val uiState = combine(featureFlagsProvider.featureFlags) { (featureFlags) ->
        SelectVideoTypeState(featureFlags)
    }.toStateFlow(viewModelScope, SelectVideoTypeState.Initial)
}
