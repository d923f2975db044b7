// Library pieces (Media3) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import java.security.cert.X509Certificate
import java.util.SortedSet
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import java.io.File
import java.io.StringReader
import java.util.AbstractCollection
import java.util.concurrent.Executor
import org.xmlpull.v1.XmlPullParserFactory
import android.content.ContentResolver
import android.net.Uri
import java.util.Collections
import java.util.Objects
import ai.brarazo.mobile.core.network.dto.ImageSize
import android.content.Context
import android.graphics.Typeface
import android.util.Xml
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.charset.Charset
import java.util.Arrays
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlSerializer
import android.graphics.Canvas
import android.os.BadParcelableException
import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.flow
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.math.sqrt
import kotlin.time.DurationUnit
import kotlin.time.toDuration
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
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Trace
import android.view.Surface

/** From ComposeDecoderUtils.kt. */
object ComposeDecoderUtilsMedia3Pieces {
        /**
         * The span runs from g(index) to g(index + 1), and the list comes from h at g(index).
         * Nothing is emitted when that list is empty or the span is not positive. The last index
         * throws IllegalStateException only when its list is non-empty, because no following value
         * exists to end the span.
         */
        @JvmStatic
        fun emitSegmentIfNotEmpty(segments: ci7, index: Int, consumer: e61) {
            val startTime = segments.g(index)
            val cues = segments.h(startTime)
            if (cues.isEmpty()) {
                return
            }
            if (index == segments.i() - 1) {
                throw IllegalStateException()
            }
            val duration = segments.g(index + 1) - segments.g(index)
            if (duration > 0L) {
                consumer.accept(if1(cues, startTime, duration))
            }
        }

        // Emits the segments from the start time on, then, if requested, the ones before it.
        @JvmStatic
        fun emitSegments(segments: ci7, options: ii7, consumer: e61) {
            val startTime = options.b
            var index = 0
            var startIndex: Int
            // When options.b equals -9223372036854775807L, emission starts at index 0 and the
            // partial-segment step below is skipped.
            if (startTime == -9223372036854775807L) {
                startIndex = 0
            } else {
                // A b result of -1 moves startIndex to i(), so no later segment is emitted. When
                // g(startIndex - 1) equals startTime exactly, that index is used instead. For
                // example, with g values 0, 10, 20 and startTime 10, a b result of 2 becomes 1, so
                // the segment starting at 10 is emitted whole.
                startIndex = segments.b(startTime)
                if (startIndex == -1) {
                    startIndex = segments.i()
                }
                if (startIndex > 0 && segments.g(startIndex - 1) == startTime) {
                    startIndex--
                }
            }
            var startedInMiddle: Boolean
            // When the list at startTime is non-empty and startTime lies before g(startIndex), the
            // piece from startTime up to that value is emitted first. For example, startTime 15
            // and a next value of 20 give a span of 5. startedInMiddle records that a segment was
            // cut.
            if (startTime != -9223372036854775807L && startIndex < segments.i()) {
                val cues = segments.h(startTime)
                val nextTime = segments.g(startIndex)
                if (!cues.isEmpty()) {
                    val requestedStart = options.b
                    if (requestedStart < nextTime) {
                        consumer.accept(if1(cues, requestedStart, nextTime - requestedStart))
                        startedInMiddle = true
                    } else {
                        startedInMiddle = false
                    }
                } else {
                    startedInMiddle = false
                }
            } else {
                startedInMiddle = false
            }
            var segmentIndex = startIndex
            while (segmentIndex < segments.i()) {
                emitSegmentIfNotEmpty(segments, segmentIndex, consumer)
                segmentIndex++
            }
            // With options.a set, the earlier segments are emitted after the later ones. After a
            // cut start, startIndex is lowered so the cut segment is not emitted whole. Its
            // leading part, from its own g value up to startTime, is then emitted last. With g
            // value 10 and startTime 15 that piece spans 5, so the two cut pieces together cover
            // the segment once.
            if (options.a) {
                if (startedInMiddle) {
                    startIndex--
                }
                while (index < startIndex) {
                    emitSegmentIfNotEmpty(segments, index, consumer)
                    index++
                }
                if (startedInMiddle) {
                    consumer.accept(if1(segments.h(startTime), segments.g(startIndex), startTime - segments.g(startIndex)))
                }
            }
        }
}

/** From AppUtils2.kt. */
object AppUtils2Media3Pieces {
    /**
     * When the first byte is 0x7F, 0x64, 0x40 or 0x71, the input array itself is wrapped and
     * returned. Every other input is copied first, so the swapping and repacking below never
     * change the caller's array.
     */
    fun unpackData(input: ByteArray): BitBuffer {
        val type = input[0]
        if (type.toInt() != 0x7F && type.toInt() != 0x64 && type.toInt() != 0x40 && type.toInt() != 0x71) {
            val data = java.util.Arrays.copyOf(input, input.size)
            val marker = data[0]
            // For a first byte of -2, -1, 0x25, -14 or -24, every pair of bytes is swapped. For
            // example, 01 02 03 04 05 becomes 02 01 04 03 05, and an odd trailing byte stays in
            // place. The 0x1F test below sees the first byte after this swap.
            if (marker.toInt() == -2 || marker.toInt() == -1 || marker.toInt() == 0x25 || marker.toInt() == -14 || marker.toInt() == -24) {
                var i = 0
                while (i < data.size - 1) {
                    val temp = data[i]
                    data[i] = data[i + 1]
                    data[i + 1] = temp
                    i += 2
                }
            }
            val output = BitBuffer(data.size, data)
            if (data[0].toInt() == 0x1F) {
                // Repack the 14 payload bits of every 16-bit word into a contiguous bit stream
                val source = BitBuffer(data.size, data)
                // source and output both wrap data, so the repacked bits are written into the same
                // array they are read from. After n words the reader has passed 16n bits while the
                // writer has filled only 14n, so a write never reaches bits that are still to be
                // read.
                while (source.bitsLeft() >= 16) {
                    source.skipBits(2)
                    val word = source.readBits(14) and 0x3fff
                    val firstBits = minOf(8 - output.bitOffset, 14)
                    val bitOffset = output.bitOffset
                    val firstShift = 8 - bitOffset - firstBits
                    val bytes = output.data
                    val byteOffset = output.byteOffset
                    // This clears the firstBits bits that start at bitOffset in the current byte
                    // and keeps the others. With bitOffset 3, firstBits is 5 and firstShift is 0,
                    // so the mask's low byte is 0xE0. The next line then puts the word's top 5
                    // bits into the low 5 bits, leaving remaining at 9.
                    bytes[byteOffset] = (((0xFF00 shr bitOffset) or ((1 shl firstShift) - 1)) and bytes[byteOffset].toInt()).toByte()
                    var remaining = 14 - firstBits
                    bytes[byteOffset] = (bytes[byteOffset].toInt() or ((word ushr remaining) shl firstShift)).toByte()
                    var index = byteOffset + 1
                    // Whole middle bytes take 8 bits at a time from the top of what remains. With
                    // remaining 9, one byte receives bits 8 to 1 of the word (word ushr 1), and
                    // remaining becomes 1.
                    while (remaining > 8) {
                        output.data[index] = (word ushr (remaining - 8)).toByte()
                        remaining -= 8
                        index++
                    }
                    // The last 1 to 8 bits go into the top of the next byte, and that byte's low
                    // lastShift bits are kept. With 1 bit left, lastShift is 7, so only the top
                    // bit of that byte changes.
                    val lastShift = 8 - remaining
                    val lastBytes = output.data
                    lastBytes[index] = (lastBytes[index].toInt() and ((1 shl lastShift) - 1)).toByte()
                    lastBytes[index] = (((word and ((1 shl remaining) - 1)) shl lastShift) or lastBytes[index].toInt()).toByte()
                    output.skipBits(14)
                    output.checkOffset()
                }
            }
            // output is reset over data with its full size before it is returned. Bytes past the
            // repacked length are not cleared, so they keep whatever the loop left in them.
            output.reset(data.size, data)
            return output
        }

        return BitBuffer(input.size, input)
    }

    /**
     * The prefix is counted from up to three readBit calls that return true; after three trues, no
     * terminating bit is read. The offset adds 1 shl lengths[i] for every shorter prefix, so each
     * prefix length owns its own range. With lengths 2, 4, 6, 8, count 0 yields 0 to 3, and count
     * 1 gives offset 4 and a 4-bit field, so 4 to 19. lengths needs at least count + 1 entries.
     */
    fun readSymbol(reader: BitBuffer, lengths: IntArray): Int {
        var offset = 0
        var count = 0

        var i = 0
        while (i < 3 && reader.readBit()) {
            count++
            i++
        }

        i = 0
        while (i < count) {
            offset += 1 shl lengths[i]
            i++
        }

        return reader.readBits(lengths[count]) + offset
    }
}

/** From AppUtils3.kt. */
object AppUtils3Media3Pieces {
        // 2 when an AVC decoder covers the required performance point, 1 when none does, 0 when unknown.
        @JvmStatic
        fun probeDecoderLevel(secure: Boolean): Int {
            // Only the first decoder whose capabilities list any performance points decides the
            // result: 2 if one of its points covers the requirement, 1 otherwise. Later decoders
            // are not checked. Decoders without capabilities, or with an empty list, are skipped.
            // A null format.n or a jm4 thrown inside the try leads to 0.
            try {
                val formatBuilder = ds2()
                formatBuilder.m = kv4.l("video/avc")
                val format = es2(formatBuilder)
                if (format.n != null) {
                    val decoders = mm4.g(oj1.t, format, secure, false)
                    for (index in 0 until decoders.r) {
                        val codecInfo = decoders.get(index) as dm4
                        if (codecInfo.d != null && codecInfo.d.videoCapabilities != null) {
                            val points = codecInfo.d.videoCapabilities.supportedPerformancePoints
                            if (points != null && !points.isEmpty()) {
                                k23.g()
                                val required = k23.c()
                                for (pointIndex in 0 until points.size) {
                                    if (points[pointIndex].covers(required)) {
                                        return 2
                                    }
                                }
                                return 1
                            }
                        }
                    }
                }
            } catch (ignored: jm4) {
            }
            return 0
        }
}

/** From MiscUtils.kt. */
object MiscUtilsMedia3Pieces {
    /**
     * Returns the summed c values of the ln6 elements in degrees. The result is -1 when an element
     * is null, when an ln6 has a or b other than 1 or a c that is not a multiple of 90, or when
     * any other element's b(w, h) returns false. A non-null element that is not an ml4 makes the
     * cast throw ClassCastException. The return inside forEach leaves the whole function, because
     * forEach is inline.
     */
    fun getRotationDegrees(size: es2, transformations: wb3): Float {
        var rotation = 0f
        var w: Int
        var h: Int
        // w and h take u and v in that order when x is a multiple of 180, and the swapped pair
        // otherwise. These are the sizes passed to each later b check.
        if (size.x % 180 == 0) {
            w = size.u
            h = size.v
        } else {
            w = size.v
            h = size.u
        }
        transformations.forEach { transformation ->
            val t = transformation as ml4? ?: return -1f
            when (t) {
                is ln6 -> {
                    if (t.a != 1f || t.b != 1f || (t.c % 90f != 0f)) return -1f
                    rotation += t.c
                    // After each ln6, the swap depends only on the summed c values, no longer on
                    // x. For example, c values 90 and 90 give rotation 180, so w and h return to u
                    // and v.
                    if (rotation % 180f == 0f) {
                        w = size.u
                        h = size.v
                    } else {
                        w = size.v
                        h = size.u
                    }
                }
                else -> {
                    if (!t.b(w, h)) return -1f
                }
            }
        }
        // Kotlin's % keeps the sign. So c values 90 and 360 give 90, and a total of -90 stays -90.
        val degrees = rotation % 360f
        return if (degrees % 90f == 0f) degrees else -1f
    }
}

/** From XmpMotionPhotoParser.kt. */
object XmpMotionPhotoParserMedia3Pieces {
        /**
         * These tags are checked in this order and the first one present decides. Only a value
         * that parses to 1 counts as a motion photo.
         */
        @JvmField
        val motionPhotoTags = arrayOf(
            "Camera:MotionPhoto",
            "GCamera:MotionPhoto",
            "Camera:MicroVideo",
            "GCamera:MicroVideo"
        )

        /**
         * The first present tag supplies the timestamp. Its value is parsed with toLong, so a
         * non-numeric value throws NumberFormatException.
         */
        @JvmField
        val motionPhotoTimestampTags = arrayOf(
            "Camera:MotionPhotoPresentationTimestampUs",
            "GCamera:MotionPhotoPresentationTimestampUs",
            "Camera:MicroVideoPresentationTimestampUs",
            "GCamera:MicroVideoPresentationTimestampUs"
        )

        /**
         * When either tag is present, the description gets a two-entry list, and the parsed offset
         * becomes the video entry's length.
         */
        @JvmField
        val microVideoOffsetTags = arrayOf(
            "Camera:MicroVideoOffset",
            "GCamera:MicroVideoOffset"
        )

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun parseMotionPhotoMetadata(xmp: String): MotionPhotoInfo? {
            val parser =
                XmlPullParserFactory.newInstance().newPullParser()
            parser.setInput(StringReader(xmp))
            parser.next()
            if (!XmlPullHelper.isStartTag(parser, "x:xmpmeta")) {
                throw ContainerFormatException.malformed(
                    null,
                    "Couldn't find xmp metadata"
                )
            }
            var containerDatas: AbstractCollection<*> = ArrayItemList.EMPTY
            // -9223372036854775807 marks an unset timestamp.
            var presentationTimestampUs: Long = -9223372036854775807L
            do {
                parser.next()
                when {
                    XmlPullHelper.isStartTag(parser, "rdf:Description") -> {
                        var motionPhoto = false
                        for (tag in motionPhotoTags) {
                            val motionPhotoAttribute: String =
                                XmlPullHelper.getAttributeValue(parser, tag) ?: continue
                            // A non-numeric flag makes Integer.parseInt throw
                            // NumberFormatException. A value such as 0 leaves motionPhoto false,
                            // and the whole parse then returns null.
                            motionPhoto = Integer.parseInt(motionPhotoAttribute) == 1
                            break
                        }
                        if (!motionPhoto) {
                            return null
                        }
                        var descriptionTimestampUs: Long = -9223372036854775807L
                        for (tag in motionPhotoTimestampTags) {
                            val presentationTimestampAttribute: String =
                                XmlPullHelper.getAttributeValue(parser, tag) ?: continue
                            val presentationTimestampValue =
                                presentationTimestampAttribute.toLong()
                            descriptionTimestampUs =
                                if (presentationTimestampValue == -1L) -9223372036854775807L else presentationTimestampValue
                            break
                        }
                        var microVideo = false
                        var microVideoOffsetUs: Long = -9223372036854775807L
                        for (tag in microVideoOffsetTags) {
                            val microVideoOffsetAttribute: String =
                                XmlPullHelper.getAttributeValue(parser, tag) ?: continue
                            microVideoOffsetUs = microVideoOffsetAttribute.toLong()
                            microVideo = true
                            break
                        }
                        // ContainerEntry takes length, padding and mime in that order, the same
                        // order parseContainerItems uses. The image entry therefore gets length 0,
                        // and the video entry's length is the offset.
                        containerDatas =
                            if (microVideo) ItemList.of(
                                ContainerEntry(0L, 0L, "image/jpeg"),
                                ContainerEntry(microVideoOffsetUs, 0L, "video/mp4")
                            ) else ArrayItemList.EMPTY
                        presentationTimestampUs = descriptionTimestampUs
                    }

                    XmlPullHelper.isStartTag(parser, "Container:Directory") -> {
                        containerDatas = parseContainerItems(
                            parser,
                            "Container",
                            "Item"
                        )
                    }

                    XmlPullHelper.isStartTag(parser, "GContainer:Directory") -> {
                        containerDatas = parseContainerItems(
                            parser,
                            "GContainer",
                            "GContainerItem"
                        )
                    }
                }
            } while (!XmlPullHelper.isEndTag(parser, "x:xmpmeta"))
            return if (containerDatas.isEmpty()) {
                // Metadata is missing or no items found
                null
            } else MotionPhotoInfo(
                2, presentationTimestampUs, containerDatas
            )
        }

        /**
         * Attribute names are built from directoryItemSemanticName and element names from
         * directoryItemNamespace. For GContainer and GContainerItem, it matches GContainer:Item
         * elements, reads GContainerItem:Mime, :Semantic, :Length and :Padding, and stops at the
         * GContainer:Directory end tag. Entries keep document order.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        fun parseContainerItems(
            parser: XmlPullParser, directoryItemNamespace: String, directoryItemSemanticName: String
        ): ArrayItemList {
            val containerItemMimeAttribute = "$directoryItemSemanticName:Mime"
            val containerItemSemanticAttribute = "$directoryItemSemanticName:Semantic"
            val containerItemLengthAttribute = "$directoryItemSemanticName:Length"
            val containerItemPaddingAttribute = "$directoryItemSemanticName:Padding"
            val directoryItemName = "$directoryItemNamespace:Item"
            val directoryName = "$directoryItemNamespace:Directory"
            val items = ItemList.builder<ContainerEntry>()
            do {
                parser.next()
                if (XmlPullHelper.isStartTag(parser, directoryItemName)) {
                    // We expect a Directory Item to have a mime type and semantic.
                    val mime: String? =
                        XmlPullHelper.getAttributeValue(parser, containerItemMimeAttribute)
                    // The semantic value is only checked for null; it is not stored in the entry.
                    val semantic = XmlPullHelper.getAttributeValue(parser, containerItemSemanticAttribute)
                    if (mime == null || semantic == null) {
                        // An item without these attributes invalidates the whole directory.
                        return ArrayItemList.EMPTY
                    }
                    val lengthAttr: String? =
                        XmlPullHelper.getAttributeValue(parser, containerItemLengthAttribute)
                    val paddingAttr: String? =
                        XmlPullHelper.getAttributeValue(parser, containerItemPaddingAttribute)
                    // A missing Length or Padding counts as 0. A non-numeric value makes toLong
                    // throw NumberFormatException.
                    val length =
                        if (lengthAttr != null) lengthAttr.toLong() else 0L
                    val padding =
                        if (paddingAttr != null) paddingAttr.toLong() else 0L
                    items.add(ContainerEntry(length, padding, mime))
                }
            } while (!XmlPullHelper.isEndTag(parser, directoryName))
            return items.build()
        }
}

// From ComposeHelpers3.kt.

fun mergeByKeys(style: ResolvedStyle?, ids: Array<String>?, styles: Map<String, ResolvedStyle?>?): ResolvedStyle? {
    // With no style, a single id returns the mapped entry itself (null when absent). Several ids
    // build a fresh ResolvedStyle that calls inherit with each mapped entry in array order. A
    // non-null style is changed in place by the same inherit calls and then returned. A null or
    // empty ids array returns style unchanged. styles must be non-null whenever ids has entries,
    // or the !! throws.
    if (style == null) {
        if (ids == null) {
            return null
        }
        if (ids.size == 1) {
            return styles!![ids[0]]
        }
        if (ids.size > 1) {
            val merged = ResolvedStyle()
            for (id in ids) {
                merged.inherit(styles!![id])
            }
            return merged
        }
    } else {
        if (ids != null && ids.size == 1) {
            style.inherit(styles!![ids[0]])
            return style
        }
        if (ids != null && ids.size > 1) {
            for (id in ids) {
                style.inherit(styles!![id])
            }
        }
    }
    return style
}

/**
 * Only encodings 2 and 4 pass, and only when sampleRate and channelCount are both other than -1.
 * readSample and mixChannels read encoding 2 as 16-bit shorts and every other encoding as 32-bit
 * floats.
 */
fun isSupportedFormat(format: AudioFormatInfo): Boolean {
    if (format.sampleRate == -1) {
        return false
    }
    if (format.channelCount == -1) {
        return false
    }
    val encoding = format.encoding
    return encoding == 2 || encoding == 4
}

/**
 * Reads one sample with a relative get, which advances the buffer by 2 bytes for 16-bit data and
 * by 4 for floats. With asPcm16 the result is in the 16-bit range; otherwise it is in the -1 to 1
 * range. Negative and positive values use different scales so that both ends map exactly. Float
 * -1.0 becomes -32768 and 1.0 becomes 32767, while short -32768 becomes -1.0 and 32767 becomes
 * 1.0. Only the float-to-16-bit path clamps.
 */
fun readSample(buffer: ByteBuffer, isPcm16: Boolean, asPcm16: Boolean): Float {
    val positiveScale = 32767
    if (asPcm16) {
        return if (isPcm16) {
            buffer.short.toFloat()
        } else {
            val sample = buffer.float
            MathHelpers.constrain(sample * (if (sample < 0.0f) 32768 else positiveScale), -32768.0f, 32767.0f)
        }
    }
    return if (isPcm16) {
        val sample = buffer.short
        sample.toFloat() / (if (sample < 0) 32768 else positiveScale)
    } else {
        buffer.float
    }
}

fun mixChannels(
    input: ByteBuffer,
    inputFormat: AudioFormatInfo,
    output: ByteBuffer,
    outputFormat: AudioFormatInfo,
    matrix: ChannelMixingMatrix,
    frameCount: Int,
    accumulate: Boolean
) {
    // Each frame's input samples are weighted by the matrix coefficients and summed per output
    // channel, then clamped and written with relative puts. The input must hold
    // matrix.inputChannelCount samples per frame, and the output must hold
    // matrix.outputChannelCount.
    val inputPcm16 = inputFormat.encoding == 2
    val outputPcm16 = outputFormat.encoding == 2
    val inputChannels = matrix.inputChannelCount
    val inputSamples = FloatArray(inputChannels)
    val outputChannels = matrix.outputChannelCount
    val outputSamples = FloatArray(outputChannels)
    for (frame in 0 until frameCount) {
        // With accumulate, the existing output frame supplies the starting sums, and the position
        // is restored so the mixed frame overwrites it. Without accumulate, the sums start at 0
        // because each one is zeroed after it is written.
        if (accumulate) {
            // Read the existing output frame without advancing the buffer
            val position = output.position()
            for (channel in 0 until outputChannels) {
                outputSamples[channel] = readSample(output, outputPcm16, outputPcm16)
            }
            (output as Buffer).position(position)
        }
        for (channel in 0 until inputChannels) {
            // Input samples are converted straight into the output's scale, because readSample
            // receives outputPcm16 as its target. This keeps the sums and the existing output
            // values in one range.
            inputSamples[channel] = readSample(input, inputPcm16, outputPcm16)
        }
        for (outputChannel in 0 until outputChannels) {
            for (inputChannel in 0 until inputChannels) {
                val accumulated = outputSamples[outputChannel]
                val sample = inputSamples[inputChannel]
                // Coefficients are stored in input-major order, at index inputChannel *
                // outputChannels + outputChannel. For 2 inputs and 1 output, out = coefficients[0]
                // * in0 + coefficients[1] * in1.
                outputSamples[outputChannel] = matrix.coefficients[inputChannel * outputChannels + outputChannel] * sample + accumulated
            }
            // 16-bit output is clamped to -32768 to 32767 and then truncated toward zero by toInt.
            // Float output is clamped to -1 to 1.
            if (outputPcm16) {
                output.putShort(MathHelpers.constrain(outputSamples[outputChannel], -32768.0f, 32767.0f).toInt().toShort())
            } else {
                output.putFloat(MathHelpers.constrain(outputSamples[outputChannel], -1.0f, 1.0f))
            }
            outputSamples[outputChannel] = 0.0f
        }
    }
}

/** From ComposeDecoderUtils.kt. */
object ComposeDecoderUtilsMedia3TrimPieces {
        // Rebuilds the composition with the first item clipped to the given range and duration.
        @JvmStatic
        fun applyTimeRangeToTrack(
            track: m11,
            startPosition: Long,
            endPosition: Long,
            duration: Long,
            startsAtKeyFrame: Boolean,
            removeVideoEffects: Boolean,
        ): m11 {
            // Only the first element of the first element of track.a is rebuilt. A different
            // runtime type at either level makes the cast throw ClassCastException.
            val item = (track.a[0] as y42).a[0] as x42
            val clippingBuilder = tm4()
            clippingBuilder.c(startPosition)
            ik5.l(endPosition == Long.MIN_VALUE || endPosition >= 0L)
            clippingBuilder.b = endPosition
            clippingBuilder.c = startsAtKeyFrame
            val clipping = clippingBuilder.a()
            val mediaItemBuilder = item.a.a()
            mediaItemBuilder.b(clipping)
            val mediaItem = mediaItemBuilder.a()
            val effects = item.f
            // With removeVideoEffects, the item gets a new b52 built from effects.a and wb3.D().
            // Otherwise it keeps its existing effects object.
            val newEffects = if (removeVideoEffects) b52(effects.a, wb3.D()) else effects
            val itemBuilder = item.a()
            itemBuilder.b(mediaItem)
            ik5.l(duration > 0L)
            itemBuilder.d = duration
            itemBuilder.f = newEffects
            val newItem = itemBuilder.a()
            val compositionBuilder = track.b()
            compositionBuilder.d(wb3.E(bj4(arrayOf(newItem)).z()))
            return compositionBuilder.a()
        }
}

/** From CodecShapeUtils.kt: the media3 codec adapter factory and EmptySampleStream. */
class CodecShapeUtilsMedia3Pieces(val kind: Int) : DataStream, CodecAdapterFactory {
    @Throws(IOException::class)
    override fun configureAndStart(codecConfig: CodecConfig): CodecAdapter {
        var codec: MediaCodec? = null

        try {
            codec = createCodec(codecConfig)

            Trace.beginSection("configureCodec")

            val surface = codecConfig.surface as Surface?
            var flags = 0

            // The configure flag 8 is added only when no surface is given, the CodecInfo reports
            // detached-surface support, and TimeUtils.SDK_INT is at least 35. Otherwise configure
            // receives flags 0.
            if ((surface == null) && (codecConfig.codecInfo as CodecInfo).detachedSurfaceSupported && TimeUtils.SDK_INT >= 35) {
                // Configure without an output surface
                flags = flags or 8
            }

            codec.configure(codecConfig.mediaFormat as MediaFormat?, surface, codecConfig.crypto as MediaCrypto?, flags)

            Trace.endSection()

            Trace.beginSection("startCodec")

            codec.start()

            Trace.endSection()

            return EmailRepository(codec, codecConfig.loudnessController as CodecLoudnessController?)
        } catch (exception: IOException) {
            codec?.release()
            throw exception
        } catch (exception: RuntimeException) {
            codec?.release()
            throw exception
        }
    }

    /**
     * Ignores formatHolder and readFlags and marks every buffer as the end of the stream, so each
     * read ends the stream at once.
     */
    override fun readData(formatHolder: FormatHolder, buffer: DecoderBuffer, readFlags: Int): Int {
        // Marks the buffer as the end of the stream
        buffer.flags = 4
        return -4
    }

    override fun maybeThrowError() {}

    /**
     * Nothing is ever skipped, whatever positionUs is, and maybeThrowError above never reports an
     * error.
     */
    override fun skipData(positionUs: Long): Int = 0

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(codecConfig: CodecConfig): MediaCodec {
            // The codec is created by its exact name from the CodecInfo, and the Trace section
            // carries that name. MediaCodec.createByCodecName throws IOException when creation
            // fails, and configureAndStart passes that exception on.
            val name = (codecConfig.codecInfo as CodecInfo).name
            Trace.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }
    }
}
