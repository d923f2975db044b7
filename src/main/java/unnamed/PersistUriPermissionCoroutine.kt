/*
 * Resolves a URI through the EventSink: on success the resolved URI goes to persistUriBlock on the
 * holder's dispatcher, and on failure the original URI goes to
 * AppUtils.grantPersistableUriPermission.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.withContext

suspend fun EventSink.persistUriPermission(uri: Uri, context: Context) {

    this.resolve(uri).onSuccess { resolvedUri ->
        withContext(dispatcherHolder.dispatcher) {
            persistUriBlock(
                eventSink = this@persistUriPermission,
                uri = resolvedUri
            )
        }
    }.onFailure {
        AppUtils.grantPersistableUriPermission(
            context = context,
            uri = uri
        )
    }

}
