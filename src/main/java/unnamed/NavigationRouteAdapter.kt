/*
 * Adapts a bound function reference to a one-argument function. The variant chooses the call made
 * on the bound receiver. Variants 0, 4 and 6 pass a route string on, and 1 and 3 unwrap a memory
 * id and open that memory. Variants 2 and 5 build a route with a query argument and call navigate
 * with null. Any other variant hands a focus request to its handler.
 */
package unnamed

// Merged function reference; the variant selects which navigation target is invoked.
class NavigationRouteAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val variant: Int
) : BoundFunctionReference(arity, flags, owner, receiver, name, signature), Function1<Any?, Any?> {

    /**
     * Argument and receiver are cast per variant, so a mismatched pair throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val route = p1 as String
                (boundReceiver as RouteNavigator).navigateToRoute(route)
            }
            1 -> {
                val memoryId = (p1 as MemoryIdBox).value
                (boundReceiver as HostRouteNavigator).navigateToMemory(memoryId)
            }
            2 -> {
                val memoryId = (p1 as MemoryIdBox).value
                val navigator = boundReceiver as HostRouteNavigator
                // Example: memoryId 42 gives "notifications_permission?memoryId=42".
                navigator.navigate("notifications_permission?memoryId=$memoryId", null)
            }
            3 -> {
                val memoryId = (p1 as MemoryIdBox).value
                (boundReceiver as HostRouteNavigator).navigateToMemory(memoryId)
            }
            4 -> {
                val route = p1 as String
                (boundReceiver as HostRouteNavigator).navigateToRoute(route)
            }
            5 -> {
                val defaultEmail = p1 as String
                val navigator = boundReceiver as HostRouteNavigator
                navigator.navigate("recover_password?recover_email_key=$defaultEmail", null)
            }
            6 -> {
                val route = p1 as String
                (boundReceiver as HostRouteNavigator).navigateToRoute(route)
            }
            else -> {
                val request = p1 as FocusRequest
                (boundReceiver as FocusRequestHandler).handle(request)
            }
        }
        // Every variant returns Unit as the Function1 result.
        return Unit
    }
}
