/*
 * A lifecycle observer that ties background work to the foreground. On start it launches two
 * coroutines on the monitor's scope and dispatcher and records both in the monitor's shared jobs
 * list. On pause it cancels and clears that list. On resume it relaunches only when the list is
 * empty, so start followed by resume does not start duplicates.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ForegroundObserver(
    private val owner: ForegroundMonitor,
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        Logger3.debug("ForegroundObserver - onStart")
        val monitor = this.owner

        // This throws ClassCastException if the monitor's dispatchers is not a DispatcherHolder.
        val dispatcher = (monitor.dispatchers as DispatcherHolder).dispatcher
        val scope = monitor.scope

        val job = CoroutineBuildersKt.launch(
            scope = scope,
            context = dispatcher,
            block = ForegroundFirstTask(monitor, null),
        )
        monitor.jobs.add(job)

        val job2 = CoroutineBuildersKt.launch(
            scope = scope,
            context = (monitor.dispatchers as DispatcherHolder).dispatcher,
            block = ForegroundSecondTask(monitor, null),
        )
        monitor.jobs.add(job2)
    }

    override fun onResume(owner: LifecycleOwner) {
        if (this.owner.jobs.isEmpty()) onStart(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        Logger3.debug("ForegroundObserver - onPause")
        val monitor = this.owner
        val value = monitor.jobs
        for (job in value) {
            job.cancel(null)
        }
        // Clearing after cancelling leaves the list empty, which is what lets the next onResume
        // relaunch the jobs.
        value.clear()
    }
}
