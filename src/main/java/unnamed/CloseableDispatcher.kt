package unnamed

import java.io.Closeable

abstract class CloseableDispatcher : TaskDispatcher(), Closeable {

    companion object {
        init {
            // Resolves the topmost key of the base dispatcher key
            val safeCast = DispatcherSafeCast.instance
            val baseKey = TaskDispatcher.dispatcherKey
            // The lookup runs only when the base dispatcher key is non-null.
            if (baseKey != null) {
                val topmostKey = baseKey.e
            }
        }
    }
}
