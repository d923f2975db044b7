// Library pieces (Protobuf) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.ui.platform.LocalContext
import com.revenuecat.purchases.paywalls.events.PaywallStoredEvent
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.Format
import java.text.NumberFormat
import java.util.AbstractList
import java.util.RandomAccess
import ai.brarazo.mobile.core.network.dto.ImageSize
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.util.Xml
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.Arrays
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlSerializer

/** From AppUtils3.kt. */
object AppUtils3ProtobufPieces {
        /**
         * Handles a lead byte (state) whose following bytes ran out; bytesConsumed is how many
         * bytes after the lead are present, read from arr at unsafeOffset through y48.g. With none
         * present, a lead above -12 (0xF5..0xFF unsigned) can never start a valid sequence and
         * gives -1, and any other lead is returned as the state itself. One or two present bytes
         * go to d88.c or d88.d. Callers pass only 0..2, and any other count throws AssertionError.
         */
        @JvmStatic
        fun partialCodePoint(unsafeOffset: Long, arr: ByteArray, state: Int, bytesConsumed: Int): Int = when (bytesConsumed) {
            0 -> if (state > -12) -1 else state
            1 -> d88.c(state, y48.g(arr, unsafeOffset))
            2 -> d88.d(state, y48.g(arr, unsafeOffset), y48.g(arr, unsafeOffset + 1))
            else -> throw AssertionError()
        }
}

/** From AudioComposeUtils.kt. */
object AudioComposeUtilsProtobufPieces {
        /**
         * Writes one supplementary code point as two chars at cs[i] and cs[i + 1], so cs must have
         * room for both. Any invalid sequence throws InvalidUtf8Exception with the same message.
         */
        @JvmStatic
        @Throws(InvalidUtf8Exception::class)
        fun decodeFourByteUtf8(b1: Byte, b2: Byte, b3: Byte, b4: Byte, cs: CharArray, i: Int) {
            // The shift test adds 0x70 to b2 and places the lead's low four bits at bit 28; only
            // valid pairs leave zero in the top two bits. For lead 0xF0, b2 0x80 gives -16 shr 30
            // = -1 (overlong), while 0x90 gives 0. For lead 0xF4, b2 0x8F gives 0x3FFFFFFF shr 30
            // = 0, while 0x90 gives 1 (above U+10FFFF).
            if (isNotContinuationByte(b2) || (b2 + 0x70 + (b1.toInt() shl 28)) shr 30 != 0 || isNotContinuationByte(b3) || isNotContinuationByte(b4)) {
                throw InvalidUtf8Exception("Protocol message had invalid UTF-8.", 0)
            }
            val codePoint = ((b1.toInt() and 7) shl 18) or ((b2.toInt() and 63) shl 12) or ((b3.toInt() and 63) shl 6) or (b4.toInt() and 63)
            // 55232 is 0xD800 minus 0x40, which folds the subtraction of 0x10000 into the high
            // surrogate, and 56320 is 0xDC00. U+1F600 gives 0x7D + 0xD7C0 = 0xD83D and 0x200 +
            // 0xDC00 = 0xDE00.
            cs[i] = ((codePoint ushr 10) + 55232).toChar()
            cs[i + 1] = ((codePoint and 1023) + 56320).toChar()
        }

        @JvmStatic
        @Throws(InvalidUtf8Exception::class)
        fun decodeThreeByteUtf8(b1: Byte, b2: Byte, b3: Byte, cs: CharArray, i: Int) {
            // Besides the continuation checks, lead -32 (0xE0) with b2 below -96 (0xA0) is an
            // overlong form. Lead -19 (0xED) with b2 at or above 0xA0 would encode a surrogate in
            // D800..DFFF. Both are rejected.
            if (isNotContinuationByte(b2) || b1 == (-32).toByte() && b2 < -96 || b1 == (-19).toByte() && b2 >= -96 || isNotContinuationByte(b3)
            ) {
                throw InvalidUtf8Exception("Protocol message had invalid UTF-8.", 0)
            }
            // E2 82 AC becomes (2 shl 12) or (2 shl 6) or 0x2C = 0x20AC.
            cs[i] = (((b1.toInt() and 15) shl 12) or ((b2.toInt() and 63) shl 6) or (b3.toInt() and 63)).toChar()
        }

        @JvmStatic
        @Throws(InvalidUtf8Exception::class)
        fun decodeTwoByteUtf8(b1: Byte, b2: Byte, cs: CharArray, i: Int) {
            // Any lead below -62 (0xC2) is rejected, which covers the overlong leads 0xC0 and 0xC1
            // as well as continuation bytes. C3 A9 decodes to (3 shl 6) or 0x29 = 0xE9.
            if (b1 < -62 || isNotContinuationByte(b2)) {
                throw InvalidUtf8Exception("Protocol message had invalid UTF-8.", 0)
            }
            cs[i] = (((b1.toInt() and 31) shl 6) or (b2.toInt() and 63)).toChar()
        }

        @JvmStatic
        fun isNotContinuationByte(b1: Byte): Boolean {
            return b1 > -65
        }
}

/** From AppUtils3.kt. */
object AppUtils3ProtobufUtf8Pieces {

    /**
     * Two paths are chosen by processorType: 0 decodes by hand from indexes, and any other value
     * lets the platform decode with the charset in eh3.a and then checks the result. Malformed or
     * truncated input throws the exception returned by li3.a().
     */
    @Throws(li3::class)
    fun decodeUtf8(bytes: ByteArray, index: Int, size: Int): String {
        return when (processorType) {
            0 -> {
                // ORing index, size and the count of bytes left after the slice gives a negative
                // value if any of the three is negative. One test thus catches a bad start, a bad
                // size or a slice running past the end.
                if ((index or size or (bytes.size - index - size)) < 0) {
                    throw ArrayIndexOutOfBoundsException(
                        String.format("buffer length=%d, index=%d, size=%d", bytes.size, index, size),
                    )
                }
                var offset = index
                val limit = offset + size
                // size chars always suffice, because each byte yields at most one char and a
                // four-byte sequence yields only two.
                val chars = CharArray(size)
                var count = 0
                // Leading ASCII run
                while (offset < limit) {
                    val b = bytes[offset]
                    if (b < 0) {
                        break
                    }
                    offset++
                    chars[count] = b.toInt().toChar()
                    count++
                }
                while (offset < limit) {
                    val next = offset + 1
                    val b = bytes[offset]
                    // An ASCII byte found after a multibyte sequence starts another tight ASCII
                    // run, so mixed text returns to the plain copy loop.
                    if (b >= 0) {
                        var pos = count + 1
                        chars[count] = b.toInt().toChar()
                        var cursor = next
                        while (cursor < limit) {
                            val ascii = bytes[cursor]
                            if (ascii < 0) {
                                break
                            }
                            cursor++
                            chars[pos] = ascii.toInt().toChar()
                            pos++
                        }
                        count = pos
                        offset = cursor
                        continue
                    }
                    // Leads below -32 (0x80..0xDF) take the two-byte path, which throws if the
                    // lead is the last byte of the slice. Continuation bytes and 0xC0/0xC1 used as
                    // leads are then rejected by the b < -62 test.
                    if (b < -32) {
                        // Two-byte sequence
                        if (next >= limit) {
                            throw li3.a()
                        }
                        offset += 2
                        val b1 = bytes[next]
                        if (b < -62 || xg1.t(b1)) {
                            throw li3.a()
                        }
                        chars[count] = ((b1.toInt() and 0x3f) or ((b.toInt() and 0x1f) shl 6)).toChar()
                        count++
                        continue
                    }
                    if (b < -16) {
                        // Three-byte sequence
                        if (next >= limit - 1) {
                            throw li3.a()
                        }
                        val third = offset + 2
                        val b1 = bytes[next]
                        offset += 3
                        val b2 = bytes[third]
                        // These are the rules of decodeThreeByteUtf8: after 0xE0 the second byte
                        // must be at least 0xA0, and after 0xED below it. A lead with fewer than
                        // two bytes after it has already thrown.
                        if (xg1.t(b1) || (b.toInt() == -32 && b1 < -96) || (b.toInt() == -19 && b1 >= -96) || xg1.t(b2)) {
                            throw li3.a()
                        }
                        chars[count] = (((b1.toInt() and 0x3f) shl 6) or ((b.toInt() and 0xf) shl 12) or (b2.toInt() and 0x3f)).toChar()
                        count++
                        continue
                    }
                    // Four-byte sequence, written as a surrogate pair
                    if (next >= limit - 2) {
                        throw li3.a()
                    }
                    val b1 = bytes[next]
                    val fourth = offset + 3
                    val b2 = bytes[offset + 2]
                    offset += 4
                    val b3 = bytes[fourth]
                    // This is the same shift test as decodeFourByteUtf8. Leads 0xF5..0xFF fail it
                    // for every continuation byte, and a lead with fewer than three bytes after it
                    // has already thrown.
                    if (xg1.t(b1) || ((b1 + 112 + (b.toInt() shl 28)) shr 30) != 0 || xg1.t(b2) || xg1.t(b3)) {
                        throw li3.a()
                    }
                    val codePoint = ((b1.toInt() and 0x3f) shl 12) or ((b.toInt() and 7) shl 18) or
                        ((b2.toInt() and 0x3f) shl 6) or (b3.toInt() and 0x3f)
                    chars[count] = ((codePoint ushr 10) + 55232).toChar()
                    chars[count + 1] = ((codePoint and 0x3ff) + 56320).toChar()
                    count += 2
                }
                String(chars, 0, count)
            }
            else -> {
                val charset: Charset = eh3.a
                val decoded = String(bytes, index, size, charset)
                // A U+FFFD in the output is accepted only if encoding the string back with the
                // same charset reproduces the input slice exactly. A U+FFFD present in the input
                // passes, while one the decoder substituted for malformed bytes throws.
                if (decoded.contains("\ufffd") &&
                    !Arrays.equals(decoded.toByteArray(charset), Arrays.copyOfRange(bytes, index, size + index))
                ) {
                    throw li3.a()
                }
                decoded
            }
        }
    }

    /**
     * Returns the position just after the last byte written, that is offset plus the encoded
     * length, not the length alone. Bytes go only into out from offset up to offset + length.
     */
    fun encodeUtf8(input: String, out: ByteArray, offset: Int, length: Int): Int {
        return when (processorType) {
            0 -> {
                val utf16Length = input.length
                val limit = length + offset
                var charIndex = 0
                // The ASCII prefix loop stops at the first char at or above U+0080, or when the
                // room runs out. If it consumed the whole string, the result is offset plus the
                // char count and no second pass runs.
                while (charIndex < utf16Length) {
                    val target = charIndex + offset
                    if (target >= limit) {
                        break
                    }
                    val c = input[charIndex]
                    if (c >= '\u0080') {
                        break
                    }
                    out[target] = c.code.toByte()
                    charIndex++
                }
                var position: Int
                if (charIndex == utf16Length) {
                    position = offset + utf16Length
                } else {
                    position = offset + charIndex
                    // A char that fits no branch falls through to an exception, so running out of
                    // room always throws rather than truncating.
                    while (charIndex < utf16Length) {
                        val c = input[charIndex]
                        if (c < '\u0080' && position < limit) {
                            out[position] = c.code.toByte()
                            position++
                        } else if (c < '\u0800' && position <= limit - 2) {
                            val second = position + 1
                            // For chars below U+0800, OR with 0x3C0 followed by toByte keeps 0xC0
                            // or (c ushr 6). U+00E9 gives 0xC3, then 0xA9.
                            out[position] = ((c.code ushr 6) or 0x3c0).toByte()
                            position += 2
                            out[second] = ((c.code and 0x3f) or 0x80).toByte()
                        } else {
                            // Reached for surrogates or when fewer than three bytes remain. With
                            // four or more bytes left only a surrogate can get here: a valid
                            // high-low pair becomes four bytes and consumes two chars, while a
                            // lone or reversed surrogate throws b88.
                            if ((c >= '\ud800' && '\udfff' >= c) || position > limit - 3) {
                                if (position <= limit - 4) {
                                    val nextIndex = charIndex + 1
                                    if (nextIndex != input.length) {
                                        val low = input[nextIndex]
                                        if (Character.isSurrogatePair(c, low)) {
                                            val codePoint = Character.toCodePoint(c, low)
                                            out[position] = ((codePoint ushr 18) or 0xf0).toByte()
                                            out[position + 1] = (((codePoint ushr 12) and 0x3f) or 0x80).toByte()
                                            val fourth = position + 3
                                            out[position + 2] = (((codePoint ushr 6) and 0x3f) or 0x80).toByte()
                                            position += 4
                                            out[fourth] = ((codePoint and 0x3f) or 0x80).toByte()
                                            charIndex = nextIndex + 1
                                            continue
                                        }
                                        charIndex = nextIndex
                                    }
                                    throw b88(--charIndex, utf16Length)
                                }
                                // With fewer than four bytes left, a broken surrogate still throws
                                // b88 first. Anything else, including a valid pair that needs four
                                // bytes, throws ArrayIndexOutOfBoundsException.
                                if ('\ud800' <= c && c <= '\udfff') {
                                    val nextIndex = charIndex + 1
                                    if (nextIndex == input.length || !Character.isSurrogatePair(c, input[nextIndex])) {
                                        throw b88(charIndex, utf16Length)
                                    }
                                }
                                throw ArrayIndexOutOfBoundsException("Failed writing $c at index $position")
                            }
                            // This is the three-byte form for the rest of U+0800..U+FFFF: 0x1E0
                            // yields 0xE0 or (c ushr 12) after toByte, so U+20AC becomes E2 82 AC.
                            out[position] = ((c.code ushr 12) or 0x1e0).toByte()
                            val third = position + 2
                            out[position + 1] = (((c.code ushr 6) and 0x3f) or 0x80).toByte()
                            position += 3
                            out[third] = ((c.code and 0x3f) or 0x80).toByte()
                        }
                        charIndex++
                    }
                }
                position
            }
            else -> {
                // This path writes each byte through y48.n at a long position, following the same
                // encoding steps as the indexed path.
                var address = offset.toLong()
                val limit = length + address
                val utf16Length = input.length
                // Each char needs at least one byte, so a string with more chars than length
                // cannot fit. That case and a range past the end of out are rejected before any
                // byte is written.
                if (utf16Length > length || out.size - length < offset) {
                    throw ArrayIndexOutOfBoundsException(
                        "Failed writing " + input[utf16Length - 1] + " at index " + (offset + length),
                    )
                }
                var charIndex = 0
                while (charIndex < utf16Length) {
                    val c = input[charIndex]
                    if (c >= '\u0080') {
                        break
                    }
                    y48.n(out, address, c.code.toByte())
                    charIndex++
                    address = 1L + address
                }
                if (charIndex != utf16Length) {
                    while (charIndex < utf16Length) {
                        val c = input[charIndex]
                        if (c < '\u0080' && address < limit) {
                            y48.n(out, address, c.code.toByte())
                            address += 1L
                        } else if (c < '\u0800' && address <= limit - 2L) {
                            val second = address + 1L
                            y48.n(out, address, ((c.code ushr 6) or 0x3c0).toByte())
                            address += 2L
                            y48.n(out, second, ((c.code and 0x3f) or 0x80).toByte())
                        } else {
                            if ((c >= '\ud800' && '\udfff' >= c) || address > limit - 3L) {
                                if (address <= limit - 4L) {
                                    val nextIndex = charIndex + 1
                                    if (nextIndex != utf16Length) {
                                        val low = input[nextIndex]
                                        if (Character.isSurrogatePair(c, low)) {
                                            val codePoint = Character.toCodePoint(c, low)
                                            y48.n(out, address, ((codePoint ushr 18) or 0xf0).toByte())
                                            y48.n(out, address + 1L, (((codePoint ushr 12) and 0x3f) or 0x80).toByte())
                                            val fourth = 3L + address
                                            y48.n(out, address + 2L, (((codePoint ushr 6) and 0x3f) or 0x80).toByte())
                                            address += 4L
                                            y48.n(out, fourth, ((codePoint and 0x3f) or 0x80).toByte())
                                            charIndex = nextIndex + 1
                                            continue
                                        }
                                        charIndex = nextIndex
                                    }
                                    throw b88(--charIndex, utf16Length)
                                }
                                if ('\ud800' <= c && c <= '\udfff') {
                                    val nextIndex = charIndex + 1
                                    if (nextIndex == utf16Length || !Character.isSurrogatePair(c, input[nextIndex])) {
                                        throw b88(charIndex, utf16Length)
                                    }
                                }
                                throw ArrayIndexOutOfBoundsException("Failed writing $c at index $address")
                            }
                            y48.n(out, address, ((c.code ushr 12) or 0x1e0).toByte())
                            val third = address + 2L
                            y48.n(out, address + 1L, (((c.code ushr 6) and 0x3f) or 0x80).toByte())
                            address += 3L
                            y48.n(out, third, ((c.code and 0x3f) or 0x80).toByte())
                        }
                        charIndex++
                    }
                }
                address.toInt()
            }
        }
    }

    // Returns 0 for complete valid UTF-8, -1 for invalid input, otherwise the state of a trailing partial sequence.
    fun partialIsValidUtf8(bytes: ByteArray, index: Int, limit: Int): Int {
        // Both paths return at the first invalid byte without looking further. A two-byte lead cut
        // off at the end is returned as the lead byte itself, while longer cut-off sequences go to
        // d88.a or partialCodePoint.
        when (processorType) {
            0 -> {
                var offset = index
                while (offset < limit && bytes[offset] >= 0) {
                    offset++
                }
                if (offset < limit) {
                    while (offset < limit) {
                        val next = offset + 1
                        val b = bytes[offset]
                        if (b < 0) {
                            if (b < -32) {
                                if (next >= limit) {
                                    return b.toInt()
                                }
                                if (b >= -62) {
                                    offset += 2
                                    // offset has already moved past both bytes, so continue
                                    // resumes after the pair. Every failed check in these branches
                                    // falls through to return -1.
                                    if (bytes[next] <= -65) {
                                        continue
                                    }
                                }
                            } else if (b < -16) {
                                if (next >= limit - 1) {
                                    return d88.a(bytes, next, limit)
                                }
                                val third = offset + 2
                                val b1 = bytes[next]
                                // These are the same overlong (0xE0) and surrogate (0xED) rules
                                // for three-byte leads as in decodeUtf8.
                                if (b1 <= -65 && (b.toInt() != -32 || b1 >= -96) && (b.toInt() != -19 || b1 < -96)) {
                                    offset += 3
                                    if (bytes[third] <= -65) {
                                        continue
                                    }
                                }
                            } else {
                                if (next >= limit - 2) {
                                    return d88.a(bytes, next, limit)
                                }
                                val third = offset + 2
                                var b1 = bytes[next].toInt()
                                if (b1 <= -65) {
                                    // Adding 112 and testing the top two bits is the four-byte
                                    // range check also used in decodeUtf8.
                                    b1 += 112
                                    if (((b1 + (b.toInt() shl 28)) shr 30) == 0) {
                                        val fourth = offset + 3
                                        if (bytes[third] <= -65) {
                                            offset += 4
                                            if (bytes[fourth] <= -65) {
                                                continue
                                            }
                                        }
                                    }
                                }
                            }
                            return -1
                        }
                        offset = next
                    }
                    return 0
                }
                return 0
            }
            else -> {
                // Here limit is an end index, so bytes.size - limit going negative means the slice
                // runs past the array.
                if ((index or limit or (bytes.size - limit)) < 0) {
                    throw ArrayIndexOutOfBoundsException(
                        String.format("Array length=%d, index=%d, limit=%d", bytes.size, index, limit),
                    )
                }
                val start = index.toLong()
                val total = (limit - start).toInt()
                var asciiCount: Int
                // Slices of 16 or more bytes first step single bytes for 8 - (index and 7)
                // positions, then test eight at a time with y48.c.h at y48.f + address. For index
                // 5 that is positions 5, 6 and 7 before word reads start at 8. Shorter slices skip
                // this scan and start the byte loop at index.
                if (total >= 16) {
                    val unaligned = 8 - (start.toInt() and 7)
                    var address = start
                    asciiCount = 0
                    outer@ while (true) {
                        if (asciiCount >= unaligned) {
                            // Skip whole words while no byte has its high bit set
                            while (true) {
                                val nextCount = asciiCount + 8
                                if (nextCount > total) {
                                    break
                                }
                                val wordAddress = y48.f + address
                                // A word that fails the test is rescanned byte by byte below, so
                                // the first non-ASCII byte inside it is located exactly.
                                if ((y48.c.h(wordAddress, bytes) and 0x8080808080808080uL.toLong()) != 0L) {
                                    break
                                }
                                address += 8L
                                asciiCount = nextCount
                            }
                            while (asciiCount < total) {
                                val nextAddress = address + 1L
                                if (y48.g(bytes, address) < 0) {
                                    // break@outer leaves asciiCount at the first non-ASCII byte.
                                    // Reaching the end without one sets asciiCount to total.
                                    break@outer
                                }
                                asciiCount++
                                address = nextAddress
                            }
                            asciiCount = total
                            break
                        }
                        val nextAddress = address + 1L
                        if (y48.g(bytes, address) < 0) {
                            break
                        }
                        asciiCount++
                        address = nextAddress
                    }
                } else {
                    asciiCount = 0
                }
                // remaining counts unread bytes including the lead that stops the inner loop,
                // because that loop moves address past the lead without decrementing remaining.
                // afterLead is therefore the number of bytes present after the lead.
                var remaining = total - asciiCount
                var address = start + asciiCount
                while (true) {
                    var b: Byte = 0
                    while (remaining > 0) {
                        val nextAddress = address + 1L
                        b = y48.g(bytes, address)
                        if (b < 0) {
                            address = nextAddress
                            break
                        }
                        remaining--
                        address = nextAddress
                    }
                    // A remaining of 0 means every byte was ASCII or part of a complete sequence.
                    // This also covers an empty slice, where no byte is read.
                    if (remaining == 0) {
                        return 0
                    }
                    val afterLead = remaining - 1
                    if (b < -32) {
                        if (afterLead == 0) {
                            return b.toInt()
                        }
                        remaining -= 2
                        if (b >= -62) {
                            val nextAddress = address + 1L
                            if (y48.g(bytes, address) <= -65) {
                                address = nextAddress
                                continue
                            }
                        }
                    } else if (b < -16) {
                        if (afterLead < 2) {
                            // With fewer than two bytes after a three-byte lead, or fewer than
                            // three after a four-byte lead, the result comes from partialCodePoint
                            // with the count present.
                            return partialCodePoint(address, bytes, b.toInt(), afterLead)
                        }
                        remaining -= 3
                        val nextAddress = address + 1L
                        val second = y48.g(bytes, address)
                        if (second <= -65 && (b.toInt() != -32 || second >= -96) && (b.toInt() != -19 || second < -96)) {
                            address += 2L
                            if (y48.g(bytes, nextAddress) <= -65) {
                                continue
                            }
                        }
                    } else {
                        if (afterLead < 3) {
                            return partialCodePoint(address, bytes, b.toInt(), afterLead)
                        }
                        remaining -= 4
                        val nextAddress = address + 1L
                        var second = y48.g(bytes, address).toInt()
                        if (second <= -65) {
                            second += 112
                            if (((second + (b.toInt() shl 28)) shr 30) == 0) {
                                val thirdAddress = address + 2L
                                if (y48.g(bytes, nextAddress) <= -65) {
                                    address += 3L
                                    if (y48.g(bytes, thirdAddress) <= -65) {
                                        continue
                                    }
                                }
                            }
                        }
                    }
                    // Every failed check in the branches above reaches this break, and the method
                    // returns -1.
                    break
                }
                return -1
            }
        }
    }
}
