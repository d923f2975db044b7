/*
 * Reads the counter's value each time it is invoked, then casts, wraps or filters it according to
 * the selector staticCP fixed at construction.
 */
package unnamed

/**
 * Lambda que lê o valor de um estado e o converte conforme o tipo selecionado.
 */
class StateSelectorLambda(
    val obj: MutableCounter,
    val staticCP: Int
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(): Any? {
        // Any selector outside 0 to 6 falls through to a nullable ComposeState cast.
        return when (staticCP) {
            0 -> obj?.value as List<*>?
            1 -> obj.value as Boolean
            2 -> StateMapper(obj.value as Function1<Any?, Any?>)
            3 -> (obj.value as Function0<*>).invoke() as ComposeComponent?
            4 -> ValueMapper(obj.value as Function1<Any?, Any?>)
            5 -> EventMapper(obj.value as Function1<Any?, Any?>)
            6 -> {
                val nodes = obj.value as List<*>
                val composables = ArrayList<Any?>()
                for (item in nodes) {
                    // Every element must be a ComposableNode or the cast throws; only nodes whose
                    // component type equals "composable" are kept, so an empty list yields an
                    // empty list.
                    if ((item as ComposableNode).component.type == "composable") {
                        composables.add(item)
                    }
                }
                composables
            }
            else -> obj.value as ComposeState?
        }
    }
}
