package unnamed

import java.util.Collections

@PublishedApi
internal fun build(builder: ListBuilder<*>): List<*> {
  builder.checkIsMutable()
  builder.modified = true
  // An empty builder yields the shared EMPTY list instead of itself.
  return if (builder.size > 0) builder else ListBuilder.EMPTY
}

/**
 * The result is immutable, so add and set throw UnsupportedOperationException.
 */
fun <T> listOf(element: T): List<T> {
  return Collections.singletonList(element)
}

/**
 * Clears the slot right after the copied elements when the target array is larger.
 */
fun nullTerminate(size: Int, array: Array<Any?>) {
  if (size < array.size) {
    array[size] = null
  }
}
