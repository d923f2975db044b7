/*
 * Reads and writes one string preference under the base_url key through a Preferences DataStore,
 * logging each new value before it is stored.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class BaseUrlStore(private val dataStore: DataStore<Preferences>) {
    /**
     * Blocks the calling thread until the first snapshot arrives, and returns null when no value
     * has been set.
     */
    fun getBaseUrl(): String? {
        return runBlocking {
            dataStore.data.first()[BASE_URL_KEY]
        }
    }

    suspend fun setBaseUrl(url: String) {
        AppLogger.info("base url has changed to: $url ")
        dataStore.edit {
            it[BASE_URL_KEY] = url
        }
    }

    companion object {
        private val BASE_URL_KEY = stringPreferencesKey("base_url")
    }
}
