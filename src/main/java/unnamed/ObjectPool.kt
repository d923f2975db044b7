/*
 * Keeps up to a fixed number of instances as a stack: release and releaseUnique push into slot
 * size, and acquire pops slot size-1 and nulls it. Capacity is either the given size or 256.
 * poolType only picks between two pop paths that give the same result.
 */
package unnamed

// poolType 0: pool of the requested size; poolType 1: fixed pool of 256 entries
open class ObjectPool<T : Any> {
    var size = 0
    val poolType: Int
    val pool: Array<Any?>

    constructor(maxPoolSize: Int) {
        poolType = 0
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls<Any?>(maxPoolSize)
    }

    constructor() {
        poolType = 1
        pool = arrayOfNulls<Any?>(256)
    }

    /**
     * Returns null when empty; with size 2 it returns pool[1] and leaves size at 1.
     */
    fun acquire(): T? {
        if (poolType == 0) {
            if (size > 0) {
                val index = size - 1
                val instance = pool[index] as T
                pool[index] = null
                size--
                return instance
            }
            return null
        }
        if (size > 0) {
            size--
            val instance = pool[size] as T?
            pool[size] = null
            return instance
        }
        return null
    }

    /**
     * When the pool is full the instance is dropped without notice.
     */
    fun release(instance: PoolEntry) {
        if (size < pool.size) {
            pool[size] = instance
            size++
        }
    }

    /**
     * Throws if this same reference is already pooled; returns false when full.
     */
    fun releaseUnique(instance: T): Boolean {
        for (i in 0 until size) {
            if (pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }
}
