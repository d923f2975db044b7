/*
 * Calls a reflected Method on a receiver fixed at construction. The arguments are checked by
 * CallerChecks first and then spread into Method.invoke.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class ReflectBoundCaller(unboxMethod: Method, val boundReceiver: Any?) :
    BaseCaller(unboxMethod, EmptyTypeList),
    CallableWithArgs {
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun call(args: Array<Any?>): Any? {
        CallerChecks.checkArguments(this, args)
        // Exceptions from reflection are not caught here and go to the caller.
        return unboxMethod.invoke(boundReceiver, *args)
    }
}
