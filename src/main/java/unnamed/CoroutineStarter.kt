package unnamed

open class CoroutineStarter() {

    constructor(i: Int) : this()

    companion object {
        @JvmStatic
        fun create(block: Function2<*, *, *>): Iterator<Any?> {
            // Each call builds a fresh iterator whose next step runs the block with it as receiver
            // and completion (the library's iterator builder).
            @Suppress("UNCHECKED_CAST")
            return iterator(block as suspend SequenceScope<Any?>.() -> Unit)
        }
    }
}
