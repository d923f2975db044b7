/*
 * Returns the value parameter at index, or the owner's value at index, depending on kind.
 */
package unnamed

class LazyParameterAccessor(
    val index: Int,
    val kind: Int,
    val owner: Any
) : () -> Any? {

  override fun invoke(): Any? {
    return when (kind) {
      0 -> (owner as FunctionDescriptor).valueParameters[index]
      else -> (owner as ClassDescriptorOwner).values.at(index)
    }
  }

}
