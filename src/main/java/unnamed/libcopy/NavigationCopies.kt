// Library pieces (Navigation) moved unchanged out of the app files that held them; nothing calls them.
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
object AppUtils3NavigationPieces {
        @JvmStatic
        fun buildNavOptions(optionsBuilder: Function1<g55, Unit>): f55 {
            val builder = g55()
            optionsBuilder.invoke(builder)
            val launchSingleTop = builder.b
            val navBuilder = builder.a
            navBuilder.a = launchSingleTop
            navBuilder.b = builder.c
            val popUpToId = builder.d
            val popUpToInclusive = builder.e
            navBuilder.c = popUpToId
            navBuilder.d = null
            navBuilder.e = false
            navBuilder.f = popUpToInclusive
            val popUpToRoute = navBuilder.d
            val options: f55
            if (popUpToRoute != null) {
                val routeId = ("android-app://androidx.navigation/" + popUpToRoute).hashCode()
                options = f55(navBuilder.a, navBuilder.b, routeId, navBuilder.e, navBuilder.f, navBuilder.g, navBuilder.h)
                options.h = popUpToRoute
            } else {
                options = f55(navBuilder.a, navBuilder.b, navBuilder.c, navBuilder.e, navBuilder.f, navBuilder.g, navBuilder.h)
            }
            return options
        }
}
