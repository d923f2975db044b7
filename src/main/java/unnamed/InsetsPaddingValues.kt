/*
 * Turns window insets into content padding by converting each inset edge to dp through the held
 * density. The insets are read on every call. The layout direction is not consulted, so left and
 * right map straight to the matching inset edges.
 */
package unnamed

data class InsetsPaddingValues(
    private val insets: WindowInsets,
    private val density: Density,
) : ContentPadding {
    override fun calculateLeftPadding(direction: Directionality): Float =
        density.toDp(insets.currentInsets().left)

    override fun calculateTopPadding(): Float =
        density.toDp(insets.currentInsets().top)

    override fun calculateRightPadding(direction: Directionality): Float =
        density.toDp(insets.currentInsets().right)

    override fun calculateBottomPadding(): Float =
        density.toDp(insets.currentInsets().bottom)
}
