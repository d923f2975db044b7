/*
 * On construction, passes the provider's feature-flag flow, wrapped as a single-source
 * CombinedFlow, to collectIn with viewModelScope and FeatureFlagsHandler, and only logs when
 * cleared.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow

class FeatureFlagViewModel(
    featureFlagsProvider: FeatureFlagsProvider,
    val analyticsTracker: AnalyticsTracker2
) : ViewModel() {

    init {
        val featureFlagsFlow = featureFlagsProvider.featureFlagsFlow
        collectIn(CombinedFlow(arrayOf<Flow<*>>(featureFlagsFlow), 0), viewModelScope, FeatureFlagsHandler)
    }

    public override fun onCleared() {
        AppLogger.debug("onCleared")
    }
}
