// Stand-ins for firebase-perf's internals (not served here) under the names the activities use:
// AndroidLogger (PerfLog), TransportManager (PerfTransport), Clock (PerfClock) and AppStateMonitor
// (AppStateTracker). They only hand out the objects a Trace is built with.
package unnamed

object PerfLog {
    @JvmField
    val logger = Any()
}

object PerfTransport {
    @JvmField
    val instance = Any()
}

class PerfClock(val kind: Int)

class AppStateTracker private constructor() {
    companion object {
        private val tracker = AppStateTracker()

        @JvmStatic
        fun instance(): AppStateTracker = tracker
    }
}
