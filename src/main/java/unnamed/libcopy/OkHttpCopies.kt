// Library pieces (OkHttp) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import ai.brarazo.mobile.R
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Trace
import android.util.Log
import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.util.TreeSet
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import java.io.File
import java.io.StringReader
import java.util.concurrent.Executor
import org.xmlpull.v1.XmlPullParserFactory
import java.util.Arrays
import java.util.Objects
import ai.brarazo.mobile.core.network.dto.GenerateVideoSceneData
import ai.brarazo.mobile.core.network.dto.SceneDataPreviewFrameSettings
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.View
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.view.KeyEvent
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import java.io.IOException
import java.util.AbstractCollection
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/** From AppHelpers.kt. */
object AppHelpersOkHttpPieces {
    /**
     * Maps the protocol names used by the Java TLS APIs to TlsVersion constants. Matching is exact
     * and case-sensitive, so any other spelling, such as "tlsv1.2" or "TLSv1.0", ends in
     * IllegalArgumentException.
     */
    fun parseTlsVersion(javaName: String): TlsVersion {
        return when (javaName) {
            "SSLv3" -> TlsVersion.SSL_3_0
            "TLSv1" -> TlsVersion.TLS_1_0
            "TLSv1.1" -> TlsVersion.TLS_1_1
            "TLSv1.2" -> TlsVersion.TLS_1_2
            "TLSv1.3" -> TlsVersion.TLS_1_3
            else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
        }
    }
}

/** From ComposeDecoderUtils.kt. */
object ComposeDecoderUtilsOkHttpPieces {
        // Parses a cookie-style date such as "Wed, 09 Jun 2021 10:18:14 GMT" into UTC milliseconds.
        @JvmStatic
        fun parseDateString(endPos: Int, dateStr: String): Long {
            // sourcePos starts at the first token that scanUriSegmentEnd finds with false. Each
            // pass then matches the span from sourcePos to the end returned with true, and moves
            // past it with false again.
            var sourcePos = scanUriSegmentEnd(0, endPos, dateStr, false)
            val matcher = k81.m.matcher(dateStr)
            // Every field starts at -1, meaning not yet found. A field still at -1 fails its
            // require check below; a year of -1 also fails, since it lies outside both two-digit
            // ranges and stays below 1601.
            var year = -1
            var hour = -1
            var day = -1
            var month = -1
            var minute = -1
            var second = -1
            while (sourcePos < endPos) {
                val nextSeparator = scanUriSegmentEnd(sourcePos + 1, endPos, dateStr, true)
                matcher.region(sourcePos, nextSeparator)
                // Each token is tried against the four patterns in this order, and a pattern is
                // skipped once its field is set, so the first match wins. A second token that
                // matches k81.m is therefore not used for the time, but is tried against the day,
                // month and year patterns instead.
                if (hour == -1 && matcher.usePattern(k81.m).matches()) {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                } else if (day == -1 && matcher.usePattern(k81.l).matches()) {
                    day = matcher.group(1).toInt()
                } else if (month == -1 && matcher.usePattern(k81.k).matches()) {
                    val monthString = matcher.group(1).lowercase(Locale.US)
                    // The month number is the character offset of the lowercased name inside the
                    // source text of k81.k, divided by four. The calendar below receives month -
                    // 1.
                    month = k81.k.pattern().indexOf(monthString) / 4
                } else if (year == -1 && matcher.usePattern(k81.j).matches()) {
                    year = matcher.group(1).toInt()
                }
                sourcePos = scanUriSegmentEnd(nextSeparator + 1, endPos, dateStr, false)
            }

            // Normalize two digit years
            if (year in 70..99) {
                year += 1900
            }
            if (year in 0..69) {
                year += 2000
            }

            // Each require throws IllegalArgumentException, so a string missing any of the six
            // fields, or with an hour of 24 or a minute of 60, is rejected rather than rolled
            // over.
            require(year >= 1601)
            require(month != -1)
            require(day in 1..31)
            require(hour in 0..23)
            require(minute in 0..59)
            require(second in 0..59)

            // With leniency off, fields that are each in range but do not form a real date, such
            // as day 31 of a 30-day month, make timeInMillis throw IllegalArgumentException
            // instead of moving into the next month.
            val calendar: Calendar = GregorianCalendar(j88.e)
            calendar.isLenient = false
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, second)
            calendar.set(Calendar.MILLISECOND, 0)

            return calendar.timeInMillis
        }
}

/** From MiscUtils.kt. */
object MiscUtilsOkHttpPieces {
    /**
     * Emits the eight nibbles of the Int from most to least significant, each looked up in hv0.b,
     * then starts the result at the first slot not equal to '0'. For 0x1A3 the slots use the
     * entries for nibbles 0,0,0,0,0,1,10,3. Masking with 0xF after shr keeps each nibble correct
     * for negative values, which keep all eight digits. Zero is answered with "0" before the table
     * is read.
     */
    fun Int.toTrimmedHexString(): String {
        if (this == 0) return "0"
        val hexArray = hv0.b
        val buffer = CharArray(8)
        buffer[0] = hexArray[shr(28) and 0xF]
        buffer[1] = hexArray[shr(24) and 0xF]
        buffer[2] = hexArray[shr(20) and 0xF]
        buffer[3] = hexArray[shr(16) and 0xF]
        buffer[4] = hexArray[shr(12) and 0xF]
        buffer[5] = hexArray[shr(8) and 0xF]
        buffer[6] = hexArray[shr(4) and 0xF]
        buffer[7] = hexArray[and(0xF)]
        return buffer.concatToString(buffer.indexOfFirst { it != '0' })
    }
}

/** From XmpMotionPhotoParser.kt. */
object XmpMotionPhotoParserOkHttpPieces {
        /**
         * The type is lowercased with Locale.US, so the result does not depend on the device
         * locale. The rest of value is then walked with parameterPattern anchored at position, and
         * names and values go into one flat list that alternates name, value.
         */
        @JvmStatic
        fun parseContentType(value: String): ContentType {
            val typeSubtype = ContentType.typeSubtypePattern.matcher(value)
            if (!typeSubtype.lookingAt()) {
                throw IllegalArgumentException("No subtype found for: \"$value\"")
            }
            val type = typeSubtype.group(1).lowercase(Locale.US)
            typeSubtype.group(2).lowercase(Locale.US)
            val parameterNamesAndValues = ArrayList<String>()
            val parameter = ContentType.parameterPattern.matcher(value)
            var position = typeSubtype.end()
            while (position < value.length) {
                parameter.region(position, value.length)
                if (parameter.lookingAt()) {
                    val name = parameter.group(1)
                    // A match with no name group only moves position past the matched text, so
                    // such spans add no parameter.
                    if (name == null) {
                        position = parameter.end()
                        continue
                    }
                    // Group 2 is used when present, otherwise group 3. A group 2 value wrapped in
                    // single quotes loses them only when it is longer than two characters, so
                    // "'abc'" becomes "abc" while "''" stays as is.
                    var parameterValue = parameter.group(2)
                    if (parameterValue == null) {
                        parameterValue = parameter.group(3)
                    } else if (parameterValue.startsWith("'") && parameterValue.endsWith("'") && parameterValue.length > 2) {
                        parameterValue = parameterValue.substring(1, parameterValue.length - 1)
                    }
                    parameterNamesAndValues.add(name)
                    parameterNamesAndValues.add(parameterValue)
                    position = parameter.end()
                    continue
                }
                // Any text at position that the parameter pattern cannot match aborts the whole
                // parse with IllegalArgumentException, quoting the unparsed remainder.
                throw IllegalArgumentException(
                    "Parameter is not formatted correctly: \"${value.substring(position)}\" for: \"$value\""
                )
            }
            return ContentType(value, type, parameterNamesAndValues.toTypedArray())
        }

        /**
         * Runs the same parse, but an IllegalArgumentException from it yields null instead; other
         * exception types still propagate.
         */
        @JvmStatic
        fun parseContentTypeOrNull(value: String): ContentType? {
            var contentType: ContentType? = null
            try {
                contentType = parseContentType(value)
            } catch (e: IllegalArgumentException) {
            }
            return contentType
        }
}

// From ComposeUtils.kt.

fun parseVaryFields(headers: h43): Set<String> {
    // result stays null until the first Vary header, so a header list with none returns u62.d
    // without allocating a set.
    var result: MutableSet<String>? = null
    for (i in 0 until headers.size()) {
        if ("Vary".equals(headers.i(i), ignoreCase = true)) {
            val value = headers.u(i)
            if (result == null) {
                // The set orders and compares with String.CASE_INSENSITIVE_ORDER, so
                // "Accept-Encoding" from one header and "accept-encoding" from another are kept
                // once.
                result = TreeSet(String.CASE_INSENSITIVE_ORDER)
            }
            // Each Vary value is split on commas by wf7.M, and each piece passes through wf7.W
            // before being added. Several Vary headers merge into one set.
            for (varyField in wf7.M(value, charArrayOf(','))) {
                result.add(wf7.W(varyField).toString())
            }
        }
    }
    return result ?: u62.d
}

fun md5OfUrl(url: l73): String {
    val value = url.i
    val md5 = bf0.y(value).c("MD5").e()
    return md5
}

/**
 * Reads a number with source.n() and the rest of the line with source.E. The value must lie in
 * 0..2147483647 and nothing may follow it on the line, otherwise IOException is thrown. A
 * NumberFormatException is rethrown as IOException with the same message, so callers handle one
 * exception type.
 */
@Throws(IOException::class)
fun readStrictInt(source: y66): Int {
    try {
        val result = source.n()
        val lineEnd = source.E(Long.MAX_VALUE)
        if (result < 0L || result > 2147483647L || lineEnd.length > 0) {
            throw IOException("expected an int but was \"$result$lineEnd\"")
        }
        return result.toInt()
    } catch (e: NumberFormatException) {
        throw IOException(e.message)
    }
}

/** From CodecShapeUtils.kt. */
object CodecShapeUtilsOkHttpPieces {
        @JvmStatic
        fun stripBody(response: HttpResponse?): HttpResponse? {
            var result = response
            if (result?.body != null) {
                val builder = result.newBuilder()
                builder.body = null
                result = builder.build()
            }
            return result
        }

        /**
         * Returns false for the eight hop-by-hop names listed, compared without regard to case.
         * Every other name, and a null name, gives true.
         */
        @JvmStatic
        fun isEndToEnd(name: String?): Boolean =
            !"Connection".equals(name, ignoreCase = true) && !"Keep-Alive".equals(name, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(name, ignoreCase = true) && !"Proxy-Authorization".equals(name, ignoreCase = true) &&
                !"TE".equals(name, ignoreCase = true) && !"Trailers".equals(name, ignoreCase = true) &&
                !"Transfer-Encoding".equals(name, ignoreCase = true) && !"Upgrade".equals(name, ignoreCase = true)

        @JvmStatic
        fun parseUrl(url: String): ParsedUrl {
            val builder = ParsedUrlBuilder()
            builder.parse(null, url)
            return builder.build()
        }
}
