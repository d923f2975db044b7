/*
 * A named entry that also implements ValueEntry, holding a non-null value of any type next to its
 * name.
 */
package unnamed

class ValueWrapper2(
    name: Name,
    val value: Any,
) : NamedEntry(name), ValueEntry
