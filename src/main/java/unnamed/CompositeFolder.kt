/*
 * Joins two Compose modifiers into a single chain, with outer placed before inner. Folds, queries
 * and the string form all delegate to the two halves, so deeper nestings flatten naturally.
 */
package unnamed

import androidx.compose.ui.Modifier

class CombinedModifier(
  val outer: Modifier,
  val inner: Modifier
) : Modifier {

  /**
   * Outer's elements are folded first and their result seeds inner's fold, so the chain reads left
   * to right.
   */
  override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R {
    return inner.foldIn(outer.foldIn(initial, operation), operation)
  }

  /**
   * Folds inner before outer, so elements are visited innermost first.
   */
  override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R {
    return outer.foldOut(inner.foldOut(initial, operation), operation)
  }

  override fun any(predicate: (Modifier.Element) -> Boolean): Boolean {
    // This short-circuits, so inner is never queried once outer matches.
    return outer.any(predicate) || inner.any(predicate)
  }

  override fun all(predicate: (Modifier.Element) -> Boolean): Boolean {
    return outer.all(predicate) && inner.all(predicate)
  }

  override fun equals(other: Any?): Boolean {
    return other is CombinedModifier && outer == other.outer && inner == other.inner
  }

  override fun hashCode(): Int {
    // Swapping outer and inner changes the hash, because order matters just as it does in equals.
    return outer.hashCode() + 31 * inner.hashCode()
  }

  override fun toString(): String {
    // Two elements a and b print as "[a, b]", and an empty fold prints "[]".
    return "[" + foldIn("") { acc, element ->
      if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
  }
}
