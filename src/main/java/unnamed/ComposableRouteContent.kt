/*
 * Adapts one four-argument function object to three screens, chosen by kind: 0 draws
 * ImageLabRouteHost, 1 draws GenerationSettingsContent, and any other value draws ImageLabContent.
 * The same ten constructor values are cast to whichever navigator and callback types the chosen
 * screen expects. The object must therefore be built with objects that satisfy that kind's casts,
 * or invoke throws ClassCastException. The scope and changed arguments are never read, and entry
 * is read only for kind 1.
 */
package unnamed

class ComposableRouteContent(
    val navController: NavigatorBase,
    val navigateToMedia: Function0<*>,
    val onNavigateBack: Function0<*>,
    val onNavigateForward: Function0<*>,
    val onNavigateToImageLabSettings: CallbackBase,
    val onNavigateToProfile: CallbackBase,
    val onNavigateBackNoAnimation: CallbackBase,
    val onNavigateToProfileEdit: CallbackBase,
    val onRequestNetworkRetry: CallbackBase,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        // The kind is fixed at construction, so every call to one instance always renders the same
        // screen.
        when (kind) {
            0 -> {
                val composerState = composer as ComposerState
                val lastCallback = onRequestNetworkRetry as ScreenCallback
                // The trailing null, composer state and literal 0 go to the screen unchanged, and
                // the caller's changed value is not forwarded.
                ImageLabRouteHost(
                    navController as ScreenNavigator,
                    navigateToMedia as ScreenCallback,
                    onNavigateBack as ScreenCallback,
                    onNavigateForward as ScreenCallback,
                    onNavigateToImageLabSettings as ScreenCallback,
                    onNavigateToProfile as ScreenCallback,
                    onNavigateBackNoAnimation as ScreenCallback,
                    onNavigateToProfileEdit as ScreenCallback,
                    lastCallback,
                    null,
                    composerState,
                    0
                )
                return Unit
            }

            1 -> {
                // Only this branch needs the back-stack entry, because its screen takes a flag
                // from the entry's arguments.
                val backStackEntry = entry as BackStackEntry
                val composerState = composer as ComposerState
                // The auto-generate flag is true only when the lazily resolved arguments hold
                // exactly Boolean true under that key, so a missing key or any other value gives
                // false.
                GenerationSettingsContent(
                    (backStackEntry.argumentsLazy.value as EntryArguments).get("toGenerateAutomatically") == true,
                    navController as MediaNavigator,
                    navigateToMedia as NavAction,
                    onNavigateBack as NavAction,
                    onNavigateForward as NavAction,
                    onNavigateToImageLabSettings as NavResultAction,
                    onNavigateToProfile as NavResultAction,
                    onNavigateBackNoAnimation as NavResultAction,
                    onNavigateToProfileEdit as NavAction,
                    onRequestNetworkRetry as NavAction,
                    null,
                    composerState,
                    0,
                    0
                )
                return Unit
            }

            else -> {
                val composerState = composer as ComposerState
                // Here the last callback is cast to NavResultAction, while kind 0 casts the same
                // value to ScreenCallback, so one instance cannot serve both kinds.
                val lastCallback = onRequestNetworkRetry as NavResultAction
                ImageLabContent(
                    navController as MediaNavigator,
                    navigateToMedia as NavAction,
                    onNavigateBack as NavAction,
                    onNavigateForward as NavAction,
                    onNavigateToImageLabSettings as NavAction,
                    onNavigateToProfile as NavAction,
                    onNavigateBackNoAnimation as NavResultAction,
                    onNavigateToProfileEdit as NavResultAction,
                    lastCallback,
                    null,
                    composerState,
                    0
                )
                return Unit
            }
        }
    }
}
