/*
 * Handles a one-argument callback whose behaviour kind selects. Kind 1 takes a FeaturedMemory and
 * calls q() on the controller. When selected it then navigates to a route built from the memory's
 * id, with its title; otherwise it passes the controller to zj8.x. Every other kind adds all
 * GridItems entries to a lazy scope as one interval, with item content built from callback and
 * selected.
 */
package unnamed

import kotlin.Unit

class MultiLambda : Function1<Any?, Unit> {

    @JvmField
    val kind: Int

    @JvmField
    val source: Any?

    @JvmField
    val selected: Boolean

    @JvmField
    val callback: Any?

    constructor(kind: Int, source: Any?, callback: Any?, selected: Boolean) {
        this.kind = kind
        this.source = source
        this.selected = selected
        this.callback = callback
    }

    /**
     * Grid constructor; kind 2 reaches the else branch of invoke.
     */
    constructor(source: GridItems, callback: Function1<*, *>, selected: Boolean) {
        kind = 2
        this.source = source
        this.callback = callback
        this.selected = selected
    }

    override fun invoke(p: Any?): Unit {
        when (kind) {
            1 -> {
                val memory = p as FeaturedMemory
                val controller: f45 = source as u45
                controller.q()
                if (selected) {
                    val route = eg7(memory.id)
                    val title = memory.title
                    o66.E(callback as tc1, null, false, route, title, 3)
                } else {
                    zj8.x(controller)
                }
            }
            else -> {
                val scope = p as m24
                val items = (source as GridItems).items
                val size = items.size
                val contentType = ListLambda(7, items)
                @Suppress("UNCHECKED_CAST")
                val itemContent = GridItemContent(items, callback as Function1<Any?, Any?>, selected)
                val composable = ix0(699646206, itemContent, true)
                val interval = k24(null, eu1.s, contentType, composable)
                // The single interval covers every item in the list.
                scope.d.a(size, interval)
            }
        }
    }

}
