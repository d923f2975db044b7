// Stands in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no
// registry here serves. Only the members the app calls; a trace records its start and stop times.
package com.google.firebase.perf.metrics

import com.google.firebase.perf.application.AppStateMonitor
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.util.Clock

class Trace(
    val name: String,
    val transportManager: TransportManager?,
    val clock: Clock?,
    val appStateMonitor: AppStateMonitor?,
    val gaugeManager: GaugeManager?,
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
