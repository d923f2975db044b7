/*
 * Wraps a list so that equality, hashing and text form all follow the list's elements in order.
 */
package unnamed

class ItemsList(val items: List<Any?>) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ItemsList) return false

    if (items != other.items) return false

    return true
  }

  override fun hashCode(): Int {
    return items.hashCode()
  }

  override fun toString(): String {
    return "ItemsList(items=$items)"
  }
}
