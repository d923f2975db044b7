package unnamed

/**
 * Custom navigator for navigation to get [NavigationNavigatorDestination].
 */
@NavigatorKey("navigation")
class NavigationNavigator(provider: NavigatorRegistry) : GraphNavigator(provider) {
    /**
     * Each call returns a new destination bound to this navigator.
     */
    override fun createDestination(): GraphDestination {
        return NavigationNavigatorDestination(this)
    }
}
