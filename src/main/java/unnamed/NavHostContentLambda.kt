/*
 * One-argument function that either builds a navigation graph or fills a list of grid cells, as
 * chosen by the kind each secondary constructor fixes. For kind 0, invoke registers the
 * chooseAudio, DescribeIdea, DescribeStyle, VideoSettings, SelectAspectRatio, CameraMovements and
 * EditMedia destinations in the given scope. Each screen is wired to the stored callbacks and to
 * wrappers around controller navigation methods. For kinds 1 and 2, invoke walks stored grid items
 * and adds a composable entry to the given StateMapper for each item type that kind renders. Every
 * call rebuilds all wrappers from the stored values.
 */
package unnamed

/**
 * The property names fit kind 0 only; kinds 1 and 2 put grid items, state holders and other
 * callbacks in these slots, and each invoke branch casts a slot back to whatever its constructor
 * stored there.
 */
class NavHostContentLambda private constructor(
    val kind: Int,
    val dismissCallback: Any?,
    val navigateBack: Any?,
    val openSaveDraftDialog: Any?,
    val navigateNext: Any?,
    val navigateToNotifications: Any?,
    val navigateToSubscription: Any?,
    val navigateToPurchaseCredits: Any?,
    val openRemoveDraftDialog: Any?,
) : Function1<Any?, Any?> {

    /**
     * Kind 2: the arguments land as dismissCallback=r (grid items), navigateBack=w,
     * openSaveDraftDialog=s, navigateNext=e, navigateToNotifications=i, navigateToSubscription=t,
     * navigateToPurchaseCredits=u, openRemoveDraftDialog=v, so the parameter order differs from
     * the slot order.
     */
    constructor(r: GridItems, s: ImageLabState, t: MediaChangeCallback, e: (Any?) -> Any?, u: CoroutineScope2, v: LoadingStateHolder, w: MediaChangeCallback, i: LoadingStateHolder) :
        this(2, r, w, s, e, i, t, u, v)

    /**
     * Kind 0: each argument goes to the slot its name suggests, with the AppNavController stored
     * in navigateBack.
     */
    constructor(r: () -> Unit, w: AppNavController, s: () -> Unit, e: (Any?) -> Any?, i: (Any?) -> Any?, t: () -> Unit, u: () -> Unit, v: () -> Unit) :
        this(0, r, w, s, e, i, t, u, v)

    /**
     * Kind 1: grid items s go to openSaveDraftDialog, state t to navigateToSubscription, scope u
     * to navigateToPurchaseCredits, holders w and v to navigateBack and openRemoveDraftDialog, and
     * r to dismissCallback.
     */
    constructor(s: GridItems, t: ImageLabState, e: (Any?) -> Any?, i: (Any?) -> Any?, u: CoroutineScope2, v: LoadingStateHolder, r: () -> Unit, w: LoadingStateHolder) :
        this(1, r, w, s, e, i, t, u, v)

    /**
     * Returns Unit for every kind; the argument must be a NavGraphBuilderScope for kind 0 and a
     * StateMapper otherwise, or the first cast throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as NavGraphBuilderScope
                val w = navigateBack as AppNavController
                // Each wrapper binds the controller w to a declaring class, a method name and its
                // JVM signature; a fresh wrapper is made per route even for the same target, such
                // as popBackStack.
                val xc = NavCallbackIndexedRoute(
                    0,
                    w,
                    AppNavController::class.java,
                    "popBackStack",
                    "popBackStack()Z",
                    8,
                    6
                )
                val xc2 = NavCallbackIndexedRoute(
                    0,
                    w,
                    ComposeUtils::class.java,
                    "navigateToDescribeIdea",
                    "navigateToDescribeIdea(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V",
                    1,
                    7
                )
                // dismissCallback is passed to the chooseAudio, VideoSettings and CameraMovements
                // screens.
                val r = dismissCallback as () -> Unit
                val s = "navigatingFromVideoSettings"
                val sel = LambdaSwitch2(3)
                // The route string marks navigatingFromVideoSettings as a query argument, and this
                // single navArgument of that name configures it through LambdaSwitch2(3).
                val listOf = ListUtils2.singletonList2(NavArgumentHelper.navArgument(s, sel))
                // chooseAudio receives popBackStack, navigateToDescribeIdea and dismissCallback.
                val wo = NavigationRouteLambda(xc, xc2, r, 0)
                NavHostComposableHelper.composable(
                    scope,
                    "chooseAudio?navigatingFromVideoSettings={navigatingFromVideoSettings}",
                    listOf,
                    null,
                    null,
                    null,
                    ComposableLambdaWrapper(-89018937, wo, true),
                    252
                )
                val xc3 = NavCallbackIndexedRoute(
                    0,
                    w,
                    DescribeStyleTarget::class.java,
                    "navigateToDescribeStyle",
                    "navigateToDescribeStyle(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V",
                    1,
                    8
                )
                val xc4 = NavCallbackIndexedRoute(
                    0,
                    w,
                    EditMediaTarget::class.java,
                    "navigateToEditMedia",
                    "navigateToEditMedia(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V",
                    1,
                    9
                )
                // openSaveDraftDialog is shared by the DescribeIdea, DescribeStyle, VideoSettings
                // and SelectAspectRatio screens.
                val s1 = openSaveDraftDialog as () -> Unit
                val wo2 = NavigationRouteLambda(xc3, xc4, s1, 2)
                NavHostComposableHelper.composable(
                    scope,
                    "DescribeIdea",
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdaWrapper(-1608566934, wo2, true),
                    254
                )
                // DescribeStyle backs out with popBackStackWithLifecycle, a PopBackStackAction,
                // rather than the plain popBackStack wrapper that the other screens with a back
                // action use.
                val me3 = PopBackStackAction(
                    0,
                    w,
                    PopWithLifecycleTarget::class.java,
                    "popBackStackWithLifecycle",
                    "popBackStackWithLifecycle(Landroidx/navigation/NavHostController;)V",
                    1,
                    12
                )
                val xc5 = NavCallbackIndexedRoute(
                    0,
                    w,
                    MediaFactory::class.java,
                    "navigateToVideoSettings",
                    "navigateToVideoSettings(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V",
                    1,
                    10
                )
                val xc6 = NavCallbackIndexedRoute(
                    0,
                    w,
                    CoroutineAwait::class.java,
                    "navigateToSelectAspectRatio",
                    "navigateToSelectAspectRatio(Landroidx/navigation/NavController;ZLandroidx/navigation/NavOptions;)V",
                    1,
                    11
                )
                val xc7 = NavCallbackIndexedRoute(
                    0,
                    w,
                    EditMediaTarget::class.java,
                    "navigateToEditMedia",
                    "navigateToEditMedia(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V",
                    1,
                    12
                )
                // DescribeStyle can go to video settings, aspect-ratio selection or media editing,
                // or back.
                val kt = ComposeLambdaContent(xc5, xc6, me3, xc7, s1, 0)
                NavHostComposableHelper.composable(
                    scope,
                    "DescribeStyle",
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdaWrapper(1170746726, kt, true),
                    254
                )
                val xc8 = NavCallbackIndexedRoute(
                    0,
                    w,
                    AppNavController::class.java,
                    "popBackStack",
                    "popBackStack()Z",
                    8,
                    13
                )
                val xc9 = NavCallbackIndexedRoute(
                    0,
                    w,
                    SpacerComposable::class.java,
                    "navigateToCameraMovements",
                    "navigateToCameraMovements(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V",
                    1,
                    0
                )
                val xc10 = NavCallbackIndexedRoute(
                    0,
                    w,
                    EditMediaTarget::class.java,
                    "navigateToEditMedia",
                    "navigateToEditMedia(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V",
                    1,
                    1
                )
                // Kind 0 of NavigateWithAutomaticGenerationCallback goes to VideoSettings;
                // EditMedia below gets kind 1.
                val wc = NavigateWithAutomaticGenerationCallback(w, 0)
                val e = navigateNext as (Any?) -> Any?
                val i = navigateToNotifications as (Any?) -> Any?
                val t = navigateToSubscription as () -> Unit
                val u = navigateToPurchaseCredits as () -> Unit
                val v = openRemoveDraftDialog as () -> Unit
                // VideoSettings takes the most callbacks: the two stored function slots,
                // popBackStack, the generation callback, navigateToCameraMovements, five stored
                // no-argument callbacks and navigateToEditMedia.
                val pd = VideoSettingsRouteLambda(e, i, xc8, wc, xc9, t, u, r, v, s1, xc10)
                NavHostComposableHelper.composable(
                    scope,
                    "VideoSettings",
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdaWrapper(-1610726520, pd, true),
                    254
                )
                val xc11 = NavCallbackIndexedRoute(
                    0,
                    w,
                    AppNavController::class.java,
                    "popBackStack",
                    "popBackStack()Z",
                    8,
                    2
                )
                val xc12 = NavCallbackIndexedRoute(
                    0,
                    w,
                    MediaFactory::class.java,
                    "navigateToVideoSettings",
                    "navigateToVideoSettings(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V",
                    1,
                    3
                )
                val s2 = "navigatingFromVideoSettings"
                // SelectAspectRatio declares the same query argument, configured here by
                // ArgumentConfigLambda(28) instead of LambdaSwitch2(3).
                val sel2 = ArgumentConfigLambda(28)
                val listOf2 = ListUtils2.singletonList2(NavArgumentHelper.navArgument(s2, sel2))
                val wo3 = NavigationRouteLambda(xc11, xc12, s1, 9)
                NavHostComposableHelper.composable(
                    scope,
                    "SelectAspectRatio?navigatingFromVideoSettings={navigatingFromVideoSettings}",
                    listOf2,
                    null,
                    null,
                    null,
                    ComposableLambdaWrapper(-659329545, wo3, true),
                    252
                )
                val xc13 = NavCallbackIndexedRoute(
                    0,
                    w,
                    AppNavController::class.java,
                    "popBackStack",
                    "popBackStack()Z",
                    8,
                    4
                )
                // CameraMovements only needs popBackStack and dismissCallback.
                val zi = CameraMovementsRouteLambda(xc13, 0, r)
                NavHostComposableHelper.composable(
                    scope,
                    "CameraMovements",
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdaWrapper(840512891, zi, true),
                    254
                )
                val xc14 = NavCallbackIndexedRoute(
                    0,
                    w,
                    AppNavController::class.java,
                    "popBackStack",
                    "popBackStack()Z",
                    8,
                    5
                )
                val wc2 = NavigateWithAutomaticGenerationCallback(w, 1)
                // EditMedia is registered through ComposeRouteRegistrar with a TransitionBuilder,
                // unlike the composable calls above, and takes popBackStack and the kind-1
                // generation callback.
                val xa = TransitionBuilder(true, 2)
                val yt1 = CreditsScreenContent(xc14, 9, wc2)
                ComposeRouteRegistrar.registerRoute(
                    scope,
                    "EditMedia",
                    null,
                    null,
                    xa,
                    ComposableLambdaWrapper(2003110290, yt1, true),
                    6
                )
                return Unit
            }
            // Walks the grid items in openSaveDraftDialog: a VideoGridItem adds a GridItemContent
            // entry, an ImageGridItem adds a ComposeContentLambda2 entry, spacer and text items
            // add nothing, and any other item type throws UnsupportedOperation. An empty list adds
            // nothing and performs none of the slot casts.
            1 -> {
                val m = p1 as StateMapper
                for (tr in (openSaveDraftDialog as GridItems).items) {
                    val z = tr is VideoGridItem
                    // These casts run on every pass before the type checks, so a wrongly typed
                    // slot throws even for a spacer item.
                    val u = navigateToPurchaseCredits as CoroutineScope2
                    val t = navigateToSubscription as ImageLabState
                    if (z) {
                        val v = openRemoveDraftDialog as LoadingStateHolder
                        val e = navigateNext as (Any?) -> Any?
                        val i = navigateToNotifications as (Any?) -> Any?
                        val ca = GridItemContent(t, e, i, u, v, 3)
                        StateMapper.addItem(m, ComposableLambdaWrapper(-2066468313, ca, true))
                        continue
                    }
                    if (tr is ImageGridItem) {
                        val w = navigateBack as LoadingStateHolder
                        val r = dismissCallback as () -> Unit
                        val ej = ComposeContentLambda2(t, r, u, w, 11)
                        StateMapper.addItem(m, ComposableLambdaWrapper(407607966, ej, true))
                        continue
                    }
                    if (tr !is SpacerGridItem) {
                        if (tr !is TextGridItem) {
                            throw UnsupportedOperation(0)
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Mirror of kind 1 over the items in dismissCallback: text and image items each
                // add a ScreenContentLambda4, told apart by kind 10 or 11 and by taking
                // navigateToSubscription and openRemoveDraftDialog or navigateBack and
                // navigateToNotifications; spacer and video items add nothing, other types throw.
                val m = p1 as StateMapper
                for (tr in (dismissCallback as GridItems).items) {
                    val z = tr is TextGridItem
                    val u = navigateToPurchaseCredits as CoroutineScope2
                    val s = openSaveDraftDialog as ImageLabState
                    val e = navigateNext as (Any?) -> Any?
                    if (z) {
                        val t = navigateToSubscription as MediaChangeCallback
                        val v = openRemoveDraftDialog as LoadingStateHolder
                        val x = ScreenContentLambda4(s, t, e, u, v, 10)
                        StateMapper.addItem(m, ComposableLambdaWrapper(-599265592, x, true))
                        continue
                    }
                    if (tr is ImageGridItem) {
                        val w = navigateBack as MediaChangeCallback
                        val i = navigateToNotifications as LoadingStateHolder
                        val x = ScreenContentLambda4(s, w, e, u, i, 11)
                        StateMapper.addItem(m, ComposableLambdaWrapper(-801730881, x, true))
                        continue
                    }
                    if (tr !is SpacerGridItem) {
                        if (tr !is VideoGridItem) {
                            throw UnsupportedOperation(0)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
