// Stand-in for firebase-perf's Trace (com.google.firebase:firebase-perf, not served here): a named
// trace that only keeps its start and stop times.
package com.google.firebase.perf.metrics

class Trace(
    val name: String,
    transportManager: Any?,
    clock: Any?,
    appStateMonitor: Any?,
    gaugeManager: Any?,
) {
    var startTimeMillis = 0L
    var endTimeMillis = 0L

    fun start() {
        startTimeMillis = System.currentTimeMillis()
    }

    fun stop() {
        endTimeMillis = System.currentTimeMillis()
    }
}
