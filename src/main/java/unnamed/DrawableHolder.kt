/*
 * Pairs a drawable with a mirrored flag under value equality: two holders are equal when both the
 * drawable and the flag match.
 */
package unnamed

import android.graphics.drawable.Drawable

class DrawableHolder(
  val drawable: Drawable,
  val mirrored: Boolean
) {
  override fun equals(other: Any?): Boolean {
    return this === other || other is DrawableHolder && drawable == other.drawable &&
        mirrored == other.mirrored
  }
  override fun hashCode(): Int {
    return 31 * drawable.hashCode() + mirrored.hashCode()
  }
}
