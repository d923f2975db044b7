/*
 * Keeps frame entries in an ordered list and in a long-keyed table looked up by entry id, along
 * with an id counter and a separate observable state holding a table snapshot. Frame requests go
 * through frameCallback's generator. The list is sorted lazily on the first read. Removal takes an
 * entry out of both the list and the table by probing the table directly, then notifies
 * onRemoveListener.
 */
package unnamed

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicLong

class FrameSourceRegistry(initialId: Long) : PolicyHolder {

    /**
     * Set once getSources has sorted the list; entries added afterwards are not re-sorted.
     */
    @JvmField
    var isLoaded = false

    @JvmField
    var onLoadListener: FrameListener? = null

    @JvmField
    var loader: FrameLoader? = null

    @JvmField
    var frameCallback: FrameCallback? = null

    @JvmField
    var decoder: FrameDecoder? = null

    @JvmField
    var onCloseListener: FrameListener? = null

    @JvmField
    var onRemoveListener: FrameListener? = null

    @JvmField
    val sources = ArrayList<FrameEntry>()

    @JvmField
    val frameTable: LongObjectTable

    @JvmField
    val frameCounter: AtomicLong

    @JvmField
    val tableState: ValueState

    init {
        LongObjectMaps.EMPTY
        frameTable = LongObjectTable()
        frameCounter = AtomicLong(initialId)
        val emptyTable = LongObjectMaps.EMPTY
        // tableState starts with the empty map and is separate from frameTable, which is the table
        // removeEntry edits.
        tableState = StateFactory.mutableStateOf(emptyTable, StatePolicies.DEFAULT)
    }

    fun getTable(): LongObjectTable = tableState.value as LongObjectTable

    fun tryGetFrame(
        timestamp: Timestamp,
        startIndex: Long,
        endIndex: Long,
        onMediaImageRequested: MediaImageRequest?,
        inPlaybackMode: Boolean,
    ): Boolean {
        // With no callback no frame can be requested, and true is returned.
        val callback = frameCallback ?: return true

        val textImageGenerator = callback.generator
        val textCurrent = TextImageGenerator.resolveIndex(textImageGenerator, timestamp, startIndex)
        val textMax = TextImageGenerator.resolveIndex(textImageGenerator, timestamp, endIndex)

        textImageGenerator.setPlaybackMode(inPlaybackMode)
        return textImageGenerator.requestFrame(textCurrent, textMax, false, onMediaImageRequested)
    }

    /**
     * Sorts the sources once, on first request, and returns them.
     */
    fun getSources(
        timestamp: Timestamp,
    ): ArrayList<FrameEntry> {
        if (!isLoaded) {
            val keySelector = ScrollCallback(15, timestamp)
            CollectionSorting.sortWith(SortComparator(2, keySelector), sources)
            isLoaded = true
        }
        return sources
    }

    fun removeEntry(frame: FrameEntry) {
        val table = frameTable
        // An id that isn't in the table returns early, so neither the list nor onRemoveListener is
        // touched.
        if (!table.contains(frame.id)) return

        sources.remove(frame)

        val entryKey = frame.id
        // Open-addressing lookup: a 7-bit hash tag is matched against 8 control bytes per probe.
        val scrambled = entryKey.hashCode() * -862048943
        val hash = scrambled xor (scrambled shl 16)
        val tag = hash and 0x7f
        val mask = table.capacity
        // capacity serves as the index mask, so the probe starts at the hash bits above the 7-bit
        // tag, wrapped into the table.
        var offset = (hash ushr 7) and mask
        var probeDistance = 0
        val highBits = 0x8080808080808080uL.toLong()

        while (true) {
            val entries = table.metadata
            val mIndex = offset shr 3
            val mShift = (offset and 7) shl 3
            val bitmapLow = entries[mIndex] ushr mShift
            // Reads the 8 control bytes starting at offset, which may straddle two longs. When
            // mShift is 0 the sign mask zeroes the second word, because a shift by 64 on a Long
            // would not clear it.
            val group = ((entries[mIndex + 1] shl (64 - mShift)) and ((-mShift.toLong()) shr 63)) or bitmapLow

            val differences = (tag * 0x0101010101010101L) xor group
            // Bytes equal to the tag become zero after the xor, and this expression sets the high
            // bit of each zero byte; with tag 0x15 and a control byte 0x15, that byte yields 0x80.
            // Extra hits are rejected by the key comparison.
            var foundMask = differences.inv() and (differences - 0x0101010101010101L) and highBits

            while (true) {
                val targetIdx: Int
                if (foundMask != 0L) {
                    // Trailing zeros divided by 8 give the byte position in the group: 15 trailing
                    // zeros is byte 1, so the slot is offset plus 1, masked.
                    targetIdx = ((java.lang.Long.numberOfTrailingZeros(foundMask) shr 3) + offset) and mask
                    if (table.keys[targetIdx] != entryKey) {
                        foundMask = foundMask and (foundMask - 1L)
                        continue
                    }
                } else {
                    // An empty slot in this group ends the probe; otherwise move on to the next group.
                    if ((group and (group.inv() shl 6) and highBits) == 0L) {
                        probeDistance += 8
                        // The step grows by 8 for each new group, so the jumps are 8, then 16,
                        // then 24 slots.
                        offset = (offset + probeDistance) and mask
                        break
                    }
                    // An empty slot means the key is absent, so nothing is removed, but the
                    // listener still runs below.
                    targetIdx = -1
                }

                if (targetIdx >= 0) {
                    table.entryCount--

                    val markers = table.metadata
                    val numMask = table.capacity
                    val mIndex2 = targetIdx shr 3
                    val mShift2 = (targetIdx and 7) shl 3
                    // Clears this slot's control byte and writes 254 into it, leaving the other
                    // bytes of the word unchanged.
                    val newMarkers = (markers[mIndex2] and (255L shl mShift2).inv()) or (254L shl mShift2)
                    markers[mIndex2] = newMarkers
                    // The first group's control bytes are mirrored at the end of the array.
                    markers[(((targetIdx - 7) and numMask) + (numMask and 7)) shr 3] = newMarkers

                    val values = table.values
                    val releasedFrame = values[targetIdx]
                    values[targetIdx] = null
                }

                onRemoveListener?.invoke(entryKey)
                return
            }
        }
    }

    companion object {

        @JvmField
        val STATE_SAVER: StateSaver

        init {
            val saveFunction = RegistrySaveFunction.INSTANCE
            val restoreFunction = RegistryRestoreFunction.INSTANCE
            DefaultSavers.DEFAULT
            STATE_SAVER = StateSaver(saveFunction, restoreFunction)
        }
    }
}
