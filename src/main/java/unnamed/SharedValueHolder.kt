/*
 * Wraps a single s86 as a ValueHolder whose current() returns it; equality and hash code depend
 * only on that value, so holders of equal values compare equal.
 */
package unnamed

class SharedValueHolder(val value: s86) : ValueHolder() {

    override fun current(): s86 {
        return this.value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SharedValueHolder) {
            return false
        }
        val otherValue = other.value
        if (this.value != otherValue) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.value.hashCode()
    }
}
