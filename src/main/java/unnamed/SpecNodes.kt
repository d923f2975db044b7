package unnamed

/** Base of the spec nodes; a SpecGroup is one. */
abstract class BaseSpec

/** Walks the group's children (its tweens) in order. */
class SpecIterator(group: SpecGroup) : Iterator<Any?> {
    private val it = group.tweens.iterator()

    override fun hasNext(): Boolean = it.hasNext()

    override fun next(): Any? = it.next()
}
