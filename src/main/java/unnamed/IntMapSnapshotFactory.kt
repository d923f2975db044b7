/*
 * Builds an IntMapSnapshot from a map that keeps keys, values and metadata in parallel arrays. It
 * walks the metadata words group by group and copies each occupied slot's key into a key list. The
 * slot's entry goes into a new int-keyed map, with its value passed through a ValueTransform. Key
 * 0 and the source's default key are added if absent, and the key list is sorted before the
 * snapshot is built.
 */
package unnamed

import java.util.Arrays

class IntMapSnapshotFactory(val source: SnapshotSource) :
    SnapshotFactory {
    override fun defaultSnapshot(): Snapshot =
        snapshot(ValueTransforms.standard)

    override fun snapshot(transform: ValueTransform): IntMapSnapshot {
        // Two extra slots leave room for key 0 and the default key.
        val builderHashCodes = GrowableIntList(source.map.size + 2)
        val builderValues = IntKeyedMap<Any>(source.map.size)
        val sourceKeys = source.map.keys
        val sourceValues = source.map.values
        val sourceMetadata = source.map.metadata
        val lastIndex = sourceMetadata.size - 2
        for (i in 0..lastIndex) {
            var metadata = sourceMetadata[i]
            // A group with at least one occupied slot.
            if (((metadata.inv() shl 7) and metadata and -9187201950435737472L) != -9187201950435737472L) {
                // Groups before lastIndex scan 8 slots; the group at lastIndex scans 7, because
                // the sign bit of inv(0) is 1.
                val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until bitCount) {
                    // Each slot's status sits in the low byte, and values under 128 mark slots
                    // that are read.
                    if ((metadata and 0xFFL) < 128L) {
                        // Group i, slot j maps to array index i*8+j, for example i=2, j=3 gives
                        // 19.
                        val k = (i shl 3) + j
                        val key = sourceKeys[k]
                        val value = sourceValues[k] as SourceEntry
                        builderHashCodes.add(key)
                        val keyHashCode = transform.mapper.invoke(value.value)
                        builderValues.set(
                            key,
                            SnapshotEntry(
                                value = keyHashCode as SnapshotValue,
                                identityHashCode = value.identityHashCode,
                                offsets = value.offsets
                            )
                        )
                    }
                    // Shifts the next slot's byte into the low position.
                    metadata = metadata shr 8
                }
                if (bitCount != 8) {
                    break
                }
            }
        }

        if (!source.map.containsKey(0)) {
            // Insert key 0 at the front of the list.
            val size = builderHashCodes.size
            if (size < 0) {
                throw IndexOutOfBoundsException("Index 0 must be in 0.." + builderHashCodes.size)
            }
            builderHashCodes.ensureCapacity(size + 1)
            val content = builderHashCodes.content
            val currentSize = builderHashCodes.size
            if (currentSize != 0) {
                content.copyInto(content, 1, 0, currentSize)
            }
            // After the existing keys move one place right, 0 takes the front.
            content[0] = 0
            builderHashCodes.size++
        }

        if (!source.map.containsKey(source.defaultKey)) {
            builderHashCodes.add(source.defaultKey)
        }

        if (builderHashCodes.size != 0) {
            // Only the used prefix is sorted, so stale capacity beyond size is ignored.
            Arrays.sort(builderHashCodes.content, 0, builderHashCodes.size)
        }

        return IntMapSnapshot(builderHashCodes, builderValues, source.defaultKey, SnapshotKind.Default)
    }
}
