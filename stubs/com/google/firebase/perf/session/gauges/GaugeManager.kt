// Stand-in for firebase-perf's GaugeManager (com.google.firebase:firebase-perf, not served here):
// the single instance traces are given; it collects no gauges.
package com.google.firebase.perf.session.gauges

class GaugeManager private constructor() {
    companion object {
        private val instance = GaugeManager()

        @JvmStatic
        fun getInstance(): GaugeManager = instance
    }
}
