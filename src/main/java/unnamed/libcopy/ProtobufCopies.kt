// Library pieces (Protobuf) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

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
