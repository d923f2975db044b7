package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.get

// Navigation joined to the app's own classes in other files: the merged callback, destination and
// graph-builder classes the root graph uses under other names, and the screens its destinations show.

/** A destination's untyped slot handed on as the parameter type its screen declares. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.cast(): T = this as T

// One class holds each group of navigation callbacks; the index picks the action.
fun MediaNavigationAction(navController: NavController, index: Int) = MediaChangeCallback(navController, index)

fun NavigationAction(navController: NavController, caseId: Int) = NavigateWithAutomaticGenerationCallback(navController, caseId)

// The transitions and the e-mail verification deep link, by index.
typealias RouteSpec = NavigationLambda

// Navigation argument builders (nullable string 0 and 23) and a click that ignores its item (27), by index.
typealias ComposeHelperArg = LambdaSwitch2

// After the upsell screen pops itself, the subscription screen opens.
typealias PostPopNavigation = SubscriptionRouteTarget

// The login and password recovery graphs are built by ComposeLambdaAdapter (5) and SwitchFunction1 (17);
// the recovery success screen is SwitchLambda's (8).
typealias LoginGraphBuilder = ComposeLambdaAdapter
typealias RecoverGraphBuilder = SwitchFunction1
typealias RecoverSuccessContent = SwitchLambda

// Opens the video player for a media Uri (0, 1).
typealias FullScreenPlayerLauncher = VideoActionHandler

// The root graph's four-callback destinations (image lab settings 1, media 2, video type 5, welcome 6)
// are ComposeScreenLambda2's.
typealias ScreenRouteContent = ComposeScreenLambda2

/** The image lab settings destination: EditorScreen (checkpoint, aspect ratio and seed settings). */
object LinkedScreen {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun content(
        onBackClick: RouteAction, onCheckPointClick: RouteAction, onAspectRatioClick: RouteAction, onSeedClick: RouteAction,
        modifier: Any?, composer: Composer, changed: Int
    ) = composer.composeCall {
        EditorScreen({ onBackClick() }, { onCheckPointClick() }, { onAspectRatioClick() }, { onSeedClick() })
    }
}

/** A bottom-sheet destination (ScreenRoute) added to the graph. */
object SheetNavHelper {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun sheet(
        builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, deepLinks: List<NavDeepLink>?,
        properties: Any?, content: ComposableLambdaWrapper, mask: Int
    ) {
        val config = properties as ModalBottomSheetProperties? ?: ModalBottomSheetProperties()
        val destination = ScreenRoute(builder.provider[BottomSheetNavigator::class], config, content)
        destination.route = route
        arguments?.forEach { destination.addArgument(it.name, it.argument) }
        deepLinks?.forEach { destination.addDeepLink(it) }
        builder.addDestination(destination)
    }
}

typealias ComposeRouteRegistrar = SheetNavHelper

/** SheetNavHelper.sheet under the name the create-flow graph calls. */
fun SheetNavHelper.registerRoute(
    builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, deepLinks: List<NavDeepLink>?,
    properties: Any?, content: ComposableLambdaWrapper, mask: Int
) = sheet(builder, route, arguments, deepLinks, properties, content, mask)

/** The media destination: MediaDetailScreen with its view model from the entry. */
@Suppress("UNUSED_PARAMETER")
fun FeaturedNavigation.featuredScreen(
    navigateBack: Any?, navigateBackWithAutomaticGeneration: Any?, navigateToHome: Any?, onPlayFullScreenClick: Any?,
    modifier: Any?, composer: Composer, changed: Int
) = ComposeHelpers2.MediaDetailScreen(
    navigateBack.cast(), navigateBackWithAutomaticGeneration.cast(), navigateToHome.cast(), onPlayFullScreenClick.cast(), null,
    composer, changed
)

/**
 * The content of the eight-callback destinations; kind 0 is My Library (LibraryRoute, its view model
 * from the entry). The tutorial (3) and Pinterest (1) screens it also serves stand nowhere in the code.
 */
class TutorialImageGenerationRouteContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any?,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> LibraryComposables.LibraryRoute(
                first.cast(), second.cast(), third.cast(), fourth.cast(), fifth.cast(), sixth.cast(), seventh.cast(), eighth.cast(),
                null, composer as Composer, 0
            )
            else -> throw IllegalStateException("No screen for destination kind $kind")
        }
        return Unit
    }
}

/** The video-type destination: selectMediaTypeRoute, its view model from the entry. */
fun AppHelpers.content(
    navigateToSelectMediaType: ActionReferenceCallback, onCloseClick: Function0<Unit>, viewModel: Any?, composer: Composer, changed: Int
) = selectMediaTypeRoute(navigateToSelectMediaType.cast(), onCloseClick, viewModel.cast(), composer, changed)

/** The upsell destination: subscriptionPrompt. */
fun ComposeHelpers.Companion.content(
    navigateToSubscriptionScreen: NavigationAction, popThisScreen: NavigationHandler, viewModel: Any?, composer: Composer, changed: Int
) = subscriptionPrompt(navigateToSubscriptionScreen.cast(), popThisScreen.cast(), viewModel.cast(), composer, changed)

/** The Pinterest board destination: backNavigationBar with its two back actions. */
object NavigationScreens {
    @JvmStatic
    fun content(navigateBack: NavigationHandler, onBackClick: NavigationHandler, viewModel: Any?, composer: Composer, changed: Int) =
        backNavigationBar({ navigateBack() }, { onBackClick() }, viewModel.cast(), composer, changed)
}
