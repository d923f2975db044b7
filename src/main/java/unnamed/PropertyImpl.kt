/*
 * Adds a second lazy object built from bo3(4, this); it is created on the first call to c, which
 * returns it cast to kt3.
 */
package unnamed

class PropertyImpl : CallableImpl, jt3 {

    constructor(container: vs3, name: String, signature: String, boundReceiver: Any?) : super(container, name, signature, boundReceiver)

    constructor(container: vs3, descriptor: gz5) : super(container, descriptor)

    private val caller2 by lazy(LazyThreadSafetyMode.PUBLICATION, bo3(4, this))

    override fun c(): it3 = caller2 as kt3
}
