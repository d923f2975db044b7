package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings
import android.content.ContentResolver
import android.net.Uri
import kotlinx.coroutines.coroutineScope

// DataStoreRepository under the names its use cases call it by.

/** The repository writes a picked uri into the video settings itself (he7). */
typealias UriWriter = DataStoreRepository

val DataStoreRepository.uriWriter: DataStoreRepository get() = this

suspend fun DataStoreRepository.writeToUri(uri: Uri): Result<Unit> = coroutineScope { he7(this@writeToUri, uri, null)(this) }

/** The image-lab settings store the use cases read and write. */
val DataStoreRepository.settingsStore: CreatePreferencesRepo get() = createPreferences

suspend fun CreatePreferencesRepo.getStoredImageLabSettingsUseCase(): StoredImageLabSettings? = getImageLabSettings()

suspend fun CreatePreferencesRepo.createPreferences(settings: StoredImageLabSettings?) = saveSettings(settings)

/** Removes a reference uri the app's provider handed out (deleteProviderUri). */
typealias MediaUriCleaner = MediaUtils

fun MediaUtils.releaseUri(contentResolver: ContentResolver, uri: Uri) = deleteProviderUri(contentResolver, uri)
