// Stands in for firebase-perf's GaugeManager (com.google.firebase:firebase-perf, not served here).
package com.google.firebase.perf.session.gauges

class GaugeManager private constructor() {
    companion object {
        private val instance = GaugeManager()

        @JvmStatic
        fun getInstance(): GaugeManager = instance
    }
}
