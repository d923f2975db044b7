/*
 * Receives channel elements one cell at a time. hasNext atomically claims the next receive
 * position and tries to take that cell; the cell either yields an element, fails so the loop
 * claims another position, or has nothing yet, in which case this iterator parks the caller as the
 * cell's waiter. The element or a closed marker is stored in receiveResult, and next hands it out
 * and resets it. Calls must therefore alternate: hasNext, then next. The receive counter and
 * receive segment pointer are shared with the channel and other receivers.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

/**
 * Iterator over a [SegmentedChannel]; while no element is available it registers itself
 * as the channel's [Waiter] and suspends the caller.
 */
class ChannelIteratorImpl(@JvmField val channel: SegmentedChannel) : Waiter {
    /**
     * Holds the caller's reusable continuation while hasNext is parked; hasNext clears it on each
     * path where it resumes the caller itself.
     */
    @JvmField
    var continuation: ReusableContinuation? = null

    // Element fetched by hasNext() that next() hands out.
    @JvmField
    var receiveResult: Any? = ChannelSymbols.NO_RECEIVE_RESULT

    /**
     * Returns true when an element was stored, false when the channel is closed without a cause,
     * throws the cause otherwise, or returns the parked continuation's getResult.
     */
    fun hasNext(frame: Continuation<Any?>): Any? {
        val channel = this.channel
        var segment = SegmentedChannel.receiveSegmentUpdater.get(channel) as ChannelSegment
        while (!channel.isClosedForReceive()) {
            // Each call claims a distinct position; for example, with a segment size of 4, r = 9
            // gives segment id 2 and cell 1.
            val r = SegmentedChannel.receiversUpdater.getAndIncrement(channel)
            val segmentSize = ChannelSymbols.SEGMENT_SIZE
            val id = r / segmentSize
            val index = (r % segmentSize).toInt()
            val current = if (segment.id != id) {
                // When the segment cannot be found, the loop claims a new position instead of
                // using this one.
                channel.findSegmentReceive(id, segment) ?: continue
            } else {
                segment
            }
            // The first attempt passes no waiter, so a cell without an element reports
            // SUSPEND_NO_WAITER instead of parking anything.
            val result = channel.updateCellReceive(current, index, r, null)
            if (result === ChannelSymbols.SUSPEND) {
                throw IllegalStateException("unreachable")
            }
            if (result === ChannelSymbols.FAILED) {
                // The previous segment is only cleaned when this position is below the senders
                // count.
                if (r < channel.sendersCount()) {
                    current.cleanPrev()
                }
                segment = current
                continue
            }
            if (result === ChannelSymbols.SUSPEND_NO_WAITER) {
                // No element yet: register this iterator as the waiter and suspend.
                val cont = ReusableContinuations.getOrCreate(frame.intercepted())
                try {
                    this.continuation = cont
                    // Retries the same cell, this time with the iterator as the waiter.
                    val updated = channel.updateCellReceive(current, index, r, this)
                    if (updated === ChannelSymbols.SUSPEND) {
                        // Parked: a cancellation handler is registered for exactly this segment
                        // and cell.
                        invokeOnCancellation(current, index)
                    } else {
                        var onCancellation: BoundLambda? = null
                        val context = cont.context
                        val onUndeliveredElement = channel.onUndeliveredElement
                        if (updated === ChannelSymbols.FAILED) {
                            if (r < channel.sendersCount()) {
                                current.cleanPrev()
                            }
                            // After a failed cell, the retry loop repeats the claim sequence from
                            // the channel's current receive segment, always passing this iterator
                            // as the waiter.
                            var retrySegment = SegmentedChannel.receiveSegmentUpdater.get(channel) as ChannelSegment
                            retry@ while (true) {
                                if (channel.isClosedForReceive()) {
                                    val waiting = this.continuation!!
                                    this.continuation = null
                                    // Closure while retrying resumes the caller with false, or
                                    // with the close cause as a failure, and leaves the closed
                                    // marker for next.
                                    receiveResult = ChannelSymbols.CHANNEL_CLOSED
                                    val cause = channel.closeCause()
                                    if (cause == null) {
                                        waiting.resumeWith(Result.success(false))
                                    } else {
                                        waiting.resumeWith(Result.failure(cause))
                                    }
                                    break@retry
                                }
                                val retryR = SegmentedChannel.receiversUpdater.getAndIncrement(channel)
                                val retrySize = ChannelSymbols.SEGMENT_SIZE
                                val retryId = retryR / retrySize
                                val retryIndex = (retryR % retrySize).toInt()
                                val retryCurrent = if (retrySegment.id != retryId) {
                                    channel.findSegmentReceive(retryId, retrySegment) ?: continue@retry
                                } else {
                                    retrySegment
                                }
                                val retried = channel.updateCellReceive(retryCurrent, retryIndex, retryR, this)
                                if (retried === ChannelSymbols.SUSPEND) {
                                    invokeOnCancellation(retryCurrent, retryIndex)
                                    break@retry
                                }
                                if (retried !== ChannelSymbols.FAILED) {
                                    if (retried === ChannelSymbols.SUSPEND_NO_WAITER) {
                                        // With a waiter supplied, a no-waiter suspension is
                                        // treated as impossible.
                                        throw IllegalStateException("unexpected")
                                    }
                                    retryCurrent.cleanPrev()
                                    receiveResult = retried
                                    this.continuation = null
                                    if (onUndeliveredElement != null) {
                                        // When the channel has an undelivered-element handler, it
                                        // is bound to this element and passed along with the
                                        // resume.
                                        onCancellation = BoundLambda(onUndeliveredElement, retried, context, 18)
                                    }
                                    cont.resume(true, onCancellation)
                                    break@retry
                                }
                                if (retryR < channel.sendersCount()) {
                                    retryCurrent.cleanPrev()
                                }
                                retrySegment = retryCurrent
                            }
                        } else {
                            current.cleanPrev()
                            receiveResult = updated
                            this.continuation = null
                            if (onUndeliveredElement != null) {
                                onCancellation = BoundLambda(onUndeliveredElement, updated, context, 18)
                            }
                            cont.resume(true, onCancellation)
                        }
                    }
                } catch (e: Throwable) {
                    // On any exception, the claimed continuation is released before rethrowing.
                    cont.releaseClaimedReusableContinuation()
                    throw e
                }
                return cont.getResult()
            }
            current.cleanPrev()
            receiveResult = result
            return true
        }
        // Stored even when a cause is thrown, so a later next also reports closure.
        receiveResult = ChannelSymbols.CHANNEL_CLOSED
        val cause = channel.closeCause()
        if (cause != null) {
            throw cause
        }
        return false
    }

    override fun invokeOnCancellation(segment: ConcurrentSegment, index: Int) {
        // Does nothing when no continuation is parked.
        continuation?.invokeOnCancellation(segment, index)
    }

    fun next(): Any? {
        val result = receiveResult
        val none = ChannelSymbols.NO_RECEIVE_RESULT
        // Calling next without a preceding hasNext throws IllegalStateException.
        check(result !== none) { "`hasNext()` has not been invoked" }
        // Resetting means each stored result is returned at most once.
        receiveResult = none
        if (result === ChannelSymbols.CHANNEL_CLOSED) {
            throw channel.receiveException()
        } else {
            return result
        }
    }
}
