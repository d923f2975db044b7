package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * A NavigationRoute that is also a ScreenDestination, holding its config and composable content.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ScreenRoute(
    navigator: ScreenNavigator,
    val config: RouteConfig,
    val content: ComposableLambdaWrapper
) : NavigationRoute(navigator), ScreenDestination
