package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.UUID
import kotlin.math.abs
import kotlin.math.sign

class PlatformBridge : af0, yz6, b71, z65, r72, hh1, wd1, sy3, j85, zg3 {

    constructor() {
        // Reads these statics so that their holders get initialised.
        val holder: bp2 = wb3.e
        val state: kc6 = kc6.s
    }

    constructor(i: Int)

    companion object {
        @JvmStatic
        fun isNotClassFile(path: pk5): Boolean {
            val root: pk5 = vf6.e_2
            return !sf7.i(path.b(), ".class", true)
        }

        @JvmStatic
        fun interpolateCurve(f: Float, fs: FloatArray, fs1: FloatArray): Float {
            val abs = abs(f)
            val signum = sign(f)
            val binarySearch = Arrays.binarySearch(fs, abs)
            return if (binarySearch >= 0) {
                signum * fs1[binarySearch]
            } else {
                val i = -(binarySearch + 1)
                val i1 = i - 1
                // Past the last key, the last point's slope is applied to f itself, which keeps
                // the sign; an empty fs throws here.
                if (i1 >= fs.size - 1) {
                    if (fs[fs.size - 1] == 0f) 0f
                    else (fs1[fs.size - 1] / fs[fs.size - 1]) * f
                } else {
                    val abs1: Float
                    val abs2: Float
                    val abs3: Float
                    val abs4: Float
                    if (i1 == -1) {
                        abs1 = 0f
                        abs2 = 0f
                        abs3 = fs[0]
                        abs4 = fs1[0]
                    } else {
                        abs1 = fs[i1]
                        abs2 = fs1[i1]
                        abs3 = fs[i]
                        abs4 = fs1[i]
                    }
                    // Equal neighbouring keys give fraction 0 instead of dividing by zero; the
                    // fraction is clamped to 0..1.
                    signum * (abs2 + (abs4 - abs2) * Math.max(0f, Math.min(1f, if (abs1 == abs3) 0f else (abs - abs1) / (abs3 - abs1))))
                }
            }
        }

        @JvmStatic
        fun jvmMemberSignature(internalName: String, name: String, parameters: String, returnType: String): n87 {
            val signatures = q87.a
            val identifier = o35.e(name)
            // Example: "a/B", "f", "I", "V" gives "a/B.f(I)V".
            val jvmDescriptor = name + "(" + parameters + ")" + returnType
            return n87(identifier, internalName + "." + jvmDescriptor)
        }

        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: e94,
            viewModelStoreProvider: g45?
        ): NavBackStackEntry {
            // A fresh random id per call, so two entries for the same destination stay distinct.
            val id = UUID.randomUUID().toString()
            return NavBackStackEntry(context, destination, arguments, hostLifecycleState, viewModelStoreProvider, id, null)
        }

        @JvmStatic
        fun createTypeface(s: String?, pr: pr2, i: Int): Typeface {
            // Typeface.DEFAULT is returned as is only for a null or empty name with pr2.t and
            // lr2.a(i, 0) true; otherwise pr.d is the weight and lr2.a(i, 1) the italic flag.
            return if (lr2.a(i, 0) && pr == pr2.t && (s == null || s.isEmpty())) {
                Typeface.DEFAULT
            } else {
                Typeface.create(s?.let { Typeface.create(it, Typeface.NORMAL) } ?: Typeface.DEFAULT, pr.d, lr2.a(i, 1))
            }
        }

        @JvmStatic
        fun parseBillingPeriod(id: String): BillingPeriod {
            return when {
                // Checked in order; "annually" also maps to Yearly, and any other id throws.
                wf7.q(id, "monthly", true) -> BillingPeriod.Monthly
                wf7.q(id, "yearly", true) -> BillingPeriod.Yearly
                wf7.q(id, "annually", true) -> BillingPeriod.Yearly
                else -> throw IllegalArgumentException("Unknown period: $id")
            }
        }
    }

    override fun a(node: g14, position: Long, result: a53, isTouch: Boolean, isInLayer: Boolean) {
        val nodes = node.K
        val outer = nodes.e as m85
        val pointerSource = m85.S
        val localPosition = outer.Q0(position, true)
        (nodes.e as m85).X0(m85.W, localPosition, result, true, isInLayer)
    }

    override fun b(source: ByteArray, offset: Int, length: Int): ByteArray {
        // Throws when length is negative or offset plus length runs past the end of source.
        val copy = ByteArray(length)
        System.arraycopy(source, offset, copy, 0, length)
        return copy
    }

    override fun c(event: jx4): Boolean {
        return false
    }

    override fun d(): Boolean {
        return true
    }

    override fun e(): jh1 {
        return rh2(false)
    }

    override fun f(srcSize: Long, dstSize: Long): Long {
        return if (i37.d(srcSize) <= i37.d(dstSize) && i37.b(srcSize) <= i37.b(dstSize)) {
            vt.f(1.0f, 1.0f)
        } else {
            // Never scales up: if either measure exceeds dst, both axes use the smaller ratio, so
            // ratios 0.5 and 1.0 give 0.5.
            val min = Math.min(i37.d(dstSize) / i37.d(srcSize), i37.b(dstSize) / i37.b(srcSize))
            vt.f(min, min)
        }
    }

    override fun g(): Int = 8

    @Throws(NoSuchAlgorithmException::class)
    override fun i(provider: Provider?): Any {
        return if (provider == null) KeyFactory.getInstance("SHA-512")
        else KeyFactory.getInstance("SHA-512", provider)
    }

    override fun m(node: g14): Boolean {
        val config = node.o()
        return !(config != null && config.i)
    }

    fun mapLevel(i: Int): Int {
        // 7 maps to 6; every other value maps to 3.
        return if (i == 7) 6 else 3
    }

    override fun q(size: Long, layoutDirection: u04, density: xr1): wf5 {
        val inset = density.Q(rr0.a)
        // Extends inset past both ends of the first measure of size; the second spans 0 to its
        // full size.
        return uf5(s86(-inset, 0.0f, i37.d(size) + inset, i37.b(size)))
    }

    override fun shutdown() {}

    override fun t(event: KeyEvent): Int {
        val shiftPressed = event.isShiftPressed
        var command = 0
        // Shift+Alt is checked before Alt alone; Shift alone maps nothing.
        if (shiftPressed && event.isAltPressed) {
            val key = r58.d(event.keyCode)
            if (ly3.a(key, uj4.i)) {
                command = 41
            } else if (ly3.a(key, uj4.j)) {
                command = 42
            } else if (ly3.a(key, uj4.k)) {
                command = 33
            } else if (ly3.a(key, uj4.l)) {
                command = 34
            }
        } else if (event.isAltPressed) {
            val key = r58.d(event.keyCode)
            if (ly3.a(key, uj4.i)) {
                command = 9
            } else if (ly3.a(key, uj4.j)) {
                command = 10
            } else if (ly3.a(key, uj4.k)) {
                command = 15
            } else if (ly3.a(key, uj4.l)) {
                command = 16
            }
        }
        // 0 means no key matched, so the event goes to uy3.a.t.
        return if (command == 0) uy3.a.t(event) else command
    }
}
