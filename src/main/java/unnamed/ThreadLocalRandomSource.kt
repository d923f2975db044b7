/*
 * Draws random numbers from the calling thread's ThreadLocalRandom. Both constructors pass 0 to
 * the base and ignore their own argument.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : PlatformRandomBase {
    constructor() : super(0)

    constructor(i: Int) : super(0)

    override fun nextInt2(): Int = java.util.concurrent.ThreadLocalRandom.current().nextInt(0, 2147418112)

    /**
     * Throws IllegalArgumentException unless l is less than h, and h itself is never returned.
     */
    override fun nextLong2(
        l: Long,
        h: Long,
    ): Long = java.util.concurrent.ThreadLocalRandom.current().nextLong(l, h)

    override val asRandom: Random get() = ThreadLocalRandom.current()
}
