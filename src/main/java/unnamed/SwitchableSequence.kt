package unnamed

import java.io.BufferedReader

/**
 * A sequence over an array (mode 0), an iterable (mode 1), the lines of a reader (mode 2)
 * or an existing iterator (any other mode).
 */
public class SwitchableSequence<T> : Sequence<T> {
    @JvmField val mode: Int
    @JvmField val source: Any?

    constructor(mode: Int, source: Any?) {
        this.mode = mode
        this.source = source
    }

    /**
     * The reader constructor always uses mode 2.
     */
    constructor(reader: BufferedReader) {
        this.mode = 2
        this.source = reader
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<T> {
        return when (mode) {
            0 -> ArrayHelpers.iterator(source as Array<Any?>) as Iterator<T>

            1 -> (source as Iterable<T>).iterator()

            // Mode 2 hands the sequence itself to the line iterator, not the reader.
            2 -> ReaderLineIterator(this) as Iterator<T>

            else -> source as Iterator<T>
        }
    }
}
