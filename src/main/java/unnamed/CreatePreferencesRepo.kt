package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

private val videoSettingsKey = stringPreferencesKey("video_settings")
private val imageLabSettingsKey = stringPreferencesKey("image_lab_settings")

/**
 * Keeps the drafts of the create flows, the video settings and the image lab settings, in a
 * Preferences DataStore as JSON. Saving null removes a draft.
 */
class CreatePreferencesRepo(val dataStore: DataStore<Preferences>, private val moshi: Moshi) {
    /** The last video settings held in memory; clearing the draft empties it. */
    val videoSettingsCache = java.util.concurrent.atomic.AtomicReference<StoredVideoSettings?>(null)

    fun videoSettingsFlow(): Flow<StoredVideoSettings?> =
        dataStore.data.map { preferences ->
            preferences[videoSettingsKey]?.let { moshi.adapter(StoredVideoSettings::class.java).fromJson(it) }
        }

    fun imageLabSettingsFlow(): Flow<StoredImageLabSettings?> =
        dataStore.data.map { preferences ->
            preferences[imageLabSettingsKey]?.let { moshi.adapter(StoredImageLabSettings::class.java).fromJson(it) }
        }

    suspend fun loadSettings(): StoredVideoSettings? = videoSettingsFlow().first()

    suspend fun getImageLabSettings(): StoredImageLabSettings? = imageLabSettingsFlow().first()

    suspend fun saveSettings(settings: StoredVideoSettings?) {
        val json = settings?.let { moshi.adapter(StoredVideoSettings::class.java).toJson(it) }
        dataStore.edit { preferences ->
            if (json == null) preferences.remove(videoSettingsKey) else preferences[videoSettingsKey] = json
        }
    }

    suspend fun saveSettings(settings: StoredImageLabSettings?) {
        val json = settings?.let { moshi.adapter(StoredImageLabSettings::class.java).toJson(it) }
        dataStore.edit { preferences ->
            if (json == null) preferences.remove(imageLabSettingsKey) else preferences[imageLabSettingsKey] = json
        }
    }

    // The same reads and writes under the names their callers use.
    suspend fun load(): StoredVideoSettings? = loadSettings()
    suspend fun get(): StoredVideoSettings? = loadSettings()
    suspend fun readSettings(): StoredVideoSettings? = loadSettings()
    suspend fun videoSettings(): StoredVideoSettings? = loadSettings()
    suspend fun getVideoSettings(): StoredVideoSettings? = loadSettings()
    suspend fun getStoredVideoSettings(): StoredVideoSettings? = loadSettings()
    suspend fun save(settings: StoredVideoSettings?) = saveSettings(settings)
    suspend fun saveVideoSettings(settings: StoredVideoSettings?) = saveSettings(settings)
    suspend fun updateCreateSettings(settings: StoredImageLabSettings?) = saveSettings(settings)
}

/** The edit that drops the stored video settings (the draft), as clearVideoSettings builds it. */
@Suppress("UNUSED_PARAMETER")
fun ClearVideoSettingsTransform(arity: Int, completion: Any?): suspend (MutablePreferences) -> Unit =
    { preferences -> preferences.remove(videoSettingsKey) }
