/*
 * Computes a value once, using double-checked locking. A read first checks the volatile field
 * without locking, then checks again inside synchronized on the given lock, or on this object when
 * no lock is given. Only then does it run the initializer, store the result and drop the
 * initializer.
 */
package unnamed

import java.io.Serializable

internal class LazyValue<out T>(
    initializer: () -> T,
    lock: Any? = null
) : LazyRef<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var storedValue: Any? = UninitializedValue
    private val lock = lock ?: this

    override val value: T get() {
        val _v1 = storedValue
        if (_v1 !== UninitializedValue) {
            @Suppress("UNCHECKED_CAST")
            return _v1 as T
        }

        return synchronized(lock) {
            val _v2 = storedValue
            if (_v2 !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST") (_v2 as T)
            } else {
                // If the initializer throws, nothing is stored and the initializer is kept, so the
                // next read tries again.
                val typedValue = initializer!!()
                storedValue = typedValue
                initializer = null
                typedValue
            }
        }
    }

    override fun isInitialized(): Boolean = storedValue !== UninitializedValue

    /**
     * Reports the uninitialized state instead of forcing initialization.
     */
    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
