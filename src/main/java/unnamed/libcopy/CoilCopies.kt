// Library pieces (Coil) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import ai.brarazo.mobile.R
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Trace
import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.util.Locale
import java.util.TreeSet
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

// From ComposeUtils.kt.

fun throwUnsupportedType(type: String): Nothing {
    val message =
        "Unsupported type: $type. " +
            "If you wish to display this $type, use androidx.compose.foundation.Image."
    throw IllegalArgumentException(message)
}

/**
 * Rejects request data of the kinds the messages name, each with its own exception, and then any
 * request whose c field is set; a request that passes returns normally.
 */
fun checkRequestTarget(request: ya3) {
    val data = request.b
    if (data is xa3) {
        throw IllegalArgumentException(
            "Unsupported type: ImageRequest.Builder. " +
                "Did you forget to call ImageRequest.Builder.build()?",
        )
    }
    if (data is zg) {
        throwUnsupportedType("ImageBitmap")
    }
    if (data is db3) {
        throwUnsupportedType("ImageVector")
    }
    if (data is ti5) {
        throwUnsupportedType("Painter")
    }
    if (request.c != null) {
        throw IllegalArgumentException("request.target must be null.")
    }
}

/**
 * Builds the request from model and checks it. It then reuses one painter across compositions and
 * refreshes that painter's settings on every call before returning it.
 */
fun rememberAsyncImagePainter(model: Any?, imageLoader: sa3, transform: (Any?) -> Any?, onState: ((Any?) -> Unit)?, contentScale: b71, filterQuality: Int, composer: a11, changed: Int): yu {
    composer.R(1645646697)
    composer.R(952940650)
    // The trace section is closed in the finally block, so it ends even when the request check
    // throws.
    Trace.beginSection("rememberAsyncImagePainter")
    val result: yu
    try {
        val request = s88.a(model, composer)
        checkRequestTarget(request)
        composer.R(1094691773)
        val rememberedPainter =
            composer.G()
        val painter: yu
        // A painter is created and stored with a0 only while the remembered slot still holds
        // t01.a; later calls cast that same instance and reuse it.
        if (rememberedPainter === t01.a) {
            val newPainter = yu(request, imageLoader)
            composer.a0(newPainter)
            painter = newPainter
        } else {
            painter = rememberedPainter as yu
        }
        composer.p(false)
        // These fields and both state values are set again on every call, so a reused painter
        // follows the newest request, loader and options; a() runs only after all of them are in
        // place.
        painter.z = transform
        painter.A = onState
        painter.B = contentScale
        painter.C = filterQuality
        painter.D = composer.k(se3.a) as Boolean?
        painter.G.setValue(imageLoader)
        painter.F.setValue(request)
        painter.a()
        composer.p(false)
        result = painter
    } finally {
        Trace.endSection()
    }
    composer.p(false)
    return result
}
