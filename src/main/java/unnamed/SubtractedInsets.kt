/*
 * Insets equal to one insets value minus another on each side, with negative results clamped to
 * zero. Every getter queries both operands on each call rather than storing results.
 */
package unnamed

class SubtractedInsets(val minuend: Insets, val subtrahend: Insets) :
  Insets {
  override fun getBottom(density: ScreenDensity): Int {
    val result = minuend.getBottom(density) - subtrahend.getBottom(density)
    // Clamp: a minuend bottom of 10 minus a subtrahend of 24 gives -14, reported as 0, while 24
    // minus 10 gives 14.
    if (result < 0) return 0
    return result
  }

  override fun getTop(density: ScreenDensity): Int {
    val result = minuend.getTop(density) - subtrahend.getTop(density)
    if (result < 0) return 0
    return result
  }

  override fun getStart(density: ScreenDensity, layoutDirection: LayoutDir): Int {
    val result =
      minuend.getStart(density, layoutDirection) - subtrahend.getStart(density, layoutDirection)
    if (result < 0) return 0
    return result
  }

  override fun getEnd(density: ScreenDensity, layoutDirection: LayoutDir): Int {
    val result =
      minuend.getEnd(density, layoutDirection) - subtrahend.getEnd(density, layoutDirection)
    if (result < 0) return 0
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SubtractedInsets) {
      return false
    }
    if (!(other.minuend == minuend && other.subtrahend == subtrahend)) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Weighting the minuend by 31 keeps the two roles apart, matching equals, which does not treat
    // a swapped pair as equal.
    return 31 * minuend.hashCode() + subtrahend.hashCode()
  }

  override fun toString(): String = "($minuend - $subtrahend)"
}
