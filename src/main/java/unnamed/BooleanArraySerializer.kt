/*
 * Converts boolean arrays to and from an element-by-element form: encoding writes each of the
 * first size elements at its index, and decoding stores each value read at the builder's current
 * count.
 */
package unnamed

public object BooleanArraySerializer : bw5<Boolean, BooleanArray, u90>(x90.a) {
    override fun BooleanArray.d(): Int = size

    override fun BooleanArray.g(): u90 {
        val result = u90()
        result.a = this
        result.b = size
        result.b(10)
        return result
    }

    override fun j(): BooleanArray = BooleanArray(0)

    override fun f(decoder: d11, index: Int, builder: u90, checkIndex: Boolean) {
        val value = decoder.u(b, index)
        zv5.c(builder)
        // Post-increment writes at the current count and then advances it, so values land in
        // decode order.
        builder.a[builder.b++] = value
    }

    override fun k(encoder: e11, content: BooleanArray, size: Int) {
        for (i in 0 until size) encoder.q(b, i, content[i])
    }
}
