/*
 * Holds the open sources for one cache key and sequence number; closing the snapshot closes every
 * source through IoUtils.closeQuietly.
 */
package unnamed

import java.io.Closeable
import java.util.ArrayList

class CacheSnapshot(
    @JvmField val diskLruCache: DiskCache,
    @JvmField val key: String,
    @JvmField val sequenceNumber: Long,
    @JvmField val sources: ArrayList<CacheSource>,
    lengths: LongArray,
) : Closeable {

    override fun close() {
        for (source in sources) {
            IoUtils.closeQuietly(source)
        }
    }
}
