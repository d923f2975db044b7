/*
 * Holds one float; a copies another record's value into this one, and b makes a fresh record with
 * the same value.
 */
package unnamed

class FloatStateRecord(var value: Float) : rc7() {

    override fun a(other: rc7) {
        value = (other as FloatStateRecord).value
    }

    override fun b(): rc7 = FloatStateRecord(value)
}
