/*
 * Reads the wrapped reflected field's value from the bound instance once the arguments pass the
 * shared check.
 */
package unnamed

import java.lang.reflect.Field

class FieldValueCallable(
    field: Field,
    val instance: Any?
) : FieldCaller(field, isGetter = false), BoundReceiverCaller {

    override fun call(args: Array<Any?>): Any? {
        XmpMotionPhotoParser.checkArguments(this, args)
        return (member as Field).get(instance)
    }
}
