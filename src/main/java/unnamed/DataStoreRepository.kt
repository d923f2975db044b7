package unnamed

import android.content.Context
import android.net.Uri
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Preference-backed repository shared by several variants, selected by [kind]. */
class DataStoreRepository {
  val kind: Int
  val createPreferences: CreatePreferencesRepo
  val context: Context
  /**
   * Every suspend method casts this to na1 and runs on its a; any other implementation throws
   * ClassCastException.
   */
  val dispatchers: CoroutineDispatchers

  val appContext: Context get() = context

  constructor(
    createPreferences: CreatePreferencesRepo,
    dispatchers: CoroutineDispatchers,
    applicationContext: Context,
    kind: Int
  ) {
    this.kind = kind
    this.createPreferences = createPreferences
    this.dispatchers = dispatchers
    this.context = applicationContext
  }

  /**
   * Sets the same fields as the first constructor; only the order of the context and dispatchers
   * parameters differs.
   */
  constructor(
    createPreferences: CreatePreferencesRepo,
    appContext: Context,
    dispatchers: CoroutineDispatchers,
    kind: Int
  ) {
    this.kind = kind
    this.createPreferences = createPreferences
    this.context = appContext
    this.dispatchers = dispatchers
  }

  /** The stored video settings as they change, null while no draft is stored. */
  fun observeSettings(): Flow<StoredVideoSettings?> = createPreferences.videoSettingsFlow()

  fun observe(): Flow<StoredVideoSettings?> = observeSettings()

  /** The stored video settings as they change; no value while no draft is stored. */
  operator fun invoke(): Flow<StoredVideoSettings> = observeSettings().filterNotNull()

  /** The stored settings as they change: the image lab's for kind 0 (preferencesFlow, null until stored), else the video draft's. */
  @Suppress("UNCHECKED_CAST")
  fun buildFlow(): Flow<StoredVideoSettings> = if (kind == 0) preferencesFlow() as Flow<StoredVideoSettings> else invoke()

  fun preferencesFlow(): sn2 {
    // kind 0 reads createPreferences.f with 6 and handler 1; any other kind reads e with 7 and
    // handler 2.
    when (kind) {
      0 -> {
        val data = createPreferences.f
        val flow = i58.D(dj1(data, 6, this), (dispatchers as na1).a)
        val handler = fz2(3, 1, null)
        return sn2(flow, handler)
      }
      else -> {
        val data = createPreferences.e
        val flow = i58.D(dj1(data, 7, this), (dispatchers as na1).a)
        val handler = fz2(3, 2, null)
        return sn2(flow, handler)
      }
    }
  }

  suspend fun performUpdate() {
    py8.F((dispatchers as na1).a, qd6(this, null))
  }

  suspend fun saveUriAndName(uri: Uri, name: String): Any? {
    // The block's result must be an hh6; its d is returned.
    return (py8.F((dispatchers as na1).a, be7(this, name, uri, null)) as hh6).d
  }

  suspend fun readResult(): Any? {
    return (py8.F((dispatchers as na1).a, td6(this, null)) as hh6).d
  }

  suspend fun saveUri(uri: Uri): Any? {
    return (py8.F((dispatchers as na1).a, he7(this, uri, null)) as hh6).d
  }

  suspend fun saveString(value: String): Any? {
    return (py8.F((dispatchers as na1).a, kd6(this, value, null)) as hh6).d
  }
}

// The use cases DataStoreRepository runs, under their short names: the flow that checks each
// stored uri as it passes (dj1, kind 6 image lab, kind 7 video) and the suspend blocks its methods
// run on the io dispatcher.

/** [data] collected through the uri check of its kind (StoredImageCleaner or UriCleanupSettingsRepository). */
@Suppress("UNCHECKED_CAST")
class dj1(private val data: Flow<*>, private val kind: Int, private val repository: DataStoreRepository) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            6 -> (data as Flow<StoredImageLabSettings?>).collect(StoredImageCleaner(collector, repository))
            else -> (data as Flow<StoredVideoSettings?>).collect(UriCleanupSettingsRepository(collector, repository))
        }
    }
}

/** Clears the draft (clearVideoSettings). */
@Suppress("UNUSED_PARAMETER")
fun qd6(repository: DataStoreRepository, completion: Any?): suspend CoroutineScope.() -> Unit = { clearVideoSettings(repository) }

/** Stores a picked reference image in the image-lab settings (ImageLabMediaImporter). */
@Suppress("UNUSED_PARAMETER")
fun be7(repository: DataStoreRepository, mode: String, uri: Uri, completion: Any?): suspend CoroutineScope.() -> Result<Unit> =
    { ImageLabMediaImporter(repository, mode, uri).run() }

/** Removes the starting media from the video settings (RemoveStartingVisualMediaUseCase). */
@Suppress("UNUSED_PARAMETER")
fun td6(repository: DataStoreRepository, completion: Any?): suspend CoroutineScope.() -> Result<Unit> =
    { RemoveStartingVisualMediaUseCase(repository).removeStartingVisualMedia() }

/**
 * Stores a picked starting media in the video settings, keeping read access to it, with its
 * thumbnail (the picture, or a video's first frame); the previous media's preview frames go.
 */
@Suppress("UNUSED_PARAMETER")
fun he7(repository: DataStoreRepository, uri: Uri, completion: Any?): suspend CoroutineScope.() -> Result<Unit> = {
    val settings = repository.createPreferences.loadSettings()
    if (settings == null) {
        Result.failure(Exception("StoredVideoSettings is null"))
    } else {
        val context = repository.context
        runCatching {
            context.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }.onFailure { AppLogger.e(it) }
        val thumbnail = runCatching {
            if (context.contentResolver.getType(uri)?.startsWith("video/") == true) {
                val size = MediaUtils.computeThumbnailSize(settings.selectableAspectRatio ?: AspectRatio.Square)
                val retriever = MediaMetadataRetriever()
                try { ComposeLambdaAdapter(context, uri, size, 2).invoke(retriever) as Bitmap? } finally { retriever.release() }
            } else {
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            }
        }.onFailure { AppLogger.e(it) }.getOrNull()?.let { MediaUtils.saveThumbnail(it, context) }
        // The thumbnail keeps one name, so the picture shown for the last one is dropped.
        thumbnail?.let { coil.Coil.imageLoader(context).memoryCache?.remove(coil.memory.MemoryCache.Key(it.toString())) }
        repository.createPreferences.saveSettings(
            settings.copy(mediaUri = uri, thumbnailUri = thumbnail, previewFrames = null, selectedPreviewFrame = null)
        )
        Result.success(Unit)
    }
}

/** Removes the added reference media of one mode from the image-lab settings (removeAddedMedia). */
@Suppress("UNUSED_PARAMETER")
fun kd6(repository: DataStoreRepository, mode: String, completion: Any?): suspend CoroutineScope.() -> Result<Unit> =
    { removeAddedMedia(repository, mode) }
