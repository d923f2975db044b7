package unnamed

/**
 * A key made of a name and a descriptor.
 *
 * @param name the name.
 * @param desc the descriptor.
 */
public class NameAndDescriptor(
  private val name: String,
  private val desc: String
) : KeyBase(9) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NameAndDescriptor) return false

    return when {
      name != other.name -> {
        false
      }
      desc != other.desc -> {
        false
      }
      else -> {
        true
      }
    }
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + desc.hashCode()
    return result
  }

  /**
   * No separator is used: name "ab" with desc "c" and name "a" with desc "bc" give the same
   * string, though equals tells them apart.
   */
  override fun keyString(): String {
    return name + desc
  }
}
