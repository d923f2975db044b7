/*
 * Keeps two ints and an s32, which default to 300, 0 and u32.a, and builds a qb5 from them in both
 * a and e. Equality and the hash use all three fields.
 */
package unnamed

class qz7(
    val a: Int = 300,
    val b: Int = 0,
    val c: s32 = u32.a
) : c32 {
    override fun a(rz: rz7): oa8 = qb5(a, b, c)

    override fun e(): pa8 {
        w98.a
        return qb5(a, b, c)
    }

    override fun equals(other: Any?): Boolean {
        var result = false
        if (other is qz7) {
            if (other.a == a && other.b == b && other.c == c) {
                result = true
            }
        }
        return result
    }

    override fun hashCode(): Int {
        val first = a * 31
        return (c.hashCode() + first) * 31 + b
    }
}
