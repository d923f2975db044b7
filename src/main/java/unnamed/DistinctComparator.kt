/*
 * An equality test chosen by kind, usable as a distinct-until-changed comparator.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings

class DistinctComparator(val kind: Int) : (Any?, Any?) -> Boolean {

  override fun invoke(
    p1: Any?,
    p2: Any?
  ): Boolean {
    return when (kind) {
      // The casts throw if either value is not a String.
      0, 1 -> (p1 as String) == (p2 as String)
      else -> {
        // Null-safe comparison: two nulls count as equal.
        val previous = p1 as StoredVideoSettings?
        val next = p2 as StoredVideoSettings?
        val result = previous?.videoEvolve == next?.videoEvolve
            && previous?.memoryId == next?.memoryId
        AppLogger.debug("distinct: $result")
        result
      }
    }
  }

}
