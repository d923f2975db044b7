/*
 * Gathers many small interface implementations in one class, with type choosing the behaviour
 * where an entry point has several. The methods share no state beyond type, and some ignore it:
 * accept shuts down an executor, a returns false, c builds a cache key and t logs a settings fetch
 * error.
 */
package unnamed

import android.util.Log
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import java.io.IOException
import java.util.concurrent.ExecutorService

/**
 * Shared implementation of several small callbacks; [type] selects which behaviour
 * the overloaded entry points use.
 */
class MultiDispatcher(@JvmField val type: Int) : hc4,
    eg0,
    c81,
    ed5,
    ax0,
    oi7,
    oe2,
    jw7,
    sv2,
    h83,
    e61,
    lm4 {

    /**
     * Both branches return the same gz7.I(null), so type makes no difference here.
     */
    override fun I(o: Any?): vm7 {
        when (type) {
            12 -> {
                return gz7.I(null)
            }
            else -> {
                return gz7.I(null)
            }
        }
    }

    override fun W(vm: vm7?): Any {
        when (type) {
            2 -> return 403
            else -> return -1
        }
    }

    /**
     * Maps each listed type to one Firebase registrar factory, and every other type falls to
     * FirebaseSessionsRegistrar.b.
     */
    override fun Z(dl: dl7?): Any? {
        when (type) {
            9 -> return FirebaseInstallationsRegistrar.a(dl)
            11 -> return FirebasePerfRegistrar.a(dl)
            15 -> return FirebaseSessionsRegistrar.f(dl)
            16 -> return FirebaseSessionsRegistrar.e(dl)
            17 -> return FirebaseSessionsRegistrar.d(dl)
            18 -> return FirebaseSessionsRegistrar.c(dl)
            19 -> return FirebaseSessionsRegistrar.a(dl)
            else -> return FirebaseSessionsRegistrar.b(dl)
        }
    }

    override fun a(p0: Int, p1: Int, p2: Int, p3: Int, p4: Int): Boolean {
        return false
    }

    override fun accept(o: Any?) {
        (o as ExecutorService).shutdown()
    }

    override fun apply(o: Any?): Any? {
        when (type) {
            22 -> {
                val message: by2 = o as wl5
                try {
                    // The array is sized from the message's reported size and must be filled
                    // exactly; a short write throws, and an IOException is rethrown wrapped in a
                    // RuntimeException.
                    val size: Int = message.h(null)
                    val bytes = ByteArray(size)
                    val output = ns0(size, bytes)
                    message.i(output)
                    if (size - output.r != 0) {
                        throw IllegalStateException("Did not write as much data as expected.")
                    }
                    return bytes
                } catch (e: IOException) {
                    throw RuntimeException(
                        "Serializing " + wl5::class.java.name +
                            " to a byte array threw an IOException (should never happen).",
                        e
                    )
                }
            }
            24 -> {
                val header = o as j04
                // Formats the pair as a header line; for example, a = Accept and b = text/html
                // give "Accept: text/html".
                return header.a + ": " + header.b
            }
            28 -> return (o as if1).b
            else -> return (o as if1).c
        }
    }

    override fun c(dataSpec: qh1): String {
        val uri = dataSpec.a
        // The key comes from the data spec's URI after UriUtils.cacheKeyUri, so specs whose URIs
        // map to the same result share a cache key.
        return UriUtils.cacheKeyUri(uri).toString()
    }

    override fun d(): Array<le2> {
        when (type) {
            21 -> return arrayOf<le2>(jl2())
            else -> return arrayOf<le2>(ep2())
        }
    }

    // Prefers the software codecs; the raw MTK audio decoder is excluded below API 26.
    override fun e(o: Any?): Int {
        // Scores: names starting OMX.google or c2.android get 1, other codecs 0, and the raw MTK
        // decoder -1 when k88.a is below 26.
        val name: String = (o as dm4).a
        return if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            if (k88.a < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
        } else {
            1
        }
    }

    override fun invoke(o: Any?) {
        (o as uq5).k()
    }

    override fun t(e: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
    }
}
