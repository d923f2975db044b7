package unnamed

class TypeHolder {
    private val typeState = TypeState(2)

    /**
     * Sets the [ValueType] on the underlying state.
     */
    fun setType(value: ValueType) {
        // Replaces any type already set, without checking it.
        typeState.type = value
    }
}
