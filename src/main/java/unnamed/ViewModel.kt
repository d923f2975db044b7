package unnamed

public abstract class ViewModel {

    private val closeables: CloseableMap? = CloseableMap()

    /**
     * Called by [clear] after all registered closeables have been closed.
     */
    protected open fun onCleared2() {
    }

    /**
     * Add a closeable for auto closing if the ViewModel is cleared.
     * If the ViewModel is already cleared, the closeable is closed right away.
     */
    public fun addCloseable(key: String, closeable: AutoCloseable) {
        val impl = closeables
        if (impl != null) {
            // A closeable added after clear is closed at once instead of being stored.
            if (impl.isCleared) {
                CloseableMap.closeQuietly(closeable)
            } else {
                // Replacing a key returns the previous closeable, which is closed outside the
                // lock.
                val oldCloseable = synchronized(impl.lock) {
                    impl.keyToCloseables.put(key, closeable)
                }
                CloseableMap.closeQuietly(oldCloseable)
            }
        }
    }

    /**
     * Returns the AutoCloseable with the given [key]
     *
     * @param [key] The key of the desired AutoCloseable
     * @return The AutoCloseable with the given [key]
     */
    public fun getCloseable(key: String): AutoCloseable? {
        val impl = closeables
        return if (impl != null) {
            synchronized(impl.lock) {
                impl.keyToCloseables[key]
            }
        } else {
            null
        }
    }

    /**
     * Called to clear internal resources in `ViewModel` implementations.
     */
    public fun clear() {
        val impl = closeables
        if (impl != null && !impl.isCleared) {
            // The flag is set before closing, so later adds close their argument immediately. A
            // repeated clear skips closing but still calls onCleared2.
            impl.isCleared = true
            synchronized(impl.lock) {
                for (closeable in impl.keyToCloseables.values) {
                    CloseableMap.closeQuietly(closeable)
                }
                for (closeable in impl.closeables) {
                    CloseableMap.closeQuietly(closeable)
                }
                // Keyed closeables are closed but stay in the map, so getCloseable still returns
                // them.
                impl.closeables.clear()
            }
        }

        onCleared2()
    }
}
