/*
 * A value key of four nullable parts, equal when every part is equal and hashed by the
 * multiply-by-31 scheme with a null part counting as 0.
 */
package unnamed

public class FourPartKey(
  val first: KeyPart?,
  val second: KeyPart?,
  val third: KeyPart?,
  val fourth: KeyPart?
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other != null && other is FourPartKey) {
      if (first != other.first) return false
      if (second != other.second) return false
      if (third != other.third) return false
      if (fourth != other.fourth) return false
      return true
    }
    return false
  }

  override fun hashCode(): Int {
    // Part hashes 1, 2, 3 and 4 give ((1·31+2)·31+3)·31+4 = 31810.
    var result = (first?.hashCode() ?: 0) * 31
    result = (result + (second?.hashCode() ?: 0)) * 31
    result = (result + (third?.hashCode() ?: 0)) * 31
    return result + (fourth?.hashCode() ?: 0)
  }
}
