/*
 * Packs three unrelated zero-argument callbacks into one class: each constructor sets kind and
 * fills first, second and flag, and invoke() casts them back by kind. The casts hold only because
 * every constructor puts its operands in the slots invoke() reads.
 */
package unnamed

class CallbackInvoker : LambdaBase, Function0<Any> {
    // Selects which of the three actions invoke() performs.
    @JvmField
    val kind: Int
    @JvmField
    val first: Any
    @JvmField
    val second: Any
    @JvmField
    val flag: Boolean

    /**
     * Kind 0 keeps the toggle state in first and the action in second; with flag set, an active
     * state keeps its handle.
     */
    constructor(state: ToggleState, action: Action, z: Boolean) : super(0) {
        this.kind = 0
        this.first = state
        this.second = action
        this.flag = z
    }

    constructor(source: LookupSource, z: Boolean, filter: Filter) : super(0) {
        this.kind = 2
        this.first = source
        this.flag = z
        this.second = filter
    }

    /**
     * The argument order differs from the other constructors, but the store still goes in first
     * and the key in second, as invoke() expects.
     */
    constructor(z: Boolean, store: KeyedStore, key: String) : super(0) {
        this.kind = 1
        this.flag = z
        this.first = store
        this.second = key
    }

    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val state = this.first as ToggleState
                // An inactive state runs the action, and an active state with flag false releases
                // its handle if it has one. Either way the result is true.
                if (!state.isActive()) {
                    (this.second as Action).run()
                } else if (!this.flag) {
                    val handle = state.handle
                    if (handle != null) {
                        (handle as HandleImpl).release()
                    }
                }
                return true
            }
            1 -> {
                // The key is removed only when flag is set; otherwise this kind does nothing.
                if (this.flag) {
                    val store = this.first as KeyedStore
                    val key = this.second as String
                    (store.registry as Registry).remove(key)
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 or 1 lands here. flag picks the primary or the secondary
                // index query, and a missing entry yields an empty list.
                val source = this.first as LookupSource
                val entry = source.resolve(source.components.key as LookupKey)
                val list: List<Any?>?
                if (entry != null) {
                    val components = source.components
                    val flag = this.flag
                    val filter = this.second as Filter
                    if (flag) {
                        list = (components.container as ComponentContainer).index.queryPrimary(entry, filter).toList()
                    } else {
                        list = (components.container as ComponentContainer).index.querySecondary(entry, filter).toList()
                    }
                } else {
                    list = null
                }
                return list ?: emptyList<Any?>()
            }
        }
    }
}
