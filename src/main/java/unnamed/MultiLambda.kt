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
     * This constructor always sets kind 2.
     */
    constructor(source: GridItems, callback: Function1<*, *>, selected: Boolean) {
        kind = 2
        this.source = source
        this.callback = callback
        this.selected = selected
    }

    override fun invoke(p: Any?): Unit {
        when (kind) {
            0 -> {
                val scope = p as w12
                val strokeWidth = scope.y(nx3.e)
                val colors = source as lx3
                val color = if (selected) colors.a else colors.b
                val half = 2f
                // If y gives 10 for the radius and 2 for the stroke, the ring is drawn at radius
                // 9.
                val radius = scope.y(nx3.a_3 / half)
                val halfStroke = strokeWidth / half
                w12.D(scope, color, radius - halfStroke, 0L, zf7(strokeWidth, 0.0f, 0, 0, null, 30), 108)
                val dot = callback as ec7
                // The inner dot is drawn only for a size above zero; Float.compare also counts NaN
                // as above zero.
                if (java.lang.Float.compare((dot.value as b02).d, 0f) > 0) {
                    w12.D(scope, if (selected) colors.a else colors.b, scope.y((dot.value as b02).d) - halfStroke, 0L, qi2.a, 108)
                }
            }
            1 -> {
                val memory = p as FeaturedMemory
                val controller: f45 = source as u45
                // q() runs before either branch, whether or not selected is set.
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
                // One interval covers every item, with content type and content read from the same
                // list.
                scope.d.a(size, interval)
            }
        }
    }

}
