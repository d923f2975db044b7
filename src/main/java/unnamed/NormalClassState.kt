package unnamed

/**
 * Class state holding a plain class value.
 */
public data class NormalClass(
    val value: ClassReference
) : ClassState()
