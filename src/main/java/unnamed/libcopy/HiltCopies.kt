// Library pieces (Hilt) moved unchanged out of the app files that held them; nothing calls them.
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
object AppUtils3HiltPieces {
        /**
         * ox2 holders are unwrapped through c() until an nx2 is reached. The final cast throws if
         * that holder is not a componentClass, and any other holder type throws
         * IllegalStateException.
         */
        @JvmStatic
        fun unwrapComponent(componentClass: Class<*>, holder: Any): Any? {
            if (holder is nx2) {
                return componentClass.cast(holder)
            }
            if (holder !is ox2) {
                throw IllegalStateException(
                    "Given component holder " + holder.javaClass.toString() +
                        " does not implement " + nx2::class.java.toString() + " or " + ox2::class.java.toString(),
                )
            }
            return unwrapComponent(componentClass, holder.c())
        }
}
