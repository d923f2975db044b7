// Library pieces (Emoji2) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import ai.brarazo.mobile.core.network.dto.GenerateVideoSceneData
import ai.brarazo.mobile.core.network.dto.SceneDataPreviewFrameSettings
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.View
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

/** From ComposeDecoderUtils.kt. */
object ComposeDecoderUtilsEmojiPieces {
        // Locates the emoji metadata table in an OpenType font and reads its root table.
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(buffer: MappedByteBuffer): ev4 {
            // Works on a duplicate, so the caller's MappedByteBuffer keeps its own position while
            // both share the same bytes; every read and skip below moves only this copy.
            val data: ByteBuffer = buffer.duplicate()
            data.order(ByteOrder.BIG_ENDIAN)
            (data as Buffer).position(data.position() + 4)
            // The table count is read as an unsigned 16-bit value, so bytes 0xFF 0xFF give 65535
            // rather than -1, and any count above 100 is rejected before the record scan starts.
            val tableCount = data.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            (data as Buffer).position(data.position() + 6)
            var metaIndex = 0
            var tableIndex = 0
            var metaOffset: Long
            // Each pass consumes one 16-byte record: tag, 4 skipped bytes, offset, 4 skipped
            // bytes. metaOffset stays -1 when no record's tag matches.
            while (true) {
                if (tableIndex >= tableCount) {
                    metaOffset = -1L
                    break
                }
                val tag = data.int
                (data as Buffer).position(data.position() + 4)
                metaOffset = data.int.toLong() and 0xffffffffL
                (data as Buffer).position(data.position() + 4)
                if (1835365473 == tag) {
                    break
                }
                tableIndex++
            }
            if (metaOffset != -1L) {
                // Moves the position to metaOffset. If the match was record 2, the position is 12
                // + 3 * 16 = 60, so an offset of 1000 gives a skip of 940.
                val skip = (metaOffset - data.position()).toInt()
                (data as Buffer).position(data.position() + skip)
                (data as Buffer).position(data.position() + 12)
                val groupCount = data.int.toLong() and 0xffffffffL
                // Each 12-byte group entry holds a tag, an offset relative to metaOffset and an
                // int that is read and dropped. Only the two accepted tags end the scan.
                while (metaIndex < groupCount) {
                    val tag = data.int
                    val dataOffset = data.int.toLong() and 0xffffffffL
                    data.getInt()
                    if (1164798569 != tag && 1701669481 != tag) {
                        metaIndex++
                        continue
                    }
                    (data as Buffer).position((dataOffset + metaOffset).toInt())
                    val metadata = ev4()
                    // Everything from here on is read little-endian, while the header above was
                    // read big-endian.
                    data.order(ByteOrder.LITTLE_ENDIAN)
                    // Absolute get, so the position stays at the start of the data and the root
                    // offset is added to it.
                    val rootOffset = data.getInt(data.position())
                    val tablePosition = data.position() + rootOffset
                    metadata.r = data
                    metadata.d = tablePosition
                    // The int stored at the table position is subtracted from that position to
                    // give vtablePosition.
                    val vtablePosition = tablePosition - data.getInt(tablePosition)
                    metadata.e = vtablePosition
                    metadata.i = (metadata.r as ByteBuffer).getShort(vtablePosition).toInt()
                    return metadata
                }
            }
            // Reached when no table record matches, or when no group entry carries one of the
            // accepted tags.
            throw IOException("Cannot read metadata.")
        }
}
