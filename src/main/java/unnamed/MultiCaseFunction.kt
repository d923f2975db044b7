/*
 * A single function whose behaviour is chosen by caseIndex. Cases 0 and 1 return a Page's content,
 * 2 builds a Name from a string, 3 negates a holder's isActive, 4 runs a ValueHolder's producer,
 * and 5 and 6 return the argument cast to Item. Any other index checks that a non-null FqName
 * differs from unsafeVariance. An argument of the wrong type fails the cast with
 * ClassCastException.
 */
package unnamed

class MultiCaseFunction(val caseIndex: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val page = p1 as Page
                page.content
            }
            1 -> {
                val page = p1 as Page
                page.content
            }
            2 -> {
                val identifier = p1 as String
                Name.identifier(identifier)
            }
            3 -> {
                val holder = (p1 as StatusHolder)
                !holder.isActive()
            }
            4 -> {
                val holder = p1 as ValueHolder
                (holder.producer as Function0<*>).invoke()
            }
            5 -> { p1 as Item }
            6 -> { p1 as Item }
            else -> {
                val name = p1 as FqName?
                    ?: throw IllegalArgumentException("Argument for @NotNull parameter 'name' of kotlin/reflect/jvm/internal/impl/types/TypeSubstitutor\$1.invoke must not be null")
                name != StandardFqNames.unsafeVariance
            }
        }
    }
    companion object {
        @JvmField
        val pageSelector = MultiCaseFunction(0)
        @JvmField
        val alternatePageSelector = MultiCaseFunction(1)
    }
}
