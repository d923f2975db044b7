package unnamed

/**
 * Suspends on the holder's load.
 */
class ReviewPromptCoroutine(val source: LoadingStateHolder) {
    /**
     * Returns only after load() finishes, so the caller stays suspended for the whole load.
     */
    suspend operator fun invoke() { source.load() }
}
