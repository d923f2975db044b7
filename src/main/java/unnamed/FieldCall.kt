/*
 * Field accessor that, for kind 1, checks the call arguments and then validates the first argument
 * as the instance; other kinds use the inherited check.
 */
package unnamed

import java.lang.reflect.Field

class FieldCall(field: Field, flag: Boolean, private val kind: Int) : FieldAccessor(field, flag) {
    override fun checkArguments(args: Array<Any?>) {
        when (kind) {
            1 -> {
                XmpMotionPhotoParser.checkCallArguments(this, args)
                this.checkInstance(ArrayHelpers.firstOrNull(args))
            }
            else -> super.checkArguments(args)
        }
    }
}
