/*
 * Insets that pass on the delegate's value for the sides chosen in a bit mask and report 0 for
 * every other side. Direction-dependent sides pick a different bit for each layout direction.
 */
package unnamed

class OnlySidesInsets(val delegate: Insets, val sides: Int) :
  Insets {
  /**
   * Bottom is bit 0x20 and top is bit 0x10, whatever the layout direction.
   */
  override fun getBottom(density: ScreenDensity): Int =
    if ((sides and 0x20) != 0) delegate.getBottom(density) else 0

  override fun getTop(density: ScreenDensity): Int =
    if ((sides and 0x10) != 0) delegate.getTop(density) else 0

  /**
   * Start tests bit 4 in left-to-right layouts and bit 1 otherwise. For example, sides = 4 returns
   * the delegate's start in Ltr but 0 in Rtl, because 1 and 4 share no bits.
   */
  override fun getStart(density: ScreenDensity, layoutDirection: LayoutDir): Int =
    if (((if (layoutDirection == LayoutDir.Ltr) 4 else 1) and sides) != 0) {
      delegate.getStart(density, layoutDirection)
    } else {
      0
    }

  /**
   * End works the same way, testing bit 8 for Ltr and bit 2 otherwise.
   */
  override fun getEnd(density: ScreenDensity, layoutDirection: LayoutDir): Int =
    if (((if (layoutDirection == LayoutDir.Ltr) 8 else 2) and sides) != 0) {
      delegate.getEnd(density, layoutDirection)
    } else {
      0
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnlySidesInsets) return false

    if (delegate != other.delegate) return false
    if (sides != other.sides) return false

    return true
  }

  override fun hashCode(): Int {
    var result = delegate.hashCode()
    result = 31 * result + sides.hashCode()
    return result
  }

  /**
   * Appends the name of each selected side through InsetsSides.appendSide; a flag counts only when
   * all of its bits are set in the mask.
   */
  override fun toString(): String {
    val sideNames = StringBuilder()
    if ((sides and InsetsSides.START) == InsetsSides.START) {
      InsetsSides.appendSide("Start", sideNames)
    }
    if ((sides and InsetsSides.LEFT) == InsetsSides.LEFT) {
      InsetsSides.appendSide("Left", sideNames)
    }
    if ((sides and 0x10) == 16) {
      InsetsSides.appendSide("Top", sideNames)
    }
    if ((sides and InsetsSides.END) == InsetsSides.END) {
      InsetsSides.appendSide("End", sideNames)
    }
    if ((sides and InsetsSides.RIGHT) == InsetsSides.RIGHT) {
      InsetsSides.appendSide("Right", sideNames)
    }
    if ((sides and 0x20) == 32) {
      InsetsSides.appendSide("Bottom", sideNames)
    }
    return "($delegate only WindowInsetsSides($sideNames))"
  }
}
