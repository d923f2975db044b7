package unnamed

/**
 * Members of xr1 not declared here are forwarded to delegate.
 */
class DensityDelegate(val delegate: xr1) : xr1 by delegate {

    var isMeasuring = false
    var isLookingAhead = false
    val mutex = e25(false)

    // Waits for the mutex, then clears both flags.
    suspend fun awaitLayoutPass() {
        mutex.d(null)

        isMeasuring = false
        isLookingAhead = false
    }

    // Unless a flag is already set, waits for the mutex and releases it again.
    suspend fun awaitFrameBudget(): Boolean =
        if (isMeasuring || isLookingAhead) {
            // A set flag skips the wait; only isMeasuring is returned, so isLookingAhead alone
            // yields false.
            isMeasuring
        } else {
            mutex.d(null)
            mutex.f(null)
            isMeasuring
        }
}
