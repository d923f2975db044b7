package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import androidx.datastore.preferences.core.stringPreferencesKey

// The stored settings under the short names DataStoreRepository and PreferencesRepository use:
// the two settings flows, the error handler of a settings flow (fz2), and the string read.

/** The stored image-lab settings as they change. */
val CreatePreferencesRepo.f: Flow<StoredImageLabSettings?> get() = imageLabSettingsFlow()

/** The stored video settings as they change. */
val CreatePreferencesRepo.e: Flow<StoredVideoSettings?> get() = videoSettingsFlow()

/** The handler of a failed settings flow: the error is logged and the flow ends. */
@Suppress("UNUSED_PARAMETER")
fun fz2(arity: Int, kind: Int, completion: Any?): suspend FlowCollector<Any?>.(Throwable) -> Unit = { AppLogger.e(it) }

/** [flow] with its errors handled by [handler]. */
class sn2(flow: Flow<Any?>, handler: suspend FlowCollector<Any?>.(Throwable) -> Unit) : Flow<Any?> by flow.catch(handler)

/** A boxed result, as the suspend blocks answer it. */
typealias ResultBox = Result<Any?>

/** withContext in its compiled call form (the block a compiled suspend lambda). */
suspend fun runWithContext(context: kotlin.coroutines.CoroutineContext, block: Any): Any? = CoroutineBuilders.withContext(context, block)

/** Reads the string preference [key] of the create store, [default] when it is not set. */
@Suppress("UNUSED_PARAMETER")
fun ReadPreferenceTask(key: String, repository: PreferencesRepository, default: String, completion: Any?): suspend CoroutineScope.() -> Result<String> =
    { runCatching { repository.createPreferences.dataStore.data.first()[stringPreferencesKey(key)] ?: default } }

// The stored video settings' fields under the names the flipbook request uses.
val StoredVideoSettings.userProvidedSong get() = userOwnSong
val StoredVideoSettings.userProvidedAudioUri get() = audioUri
val StoredVideoSettings.createBoomerangVideo get() = boomerang
val StoredVideoSettings.aspectRatio get() = selectableAspectRatio
val StoredVideoSettings.showUserProvidedStartingFrameInFirstFrameOfVideo get() = showInitialImage
val StoredVideoSettings.startingFrameUri get() = mediaUri
