/*
 * Turns each incoming value into an int and pushes it into an IntStateHolder, with kind selecting
 * how the value is read.
 */
package unnamed

class IntSinkForwarder(val target: IntStateHolder, val kind: Int) : (Any?) -> Any? {
    override fun invoke(m: Any?): Any? {
        var it = m
        when (kind) {
            0, 3 -> {
                // Float values are rounded, so 2.6 becomes 3.
                val k = NumberConverter.roundToInt(it as Float)
                target.update(k)
                return Unit
            }
            1, 2, 4, 5, 6, 7, 10 -> {
                val i = (it as t04).R()
                // Keeps the low 32 bits of the packed long: 0x0000000500000003 gives 3.
                val k = (4294967295L and i).toInt()
                target.update(k)
                return Unit
            }
            9 -> {
                val lng = (it as ng3).a
                val width = (4294967295L and lng).toInt()
                // Negative half of the low 32 bits with integer division, so a width of 7 gives
                // -3.
                val k = -(width / 2)
                target.update(k)
                return Unit
            }
            8 -> {
                it as xr1
                // Kind 8 writes nothing; it returns the holder's current value packed with 0 as a
                // bg3.
                val packed = AppHelpers.packIntPairAsLong(0, target.current)
                return bg3(packed)
            }
            else -> {
                val i = (it as t04).R()
                val k = (4294967295L and i).toInt()
                target.update(k)
                return Unit
            }
        }
    }
}
