/*
 * Holds remote invalidation callbacks and, when a client's process dies, removes its Int cookie
 * from the service's clientNames.
 */
package unnamed

import android.os.RemoteCallbackList
import androidx.room.MultiInstanceInvalidationService

class InvalidationCallbackList(
    private val service: MultiInstanceInvalidationService
) : RemoteCallbackList<IInvalidationCallback>() {
    override fun onCallbackDied(callback: IInvalidationCallback, cookie: Any) {
        service.clientNames.remove(cookie as Int)
    }
}
