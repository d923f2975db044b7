/*
 * Holds landing values copied once at construction from the app properties, beside the repository,
 * analytics and a UI state starting at null.
 */
package ai.brarazo.android.feature.landing.ui

import unnamed.Analytics
import unnamed.AppProperties
import unnamed.AppPropertiesImpl
import unnamed.Repository
import unnamed.fq7
import unnamed.tf1

class LandingViewModel(
    appProperties: AppProperties,
    val repository: Repository,
    val analytics: Analytics
) : fq7() {

    /**
     * Requires appProperties to be an AppPropertiesImpl; any other implementation makes
     * construction throw ClassCastException.
     */
    val appName: String = (appProperties as AppPropertiesImpl).appName
    val apiBaseUrl: String = (appProperties as AppPropertiesImpl).apiBaseUrl
    val apiKey: String = (appProperties as AppPropertiesImpl).apiKey
    val uiState = tf1.i(null)

}
