// Stands in for firebase-perf's Clock (com.google.firebase:firebase-perf, not served here).
package com.google.firebase.perf.util

open class Clock
