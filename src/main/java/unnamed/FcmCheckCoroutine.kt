/*
 * Logs, waits 100 ms, then checks the FCM token on the token manager's IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun FcmViewModel.fcmCheckCoroutine() {
  AppLogger.info("ForegroundObserver - fcmCheck")
  delay(100L)

  val tokenManager = fcmTokenManager
  withContext(tokenManager.dispatchers.io) {
    tokenManager.checkToken()
  }
}
