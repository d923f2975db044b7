/*
 * Serializes a value into a file through a buffered sink over a RandomAccessFile, refusing writes
 * after the scope closes.
 */
package unnamed

import java.io.RandomAccessFile
import java.util.concurrent.atomic.AtomicBoolean

class SafeFileWriter(
    qp: SavedStateStore,
    file: FilePath
) : FileWriteScope(qp, file) {
    override suspend fun write(sink: Any?) {
        check(!(closed.flag as AtomicBoolean).get()) { "This scope has already been closed." }
        // Nested use blocks close the buffered sink, then the file handle, even when serialization
        // throws.
        RandomAccessFileHandle(true, RandomAccessFile(file.toFile(), "rw")).use { handle ->
            Sinks.buffer(RandomAccessFileHandle.sink(handle)).use { bufferedSink ->
                DataSerializer.INSTANCE.writeTo(sink, bufferedSink)
                handle.flush()
            }
        }
    }
}
