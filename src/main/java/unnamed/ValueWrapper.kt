/*
 * Wraps any value, taking equality and hash from it; toString shows ClosedValue instances as they
 * are and any other value as "Value(...)".
 */
package unnamed

public class ValueWrapper(public val value: Any?) {
    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal when their values are equal, so two wrappers of null match.
        return other is ValueWrapper && this.value == other.value
    }

    override fun hashCode(): Int {
        return if (value != null) value.hashCode() else 0
    }

    override fun toString(): String {
        return if (value is ClosedValue) value.toString() else "Value($value)"
    }

    public companion object {
        public val companion: ValueWrapperCompanion = ValueWrapperCompanion()
    }
}
