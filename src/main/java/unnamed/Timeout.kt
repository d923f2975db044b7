package unnamed

import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

/**
 * A timeout (a duration) and an optional deadline (a fixed point in [System.nanoTime] units)
 * for an operation.
 */
open class Timeout {
    companion object {
        /** Shared [NoTimeout] instance. */
        @JvmField val NONE: NoTimeout = NoTimeout()
    }

    /** True if `deadlineNanoTime` is defined. There is no equivalent to null or 0 for [System.nanoTime].  */
    @JvmField var hasDeadline: Boolean = false
    /**
     * Meaningful only while hasDeadline is true.
     */
    @JvmField var deadlineNanoTime: Long = 0
    /**
     * 0 means no timeout, which is the value clearTimeout sets.
     */
    @JvmField var timeoutNanos: Long = 0

    /** Returns the deadline in [System.nanoTime] units; throws if no deadline is set.  */
    open fun deadlineNanoTime(): Long = when {
        !hasDeadline -> throw IllegalStateException("No deadline")
        else -> deadlineNanoTime
    }

    /**
     * Sets the timeout, stored in nanoseconds. Negative values are rejected.
     */
    open fun timeout(timeout: Long, unit: TimeUnit): Timeout {
        require(timeout >= 0) { "timeout < 0: $timeout" }
        // TimeUnit.toNanos saturates at Long.MAX_VALUE instead of overflowing.
        this.timeoutNanos = unit.toNanos(timeout)
        return this
    }

    /** Returns true if a deadline is enabled.  */
    open fun hasDeadline(): Boolean = hasDeadline

    /** Throws if the deadline has already been reached. It will also throw if the current thread has been interrupted. */
    @Throws(InterruptedIOException::class)
    open fun throwIfReached() {
        when {
            // Interruption is checked first. isInterrupted does not clear the flag.
            Thread.currentThread().isInterrupted -> throw InterruptedIOException("interrupted")
            // Subtracting before comparing keeps the check correct when nanoTime wraps. A deadline
            // equal to now counts as reached.
            hasDeadline && deadlineNanoTime - System.nanoTime() <= 0L -> throw InterruptedIOException("deadline reached")
        }
    }

    /**
     * Sets the absolute time, in [System.nanoTime] units, at which the deadline is reached.
     *
     * @see deadlineNanoTime
     * @see throwIfReached
     */
    open fun deadline(deadlineNanoTime: Long): Timeout {
        this.hasDeadline = true
        // The value is stored as given, even if it is already in the past.
        this.deadlineNanoTime = deadlineNanoTime
        return this
    }

    /** Clears the deadline.  */
    open fun clearDeadline(): Timeout {
        // deadlineNanoTime keeps its old value but is ignored while hasDeadline is false.
        this.hasDeadline = false
        return this
    }

    /** Clears the timeout.  */
    open fun clearTimeout(): Timeout {
        this.timeoutNanos = 0L
        return this
    }
}
