/*
 * Updates the controller with key while hostState is active, then returns a SharedLambda built
 * around that controller.
 */
package unnamed

class DisposableEffectCallback(val hostState: HostState, val controller: SystemBarsController, val key: Long) : (jy1) -> Any {
    override fun invoke(scope: jy1): Any {
        if (hostState.isActive()) {
            controller.update(key)
        }
        return SharedLambda(7, controller)
    }
}
