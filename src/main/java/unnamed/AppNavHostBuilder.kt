/*
 * Builds the app's whole navigation graph: one invoke call registers every destination, nested
 * graph, bottom sheet and deep link on the given NavGraphBuilderScope. Each section first creates
 * callback objects bound to the shared navController, mostly references to a route's navigate
 * function or to popBackStack. It then wraps them in a content object and registers that under a
 * route string through NavHostComposableHelper, SheetNavHelper or a feature's add function. The
 * nested graphs home, registration_graph and update_password are filled on their own
 * NavGraphBuilderScope and only then attached to scope with addNestedGraph. The constructor values
 * are read-only vals that are captured into the callbacks and content objects.
 */
package unnamed

import android.content.Context

/**
 * Holds the inputs that the callbacks capture. isDebugBuild reaches SettingsFlowRoute,
 * OpenCreateSheetAction and CreateFlowContent, and useK2Option only picks the home graph's start
 * route. createSheetLauncher backs launchCreateFlow and openCreateSheet, and createFlowStarter
 * goes to SelectMediaType and the create flow. context feeds the full-screen player launchers and
 * CreateFlowContent. Because the class implements Function1<NavGraphBuilderScope, Unit>, it can be
 * passed wherever a graph-builder function of that shape is expected.
 */
class AppNavHostBuilder(
    val isDebugBuild: Boolean,
    val useK2Option: Boolean,
    val navController: AppNavController,
    val navigateToHome: () -> Unit,
    val createFlowStarter: CreateFlowStarter,
    val createSheetLauncher: CreateSheetLauncher,
    val context: Context,
) : Function1<NavGraphBuilderScope, Unit> {

    /**
     * Registers everything in one pass and returns nothing; all effects land in scope and in the
     * nested scopes built from scope.provider. Callbacks are created before the content objects
     * that take them, because those objects receive them through their constructors.
     */
    override fun invoke(scope: NavGraphBuilderScope) {
        // Each NavCallbackReference carries the target class, the function name and its signature
        // string in JVM descriptor form. Here that is a NavController and a NavOptions parameter
        // returning void. Each one is given navController, so invoking it can navigate without the
        // caller holding the controller. The callbacks in this first block are used by the home
        // graph below.
        val navigateToSettings = NavCallbackReference(0, navController, SettingsRouteTarget::class.java, "navigateToSettings", "navigateToSettings(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 5)
        val navigateToProfile = NavCallbackReference(0, navController, ProfileRouteTarget::class.java, "navigateToProfile", "navigateToProfile(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 13)
        val navigateToWelcome = NavCallbackReference(0, navController, WelcomeRouteTarget::class.java, "navigateToWelcome", "navigateToWelcome(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 21)
        // The memory targets' signatures add a String parameter between the controller and the
        // options, so these callbacks need an identifier when called, unlike the settings and
        // profile ones above.
        val navigateToMemory = NavCallbackReferenceWithLocation(1, navController, MemoryRouteTarget::class.java, "navigateToMemory", "navigateToMemory-jqukQSk(Landroidx/navigation/NavController;Ljava/lang/String;Landroidx/navigation/NavOptions;)V", 1, 3)
        val navigateToFeaturedMemory = NavCallbackReferenceWithLocation(1, navController, FeaturedMemoryRouteTarget::class.java, "navigateToFeaturedMemory", "navigateToFeaturedMemory(Landroidx/navigation/NavController;Ljava/lang/String;Landroidx/navigation/NavOptions;)V", 1, 4)
        // These use NavCallbackWithArgReference, a different wrapper class from the settings
        // callbacks, though the referenced signatures have the same NavController and NavOptions
        // shape.
        val navigateToPurchaseCredits = NavCallbackWithArgReference(0, navController, PurchaseCreditsRouteTarget::class.java, "navigateToPurchaseCredits", "navigateToPurchaseCredits(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 14)
        val navigateToSubscription = NavCallbackWithArgReference(0, navController, SubscriptionRouteTarget::class.java, "navigateToSubscription", "navigateToSubscription(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 21)
        // launchCreateFlow is built from createSheetLauncher and not from navController, so the
        // memories screen starts creation through that launcher rather than through a route.
        val launchCreateFlow = LaunchCreateFlowAction(8, createSheetLauncher)
        // These four callbacks are only bundled into TutorialImageGenerationRouteArgs for the home
        // graph's K2 option routes. The top-level tutorial, ImageLab, RestyleSelfie and Pinterest
        // screens get their own callbacks further down.
        val navigateToTutorialImageGeneration = NavCallbackWithLocation(0, navController, TutorialImageGenerationRouteTarget::class.java, "navigateToTutorialImageGeneration", "navigateToTutorialImageGeneration(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 6)
        val navigateToImageLab = NavCallbackWithReference(0, navController, ImageLabRouteTarget::class.java, "navigateToImageLab", "navigateToImageLab(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 22)
        val navigateToRestyleSelfie = NavCallbackWithReference(0, navController, RestyleSelfieRouteTarget::class.java, "navigateToRestyleSelfie", "navigateToRestyleSelfie(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 28)
        val navigateToPinterest = NavCallbackWithReference(0, navController, PinterestRouteTarget::class.java, "navigateToPinterest", "navigateToPinterest(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 29)

        // Picks the home graph's start route: useK2Option = true gives "SelectK2OptionType", and
        // false gives "explore-feed". Of the two, only explore-feed is registered on homeGraph by
        // a direct composable call in this method.
        val startDestination = if (useK2Option) {
            "SelectK2OptionType"
        } else {
            "explore-feed"
        }

        //region Home graph
        val homeGraph = NavGraphBuilderScope(scope.provider, startDestination, "home")
        // explore-feed's content receives only the featured-memory callback, so this screen's own
        // navigation is limited to opening a featured memory by its String value.
        NavHostComposableHelper.composable(
            homeGraph, "explore-feed", null, null, null, null,
            ComposableContent(832666146, NavLambdaAdapter(FeaturedMemoryNavigator(3, navigateToFeaturedMemory), 4), true),
            254
        )
        // settingsFlowRoute and createFlowRoute are the same class with different callback pairs.
        // The first pairs settings with welcome, and the second pairs welcome with the sheet-based
        // create flow. Both read isDebugBuild.
        val settingsFlowRoute = SettingsFlowRoute(isDebugBuild, navigateToSettings, navigateToWelcome)
        val createFlowRoute = SettingsFlowRoute(isDebugBuild, navigateToWelcome, launchCreateFlow)
        // The memories screen gets six callbacks: the two flow routes, profile, memory by String,
        // purchase credits and subscription.
        val memoriesContent = MemoryRouteContent(settingsFlowRoute, navigateToProfile, createFlowRoute, navigateToMemory, navigateToPurchaseCredits, navigateToSubscription)
        NavHostComposableHelper.composable(
            homeGraph, "memories", null, null, null, null,
            ComposableContent(81212680, memoriesContent, true),
            254
        )
        // Registers the K2 option routes inside the home graph. navigateToProfile fills two
        // neighbouring parameters here, while the top-level call below passes two separate profile
        // callbacks in the same positions.
        SelectK2OptionTypeRoute.addSelectK2OptionTypeRoutes(
            homeGraph,
            TutorialImageGenerationRouteArgs(navigateToTutorialImageGeneration, navigateToImageLab, navigateToRestyleSelfie, navigateToPinterest, 2),
            navigateToWelcome,
            navigateToProfile,
            navigateToProfile,
            navigateToSettings,
            navigateToSubscription
        )
        // Attaches homeGraph to scope only after its destinations are registered on it, so
        // explore-feed, memories and the K2 option routes sit inside the nested graph routed as
        // "home".
        scope.addNestedGraph(homeGraph)
        //endregion

        //region SelectK2OptionType
        val selectProfile = NavCallbackReference(0, navController, ProfileRouteTarget::class.java, "navigateToProfile", "navigateToProfile(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 0)
        // These callbacks repeat the targets of the home-graph ones but are new instances with
        // their own trailing integers, so nothing is shared with the home section.
        val selectWelcome = NavCallbackReference(0, navController, WelcomeRouteTarget::class.java, "navigateToWelcome", "navigateToWelcome(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 1)
        val selectProfileSecondary = NavCallbackReference(0, navController, ProfileRouteTarget::class.java, "navigateToProfile", "navigateToProfile(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 2)
        val selectSettings = NavCallbackReference(0, navController, SettingsRouteTarget::class.java, "navigateToSettings", "navigateToSettings(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 3)
        val selectSubscription = NavCallbackReference(0, navController, SubscriptionRouteTarget::class.java, "navigateToSubscription", "navigateToSubscription(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 4)
        // Calls the same registration function as in the home graph, now on the top-level scope,
        // so the K2 option routes are added both inside home and at the top level. Here the first
        // argument is a MediaNavigationAction rather than the tutorial argument bundle.
        SelectK2OptionTypeRoute.addSelectK2OptionTypeRoutes(
            scope,
            MediaNavigationAction(navController, 4),
            selectWelcome,
            selectProfile,
            selectProfileSecondary,
            selectSettings,
            selectSubscription
        )
        //endregion

        //region TutorialImageGeneration
        val tutorialNavigateNext = NavCallbackWithRouteReference(2, navController, MediaRouteTarget::class.java, "navigateToMedia", "navigateToMedia(Landroidx/navigation/NavController;Ljava/lang/String;ZZLandroidx/navigation/NavOptions;)V", 1, 0)
        // popBackStack is referenced as a member of AppNavController that takes no parameters and
        // returns a Boolean, unlike the route targets, and it passes 8 where route callbacks pass
        // 1. Most back callbacks below follow this same form.
        val tutorialBack = NavCallbackReference(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 6)
        val tutorialSubscription = NavCallbackReference(0, navController, SubscriptionRouteTarget::class.java, "navigateToSubscription", "navigateToSubscription(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 7)
        // tutorialSubscription, tutorialPurchaseCredits and tutorialAddCredits are built the same
        // way. The last two both point at navigateToPurchaseCredits, as distinct objects, so two
        // separate actions on the screen reach one destination.
        val tutorialPurchaseCredits = NavCallbackReference(0, navController, PurchaseCreditsRouteTarget::class.java, "navigateToPurchaseCredits", "navigateToPurchaseCredits(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 8)
        // MediaNavigationAction takes only navController and an integer. The style and composition
        // actions are told apart only by that integer, 5 or 6.
        val tutorialChangeStyle = MediaNavigationAction(navController, 5)
        val tutorialChangeComposition = MediaNavigationAction(navController, 6)
        val tutorialSettings = NavCallbackReference(0, navController, ImageLabSettingsRouteTarget::class.java, "navigateToImageLabSettings", "navigateToImageLabSettings(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 9)
        val tutorialAddCredits = NavCallbackReference(0, navController, PurchaseCreditsRouteTarget::class.java, "navigateToPurchaseCredits", "navigateToPurchaseCredits(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 10)
        // The next-step callback references navigateToMedia, whose signature takes a String and
        // two Booleans. That is three values, as many as the media route declares further down.
        // The content takes eight callbacks plus a trailing 3.
        val tutorialContent = TutorialImageGenerationRouteContent(tutorialNavigateNext, tutorialBack, tutorialSubscription, tutorialPurchaseCredits, tutorialSettings, tutorialAddCredits, tutorialChangeStyle, tutorialChangeComposition, 3)
        // Registered on scope rather than homeGraph, so this route is top level.
        NavHostComposableHelper.composable(
            scope, "TutorialImageGeneration", null, null, null, null,
            ComposableContent(-1338272494, tutorialContent, true),
            254
        )
        //endregion

        //region ImageLab
        val imageLabNavigateNext = NavCallbackWithRouteReference(2, navController, MediaRouteTarget::class.java, "navigateToMedia", "navigateToMedia(Landroidx/navigation/NavController;Ljava/lang/String;ZZLandroidx/navigation/NavOptions;)V", 1, 1)
        // ImageLab repeats the tutorial wiring and adds a ControlNet-change action, so its content
        // class takes nine callbacks, one more than the tutorial's.
        val imageLabBack = NavCallbackReference(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 11)
        val imageLabSubscription = NavCallbackReference(0, navController, SubscriptionRouteTarget::class.java, "navigateToSubscription", "navigateToSubscription(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 12)
        val imageLabPurchaseCredits = NavCallbackReference(0, navController, PurchaseCreditsRouteTarget::class.java, "navigateToPurchaseCredits", "navigateToPurchaseCredits(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 14)
        val imageLabChangeControlnet = MediaNavigationAction(navController, 7)
        val imageLabChangeStyle = MediaNavigationAction(navController, 8)
        val imageLabChangeComposition = MediaNavigationAction(navController, 9)
        val imageLabSettings = NavCallbackReference(0, navController, ImageLabSettingsRouteTarget::class.java, "navigateToImageLabSettings", "navigateToImageLabSettings(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 15)
        val imageLabAddCredits = NavCallbackReference(0, navController, PurchaseCreditsRouteTarget::class.java, "navigateToPurchaseCredits", "navigateToPurchaseCredits(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 16)
        // ComposableRouteContent is also used by RestyleSelfie; the trailing integer is 1 here and
        // 2 there.
        val imageLabContent = ComposableRouteContent(imageLabNavigateNext, imageLabBack, imageLabSubscription, imageLabPurchaseCredits, imageLabChangeControlnet, imageLabChangeStyle, imageLabChangeComposition, imageLabSettings, imageLabAddCredits, 1)
        NavHostComposableHelper.composable(
            scope, "ImageLab", null, null, null, null,
            ComposableContent(-716007652, imageLabContent, true),
            254
        )
        //endregion

        //region ImageLab settings
        val settingsBack = NavCallbackReference(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 17)
        // The three sub-screen callbacks lead to the CheckpointSettings, AspectRatioSettingsRoute
        // and SeedSettings screens registered just below. navigateToCheckpointSettings is
        // referenced on NavHostComposableHelper rather than on a route target class.
        val navigateToCheckpointSettings = NavCallbackReference(0, navController, NavHostComposableHelper::class.java, "navigateToCheckpointSettings", "navigateToCheckpointSettings(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 18)
        val navigateToAspectRatioSettings = NavCallbackReference(0, navController, AspectRatioRouteTarget::class.java, "navigateToAspectRatioSettings", "navigateToAspectRatioSettings(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 19)
        val navigateToSeedSettings = NavCallbackReference(0, navController, SeedRouteTarget::class.java, "navigateToSeedSettings", "navigateToSeedSettings(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 20)
        // Tutorial, ImageLab, RestyleSelfie and Pinterest each hold a callback referencing
        // navigateToImageLabSettings, and this screen's content offers back plus the three
        // sub-screens.
        NavHostComposableHelper.composable(
            scope, "ImageLabSettings", null, null, null, null,
            ComposableContent(-334157672, ScreenRouteContent(settingsBack, navigateToCheckpointSettings, navigateToAspectRatioSettings, navigateToSeedSettings, 1), true),
            254
        )

        // Each settings sub-screen gets only its own back callback, wrapped by NavLambdaAdapter,
        // so these leaf screens offer no forward navigation.
        val checkpointBack = NavCallbackReference(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 22)
        NavHostComposableHelper.composable(
            scope, "CheckpointSettings", null, null, null, null,
            ComposableContent(-683103550, NavLambdaAdapter(checkpointBack, 1), true),
            254
        )

        val seedBack = NavCallbackReference(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 23)
        NavHostComposableHelper.composable(
            scope, "SeedSettings", null, null, null, null,
            ComposableContent(444231079, NavLambdaAdapter(seedBack, 8), true),
            254
        )

        val aspectRatioBack = NavCallbackReference(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 24)
        // AspectRatioSettingsRoute's NavLambdaAdapter takes 0, while checkpoint takes 1 and seed
        // takes 8, so the three leaf screens differ only by that integer and their back callback.
        NavHostComposableHelper.composable(
            scope, "AspectRatioSettingsRoute", null, null, null, null,
            ComposableContent(-2007476813, NavLambdaAdapter(aspectRatioBack, 0), true),
            254
        )
        //endregion

        //region RestyleSelfie
        val restyleNavigateNext = NavCallbackWithRouteReference(2, navController, MediaRouteTarget::class.java, "navigateToMedia", "navigateToMedia(Landroidx/navigation/NavController;Ljava/lang/String;ZZLandroidx/navigation/NavOptions;)V", 1, 2)
        // RestyleSelfie builds the same set of roles as ImageLab: next via navigateToMedia, back,
        // subscription, two purchase-credit callbacks, three media-change actions and settings.
        val restyleBack = NavCallbackReference(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 25)
        val restyleSubscription = NavCallbackReference(0, navController, SubscriptionRouteTarget::class.java, "navigateToSubscription", "navigateToSubscription(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 26)
        val restylePurchaseCredits = NavCallbackReference(0, navController, PurchaseCreditsRouteTarget::class.java, "navigateToPurchaseCredits", "navigateToPurchaseCredits(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 27)
        val restyleAddCredits = NavCallbackReference(0, navController, PurchaseCreditsRouteTarget::class.java, "navigateToPurchaseCredits", "navigateToPurchaseCredits(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 28)
        val restyleChangeControlnet = MediaNavigationAction(navController, 10)
        val restyleChangeStyle = MediaNavigationAction(navController, 11)
        val restyleChangeComposition = MediaNavigationAction(navController, 12)
        val restyleSettings = NavCallbackReference(0, navController, ImageLabSettingsRouteTarget::class.java, "navigateToImageLabSettings", "navigateToImageLabSettings(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 29)
        // Uses the same content class as ImageLab with trailing 2, and registers it as a top-level
        // route named "RestyleSelfie".
        val restyleContent = ComposableRouteContent(restyleNavigateNext, restyleBack, restyleSubscription, restylePurchaseCredits, restyleSettings, restyleAddCredits, restyleChangeControlnet, restyleChangeStyle, restyleChangeComposition, 2)
        NavHostComposableHelper.composable(
            scope, "RestyleSelfie", null, null, null, null,
            ComposableContent(-1306710320, restyleContent, true),
            254
        )
        //endregion

        //region Pinterest
        val pinterestNavigateNext = NavCallbackWithRouteReference(2, navController, MediaRouteTarget::class.java, "navigateToMedia", "navigateToMedia(Landroidx/navigation/NavController;Ljava/lang/String;ZZLandroidx/navigation/NavOptions;)V", 1, 3)
        // Pinterest switches to NavCallbackWithArgReference with its trailing integers starting
        // again at 0, even for popBackStack.
        val pinterestBack = NavCallbackWithArgReference(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 0)
        val pinterestSubscription = NavCallbackWithArgReference(0, navController, SubscriptionRouteTarget::class.java, "navigateToSubscription", "navigateToSubscription(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 1)
        val pinterestPurchaseCredits = NavCallbackWithArgReference(0, navController, PurchaseCreditsRouteTarget::class.java, "navigateToPurchaseCredits", "navigateToPurchaseCredits(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 2)
        val pinterestChangeControlnet = MediaNavigationAction(navController, 13)
        // Only Pinterest holds a callback toward the Pinterest board, whose route is registered
        // further down.
        val navigateToPinterestBoard = NavCallbackWithArgReference(0, navController, PinterestBoardRouteTarget::class.java, "navigateToPinterestBoard", "navigateToPinterestBoard(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 3)
        val pinterestSettings = NavCallbackWithArgReference(0, navController, ImageLabSettingsRouteTarget::class.java, "navigateToImageLabSettings", "navigateToImageLabSettings(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 4)
        val pinterestAddCredits = NavCallbackWithArgReference(0, navController, PurchaseCreditsRouteTarget::class.java, "navigateToPurchaseCredits", "navigateToPurchaseCredits(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 5)
        // TutorialImageGenerationRouteContent serves several screens with a different trailing
        // integer each: 3 for the tutorial, 1 here and 0 for MyLibrary.
        val pinterestContent = TutorialImageGenerationRouteContent(pinterestNavigateNext, pinterestBack, pinterestSubscription, pinterestPurchaseCredits, pinterestChangeControlnet, navigateToPinterestBoard, pinterestAddCredits, pinterestSettings, 1)
        NavHostComposableHelper.composable(
            scope, "PinterestRoute", null, null, null, null,
            ComposableContent(-1426039242, pinterestContent, true),
            254
        )
        //endregion

        //region MyLibrary
        val libraryProfileClick = NavCallbackWithArgReference(0, navController, ProfileRouteTarget::class.java, "navigateToProfile", "navigateToProfile(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 6)
        // Uses another argument order (integer, flag, class, controller, name, signature). Because
        // it references navigateToMedia, opening an item from the library passes a String and two
        // Booleans to the media route.
        val libraryItemClick = NavCallbackWithReferenceLocation(3, 1, MediaRouteTarget::class.java, navController, "navigateToMedia", "navigateToMedia(Landroidx/navigation/NavController;Ljava/lang/String;ZZLandroidx/navigation/NavOptions;)V")
        // The library's create action references navigateToSelectK2OptionType on
        // SelectK2OptionTypeRoute, which ties it to the K2 option routes registered above.
        val libraryNavigateToCreate = NavCallbackWithArgReference(0, navController, SelectK2OptionTypeRoute::class.java, "navigateToSelectK2OptionType", "navigateToSelectK2OptionType(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 7)
        val librarySettings = NavCallbackWithArgReference(0, navController, SettingsRouteTarget::class.java, "navigateToSettings", "navigateToSettings(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 8)
        val libraryWelcome = NavCallbackWithArgReference(0, navController, WelcomeRouteTarget::class.java, "navigateToWelcome", "navigateToWelcome(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 9)
        // Personal information reuses the profile target and account settings reuses the settings
        // target, each as its own callback object; plans and billing reuses subscription.
        val libraryPersonalInformation = NavCallbackWithArgReference(0, navController, ProfileRouteTarget::class.java, "navigateToProfile", "navigateToProfile(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 10)
        val libraryAccountSettings = NavCallbackWithArgReference(0, navController, SettingsRouteTarget::class.java, "navigateToSettings", "navigateToSettings(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 11)
        val libraryPlansAndBilling = NavCallbackWithArgReference(0, navController, SubscriptionRouteTarget::class.java, "navigateToSubscription", "navigateToSubscription(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 12)
        val libraryContent = TutorialImageGenerationRouteContent(libraryWelcome, libraryProfileClick, libraryNavigateToCreate, librarySettings, libraryPersonalInformation, libraryAccountSettings, libraryPlansAndBilling, libraryItemClick, 0)
        NavHostComposableHelper.composable(
            scope, "MyLibrary", null, null, null, null,
            ComposableContent(-226056341, libraryContent, true),
            254
        )
        //endregion

        //region Media
        val mediaBack = NavCallbackWithArgReference(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 13)
        // NavigationAction takes navController and an integer, like MediaNavigationAction; here it
        // is the media screen's back-with-automatic-generation action.
        val navigateBackWithAutomaticGeneration = NavigationAction(navController, 15)
        // Built from context and not navController, so full-screen playback starts from the
        // Context rather than from a navigation callback.
        val onPlayFullScreenClick = FullScreenPlayerLauncher(context, 1)
        // Declares the three arguments named in the media route's placeholders. Each name must
        // equal a {name} in the route string for Navigation to fill it from the route, and a
        // LambdaDispatcher configures each one.
        val mediaArguments = ListHelper.listOfAll(
            arrayOf(
                NavArgumentFactory.create("mediaSource", LambdaDispatcher(0)),
                NavArgumentFactory.create("navigatingFromMyLib", LambdaDispatcher(1)),
                NavArgumentFactory.create("isVideoMedia", LambdaDispatcher(2))
            )
        )
        // All three arguments are query parameters, so a route such as
        // media?mediaSource=x&navigatingFromMyLib=true&isVideoMedia=false fills them by name.
        NavHostComposableHelper.composable(
            scope, "media?mediaSource={mediaSource}&navigatingFromMyLib={navigatingFromMyLib}&isVideoMedia={isVideoMedia}",
            mediaArguments, null, null, null,
            ComposableContent(1689202418, ScreenRouteContent(mediaBack, navigateBackWithAutomaticGeneration, navigateToHome, onPlayFullScreenClick, 2), true),
            252
        )
        //endregion

        //region Pinterest board
        val pinterestBoardNavigateBack = NavCallbackWithArgReference(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 15)
        val pinterestBoardBackClick = NavCallbackWithArgReference(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 16)
        // Both callbacks given to the board screen pop the back stack, so its navigate-back and
        // back-click actions lead to the same place.
        NavHostComposableHelper.composable(
            scope, "PinterestBoardRoute", null, null, null, null,
            ComposableContent(395008995, SwitchLambda(pinterestBoardNavigateBack, 2, pinterestBoardBackClick), true),
            254
        )
        //endregion

        //region Edit and review media
        val editMediaBack = NavCallbackWithArgReference(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 17)
        // The argument is named k2ImageType to match the {k2ImageType} placeholder, while the
        // query key is imageType. A route built as EditMedia?imageType=x supplies it.
        val editMediaArguments = SingletonListHelper.listOfOne(NavArgumentFactory.create("k2ImageType", ComposeHelperArg(0)))
        // EditMedia is a bottom sheet added through SheetNavHelper with SheetProperties(true, 2),
        // not a full-screen composable. Its SheetContent carries only the back callback.
        SheetNavHelper.sheet(
            scope, "EditMedia?imageType={k2ImageType}", editMediaArguments, null, SheetProperties(true, 2),
            ComposableContent(-766058986, SheetContent(0, editMediaBack), true),
            4
        )

        val reviewMediaBack = NavCallbackWithArgReference(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 18)
        val onGalleryClick = MediaNavigationAction(navController, 14)
        // Here k2ImageType is both the query key and the placeholder, so ReviewMedia?k2ImageType=x
        // fills it directly.
        val reviewMediaArguments = SingletonListHelper.listOfOne(NavArgumentFactory.create("k2ImageType", LambdaDispatcher(27)))
        // The review screen gets back and a gallery action, combined by SwitchLambda with 5.
        NavHostComposableHelper.composable(
            scope, "ReviewMedia?k2ImageType={k2ImageType}", reviewMediaArguments, null, null, null,
            ComposableContent(-1672284171, SwitchLambda(reviewMediaBack, 5, onGalleryClick), true),
            252
        )

        val k2SettingsBack = NavCallbackWithArgReference(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 19)
        // k2_settings only gets a back callback.
        NavHostComposableHelper.composable(
            scope, "k2_settings", null, null, null, null,
            ComposableContent(229237670, NavLambdaAdapter(k2SettingsBack, 5), true),
            254
        )
        //endregion

        //region Video and media type selection
        val navigateToSelectMediaType = MediaNavigationAction(navController, 3)
        // SelectVideoType receives a media-type navigation action and navigateToHome, and has no
        // back callback.
        NavHostComposableHelper.composable(
            scope, "SelectVideoType", null, null, null, null,
            ComposableContent(-904929546, SwitchLambda(navigateToSelectMediaType, 6, navigateToHome), true),
            254
        )

        // ComposeHelperArg also builds the EditMedia argument above; here the same class is passed
        // as the media-type click handler.
        val onMediaTypeClick = ComposeHelperArg(27)
        val selectMediaTypeBack = NavCallbackWithArgReference(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 20)
        val selectMediaTypeArguments = SingletonListHelper.listOfOne(NavArgumentFactory.create("VideoTypeArg", LambdaDispatcher(29)))
        // createFlowStarter is passed first, so choosing a media type can start the create flow
        // directly, with back and home as the other exits.
        NavHostComposableHelper.composable(
            scope, "SelectMediaType?VideoTypeArg={VideoTypeArg}", selectMediaTypeArguments, null, null, null,
            ComposableContent(1988546852, ScreenRouteContent(createFlowStarter, onMediaTypeClick, selectMediaTypeBack, navigateToHome, 5), true),
            252
        )
        //endregion

        //region Login
        val navigateToRecoverPassword = NavCallbackReferenceWithLocation(1, navController, RecoverPasswordRouteTarget::class.java, "navigateToRecoverPassword", "navigateToRecoverPassword(Landroidx/navigation/NavController;Ljava/lang/String;Landroidx/navigation/NavOptions;)V", 1, 5)
        // Login is a nested graph built by LoginGraphBuilder from navController, navigateToHome
        // and navigateToRecoverPassword. Its route takes login_email_input as a query argument.
        // navigateToRecoverPassword's signature carries a String, and the recover graph below
        // declares one argument, recover_email_key.
        NavHostComposableHelper.navigation(
            scope, "login_email", "login_graph?login_email_input={login_email_input}",
            SingletonListHelper.listOfOne(NavArgumentFactory.create("login_email_input", ComposeHelperArg(23))),
            LoginGraphBuilder(navController, navigateToHome, navigateToRecoverPassword, 5)
        )
        //endregion

        //region Registration graph
        val provider = scope.provider
        // registration_graph starts at registration_email, the first of the three destinations
        // registered on it next.
        val registrationGraph = NavGraphBuilderScope(provider, "registration_email", "registration_graph")
        // A BackStackEntryProvider is created per screen from navController and an integer, and
        // each registration and update screen receives one alongside its callbacks.
        val registrationEmailEntry = BackStackEntryProvider(navController, 2)
        val registrationEmailBack = NavCallbackWithLocation(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 9)
        val navigateToRegistrationPassword = NavCallbackWithLocation(0, navController, RegistrationPasswordRouteTarget::class.java, "navigateToRegistrationPassword", "navigateToRegistrationPassword(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 10)
        // The flow runs forward from registration_email through navigateToRegistrationPassword,
        // then registration_password through navigateToEmailSentScreen, and ends on
        // registration_email_sent with navigateToHome. The first two steps also have their own
        // popBackStack callback.
        NavHostComposableHelper.composable(
            registrationGraph, "registration_email", null, null, null, null,
            ComposableContent(-1377111698, GraphScreenContent(registrationEmailBack, navigateToRegistrationPassword, registrationEmailEntry, 5), true),
            254
        )
        val registrationPasswordEntry = BackStackEntryProvider(navController, 3)
        val registrationPasswordBack = NavCallbackWithLocation(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 11)
        // This step moves on through a NavigationAction and not a named route reference.
        val navigateToEmailSentScreen = NavigationAction(navController, 16)
        NavHostComposableHelper.composable(
            registrationGraph, "registration_password", null, null, null, null,
            ComposableContent(-1308003219, GraphScreenContent(registrationPasswordBack, navigateToEmailSentScreen, registrationPasswordEntry, 7), true),
            254
        )
        val registrationEmailSentEntry = BackStackEntryProvider(navController, 4)
        // The last step has no back callback. SwitchLambda takes navigateToHome first and the
        // entry provider second here, unlike its other uses, which put an integer in the middle.
        NavHostComposableHelper.composable(
            registrationGraph, "registration_email_sent", null, null, null, null,
            ComposableContent(-64181406, SwitchLambda(navigateToHome, registrationEmailSentEntry, 4), true),
            254
        )
        // Attached only after all three destinations are registered on registrationGraph.
        scope.addNestedGraph(registrationGraph)
        //endregion

        //region Password recovery and update
        NavHostComposableHelper.navigation(
            scope, "recover_current_email", "recover_password?recover_email_key={recover_email_key}",
            SingletonListHelper.listOfOne(NavArgumentFactory.create("recover_email_key", LambdaDispatcher(24))),
            RecoverGraphBuilder(navController, 17, navigateToHome)
        )

        // update_password starts at update_current and runs update_current, update_updated and
        // update_success. The recover graph just above is built by RecoverGraphBuilder from
        // navController and navigateToHome, with recover_email_key as its argument.
        val updatePasswordGraph = NavGraphBuilderScope(provider, "update_current", "update_password")
        val updateCurrentBack = NavCallbackWithLocation(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 12)
        val navigateToUpdatedPasswordScreen = NavCallbackWithLocation(0, navController, UpdatedPasswordRouteTarget::class.java, "navigateToUpdatedPasswordScreen", "navigateToUpdatedPasswordScreen(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 13)
        val updateCurrentEntry = BackStackEntryProvider(navController, 5)
        NavHostComposableHelper.composable(
            updatePasswordGraph, "update_current", null, null, null, null,
            ComposableContent(-1050787133, GraphScreenContent(updateCurrentBack, navigateToUpdatedPasswordScreen, updateCurrentEntry, 1), true),
            254
        )
        // update_updated mirrors update_current: back, one forward callback to the success screen
        // and its own entry provider.
        val updateUpdatedBack = NavCallbackWithLocation(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 14)
        val navigateToSuccessScreen = NavCallbackWithLocation(0, navController, PasswordSuccessRouteTarget::class.java, "navigateToSuccessScreen", "navigateToSuccessScreen(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 15)
        val updateUpdatedEntry = BackStackEntryProvider(navController, 6)
        NavHostComposableHelper.composable(
            updatePasswordGraph, "update_updated", null, null, null, null,
            ComposableContent(-45306111, GraphScreenContent(updateUpdatedBack, navigateToSuccessScreen, updateUpdatedEntry, 10), true),
            254
        )
        // The success screen offers only navigateToHome through HomeActionContent with 0; the
        // verify-email screen reuses that class with 1.
        NavHostComposableHelper.composable(
            updatePasswordGraph, "update_success", null, null, null, null,
            ComposableContent(-1479465017, HomeActionContent(navigateToHome, 0), true),
            254
        )
        // Attached after its three destinations, as with the other nested graphs.
        scope.addNestedGraph(updatePasswordGraph)
        //endregion

        //region Welcome and email verification
        val welcomeBack = NavCallbackWithArgReference(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 22)
        // navigateToCredentialsLogin's signature carries a String besides the controller, so the
        // welcome screen supplies a value when it opens credentials login.
        val navigateToCredentialsLogin = NavCallbackWithArgReference(0, navController, CredentialsRouteTarget::class.java, "navigateToCredentialsLogin", "navigateToCredentialsLogin(Landroidx/navigation/NavController;Ljava/lang/String;Landroidx/navigation/NavOptions;)V", 1, 23)
        val navigateToRegistration = NavCallbackWithArgReference(0, navController, RegistrationRouteTarget::class.java, "navigateToRegistration", "navigateToRegistration(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V", 1, 24)
        val welcomeEnterTransition = RouteSpec(7)
        // welcome sets only an enter transition, RouteSpec(7), in the position where
        // upsell_subscription passes both enter and exit specs.
        NavHostComposableHelper.composable(
            scope, "welcome", null, null, welcomeEnterTransition, null,
            ComposableContent(-1428350185, ScreenRouteContent(welcomeBack, navigateToCredentialsLogin, navigateToHome, navigateToRegistration, 6), true),
            246
        )

        // verify_email/{token} is reachable through one deep link built from RouteSpec(6). The
        // token is a path segment, so verify_email/abc gives token = abc, and with no argument
        // list declared Navigation treats it as a String.
        val verifyEmailDeepLinks = SingletonListHelper.listOfOne(DeepLinkHelper.navDeepLink(RouteSpec(6)))
        NavHostComposableHelper.composable(
            scope, "verify_email/{token}", null, verifyEmailDeepLinks, null, null,
            ComposableContent(1201894418, HomeActionContent(navigateToHome, 1), true),
            250
        )
        //endregion

        //region Upsell, audio and memory sheets
        val navigateToSubscriptionScreen = NavigationAction(navController, 5)
        // navigateToSubscriptionScreen and popThisScreen are the upsell screen's two exits,
        // combined by SwitchLambda with 7.
        val popThisScreen = NavCallbackWithArgReference(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 25)
        val upsellEnterTransition = RouteSpec(3)
        val upsellExitTransition = RouteSpec(4)
        NavHostComposableHelper.composable(
            scope, "upsell_subscription", null, null, upsellEnterTransition, upsellExitTransition,
            ComposableContent(-1271077916, SwitchLambda(navigateToSubscriptionScreen, 7, popThisScreen), true),
            230
        )

        // chooseAudioSheet is a sheet with no arguments, deep links or properties, and it gets
        // only its back callback.
        val audioSheetBack = NavCallbackWithArgReference(0, navController, AppNavController::class.java, "popBackStack", "popBackStack()Z", 8, 26)
        SheetNavHelper.sheet(
            scope, "chooseAudioSheet", null, null, null,
            ComposableContent(2021780070, SheetContent(2, audioSheetBack), true),
            14
        )

        // hideSheet uses the short NavCallbackWithArgReference form with just an integer and
        // navController, and names no target.
        val hideSheet = NavCallbackWithArgReference(27, navController)
        // openCreateSheet combines isDebugBuild, navController and createSheetLauncher, so the
        // memory sheet can start creation.
        val openCreateSheet = OpenCreateSheetAction(isDebugBuild, navController, createSheetLauncher)
        val navigateToFullScreenPlayer = FullScreenPlayerLauncher(context, 0)
        // Two deep links point into the memory sheet, so it can be opened from outside as well as
        // by route. memoryId is a query placeholder with no argument list passed here.
        val memoryDeepLinks = ListHelper.listOfAll(
            arrayOf(
                DeepLinkHelper.navDeepLink(LambdaDispatcher(11)),
                DeepLinkHelper.navDeepLink(LambdaDispatcher(12))
            )
        )
        // The memory sheet's content gets hide, open-create and full-screen callbacks. Its
        // full-screen launcher passes 0 where the media screen passes 1.
        SheetNavHelper.sheet(
            scope, "memory?memoryId={memoryId}", null, memoryDeepLinks, SheetProperties(true, 2),
            ComposableContent(-705853576, MemorySheetContent(hideSheet, openCreateSheet, navigateToFullScreenPlayer, 6), true),
            2
        )
        //endregion

        //region Feature graphs
        FeaturedMemoryRouteTarget.addCreateFlowRoutes(
            scope,
            navController,
            ComposableContent(-1365088298, CreateFlowContent(context, navController, isDebugBuild, createFlowStarter), true)
        )
        // Each feature's routes are added by its own function, as with the create-flow
        // registration just before, using callbacks built inline from navController and integers.
        // Among these feature registrations, navigateToHome goes only to the settings and
        // home-return routes.
        SettingsRouteTarget.addSettingsRoutes(
            scope,
            NavCallbackWithArgReference(28, navController),
            navigateToHome,
            NavigationAction(navController, 6),
            NavCallbackWithArgReference(29, navController),
            NavCallbackWithLocation(0, navController),
            NavCallbackWithLocation(1, navController),
            NavCallbackWithLocation(2, navController),
            NavCallbackWithLocation(3, navController)
        )
        // Profile routes receive two NavCallbackWithLocation and two NavCallbackWithReference
        // callbacks, continuing the integer series used by the settings call.
        ProfileRouteTarget.addProfileRoutes(
            scope,
            NavCallbackWithLocation(4, navController),
            NavCallbackWithLocation(5, navController),
            NavCallbackWithReference(19, navController),
            NavCallbackWithReference(20, navController)
        )
        // MultiScreenRoutes receives one reference callback and eight NavigationAction objects
        // numbered 7 through 14.
        MultiScreenRoutes.addRoutes(
            scope,
            NavCallbackWithReference(21, navController),
            NavigationAction(navController, 7),
            NavigationAction(navController, 8),
            NavigationAction(navController, 9),
            NavigationAction(navController, 10),
            NavigationAction(navController, 11),
            NavigationAction(navController, 12),
            NavigationAction(navController, 13),
            NavigationAction(navController, 14)
        )
        // Each remaining registration takes a single callback on navController, except
        // HomeReturnRoutes, which also gets navigateToHome.
        AuxiliaryRoutes.addRoutes(scope, NavCallbackWithReference(23, navController))
        SubscriptionRouteTarget.addSubscriptionRoutes(scope, NavCallbackWithReference(24, navController))
        PurchaseCreditsRouteTarget.addPurchaseCreditsRoutes(scope, NavCallbackWithReference(25, navController))
        HomeReturnRoutes.addRoutes(scope, NavCallbackWithReference(26, navController), navigateToHome)
        // HandledRoutes gets a NavControllerHandler rather than a reference callback.
        HandledRoutes.addRoutes(scope, NavControllerHandler(4, navController))
        TrailingRoutes.addRoutes(scope, NavCallbackWithReference(27, navController))
        //endregion
    }
}
