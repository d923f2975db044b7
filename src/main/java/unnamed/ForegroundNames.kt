package unnamed

import kotlinx.coroutines.CoroutineScope

// The two jobs the foreground observer starts on the monitor at each start (cancelled at pause).

/** Memories polling runs while the app is in the foreground. */
@Suppress("UNUSED_PARAMETER")
fun ForegroundFirstTask(monitor: ForegroundMonitor, completion: Any?): suspend CoroutineScope.() -> Unit = {
    monitor.pollingManager.startPolling()
}

/** The push token is checked each time the app comes to the foreground. */
@Suppress("UNUSED_PARAMETER")
fun ForegroundSecondTask(monitor: ForegroundMonitor, completion: Any?): suspend CoroutineScope.() -> Unit = {
    monitor.fcmCheckCoroutine()
}

/** The monitor under the name the push-token check uses. */
typealias FcmViewModel = ContentCoordinator

/** The monitor's tracking use case keeps the push token (checkToken on the io dispatcher). */
val ContentCoordinator.fcmTokenManager: TrackingUseCase get() = trackingUseCase as TrackingUseCase
