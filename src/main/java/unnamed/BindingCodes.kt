/*
 * Maps five bindings to tier codes 0, 1 and 2, with two bindings each in tiers 0 and 1.
 */
package unnamed

object BindingCodes {
    val codes = buildMap {
        put(FirstTierZeroBinding, 0)
        put(SecondTierZeroBinding, 0)

        put(FirstTierOneBinding, 1)
        put(SecondTierOneBinding, 1)

        put(TierTwoBinding, 2)
    }
}
