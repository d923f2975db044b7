/*
 * Every read goes through one lazily built caller: get casts it to ju3 and calls it with the
 * receiver, invoke forwards to get, and b and y return that same object.
 */
package unnamed

open class CallableImpl : yu3, iu3 {

    constructor(container: vs3, name: String, signature: String, boundReceiver: Any?) : super(container, name, signature, boundReceiver)

    constructor(container: vs3, descriptor: gz5) : super(container, descriptor)

    /**
     * In PUBLICATION mode ku3 may run more than once under contention, but every reader sees the
     * first stored result.
     */
    private val caller by lazy(LazyThreadSafetyMode.PUBLICATION, ku3(this, 0))

    init {
        lazy(LazyThreadSafetyMode.PUBLICATION, ku3(this, 1))
    }

    final override fun b(): hu3 = caller as ju3

    final override operator fun get(receiver: Any?): Any? = (caller as ju3).call(receiver)

    final override operator fun invoke(receiver: Any?): Any? = get(receiver)

    final override fun y(): uu3 = caller as ju3
}
