package unnamed

import android.os.Build
import java.util.Locale

object AndroidVersion {

    init {
        val sdk = Build.VERSION.SDK_INT
        // Extension versions can only be queried from API 30 on.
        if (sdk >= 30) {
            r4.b(30)
        }
        if (sdk >= 30) {
            r4.b(31)
        }
        if (sdk >= 30) {
            r4.b(33)
        }
        if (sdk >= 30) {
            // All four results are discarded.
            r4.b(1000000)
        }
    }

    /**
     * Returns `true` on API 35 or later, or on an API 34 pre-release build whose codename
     * sorts at or after "VanillaIceCream".
     */
    @JvmStatic
    fun isAtLeastV(): Boolean {
        val sdk = Build.VERSION.SDK_INT
        if (sdk < 35) {
            if (sdk >= 34) {
                val codename = Build.VERSION.CODENAME
                // Release builds report "REL", so only preview builds of API 34 are judged by
                // codename.
                if ("REL" != codename) {
                    val current = codename.uppercase(Locale.ROOT)
                    val target = "VanillaIceCream".uppercase(Locale.ROOT)
                    // Both sides are uppercased in Locale.ROOT, so the order does not depend on
                    // the device locale. For example, "UPSIDEDOWNCAKE" sorts before
                    // "VANILLAICECREAM" and gives false.
                    if (current.compareTo(target) >= 0) {
                        return true
                    }
                }
            }
            return false
        }
        return true
    }
}
