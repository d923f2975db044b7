/*
 * Turns the app's navigation actions into route strings and hands them to NavController.navigate.
 * Each holder object builds one route, some with query arguments filled in from the caller's
 * values, and passes along optional NavOptions. NavCallbackReference is a function reference bound
 * to a controller. Whatever invoke arity a screen uses, the arguments are collected into one list
 * and the target function is picked by the reference's name, and for one shared name also by its
 * owner class. The remaining classes find the back stack entry of an enclosing graph for shared
 * view models, build Hilt view-model factories for an entry, and remove an effect's lifecycle
 * observer or destination listener when it is disposed.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KCallable
import kotlin.jvm.internal.FunctionReferenceImpl

// The app's navigation functions, each in the holder that the function references name as owner,
// and the references themselves (bound to a controller, called by the name they carry).

object SettingsRouteTarget {
    /**
     * options defaults to null, which means no NavOptions. NavCallbackReference never passes
     * options to any holder function, so every reference-driven navigation uses that default.
     */
    @JvmStatic
    fun navigateToSettings(navController: NavController, options: NavOptions? = null) = navController.navigate("settings", options)
}

object ProfileRouteTarget {
    @JvmStatic
    fun navigateToProfile(navController: NavController, options: NavOptions? = null) = navController.navigate("profile", options)
}

object WelcomeRouteTarget {
    @JvmStatic
    fun navigateToWelcome(navController: NavController, options: NavOptions? = null) = navController.navigate("welcome", options)
}

/**
 * The id goes into the query as given, with no encoding. For example, memoryId "42" gives
 * memory?memoryId=42.
 */
object MemoryRouteTarget {
    @JvmStatic
    fun navigateToMemory(navController: NavController, memoryId: String, options: NavOptions? = null) =
        navController.navigate("memory?memoryId=$memoryId", options)
}

/**
 * Extension form with no options. It goes through the same holder function as the reference
 * dispatch.
 */
fun NavController.navigateToMemory(memoryId: String) = MemoryRouteTarget.navigateToMemory(this, memoryId)

/**
 * featuredId "7" gives featured_memory?featured_id=7. The value is inserted without encoding.
 */
object FeaturedMemoryRouteTarget {
    @JvmStatic
    fun navigateToFeaturedMemory(navController: NavController, featuredId: String, options: NavOptions? = null) =
        navController.navigate("featured_memory?featured_id=$featuredId", options)
}

/**
 * Carries the memory id into the notifications permission route in the same memoryId query form as
 * the memory route.
 */
object UnitRouteTarget {
    @JvmStatic
    fun navigateToNotificationsPermission(navController: NavController, memoryId: String, options: NavOptions? = null) =
        navController.navigate("notifications_permission?memoryId=$memoryId", options)
}

object PurchaseCreditsRouteTarget {
    @JvmStatic
    fun navigateToPurchaseCredits(navController: NavController, options: NavOptions? = null) = navController.navigate("purchase_credits", options)

    /**
     * Shorthand that takes the default of null options.
     */
    @JvmStatic
    fun navigate(navController: NavController) = navigateToPurchaseCredits(navController)
}

object SubscriptionRouteTarget {
    @JvmStatic
    fun navigateToSubscription(navController: NavController, options: NavOptions? = null) = navController.navigate("subscription", options)

    /**
     * Shorthand with null options, like PurchaseCreditsRouteTarget.navigate.
     */
    @JvmStatic
    fun navigate(navController: NavController) = navigateToSubscription(navController)

    /** hiltViewModel's factory for a back stack entry. */
    @JvmStatic
    fun viewModelFactory(owner: NavBackStackEntry, composer: Composer): ViewModelProvider.Factory =
        HiltViewModelFactory(composer.composeCall { LocalContext.current }, owner)
}

object TutorialImageGenerationRouteTarget {
    @JvmStatic
    fun navigateToTutorialImageGeneration(navController: NavController, options: NavOptions? = null) =
        navController.navigate("TutorialImageGeneration", options)
}

object ImageLabRouteTarget {
    @JvmStatic
    fun navigateToImageLab(navController: NavController, options: NavOptions? = null) = navController.navigate("ImageLab", options)
}

object RestyleSelfieRouteTarget {
    @JvmStatic
    fun navigateToRestyleSelfie(navController: NavController, options: NavOptions? = null) = navController.navigate("RestyleSelfie", options)
}

object PinterestRouteTarget {
    @JvmStatic
    fun navigateToPinterest(navController: NavController, options: NavOptions? = null) = navController.navigate("PinterestRoute", options)
}

/** Review of the image a section (style, composition, controlnet) uses; the only way to the ReviewMedia route. */
object EditorSections {
    /**
     * The section becomes the k2ImageType value. For example, section "style" gives
     * ReviewMedia?k2ImageType=style.
     */
    @JvmStatic
    fun open(navController: NavController, section: String, options: NavOptions? = null) =
        navController.navigate("ReviewMedia?k2ImageType=$section", options)
}

object PinterestBoardRouteTarget {
    @JvmStatic
    fun navigateToPinterestBoard(navController: NavController, options: NavOptions? = null) =
        navController.navigate("PinterestBoardRoute", options)
}

object MediaRouteTarget {
    @JvmStatic
    fun navigateToMedia(
        navController: NavController, mediaSource: String, navigatingFromMyLib: Boolean = false, isVideoMedia: Boolean = false,
        options: NavOptions? = null
    ) = navController.navigate(
        "media?mediaSource=${Uri.encode(mediaSource)}&navigatingFromMyLib=$navigatingFromMyLib&isVideoMedia=$isVideoMedia", options
    )
}

/**
 * Holds two routes, ImageLabSettings and CheckpointSettings, which the dispatcher reaches under
 * two different reference names.
 */
object ImageLabSettingsRouteTarget {
    @JvmStatic
    fun navigateToImageLabSettings(navController: NavController, options: NavOptions? = null) =
        navController.navigate("ImageLabSettings", options)

    /**
     * The checkpoint route lives in the same holder as the image lab settings route, so its
     * reference owner is ImageLabSettingsRouteTarget.
     */
    @JvmStatic
    fun navigateToCheckpointSettings(navController: NavController, options: NavOptions? = null) =
        navController.navigate("CheckpointSettings", options)
}

object AspectRatioRouteTarget {
    @JvmStatic
    fun navigateToAspectRatioSettings(navController: NavController, options: NavOptions? = null) =
        navController.navigate("AspectRatioSettingsRoute", options)
}

object SeedRouteTarget {
    @JvmStatic
    fun navigateToSeedSettings(navController: NavController, options: NavOptions? = null) = navController.navigate("SeedSettings", options)
}

/**
 * The email is put into recover_email_key unencoded. RootEntryProvider later looks up this graph
 * by its pattern with the {recover_email_key} placeholder.
 */
object RecoverPasswordRouteTarget {
    @JvmStatic
    fun navigateToRecoverPassword(navController: NavController, email: String, options: NavOptions? = null) =
        navController.navigate("recover_password?recover_email_key=$email", options)
}

/**
 * Navigates to the registration graph's route itself. BackStackEntryProvider kinds 2 to 4 look up
 * that same route, registration_graph, to share a view model.
 */
object RegistrationRouteTarget {
    @JvmStatic
    fun navigateToRegistration(navController: NavController, options: NavOptions? = null) =
        navController.navigate("registration_graph", options)
}

object RegistrationPasswordRouteTarget {
    @JvmStatic
    fun navigateToRegistrationPassword(navController: NavController, options: NavOptions? = null) =
        navController.navigate("registration_password", options)
}

object UpdatedPasswordRouteTarget {
    @JvmStatic
    fun navigateToUpdatedPasswordScreen(navController: NavController, options: NavOptions? = null) =
        navController.navigate("update_updated", options)
}

/**
 * Shares its function name with RecoverNavigation.navigateToSuccessScreen but targets
 * update_success. The dispatcher tells the two apart by the reference's owner class.
 */
object PasswordSuccessRouteTarget {
    @JvmStatic
    fun navigateToSuccessScreen(navController: NavController, options: NavOptions? = null) = navController.navigate("update_success", options)
}

/**
 * Targets recover_success. This branch is taken only when the reference's owner is exactly
 * RecoverNavigation::class.java.
 */
object RecoverNavigation {
    @JvmStatic
    fun navigateToSuccessScreen(navController: NavController, options: NavOptions? = null) = navController.navigate("recover_success", options)
}

object LoginNavigation {
    @JvmStatic
    fun navigateToLoginPassword(navController: NavController, options: NavOptions? = null) = navController.navigate("login_password", options)
}

/**
 * Fills login_email_input with the email unencoded. BackStackEntryProvider kinds 0 and 1 find the
 * resulting entry by the pattern with the {login_email_input} placeholder.
 */
object CredentialsRouteTarget {
    @JvmStatic
    fun navigateToCredentialsLogin(navController: NavController, email: String, options: NavOptions? = null) =
        navController.navigate("login_graph?login_email_input=$email", options)
}

object SelectK2OptionTypeRoute {
    @JvmStatic
    fun navigateToSelectK2OptionType(navController: NavController, options: NavOptions? = null) =
        navController.navigate("SelectK2OptionType", options)
}

object DescribeStyleTarget {
    @JvmStatic
    fun navigateToDescribeStyle(navController: NavController, options: NavOptions? = null) = navController.navigate("DescribeStyle", options)
}

/**
 * The ComposeUtils receiver is never read. The route is fixed as DescribeIdea, and the dispatcher
 * calls it as ComposeUtils.navigateToDescribeIdea.
 */
fun ComposeUtils.navigateToDescribeIdea(navController: NavController, options: NavOptions? = null) =
    navController.navigate("DescribeIdea", options)

object EditMediaTarget {
    @JvmStatic
    fun navigateToEditMedia(navController: NavController, options: NavOptions? = null) = navController.navigate("EditMedia", options)
}

object MediaFactory {
    @JvmStatic
    fun navigateToVideoSettings(navController: NavController, options: NavOptions? = null) = navController.navigate("VideoSettings", options)
}

/**
 * The Boolean is written as text. With true the route is
 * SelectAspectRatio?navigatingFromVideoSettings=true.
 */
object CoroutineAwait {
    @JvmStatic
    fun navigateToSelectAspectRatio(navController: NavController, navigatingFromVideoSettings: Boolean, options: NavOptions? = null) =
        navController.navigate("SelectAspectRatio?navigatingFromVideoSettings=$navigatingFromVideoSettings", options)
}

/**
 * The LayoutViews receiver is never read; the route is always CameraMovements.
 */
fun LayoutViews.navigateToCameraMovements(navController: NavController, options: NavOptions? = null) =
    navController.navigate("CameraMovements", options)

object PopWithLifecycleTarget {
    /** Pops only while the current entry is resumed, so a second tap during the transition does nothing. */
    @JvmStatic
    fun popBackStackWithLifecycle(navController: NavHostController) {
        // With an empty back stack the safe call yields null, which is not RESUMED, so nothing is
        // popped. An entry that is still animating in or out is below RESUMED.
        if (navController.currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
            navController.popBackStack()
        }
    }
}

/**
 * Forwards unchanged to FeaturedMemoryRouteTarget, so both names produce the same featured_memory
 * route.
 */
object FeaturedNavigation {
    @JvmStatic
    fun navigateToFeaturedMemory(navController: NavController, featuredId: String, options: NavOptions? = null) =
        FeaturedMemoryRouteTarget.navigateToFeaturedMemory(navController, featuredId, options)
}


/** hiltViewModel's factory and viewModel lookup for a back stack entry. */
object EntryViewModelFactory {
    /**
     * Delegates to SubscriptionRouteTarget.viewModelFactory, which builds a HiltViewModelFactory
     * from LocalContext, read through composer.composeCall, and the entry.
     */
    @JvmStatic
    fun create(owner: NavBackStackEntry, composer: Composer): ViewModelProvider.Factory =
        SubscriptionRouteTarget.viewModelFactory(owner, composer)
}

object ViewModelLookup {
    /**
     * Goes through the ViewModelProvider.viewModel extension, which always passes a null key. The
     * store owner and class alone identify the instance.
     */
    @JvmStatic
    fun get(modelClass: Class<*>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: Composer) =
        ViewModelProvider.viewModel(modelClass, owner, factory, extras, composer)
}

/**
 * The entry's default extras include its arguments and saved-state owner, so
 * SavedStateHandle-based view models created with them see the route's arguments.
 */
fun NavBackStackEntry.creationExtras(): CreationExtras = defaultViewModelCreationExtras



/** A memory id, boxed. */
@JvmInline
value class MemoryIdBox(val value: String)

/** A function reference (kotlin.jvm.internal) with its fields in the order arity, flags, owner, receiver. */
open class FunctionReferenceBase : CallableReference {
    /**
     * The number of parameters the referenced function takes. Kept as a field of its own because
     * CallableReference has no arity.
     */
    @JvmField
    val arity: Int

    /**
     * A reference with no bound receiver and with null owner, name and signature.
     */
    constructor(arity: Int) : super(NO_RECEIVER, null, null, null, false) {
        this.arity = arity
    }

    /**
     * The lowest bit of flags becomes CallableReference's final constructor argument; the other
     * bits are not read here. With flags 3 that argument is true, and with 2 it is false.
     */
    constructor(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
        super(receiver, owner, name, signature, (flags and 1) == 1) {
        this.arity = arity
    }

    /**
     * Returns the reference itself, so reflection-style requests get this object instead of a
     * computed KCallable.
     */
    override fun computeReflected(): KCallable<*> = this
}

typealias BoundFunctionReference = FunctionReferenceBase

/**
 * A navigation function bound to the controller; invoking it calls the function the reference names with
 * the controller and the arguments given.
 */
open class NavCallbackReference(
    arity: Int,
    receiver: Any?,
    @JvmField val owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Any?>, Function1<Any?, Any?>, Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each arity packs its arguments into a list in order and shares one dispatcher. A screen may
     * therefore invoke the same reference with zero to three arguments.
     */
    override fun invoke(): Any? = call(emptyList())
    override fun invoke(p1: Any?): Any? = call(listOf(p1))
    override fun invoke(p1: Any?, p2: Any?): Any? = call(listOf(p1, p2))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = call(listOf(p1, p2, p3))

    /**
     * Chooses the navigation function by the name passed at construction and forwards positional
     * arguments from the list. An unknown name throws IllegalStateException.
     */
    private fun call(args: List<Any?>): Any? {
        // The bound receiver must be the controller. A reference built with any other receiver
        // fails with ClassCastException here, before any navigation happens.
        val navController = boundReceiver as NavController
        // Unwraps a MemoryIdBox to its String and otherwise requires a String. A missing index
        // gives null, and casting null to String throws, so text arguments are mandatory.
        fun text(i: Int) = when (val value = args.getOrNull(i)) {
            is MemoryIdBox -> value.value
            else -> value as String
        }
        // A missing or null argument counts as false, so navigateToMedia invoked with only the
        // source uses false for both flags. A non-Boolean value throws ClassCastException.
        fun flag(i: Int) = args.getOrNull(i) as Boolean? ?: false
        // Every branch calls a holder function with its default null options, or pops directly.
        // popBackStackWithLifecycle additionally requires the receiver to be a NavHostController.
        when (name) {
            "popBackStack" -> navController.popBackStack()
            "navigateUp" -> navController.navigateUp()
            "navigateToSettings" -> SettingsRouteTarget.navigateToSettings(navController)
            "navigateToProfile" -> ProfileRouteTarget.navigateToProfile(navController)
            "navigateToWelcome" -> WelcomeRouteTarget.navigateToWelcome(navController)
            "navigateToMemory" -> MemoryRouteTarget.navigateToMemory(navController, text(0))
            "navigateToFeaturedMemory" -> FeaturedMemoryRouteTarget.navigateToFeaturedMemory(navController, text(0))
            "navigateToNotificationsPermission" -> UnitRouteTarget.navigateToNotificationsPermission(navController, text(0))
            "navigateToPurchaseCredits" -> PurchaseCreditsRouteTarget.navigateToPurchaseCredits(navController)
            "navigateToSubscription" -> SubscriptionRouteTarget.navigateToSubscription(navController)
            "navigateToTutorialImageGeneration" -> TutorialImageGenerationRouteTarget.navigateToTutorialImageGeneration(navController)
            "navigateToImageLab" -> ImageLabRouteTarget.navigateToImageLab(navController)
            "navigateToRestyleSelfie" -> RestyleSelfieRouteTarget.navigateToRestyleSelfie(navController)
            "navigateToPinterest" -> PinterestRouteTarget.navigateToPinterest(navController)
            "navigateToPinterestBoard" -> PinterestBoardRouteTarget.navigateToPinterestBoard(navController)
            "navigateToMedia" -> MediaRouteTarget.navigateToMedia(navController, text(0), flag(1), flag(2))
            "navigateToImageLabSettings" -> ImageLabSettingsRouteTarget.navigateToImageLabSettings(navController)
            "navigateToCheckpointSettings" -> ImageLabSettingsRouteTarget.navigateToCheckpointSettings(navController)
            "navigateToAspectRatioSettings" -> AspectRatioRouteTarget.navigateToAspectRatioSettings(navController)
            "navigateToSeedSettings" -> SeedRouteTarget.navigateToSeedSettings(navController)
            "navigateToRecoverPassword" -> RecoverPasswordRouteTarget.navigateToRecoverPassword(navController, text(0))
            "navigateToRegistration" -> RegistrationRouteTarget.navigateToRegistration(navController)
            "navigateToRegistrationPassword" -> RegistrationPasswordRouteTarget.navigateToRegistrationPassword(navController)
            "navigateToUpdatedPasswordScreen" -> UpdatedPasswordRouteTarget.navigateToUpdatedPasswordScreen(navController)
            "navigateToSuccessScreen" ->
                if (owner == RecoverNavigation::class.java) RecoverNavigation.navigateToSuccessScreen(navController)
                else PasswordSuccessRouteTarget.navigateToSuccessScreen(navController)
            "navigateToLoginPassword" -> LoginNavigation.navigateToLoginPassword(navController)
            "navigateToCredentialsLogin" -> CredentialsRouteTarget.navigateToCredentialsLogin(navController, text(0))
            "navigateToSelectK2OptionType" -> SelectK2OptionTypeRoute.navigateToSelectK2OptionType(navController)
            "navigateToDescribeIdea" -> ComposeUtils.navigateToDescribeIdea(navController)
            "navigateToDescribeStyle" -> DescribeStyleTarget.navigateToDescribeStyle(navController)
            "navigateToEditMedia" -> EditMediaTarget.navigateToEditMedia(navController)
            "navigateToVideoSettings" -> MediaFactory.navigateToVideoSettings(navController)
            "navigateToSelectAspectRatio" -> CoroutineAwait.navigateToSelectAspectRatio(navController, flag(0))
            "navigateToCameraMovements" -> LayoutViews.navigateToCameraMovements(navController)
            "popBackStackWithLifecycle" -> PopWithLifecycleTarget.popBackStackWithLifecycle(navController as NavHostController)
            else -> throw IllegalStateException("No navigation function $name")
        }
        // Results such as popBackStack's Boolean are discarded. Callers always receive Unit,
        // regardless of whether a pop or navigation succeeded.
        return Unit
    }

    companion object
}

/**
 * All of these names refer to the same class, so a reference created under any of them dispatches
 * through the same call method.
 */
typealias NavCallbackWithArgReference = NavCallbackReference
typealias NavCallbackWithLocation = NavCallbackReference
typealias NavCallbackWithReference = NavCallbackReference
typealias NavCallbackReferenceWithLocation = NavCallbackReference
typealias NavCallbackWithRouteReference = NavCallbackReference
typealias NavCallbackIndexedRoute = NavCallbackReference
typealias PopBackStackAction = NavCallbackReference
typealias BoundFunctionRef = NavCallbackReference
typealias NavFunctionReference = NavCallbackReference
typealias NavigationReference = NavCallbackReference
typealias RecoverPasswordNavigator = NavCallbackReference

/** The same reference with its fields in the order arity, flags, owner, receiver, name, signature. */
fun NavCallbackWithReferenceLocation(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) =
    NavCallbackReference(arity, receiver, owner, name, signature, flags, 0)

/** The image flows the option picker opens. */
sealed interface ImageRoute

/**
 * One of four image flows. Being objects of a sealed interface, a when over ImageRoute can list
 * all four and needs no else branch.
 */
object TutorialImageRoute : ImageRoute

object ImageLabRoute : ImageRoute

object RestyleSelfieRoute : ImageRoute

object PinterestImageRoute : ImageRoute

@Suppress("UNUSED_PARAMETER")
fun BranchMismatchException(code: Int) = NoWhenBranchMatchedException()

@Suppress("UNUSED_PARAMETER")
fun UnsupportedOperation(code: Int) = NoWhenBranchMatchedException()

/**
 * Removes what an effect added when it leaves the composition: a lifecycle observer (kinds 2 and
 * 17), otherwise a destination listener.
 */
class DisposeHandle(val navigator: Any?, val kind: Int, val listener: Any?) :
    DisposableEffectResult {
    // kind decides how both held values are cast: 2 or 17 expects a Lifecycle and a
    // LifecycleObserver, and any other kind expects a NavController and a destination listener. A
    // mismatched pair throws ClassCastException when disposed.
    override fun dispose() = when (kind) {
        2, 17 -> (navigator as Lifecycle).removeObserver(listener as androidx.lifecycle.LifecycleObserver)
        else -> (navigator as NavController).removeOnDestinationChangedListener(listener as NavController.OnDestinationChangedListener)
    }
}


/**
 * The entry of the graph that holds a screen's shared view model: login (0, 1), registration (2 to 4),
 * update password (5, 6).
 */
class BackStackEntryProvider(val navController: NavController, val kind: Int) : Function0<NavBackStackEntry> {
    /**
     * Each lookup uses the graph's registered route string, which for login is the pattern with
     * its placeholder rather than a filled-in route. NavController.getBackStackEntry throws
     * IllegalArgumentException if no matching entry is on the back stack.
     */
    override fun invoke(): NavBackStackEntry = when (kind) {
        // Kinds 0 and 1 both resolve the login graph, so the two login screens share one view
        // model store.
        0, 1 -> navController.getBackStackEntry("login_graph?login_email_input={login_email_input}")
        2, 3, 4 -> navController.getBackStackEntry("registration_graph")
        // Kinds 5 and 6 resolve update_password. Any kind above 6 or below 0 throws
        // IllegalArgumentException.
        5, 6 -> navController.getBackStackEntry("update_password")
        else -> throw IllegalArgumentException("No graph entry $kind")
    }
}

/** The entry of the password recovery graph, for its two screens (0, 1). */
class RootEntryProvider(val navController: NavController, val kind: Int) : Function0<NavBackStackEntry> {
    /**
     * Both kinds return the same recovery graph entry, so the two recovery screens share its view
     * model store. The lookup throws if the graph is not on the back stack.
     */
    override fun invoke(): NavBackStackEntry =
        navController.getBackStackEntry("recover_password?recover_email_key={recover_email_key}")
}

/**
 * Function0 is covariant in its result, so the providers here, typed Function0<NavBackStackEntry>,
 * can also be passed wherever these nullable-result aliases are expected.
 */
typealias NavEntryProvider = BackStackEntryProvider
typealias EntryProvider = Function0<NavBackStackEntry?>
typealias RegistrationEntryProvider = Function0<NavBackStackEntry?>
typealias RecoveryEntryProvider = Function0<NavBackStackEntry?>


/**
 * Matches any Kotlin function type, including NavCallbackReference, which implements four arities
 * at once.
 */
typealias FunctionLike = Function<*>

// Navigation callbacks handed to the screens.
typealias RouteAction = () -> Any?
typealias RouteCallback = () -> Any?
typealias RouteListener = () -> Any?
typealias ScreenAction = () -> Any?
typealias ScreenEvent = () -> Any?
typealias RouteHandler = (Any?) -> Any?
typealias LauncherHandle = (Any?) -> Any?
typealias ParentEntryProvider = () -> NavBackStackEntry?
typealias NavigationAction = () -> Any?
typealias NavigationHandler = () -> Any?
// The song picker's back and next slots, and the upsell prompt's subscribe and pop slots.
typealias NavigationCallback = () -> Any?
typealias SubscriptionNavigator = () -> Any?
typealias ScreenPopper = () -> Any?
typealias ActionReferenceCallback = (Any?) -> Any?
// The media screens' navigation slots: back, back with automatic generation, the full-screen
// player (a media Uri), the media type choice, and a library item (media source, from the
// library, is video).
typealias PromptNavigator = () -> Any?
typealias GenerationNavigator = () -> Any?
typealias FullScreenHandler = (Any?) -> Any?
typealias MediaTypeNavigator = (Any?) -> Any?
typealias LibraryItemAction = (Any?, Any?, Any?) -> Any?
typealias FunctionReferenceAction = NavCallbackReference
