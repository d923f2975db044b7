/*
 * Holds a translator list and allows null only for kind 1. Each W call copies the list into a new
 * ArrayList for gz7.I, so a null list throws there.
 */
package unnamed

import java.util.ArrayList

class TranslatorsProvider(
    kind: Int,
    translators: List<*>?
) : c81 {

    val translators: List<*>?

    init {
        when (kind) {
            1 -> this.translators = translators
            else -> this.translators = translators!!
        }
    }

    override fun W(input: vm7): Any? {
        val arrayList = ArrayList<Any?>()
        arrayList.addAll(translators!!)
        return gz7.I(arrayList)
    }
}
