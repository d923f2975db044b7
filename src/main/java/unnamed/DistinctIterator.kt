package unnamed

import java.util.HashSet

/** Yields only the elements of [source] whose key has not been seen before. */
class DistinctIterator<T, K>(
  val source: Iterator<T>,
  val keySelector: (T) -> K
) : AbstractIterator<T>() {
  val observedKeys = HashSet<K>()

  override fun computeNext() {
    while (source.hasNext()) {
      val next = source.next()
      // HashSet.add returns false for a key already seen, so only the first element per key is
      // yielded.
      if (observedKeys.add(keySelector(next))) {
        setNext(next)
        return
      }
    }
    done()
  }
}
