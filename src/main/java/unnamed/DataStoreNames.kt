package unnamed

import android.net.Uri
import kotlinx.coroutines.coroutineScope

// DataStoreRepository under the names its use cases call it by.

/** The repository writes a picked uri into the video settings itself (he7). */
typealias UriWriter = DataStoreRepository

val DataStoreRepository.uriWriter: DataStoreRepository get() = this

suspend fun DataStoreRepository.writeToUri(uri: Uri): Result<Unit> = coroutineScope { he7(this@writeToUri, uri, null)(this) }
