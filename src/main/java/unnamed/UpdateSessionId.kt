/*
 * Stores a new session id through the repository's data store, logging an IOException as a warning
 * instead of throwing it.
 */
package unnamed

import android.util.Log

import java.io.IOException

suspend fun updateSessionId(
     repository: SessionRepository, sessionId: String
                                 ) {
    try {
        with(SessionRepository) { repository.context.mySessionIdDataStore }
            .edit(SessionIdUpdate(sessionId, null))
    } catch (ioException: IOException) {
        // The failure is swallowed, so callers cannot tell the update failed.
        Log.w("FirebaseSessionsRepo",
            "Failed to update session Id: $ioException"
             )
    }
}
