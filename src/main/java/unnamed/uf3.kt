/*
 * Adapts int arrays to bw5. Writing passes each element with its index to e11.k, and reading
 * appends each decoded element to an sf3 builder seeded from an existing array.
 */
package unnamed

/**
 * Serializer for int arrays that reads and writes the elements as primitive ints.
 */
class uf3(
    zu: zu3
) : bw5<IntArray, sf3>(zu) {
    companion object {
        @JvmField
        val c: uf3 = uf3(lg3.a)
    }

    override fun j(): IntArray {
        return IntArray(0)
    }

    override fun d(o: IntArray): Int {
        return o.size
    }

    override fun g(o: IntArray): sf3 {
        val builder = sf3()
        builder.a = o
        builder.b = o.size
        builder.b(10)
        return builder
    }

    override fun k(d: e11, iArr: IntArray, size: Int) {
        for (i in 0 until size) {
            d.k(i, iArr[i], b)
        }
    }

    override fun f(d: d11, i: Int, r: sf3, d2: Boolean) {
        val element = d.y(b, i)
        // zv5.c(r) runs before the element is stored at index r.b, which then advances by one.
        zv5.c(r)
        r.a[r.b++] = element
    }
}
