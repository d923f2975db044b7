package unnamed

import com.google.firebase.perf.application.AppStateMonitor
import com.google.firebase.perf.logging.AndroidLogger
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.util.Clock

// Firebase Performance Monitoring's singletons and clock under the names the activities use.

object PerfTransport {
    val instance: TransportManager get() = TransportManager.getInstance()
}

object PerfLog {
    val logger: AndroidLogger get() = AndroidLogger.getInstance()
}

object AppStateTracker {
    fun instance(): AppStateMonitor = AppStateMonitor.getInstance()
}

/** The trace clock; the argument is the kind the activities pass. */
class PerfClock(val kind: Int) : Clock()
