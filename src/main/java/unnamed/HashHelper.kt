package unnamed

/** Steps shared by the events' generated toString and hashCode. */
object HashHelper {
    /** Appends the last field and the closing text, and returns the whole string. */
    fun finish(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    /** One step of a field-by-field hash: adds the field's hash, then multiplies. */
    fun hashStep(hash: Int, multiplier: Int, value: Any?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    fun combine(hash: Int, multiplier: Int, value: Any?): Int = hashStep(hash, multiplier, value)
}
