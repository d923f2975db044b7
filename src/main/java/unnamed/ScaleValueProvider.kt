/*
 * Passes the value to the delegate and converts its Number result to Float.
 */
package unnamed

class ScaleValueProvider(val delegate: w57, val dispatcher: sn1) : yl2 {
    override suspend fun a(scope: vp6, value: Float): Float =
        (delegate.d(scope, value, MultiCaseCallback(this, 24, scope)) as Number).toFloat()
}
