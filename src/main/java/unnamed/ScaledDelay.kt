/*
 * Both callbacks check the mutable enabled flag on each call, so toggling it takes effect on the
 * next delta or release.
 */
package unnamed

/**
 * ScaledDelay — [DeltaConnection] that passes deltas to a [DeltaProcessor] while enabled;
 * while disabled it reports zero.
 */
class ScaledDelay(
    val player: DeltaProcessor,
    var enabled: Boolean
) : DeltaConnection {
    override suspend fun onRelease(contentType: Long, totalBytes: Long): PackedVector {
        val totalDurationUs = if (enabled) {
            // Combines the byte total with the packed result of absorbing it; when disabled, a
            // PackedVector of 0 is returned.
            PackedVector.combine(totalBytes, player.absorb(totalBytes).packed)
        } else 0L
        return PackedVector(totalDurationUs)
    }

    override fun onDelta(chunkIndex: Int, chunkDurationUs: Long, totalBytesRead: Long): Long {
        if (!enabled) return 0L
        // Also returns 0 while the target is busy, so nothing is dispatched then.
        return if (!player.target.isBusy()) {
            val chunkPresentationTimeUs = player.project(totalBytesRead)
            val orientedDelta = player.orient(chunkPresentationTimeUs)
            // The dispatched result is oriented again before being passed to expand.
            val firstChunkIndex = player.orient(player.target.dispatch(orientedDelta))
            player.expand(firstChunkIndex)
        } else 0L
    }

}
