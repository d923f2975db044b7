package unnamed

/**
 * Runs loader.load() in the caller's coroutine; anything it throws reaches the caller unchanged.
 */
internal suspend fun TaskScope.runLoader(loader: Loader) {
    loader.load()
}
