package unnamed

import ai.brarazo.mobile.feature.email.ui.EmailVerificationScreen
import ai.brarazo.mobile.feature.password.recover.RecoverEmailScreen
import ai.brarazo.mobile.feature.password.update.ui.CurrentPasswordScreen
import ai.brarazo.mobile.feature.password.update.ui.NewPasswordScreen
import ai.brarazo.mobile.feature.password.update.ui.PasswordUpdatedScreen
import ai.brarazo.mobile.feature.registration.ui.RegistrationEmailScreen
import ai.brarazo.mobile.feature.registration.ui.RegistrationPasswordScreen
import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.get
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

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

/**
 * The create-flow graph's dialog destination (navigation-compose's dialog): its content takes the
 * entry alone, as the edit media content (CreditsScreenContent 9) reads it.
 */
@Suppress("UNUSED_PARAMETER")
fun SheetNavHelper.registerRoute(
    builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, deepLinks: List<NavDeepLink>?,
    properties: Any?, content: ComposableLambdaWrapper, mask: Int
) = builder.dialog(route, arguments.orEmpty(), deepLinks.orEmpty(), properties as DialogProperties) { entry -> content.slot(entry, currentComposer, 0) }

/** SheetNavHelper.sheet under the name the featured-memory graph calls. */
fun SheetNavHelper.composable(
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
 * from the entry), 1 the Pinterest screen (PinterestScreen), 3 the tutorial's image generation.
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
            // The Pinterest screen (PinterestJobNames.kt).
            1 -> (composer as Composer).composeCall {
                PinterestScreen(first.cast(), second.cast(), third.cast(), fourth.cast(), fifth.cast(), sixth.cast(), seventh.cast(), eighth.cast())
            }
            // The tutorial's image generation takes the restyle screen's eight callbacks, style and composition media
            // included: that screen's body (UiHelpers2.ProfileScreen) with them.
            3 -> (composer as Composer).composeCall {
                UiHelpers2.ProfileScreen(
                    { (first as (Any?) -> Any?)(it) }, second.cast(), third.cast(), fourth.cast(), fifth.cast(), sixth.cast(), seventh.cast(), eighth.cast(),
                )
            }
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

// The root graph's feature graphs, in the holders the graph builder names them by.

/** The option picker's graph: selectK2OptionTypeScreen. */
fun SelectK2OptionTypeRoute.addSelectK2OptionTypeRoutes(
    builder: NavGraphBuilder, navigateToOptionTypeScreen: Function1<*, *>, navigateToWelcome: Function0<*>, onProfileClick: Function0<*>,
    onPersonalInformationClick: Function0<*>, onAccountSettingsClick: Function0<*>, onPlansAndBillingClick: Function0<*>
) = AudioComposeUtils.selectK2OptionTypeScreen(
    builder, navigateToOptionTypeScreen, navigateToWelcome, onProfileClick, onPersonalInformationClick, onAccountSettingsClick, onPlansAndBillingClick
)

/** The featured memory sheet (addFeaturedMemoryRoute), with the create flow's content inside it. */
fun FeaturedMemoryRouteTarget.addCreateFlowRoutes(builder: NavGraphBuilder, navController: NavController, content: ComposableLambdaWrapper) =
    ComposeHelpers2.addFeaturedMemoryRoute(builder, navController, content)

/** The profile graph: registerProfileRoutes. */
fun ProfileRouteTarget.addProfileRoutes(builder: NavGraphBuilder, navigateBack: Any?, navigateToEditProfile: Any?, navigateToCredits: Any?, navigateToSubscription: Any?) =
    with(UiHelpers2) { builder.registerProfileRoutes(navigateBack.cast(), navigateToEditProfile.cast(), navigateToCredits.cast(), navigateToSubscription.cast()) }

/** The delete-account graph, which returns home once the account is gone. */
object HomeReturnRoutes {
    @JvmStatic
    fun addRoutes(builder: NavGraphBuilder, navigateBack: Any?, navigateToWelcome: Function0<Unit>) =
        AppUtils3.addDeleteAccountRoute(builder, navigateBack.cast(), navigateToWelcome)
}

/** The notifications permission graph, which goes on to the memory it was asked for. */
object HandledRoutes {
    @JvmStatic
    fun addRoutes(builder: NavGraphBuilder, navigateToMemory: Any?) = ComposeDecoderUtils.addMemoryDetailRoute(builder, navigateToMemory.cast())
}

/**
 * The small lambdas the root graph binds to the controller, by the graph that takes them: pops
 * ([POP]), or the navigation its slot names (profile editing, credits, subscription, a memory).
 */
class NavControllerLambda(val navController: NavController, val action: Int) : Function0<Unit>, Function1<Any?, Unit> {
    override fun invoke() = invoke(null)

    override fun invoke(p1: Any?) {
        when (action) {
            POP -> navController.popBackStack()
            EDIT_PROFILE -> navController.navigate(MultiScreenRoutes.ROUTE)
            CREDITS -> PurchaseCreditsRouteTarget.navigateToPurchaseCredits(navController)
            SUBSCRIPTION -> SubscriptionRouteTarget.navigateToSubscription(navController)
            MEMORY -> MemoryRouteTarget.navigateToMemory(navController, p1 as String)
            UPDATE_PASSWORD -> navController.navigate("update_password")
            DELETE_ACCOUNT -> navController.navigate("delete_account")
            DEVELOPER_TOOLS -> navController.navigate("k2_settings")
            else -> throw IllegalStateException("No navigation for action $action")
        }
    }

    companion object {
        const val POP = 0
        const val EDIT_PROFILE = 1
        const val CREDITS = 2
        const val SUBSCRIPTION = 3
        const val MEMORY = 4
        const val UPDATE_PASSWORD = 5
        const val DELETE_ACCOUNT = 6
        const val DEVELOPER_TOOLS = 7
    }
}

// Kinds 4 and 5 of the location lambdas and 19, 20 of the reference lambdas are the profile graph's
// back, edit, credits and subscription; every other such lambda is its graph's back action.
fun NavCallbackWithLocation(kind: Int, navController: NavController) = NavControllerLambda(
    navController,
    when (kind) {
        5 -> NavControllerLambda.EDIT_PROFILE
        // The settings graph's four (0 to 3): change password, delete account, credits, subscription.
        0 -> NavControllerLambda.UPDATE_PASSWORD
        1 -> NavControllerLambda.DELETE_ACCOUNT
        2 -> NavControllerLambda.CREDITS
        3 -> NavControllerLambda.SUBSCRIPTION
        else -> NavControllerLambda.POP
    }
)

fun NavCallbackWithReference(kind: Int, navController: NavController) = NavControllerLambda(
    navController,
    when (kind) {
        19 -> NavControllerLambda.CREDITS
        20 -> NavControllerLambda.SUBSCRIPTION
        else -> NavControllerLambda.POP
    }
)

// Kind 29 is the settings graph's developer tools; the others pop.
fun NavCallbackWithArgReference(kind: Int, navController: NavController) =
    NavControllerLambda(navController, if (kind == 29) NavControllerLambda.DEVELOPER_TOOLS else NavControllerLambda.POP)

fun NavControllerHandler(@Suppress("UNUSED_PARAMETER") kind: Int, navController: NavController) =
    NavControllerLambda(navController, NavControllerLambda.MEMORY)

// Kind 17: the upsell prompt's subscribe action, which goes to the subscription screen.
fun NavigationCallback(@Suppress("UNUSED_PARAMETER") kind: Int, navigate: SubscriptionNavigator): NavigationCallback = { navigate() }

/** A destination's content in compiled form: (scope, entry, composer, changed), or (scope, composer, changed) in a sheet. */
// As a Lambda of arity 4 it passes Kotlin's cast to Function4, which checks the arity of the
// first FunctionN a class implements.
abstract class DestinationContent(val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    abstract fun content(composer: Composer)

    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        content(composer as Composer)
        return Unit
    }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        content(composer as Composer)
        return Unit
    }

    fun noScreen(): Nothing = throw IllegalStateException("No screen for destination kind $kind")
}

/**
 * The one-callback destinations: explore feed (4, its featured memory navigator), the image lab's
 * aspect ratio (0), K2 settings (5: the developer tools screen), checkpoint (1) and seed (8).
 */
class NavLambdaAdapter(val callback: Any?, kind: Int) : DestinationContent(kind) {
    override fun content(composer: Composer) = when (kind) {
        4 -> AppHelpers.featuredMemoriesRoute(callback.cast(), null, composer, 0)
        0 -> ComposeDecoderUtils.AspectRatioRoute(callback.cast(), null, composer, 0)
        5 -> ComposeDecoderUtils.DeveloperToolsRoute(callback.cast(), null, composer, 0)
        // The image lab settings' checkpoint and seed screens.
        1 -> composer.composeCall { CheckpointSettingsScreen { callback.cast<() -> Any?>().invoke() } }
        8 -> composer.composeCall { SeedSettingsScreen { callback.cast<() -> Any?>().invoke() } }
        else -> noScreen()
    }
}

/**
 * The memory sheet is ScreenLambda2's (6): VideoActionsSheet with its hide, create and full-screen
 * player actions; the player opener is the sheet's share handler.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class MemorySheetContent(val hideSheet: Any?, val openCreateSheet: Any?, val openPlayer: Any?, kind: Int) : DestinationContent(kind) {
    // The sheet host calls its content with (scope, entry, composer, changed); ScreenLambda2 takes three.
    override fun content(composer: Composer) = MiscUtils.VideoActionsSheet(
        hideSheet as ui4, openCreateSheet as pi4, (openPlayer as (Any?) -> Any?).let { open -> { uri: Any? -> open(uri); Unit } }, null, composer, 0
    )
}
typealias ShareHandler = VideoActionHandler

/** The option picker's choice: opens the tutorial, image lab, restyle selfie or Pinterest flow (2). */
class TutorialImageGenerationRouteArgs(
    val navigateToTutorialImageGeneration: Function0<*>,
    val navigateToImageLab: Function0<*>,
    val navigateToRestyleSelfie: Function0<*>,
    val navigateToPinterest: Function0<*>,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (p1 as ImageRoute) {
            TutorialImageRoute -> navigateToTutorialImageGeneration()
            ImageLabRoute -> navigateToImageLab()
            RestyleSelfieRoute -> navigateToRestyleSelfie()
            PinterestImageRoute -> navigateToPinterest()
        }
    }
}

/** The memories destination's settings and create callbacks with the build's debug flag. */
class SettingsFlowRoute(val isDebugBuild: Boolean, val first: Any?, val second: Any?)

/** The memories destination; its screen stands nowhere in the code. */
class MemoryRouteContent(
    val settingsFlowRoute: SettingsFlowRoute, val navigateToProfile: Any?, val createFlowRoute: SettingsFlowRoute,
    val navigateToMemory: Any?, val navigateToPurchaseCredits: Any?, val navigateToSubscription: Any?,
) : DestinationContent(-1) {
    override fun content(composer: Composer) = noScreen()
}

/**
 * The graph screens with a back, a forward action and their graph's entry: registration e-mail (5)
 * and password (7), update current (1) and new password (10), password recovery's e-mail (3).
 */
class GraphScreenContent(val navigateBack: Any?, val navigateNext: Any?, val entry: Function0<*>, kind: Int) : DestinationContent(kind) {
    override fun content(composer: Composer) = noScreen()

    /** The graph's entry is remembered for the screen's own entry: the screen leaving the graph looks it up no more. */
    override fun invoke(scope: Any?, ownEntry: Any?, composer: Any?, changed: Any?): Any? {
        val back = { (navigateBack as Function0<*>).invoke(); Unit }
        val next = { (navigateNext as Function0<*>).invoke(); Unit }
        return (composer as Composer).composeCall {
            val graphEntry = remember(ownEntry) { entry() as NavBackStackEntry }
            when (kind) {
                5 -> RegistrationEmailScreen(graphEntry, back, next)
                7 -> RegistrationPasswordScreen(graphEntry, back, next)
                1 -> CurrentPasswordScreen(graphEntry, back, next)
                10 -> NewPasswordScreen(graphEntry, back, next)
                3 -> RecoverEmailScreen(graphEntry, back, next)
                else -> noScreen()
            }
        }
    }
}

/** The screens that end in going home: password updated (0), e-mail verified (1). */
class HomeActionContent(val navigateToHome: Any?, kind: Int) : DestinationContent(kind) {
    override fun content(composer: Composer) {
        val home = { (navigateToHome as Function0<*>).invoke(); Unit }
        composer.composeCall {
            when (kind) {
                0 -> PasswordUpdatedScreen(home)
                1 -> EmailVerificationScreen(home)
                else -> noScreen()
            }
        }
    }
}

/**
 * The image lab's edit media sheet (0) and the audio sheet (2): the song screen, whose back,
 * continue and close all close the sheet. Nothing navigates to the audio sheet.
 */
class SheetContent(kind: Int, val navigateBack: Any?) : DestinationContent(kind) {
    override fun content(composer: Composer) = when (kind) {
        0 -> ImageLabEditMediaSheet(navigateBack.cast(), composer)
        2 -> AudioComposeUtils.SelectSongScreen(navigateBack.cast(), navigateBack.cast(), null, null, composer, 0)
        else -> noScreen()
    }
}

/**
 * The content the featured memory sheet shows: featuredMemoriesScreen, with the full-screen player,
 * the related memory's sheet and create similar.
 */
class CreateFlowContent(val context: Context, val navController: NavController, val isDebugBuild: Boolean, val createFlowStarter: Any?) :
    DestinationContent(-1) {
    override fun content(composer: Composer) = featuredMemoriesScreen(
        FullScreenPlayerLauncher(context, 0).cast(), { id -> ComposeHelpers2.navigateToFeaturedMemory(navController, id as String) },
        CreateSimilarAction(navController, createFlowStarter.cast()), null, null, composer, 0
    )
}

/** Opens the create sheet (8). */
class LaunchCreateFlowAction(val kind: Int, val createSheetLauncher: CreateSheetLauncher) : Function0<Unit> {
    override fun invoke() = createSheetLauncher("", false)

    companion object
}

/** From the memory sheet: closes it and opens the create sheet. */
class OpenCreateSheetAction(val isDebugBuild: Boolean, val navController: NavController, val createSheetLauncher: CreateSheetLauncher) :
    Function0<Unit>, Function1<Any?, Unit> {
    override fun invoke() = invoke(null)

    override fun invoke(p1: Any?) {
        navController.popBackStack()
        createSheetLauncher("", false)
    }
}

/** The settings graph: SettingsScreen with its back, home, signed-out, developer tools and four row callbacks. */
fun SettingsRouteTarget.addSettingsRoutes(builder: NavGraphBuilder, vararg callbacks: Any?) =
    builder.composable("settings") { SettingsScreen(callbacks.map { it.cast<Function0<*>>() }) }

fun SubscriptionRouteTarget.addSubscriptionRoutes(builder: NavGraphBuilder, navigateBack: Any?) =
    NavHostComposableHelper.composable(builder, "subscription", null, null, null, null, BillingRouteContent(navigateBack, 0), 254)

fun PurchaseCreditsRouteTarget.addPurchaseCreditsRoutes(builder: NavGraphBuilder, navigateBack: Any?) =
    NavHostComposableHelper.composable(builder, "purchase_credits", null, null, null, null, BillingRouteContent(navigateBack, 1), 254)

/** The subscription (0) and credits purchase (1) screens, each with its graph's back action. */
class BillingRouteContent(val navigateBack: Any?, kind: Int) : DestinationContent(kind) {
    override fun content(composer: Composer) {
        val back = { (navigateBack as Function0<*>).invoke(); Unit }
        composer.composeCall {
            when (kind) {
                0 -> SubscriptionRoute(back)
                1 -> PurchaseCreditsRoute(back)
                else -> noScreen()
            }
        }
    }
}

/** The profile editing graph: a back action and the editors of the eight profile fields. */
object MultiScreenRoutes {
    const val ROUTE = "edit_profile"

    /** The profile overview (its back and eight editors) and the editor of one field, which pops when saved. */
    @JvmStatic
    fun addRoutes(builder: NavGraphBuilder, vararg callbacks: Any?) {
        val actions = callbacks.map { it.cast<Function0<*>>() }
        builder.composable(ROUTE) { EditProfileScreen(actions) }
        builder.composable(
            "EditProfileLink?platform={platform}",
            listOf(androidx.navigation.navArgument("platform") { type = androidx.navigation.NavType.StringType })
        ) { EditProfileLinkScreen(it.arguments?.getString("platform").orEmpty(), actions[0]) }
    }
}

// Two more graphs with one back action each: neither their routes nor their screens, nor any
// navigation to them, stand in the code, so they add nothing.
object AuxiliaryRoutes {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun addRoutes(builder: NavGraphBuilder, navigateBack: Any?) = Unit
}

typealias TrailingRoutes = AuxiliaryRoutes

// The create flow's destinations (NavHostContentLambda, kind 0).

/** The boolean argument builder (28) is LambdaDispatcher's. */
typealias ArgumentConfigLambda = LambdaDispatcher

/** The style destination is ComposableContentLambda's (0): MediaEditScreen. */
typealias ComposeLambdaContent = ComposableContentLambda

/**
 * The three-callback create flow destinations: choose audio (0: SelectSongScreen) and describe idea
 * (2: DescribeIdeaScreen), each with its view model from the entry, and the aspect ratio
 * (9: SelectAspectRatioScreen, back, on to the video settings, close).
 */
class NavigationRouteLambda(val first: Any?, val second: Any?, val third: Any?, kind: Int) : DestinationContent(kind) {
    override fun content(composer: Composer) = when (kind) {
        0 -> AudioComposeUtils.SelectSongScreen(first.cast(), second.cast(), third.cast(), null, composer, 0)
        2 -> ComposeHelpers2.DescribeIdeaScreen(first.cast(), second.cast(), third.cast(), null, composer, 0)
        9 -> composer.composeCall { SelectAspectRatioScreen(first.action(), second.action(), third.action()) }
        else -> noScreen()
    }
}

/** A navigation callback (a bound reference or a lambda) as the action a screen takes. */
private fun Any?.action(): () -> Unit = { (this as Function0<*>).invoke() }

/**
 * The video settings destination: VideoSettingsScreen with, in order, the memory and notification
 * navigations, back, the song picker, camera movements, subscription, credits, the flow's close, the
 * remove and save draft sheets and the media editor.
 */
class VideoSettingsRouteLambda(vararg val callbacks: Any?) : DestinationContent(-1) {
    override fun content(composer: Composer) = composer.composeCall {
        VideoSettingsScreen(
            callbacks[0].cast(), callbacks[1].cast(), callbacks[2].action(), callbacks[3].cast(), callbacks[4].cast(),
            callbacks[5].action(), callbacks[6].action(), callbacks[7].action(), callbacks[10].cast(),
        )
    }
}

/** The camera movements destination (0): CameraMovementsScreen with back and the flow's close. */
class CameraMovementsRouteLambda(val navigateBack: Any?, kind: Int, val closeFlow: Any?) : DestinationContent(kind) {
    override fun content(composer: Composer) = composer.composeCall { CameraMovementsScreen(navigateBack.action(), closeFlow.action()) }
}

/**
 * Home (0): back to the home graph's start destination, the option picker with the K2 option and
 * the explore feed without it, as AppNavHostBuilder picks it; every screen above the root graph is
 * popped, so none (a sign-in screen, a deep link's) stays beneath home.
 */
class NavigateHomeAction(val kind: Int, val navController: NavController, val useK2Option: Boolean) : () -> Unit {
    override fun invoke() {
        navController.navigate(if (useK2Option) "SelectK2OptionType" else "explore-feed") {
            popUpTo(navController.graph.id)
            launchSingleTop = true
        }
    }
}
