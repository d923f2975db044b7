package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import okio.Source
import unnamed.Timeout

class DiskEntry(
    val cache: DiskCache,
    val key: String
) {
    /**
     * One length per file; every entry has exactly two files.
     */
    val lengths: LongArray = LongArray(2)
    val cleanFiles = ArrayList<File>()
    val dirtyFiles = ArrayList<File>()
    var readable = false
    var hasPendingEdit = false
    var currentEditor: CacheEditor? = null
    var lockingSourceCount = 0
    var sequenceNumber: Long = 0

    /**
     * For key "k" this builds clean files k.0 and k.1, and dirty files k.0.tmp and k.1.tmp.
     */
    init {
        with(cache) {
            val stringBuilder = StringBuilder(key).append('.')
            val truncateTo = stringBuilder.length

            val fileCount = 2
            for (i in 0 until fileCount) {
                stringBuilder.append(i)
                cleanFiles += File(directory, stringBuilder.toString())
                stringBuilder.append(".tmp")
                dirtyFiles += File(directory, stringBuilder.toString())
                stringBuilder.setLength(truncateTo) // Truncate the temp file suffix.
            }
        }
    }

    /** Returns a snapshot of this entry, or null if it is not readable, is being edited, or one of its files is missing. */
    fun snapshot(): CacheSnapshot? {
        if (!readable) return null
        // In read-only mode an entry can be read even during an edit. Otherwise an entry being
        // edited yields no snapshot.
        if (!cache.readOnly && (currentEditor != null || hasPendingEdit)) return null

        // Open all streams eagerly.
        val ins = mutableListOf<Source>()
        // Copied so that later changes to lengths do not alter this snapshot.
        val lengths = this.lengths.clone()
        try {
            with(cache) {
                for (i in 0 until 2) {
                    ins += StreamSource(FileInputStream(cleanFiles[i]), Timeout.NONE).let { source ->
                        if (cache.readOnly) {
                            source
                        } else {
                            // Only wrapped sources are counted; read-only sources are not tracked.
                            lockingSourceCount++
                            FaultHidingSource(source, this, this@DiskEntry)
                        }
                    }
                }
            }

            return CacheSnapshot(cache, key, sequenceNumber, ins, lengths)
        } catch (e: FileNotFoundException) {
            // A file is missing: give up and remove the entry.
            for (source in ins) IoUtils.closeQuietly(source)
            // A removal failure is ignored, and the result is null either way.
            try {
                cache.journal.removeEntry(this)
            } catch (ignored: IOException) {
                // Do nothing.
            }
            return null
        }
    }
}
