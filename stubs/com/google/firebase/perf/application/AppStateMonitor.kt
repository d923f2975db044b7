// Stands in for firebase-perf's AppStateMonitor (com.google.firebase:firebase-perf, not served here).
package com.google.firebase.perf.application

class AppStateMonitor private constructor() {
    companion object {
        private val instance = AppStateMonitor()

        @JvmStatic
        fun getInstance(): AppStateMonitor = instance
    }
}
