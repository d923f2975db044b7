// Stands in for firebase-perf's AndroidLogger (com.google.firebase:firebase-perf, not served here).
package com.google.firebase.perf.logging

class AndroidLogger private constructor() {
    companion object {
        private val instance = AndroidLogger()

        @JvmStatic
        fun getInstance(): AndroidLogger = instance
    }
}
