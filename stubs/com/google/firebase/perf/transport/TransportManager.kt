// Stands in for firebase-perf's TransportManager (com.google.firebase:firebase-perf, not served here).
package com.google.firebase.perf.transport

class TransportManager private constructor() {
    companion object {
        private val instance = TransportManager()

        @JvmStatic
        fun getInstance(): TransportManager = instance
    }
}
