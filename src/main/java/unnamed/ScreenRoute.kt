/*
 * Route that passes its navigator to NavigationRoute and keeps a config and content.
 */
package unnamed

class ScreenRoute(
    navigator: ScreenNavigator,
    val config: RouteConfig,
    val content: ComposableLambdaWrapper
) : NavigationRoute(navigator), ScreenDestination
