package unnamed

open class CoroutineStarter() {

    constructor(i: Int) : this()

    companion object {
        @JvmStatic
        fun create(block: Function2<*, *, *>): sv6 {
            // Each call builds a fresh sv6; r holds the result of ci3.a.
            val instance = sv6(0)
            // The new instance is handed to ci3.a twice, together with the block.
            instance.r = ci3.a(instance, instance, block)
            return instance
        }
    }
}
