/*
 * Ties ForegroundObserver's event collection to a lifecycle. onStart launches two collectors on
 * the I/O dispatcher, one for foreground events and one for background events, and records their
 * jobs in the observer's shared jobs list. onPause cancels and clears that list. onResume starts
 * the collectors again only when the list is empty, so an empty list means nothing is collecting.
 */
package ai.brarazo.mobile.ui

import unnamed.AppLogger
import unnamed.CollectBackgroundEvents
import unnamed.CollectForegroundEvents
import unnamed.CoroutineLaunchers
import unnamed.DefaultCoroutineDispatchers
import unnamed.ForegroundObserver
import unnamed.LifecycleCallbacks
import unnamed.LifecycleHost
import unnamed.debug
import unnamed.shared

class ForegroundLifecycleObserver(val foregroundObserver: ForegroundObserver) : LifecycleCallbacks {

    override fun onPause(owner: LifecycleHost) {
        AppLogger.shared.debug("ForegroundObserver - onPause")
        // Cancel the collectors started in onStart.
        foregroundObserver.jobs.forEach { it.cancel(null) }
        // Clearing after cancelling leaves the list empty, which is the condition onResume checks
        // before starting again.
        foregroundObserver.jobs.clear()
    }

    override fun onResume(owner: LifecycleHost) {
        // Restart the collectors when resuming after a pause without a stop.
        if (foregroundObserver.jobs.isEmpty()) onStart(owner)
    }

    override fun onStart(owner: LifecycleHost) {
        AppLogger.shared.debug("ForegroundObserver - onStart")

        // In the usual order onStart runs before onResume, which then finds the list non-empty and
        // launches nothing more.
        foregroundObserver.apply {
            jobs.add(
                CoroutineLaunchers.launch(
                    scope,
                    (dispatchers as DefaultCoroutineDispatchers).io,
                    0,
                    CollectForegroundEvents(this, null),
                    2
                )
            )
            jobs.add(
                CoroutineLaunchers.launch(
                    scope,
                    (dispatchers as DefaultCoroutineDispatchers).io,
                    0,
                    CollectBackgroundEvents(this, null),
                    2
                )
            )
        }
    }
}
