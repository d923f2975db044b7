package unnamed

/**
 * With subscribers present, emits START. Otherwise waits for the stop timeout,
 * emits STOP and waits for the replay expiration if one is set, then emits
 * STOP_AND_RESET_REPLAY_CACHE.
 */
internal suspend fun CommandCollector.startStopReset(config: SharingConfig, subscriptionCount: Int) {
    if (subscriptionCount > 0) {
        emit(ShareCommand.START)
    } else {
        // Reached only with no subscribers. The wait comes before any STOP.
        delayMillis(config.stopTimeoutMillis)
        // A value of zero or less skips STOP and the second wait. For example, with a stop timeout
        // of 5000 and expiration 0, only the reset is emitted, after 5 seconds.
        if (config.replayExpirationMillis > 0L) {
            emit(ShareCommand.STOP)
            delayMillis(config.replayExpirationMillis)
        }
        emit(ShareCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
