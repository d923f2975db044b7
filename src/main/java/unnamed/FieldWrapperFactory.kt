/*
 * A function object that wraps each given Field in a new FieldWrapper.
 */
package unnamed

import java.lang.reflect.Field

object FieldWrapperFactory : (Field) -> FieldWrapper {
    override fun invoke(field: Field): FieldWrapper {
        return FieldWrapper(field)
    }
}
