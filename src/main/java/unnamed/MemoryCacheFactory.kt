/*
 * Builds a MemoryCache from a bitmap pool and a memory backing sized as a share of the app's
 * memory class. The share is 15% on low-RAM devices and 20% otherwise, or when the lookup fails.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

class MemoryCacheFactory(val context: Context) {

    val memoryCacheEnabled = true
    val bitmapPoolEnabled = true
    var memoryPercent: Double = try {
        val am = context.getSystemService(ActivityManager::class.java)!!
        if (am.isLowRamDevice) 0.15
        else 0.2
    } catch (e: Exception) {
        0.2
    }

    fun createCache(): MemoryCache {
        val pool: BitmapPool = if (bitmapPoolEnabled) {
            LruBitmapPool(9)
        } else {
            PlainBitmapPool(9)
        }

        // A share of zero or below gives a zero limit, which selects the empty backing.
        val maxMemory = if (memoryCacheEnabled && memoryPercent > 0.0) {
            // Memory class in megabytes, 256 when it cannot be read
            val heap = try {
                val am = context.getSystemService(ActivityManager::class.java)!!
                // Apps that declare a large heap use largeMemoryClass instead.
                val isLargeHeap = context.applicationInfo.flags and
                        android.content.pm.ApplicationInfo.FLAG_LARGE_HEAP != 0
                if (isLargeHeap) am.largeMemoryClass else am.memoryClass
            } catch (e: Exception) {
                256
            }
            (memoryPercent * heap * 1024.0 * 1024.0).toInt()
        } else {
            0
        }

        val memory: MemoryBacking = if (maxMemory > 0) {
            EmailRepository(maxMemory, pool)
        } else {
            EmptyMemoryBacking(21, pool)
        }

        return MemoryCache(memory, pool)
    }
}
