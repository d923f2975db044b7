/*
 * Walks an ArrayMap by index and returns itself as each entry, so an entry is only a view of the
 * current position and stays valid until the next call to next() or remove(). The flag next
 * records whether next() has run since the last removal, and the entry accessors throw until it
 * has.
 */
package unnamed

import java.util.NoSuchElementException

class ArrayMapEntryIterator<K, V>(val map: ArrayMap<K, V>) :
  MutableIterator<MutableMap.MutableEntry<K, V>>,
  MutableMap.MutableEntry<K, V> {
  var index = -1
  /**
   * This is a snapshot of the last index; an empty map gives −1, so hasNext() is false at once.
   */
  var lastIndex = map.size - 1
  var next = false

  override val key: K
    get() {
      if (!next) {
        throw IllegalStateException("This container does not support retaining Map.Entry objects")
      } else {
        return map.keyAt(index)
      }
    }

  override val value: V
    get() {
      if (!next) {
        throw IllegalStateException("This container does not support retaining Map.Entry objects")
      } else {
        return map.valueAt(index)
      }
    }

  override fun equals(other: Any?): Boolean {
    if (!next) {
      throw IllegalStateException("This container does not support retaining Map.Entry objects")
    } else if (other !is Map.Entry<*, *>) {
      return false
    } else {
      val key = other.key
      if (key != map.keyAt(index)) {
        return false
      } else {
        val value = other.value
        return (value == map.valueAt(index))
      }
    }
  }

  /**
   * Follows the Map.Entry rule of key hash xor value hash, with a null counting as 0.
   */
  override fun hashCode(): Int {
    if (!next) {
      throw IllegalStateException("This container does not support retaining Map.Entry objects")
    } else {
      val key = map.keyAt(index)
      val value = map.valueAt(index)
      val keyHash = key?.hashCode() ?: 0
      val valueHash = value?.hashCode() ?: 0
      return keyHash xor valueHash
    }
  }

  override operator fun hasNext(): Boolean {
    return (index < lastIndex)
  }

  override operator fun next(): MutableMap.MutableEntry<K, V> {
    if (hasNext()) {
      index = index + 1
      next = true
      return this
    } else {
      throw NoSuchElementException()
    }
  }

  override fun remove() {
    if (next) {
      // Stepping index and lastIndex back by one makes the next call to next() return the same
      // index again, and clearing next makes a second remove() throw.
      map.removeAt(index)
      index = index - 1
      lastIndex = lastIndex - 1
      next = false
    } else {
      throw IllegalStateException()
    }
  }

  override fun setValue(newValue: V): V {
    if (!next) {
      throw IllegalStateException("This container does not support retaining Map.Entry objects")
    } else {
      return map.setValueAt(index, newValue)
    }
  }

  override fun toString(): String {
    return "${key}=${value}"
  }
}
