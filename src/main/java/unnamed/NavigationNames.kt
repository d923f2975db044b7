package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.runtime.Composer as RuntimeComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.FloatingWindow
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.compose.composable
import androidx.navigation.get
import androidx.navigation.navDeepLink
import androidx.navigation.compose.navigation as nestedNavigation
import androidx.navigation.NavArgumentBuilder

// Navigation (navigation-compose 2.8.5) under the names the app's code uses.

// The controller, the graph builder and the back stack entry.
typealias AppNavController = NavController
typealias f45 = NavController
typealias u45 = NavHostController
typealias UNav = NavController
typealias NavigationController = NavController
typealias HostRouteNavigator = NavController
typealias RouteNavigator = NavController
typealias NavGraphBuilderScope = NavGraphBuilder
typealias NavGraphScope = NavGraphBuilder
typealias s45 = NavGraphBuilder
// The notifications permission graph's memory slot: takes the memory id.
typealias r = (Any?) -> Unit
typealias BackStackEntry = NavBackStackEntry
typealias Entry = NavBackStackEntry
typealias NavEntry = NavBackStackEntry
typealias GraphDestination = NavGraph
typealias DeepLinkSpec = NavDeepLinkDslBuilder
typealias NavEvent = NavArgumentBuilder

// A destination's content runs in an AnimatedContentScope; its transitions in the transition scope.
typealias ComposableScope = AnimatedContentScope
typealias AnimatedEntryScope = AnimatedContentScope
typealias TransitionScope<T> = AnimatedContentTransitionScope<T>

// A sheet destination (material3 bottom-sheet navigation): a floating window with sheet properties.
typealias NavigationRoute = NavDestination
typealias ScreenDestination = FloatingWindow
typealias ScreenNavigator = Navigator<out NavDestination>
// The sheet's ModalBottomSheetProperties, held untyped so that no caller needs the experimental opt-in.
typealias RouteConfig = Any

/** The sheet's properties (a ModalBottomSheetProperties); every caller keeps the defaults. */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER")
fun SheetProperties(shouldDismissOnBackPress: Boolean, mask: Int): Any = ModalBottomSheetProperties()

/** The create-flow graph's dialog properties: dismissed by back as given, the rest as the defaults. */
@Suppress("UNUSED_PARAMETER")
fun TransitionBuilder(dismissOnBackPress: Boolean, mask: Int): Any = androidx.compose.ui.window.DialogProperties(dismissOnBackPress)

// A focus move request and its handler (FocusManager.moveFocus).
typealias FocusRequest = FocusDirection
typealias FocusRequestHandler = FocusManager

fun FocusManager.handle(direction: FocusDirection): Boolean = moveFocus(direction)

// The back stack, read as the controller's current back stack.
val NavController.backQueue: List<NavBackStackEntry> get() = currentBackStack.value

val NavBackStackEntry.savedStateHandleLazy: Lazy<SavedStateHandle> get() = lazyOf(savedStateHandle)

/** viewModel(modelClass, owner, key = null, factory, extras) in compiled form. */
@Suppress("UNCHECKED_CAST")
fun ViewModelProvider.Companion.viewModel(
    modelClass: Class<*>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: RuntimeComposer
): ViewModel = composer.composeCall { viewModel(modelClass as Class<ViewModel>, owner, null, factory, extras) }

/** set(key, value), value first. */
fun SavedStateHandle.put(value: Any?, key: String) = set(key, value)

fun NavBackStackEntry.arguments(): android.os.Bundle? = arguments

/** Adds a graph built separately (NavGraphBuilder(provider, startDestination, route)) as a nested graph. */
fun NavGraphBuilder.addNestedGraph(graph: NavGraphBuilder) = destination(graph)

fun NavController.navigateToRoute(route: String) = navigate(route)

fun NavController.addListener(listener: NavController.OnDestinationChangedListener) = addOnDestinationChangedListener(listener)

fun NavController.Companion.p(navController: NavController, route: String, options: Any?) =
    navController.navigate(route, navOptionsOf(options))

fun NavController.Companion.navigate(navController: NavController, route: String, options: Any?) =
    navController.navigate(route, navOptionsOf(options))

/**
 * Navigation options in the order of their fields: singleTop, restoreState, popUpToId, popUpToInclusive,
 * popUpToSaveState, enterAnim, exitAnim; popUpToRoute set afterwards.
 */
class NavigationOptions(
    val singleTop: Boolean,
    val restoreState: Boolean,
    val popUpToId: Int,
    val popUpToInclusive: Boolean,
    val popUpToSaveState: Boolean,
    val enterAnim: Int,
    val exitAnim: Int,
) {
    var popUpToRoute: String? = null

    fun toNavOptions(): NavOptions {
        val builder = NavOptions.Builder().setLaunchSingleTop(singleTop).setRestoreState(restoreState)
            .setEnterAnim(enterAnim).setExitAnim(exitAnim)
        val route = popUpToRoute
        return if (route != null) builder.setPopUpTo(route, popUpToInclusive, popUpToSaveState).build()
        else builder.setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState).build()
    }
}

private fun navOptionsOf(options: Any?): NavOptions? = when (options) {
    is NavigationOptions -> options.toNavOptions()
    else -> options as NavOptions?
}

/** NavController.navigate(route, options) called as a static. */
object NavControllerBase {
    @JvmStatic
    fun navigate(navController: NavController, route: String, options: Any?) = navController.navigate(route, navOptionsOf(options))
}

object NavRoutes {
    @JvmStatic
    fun navigate(navController: NavController, route: String, options: Any?) = navController.navigate(route, navOptionsOf(options))
}

object UNavUtils {
    @JvmStatic
    fun navigateUp(navController: NavController): Boolean = navController.navigateUp()
}

fun NavController.navigate(route: String, options: NavigationOptions?) = navigate(route, options?.toNavOptions())

// Lists, iterators and arguments as the graph builder calls them.
object SingletonListHelper {
    @JvmStatic
    fun <T> listOfOne(element: T): List<T> = listOf(element)
}

object ListHelper {
    @JvmStatic
    fun <T> listOfAll(elements: Array<T>): List<T> = elements.toList()
}

object ListHelpers {
    @JvmStatic
    fun <T> reversed(list: Iterable<T>): List<T> = list.reversed()
}

object IteratorHelpers {
    @JvmStatic
    fun <T> asSequence(iterator: Iterator<T>): Sequence<T> = iterator.asSequence()
}

object NavArgumentFactory {
    @JvmStatic
    fun create(name: String, builder: Function1<*, *>): NamedNavArgument = SharedFunctions.navArgument(name, builder)
}

object NavArgumentHelper {
    @JvmStatic
    fun navArgument(name: String, builder: Function1<*, *>): NamedNavArgument = SharedFunctions.navArgument(name, builder)
}

object DeepLinkHelper {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun navDeepLink(builder: Function1<*, *>): NavDeepLink = androidx.navigation.navDeepLink(builder as NavDeepLinkDslBuilder.() -> Unit)
}

// Transitions: a 500 ms standard tween.
object Easings {
    @JvmField
    val standard: Easing = FastOutSlowInEasing
}

fun ComposeUtils.newTweenSpec(duration: Int, easing: Easing): TweenSpec<Float> = tween(duration, easing = easing)

@Suppress("UnusedReceiverParameter")
fun AnimatedContentTransitionScope<*>.enterTransition(spec: TweenSpec<Float>): EnterTransition = fadeIn(spec)

@Suppress("UnusedReceiverParameter")
fun AnimatedContentTransitionScope<*>.exitTransition(spec: TweenSpec<Float>): ExitTransition = fadeOut(spec)

/**
 * composable(route, arguments, deepLinks, enterTransition, exitTransition) with content a compiled-form
 * (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit; a null slot keeps the default.
 */
object NavHostComposableHelper {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun composable(
        builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, deepLinks: List<NavDeepLink>?,
        enterTransition: Any?, exitTransition: Any?, content: Any, mask: Int
    ) {
        val enter = enterTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?
        val exit = exitTransition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?
        builder.composable(
            route, arguments ?: emptyList(), deepLinks ?: emptyList(),
            enterTransition = enter, exitTransition = exit
        ) { entry ->
            content.slot(this, entry, currentComposer, 0)
        }
    }

    /** navigation(startDestination, route, arguments) { builder(this) }. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun navigation(builder: NavGraphBuilder, startDestination: String, route: String, arguments: List<NamedNavArgument>, graph: Any) {
        builder.nestedNavigation(startDestination, route, arguments) { (graph as Function1<NavGraphBuilder, Unit>).invoke(this) }
    }
}

typealias GraphDestinations = NavHostComposableHelper

fun NavHostComposableHelper.destination(
    builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, deepLinks: List<NavDeepLink>?,
    enterTransition: Any?, exitTransition: Any?, content: Any, mask: Int
) = composable(builder, route, arguments, deepLinks, enterTransition, exitTransition, content, mask)


// Going back: each pops the top entry.
object BackStackActions {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun popUp(navController: NavController, inclusive: Boolean, mask: Int): Boolean = navController.popBackStack()
}

object NavBackActions {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun navigateBack(navController: NavController, flag: Boolean, mask: Int): Boolean = navController.popBackStack()
}

object ScreenExits {
    @JvmStatic
    fun close(navController: NavController): Boolean = navController.popBackStack()
}

// The graph builder and destination helpers under the names the feature graphs use.
typealias NavBuilder = NavGraphBuilder
typealias NavDestinations = NavHostComposableHelper
typealias NavBuilders = SheetNavHelper

/** A sheet's properties under the name the featured-memory graph uses. */
fun RouteTransition(shouldDismissOnBackPress: Boolean, mask: Int): Any = SheetProperties(shouldDismissOnBackPress, mask)

/** composable(route) { content(it) } as the profile graph writes it. */
fun NavGraphBuilder.composableRoute(route: String, content: @androidx.compose.runtime.Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
    composable(route, content = content)

/** The current back stack entry as a flow. */
val NavController.currentEntryFlow get() = currentBackStackEntryFlow

// The bottom bar's back stack entry and controller.
typealias NavState = NavBackStackEntry
typealias AppNavigator = NavController
