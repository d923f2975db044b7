package unnamed

import android.content.Context
import android.net.Uri
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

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

  fun buildFlow(): Flow<StoredVideoSettings> = invoke()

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
