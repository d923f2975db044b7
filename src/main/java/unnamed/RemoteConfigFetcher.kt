/*
 * Applies fetch settings, then in-app defaults from an XML resource, then fetches and activates
 * Remote Config. Values read without a successful fetch fall back to those defaults. Any exception
 * is logged and turned into false.
 */
package unnamed

import ai.brarazo.mobile.R

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.tasks.await
import kotlin.time.Duration.Companion.hours

class RemoteConfigFetcher(
    val appProperties: AppProperties,
    private val remoteConfig: FirebaseRemoteConfig
) {
    val minFetchInterval = 1.hours
    val maxCacheAge = 12.hours

    suspend operator fun invoke(): Boolean = try {
        val settings = remoteConfigSettings {
            // Dev builds may refetch after 3600 seconds. Other builds reuse cached values for
            // 43200 seconds.
            minimumFetchIntervalInSeconds =
                (if (appProperties.isDev) minFetchInterval else maxCacheAge).inWholeSeconds
        }
        remoteConfig.setConfigSettingsAsync(settings).await()
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_default).await()
        Logger.info("Fetch remote config started")

        remoteConfig.fetchAndActivate().await()
    } catch (e: Exception) {
        Logger.error(e, "Failed configuring Firebase.remoteConfig")
        false
    }
}
