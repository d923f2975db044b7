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
         * bytesConsumed is the number of bytes after the lead that are still in range (0–2); any
         * other value is an assertion failure. With none, a lead above -12 (0xF4) can never start
         * a valid sequence, so -1 is returned; otherwise the lead itself is the state.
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
        // Writes two chars, at cs[i] and cs[i + 1], so the caller must leave room for both. It
        // throws before writing anything.
        @JvmStatic
        @Throws(InvalidUtf8Exception::class)
        fun decodeFourByteUtf8(b1: Byte, b2: Byte, b3: Byte, b4: Byte, cs: CharArray, i: Int) {
            // Rejects a bad second byte, then packs the lead byte's low four bits above b2 so that
            // shr 30 is zero only for code points U+10000..U+10FFFF. With lead 0xF0, b2 must be at
            // least 0x90: b2 = 0x8F gives -1, which is an overlong form. With lead 0xF4, b2 = 0x90
            // gives 0x40000000, which is past U+10FFFF.
            if (isNotContinuationByte(b2) || (b2 + 0x70 + (b1.toInt() shl 28)) shr 30 != 0 || isNotContinuationByte(b3) || isNotContinuationByte(b4)) {
                throw InvalidUtf8Exception("Protocol message had invalid UTF-8.", 0)
            }
            val codePoint = ((b1.toInt() and 7) shl 18) or ((b2.toInt() and 63) shl 12) or ((b3.toInt() and 63) shl 6) or (b4.toInt() and 63)
            // Code points above U+FFFF need a surrogate pair. 55232 is 0xD800 minus (0x10000 shr
            // 10), so the subtraction of 0x10000 is folded in. 56320 is 0xDC00. For U+1F600 this
            // writes 0xD83D, then 0xDE00.
            cs[i] = ((codePoint ushr 10) + 55232).toChar()
            cs[i + 1] = ((codePoint and 1023) + 56320).toChar()
        }

        @JvmStatic
        @Throws(InvalidUtf8Exception::class)
        fun decodeThreeByteUtf8(b1: Byte, b2: Byte, b3: Byte, cs: CharArray, i: Int) {
            // Besides the continuation checks, this rejects lead 0xE0 with b2 below 0xA0, which is
            // an overlong form. It also rejects lead 0xED with b2 from 0xA0 up, which encodes the
            // surrogates U+D800..U+DFFF. Bytes are signed here, so 0xE0 is -32, 0xED is -19 and
            // 0xA0 is -96.
            if (isNotContinuationByte(b2) || b1 == (-32).toByte() && b2 < -96 || b1 == (-19).toByte() && b2 >= -96 || isNotContinuationByte(b3)
            ) {
                throw InvalidUtf8Exception("Protocol message had invalid UTF-8.", 0)
            }
            cs[i] = (((b1.toInt() and 15) shl 12) or ((b2.toInt() and 63) shl 6) or (b3.toInt() and 63)).toChar()
        }

        @JvmStatic
        @Throws(InvalidUtf8Exception::class)
        fun decodeTwoByteUtf8(b1: Byte, b2: Byte, cs: CharArray, i: Int) {
            // Leads 0xC0 and 0xC1 only give overlong forms of ASCII, so any lead below 0xC2
            // (signed -62) is rejected.
            if (b1 < -62 || isNotContinuationByte(b2)) {
                throw InvalidUtf8Exception("Protocol message had invalid UTF-8.", 0)
            }
            cs[i] = (((b1.toInt() and 31) shl 6) or (b2.toInt() and 63)).toChar()
        }

        @JvmStatic
        fun isNotContinuationByte(b1: Byte): Boolean {
            // Continuation bytes are 0x80..0xBF, which is -128..-65 as signed bytes. Anything
            // above -65 is not one.
            return b1 > -65
        }
}
