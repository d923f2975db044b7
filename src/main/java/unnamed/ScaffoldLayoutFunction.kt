/*
 * Measures and places a scaffold's slots in a fixed order. The top bar and the optional bottom bar
 * are subcomposed and measured first. The main content comes last because its lambda receives
 * their placeables and heights, so it can size itself around them. Placement then puts the top bar
 * and content at the origin and the bottom bar at the bottom edge.
 */
package unnamed

class ScaffoldLayoutFunction(
    val scope: SlotMeasureScope,
    val content: (Any?, Any?) -> Any?,
    val bottomBar: ComposableFunction3?,
    val constraints: Long,
    val bottomBarState: BottomBarStateHolder,
    val topBarState: TopBarStateHolder,
    val snackbarContent: ComposableLambdaWrapper,
    val height: Int,
) : (LayoutPlacementScope) -> Unit {
    override fun invoke(layout: LayoutPlacementScope) {
        val topBarPlaceables: List<SampleTrack> =
            scope.subcompose(ScaffoldSlot.TopBar, content).map { it.measure(constraints) }
        // The tallest top-bar placeable sets the height, and it is 0 when the slot emits nothing.
        val topBarHeight: Int = topBarPlaceables.maxByOrNull { it.height }?.height ?: 0

        val bottomBarPlaceables: List<SampleTrack>? = bottomBar?.let { content ->
            scope.subcompose(
                ScaffoldSlot.BottomBar,
                ComposableLambdaWrapper(
                    -1990906079,
                    ComposeContentLambda3(bottomBarState, 7, content),
                    true,
                ),
            ).map { it.measure(constraints) }
        }
        // Stays null when no bottom bar is given or it emits nothing, which places the bar at y =
        // height.
        val bottomBarHeight: Int? = bottomBarPlaceables?.maxByOrNull { it.height }?.height

        val contentPlaceables: List<SampleTrack> =
            scope.subcompose(
                ScaffoldSlot.MainContent,
                ComposableLambdaWrapper(
                    -1529250475,
                    MainContentLambda(
                        topBarState,
                        scope,
                        topBarPlaceables,
                        topBarHeight,
                        bottomBarPlaceables,
                        bottomBarHeight,
                        snackbarContent,
                    ),
                    true,
                ),
            ).map { it.measure(constraints) }

        topBarPlaceables.forEach { LayoutPlacementScope.place(layout, it, 0, 0) }
        // With height 800 and a 56-pixel bottom bar, the bar below lands at y 744.
        contentPlaceables.forEach { LayoutPlacementScope.place(layout, it, 0, 0) }
        // the bottom bar sits at the bottom edge of the available height
        bottomBarPlaceables?.forEach { LayoutPlacementScope.place(layout, it, 0, height - (bottomBarHeight ?: 0)) }
    }
}
