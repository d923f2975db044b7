/*
 * Builds Compose screen content from captured callbacks and state, with the layout picked by a
 * kind or id that the constructor fixes. The first class renders either a titled screen with
 * action and body slots or a scaffolded form. The second implements a three-argument composable
 * lambda whose cases build a titled screen, a navigation host with remembered route callbacks, a
 * weighted layout with a banner, an aspect-ratio picker and an optional policy dialog, or a
 * scaffold with top and bottom bars. In both classes invoke casts the shared untyped fields back
 * to the types its constructor accepted.
 */
package unnamed

import androidx.compose.ui.Modifier as FillElement
import androidx.compose.runtime.Composable
// Id 2's policy slot holds the sign-in dialog's visibility.
import unnamed.DraftState as PolicyHolder

/**
 * Both layouts share one set of fields with loose declared types. Each constructor stores
 * differently typed handlers in the same slots, and invoke casts them back according to kind.
 */
class ScreenContent : @Composable (ScreenScope) -> Unit {
  /**
   * Set to 0 by the ScreenUiState constructor and 1 by the FormUiState one; since nothing else
   * assigns it, the else branch is reached only for 1.
   */
  val kind: Int
  val repository: Repository
  val navigationAction: Function0<Unit>
  val firstAction: Function0<Unit>
  /**
   * Holds a ScreenUiState for kind 0 and a FormUiState for kind 1; casting it for the other kind
   * would throw ClassCastException.
   */
  val state: Any
  val secondAction: Function0<Unit>
  val thirdAction: Function0<Unit>
  val valueChange: Function1<*, Unit>
  val fourthAction: Function0<Unit>
  /**
   * A one-argument function for kind 0 and a no-argument function for kind 1, as the casts in
   * invoke expect; lastHandler likewise takes two arguments for kind 0 and none for kind 1.
   */
  val extraHandler: Any
  val lastHandler: Any
  val flag: Boolean

  /**
   * Fields take the parameters of the same name.
   */
  constructor(
    repository: Repository,
    navigationAction: Function0<Unit>,
    state: ScreenUiState,
    flag: Boolean,
    firstAction: Function0<Unit>,
    secondAction: Function0<Unit>,
    thirdAction: Function0<Unit>,
    fourthAction: Function0<Unit>,
    valueChange: Function1<*, Unit>,
    extraHandler: Function1<*, Unit>,
    lastHandler: Function2<*, *, Unit>,
  ) {
    this.kind = 0
    this.repository = repository
    this.navigationAction = navigationAction
    this.state = state
    this.flag = flag
    this.firstAction = firstAction
    this.secondAction = secondAction
    this.thirdAction = thirdAction
    this.fourthAction = fourthAction
    this.valueChange = valueChange
    this.extraHandler = extraHandler
    this.lastHandler = lastHandler
  }

  /**
   * Fields take the same names as in the first constructor, in a different parameter order; both
   * handlers here take no arguments.
   */
  constructor(
    repository: Repository,
    navigationAction: Function0<Unit>,
    firstAction: Function0<Unit>,
    state: FormUiState,
    secondAction: Function0<Unit>,
    thirdAction: Function0<Unit>,
    valueChange: Function1<*, Unit>,
    fourthAction: Function0<Unit>,
    extraHandler: Function0<Unit>,
    lastHandler: Function0<Unit>,
    flag: Boolean,
  ) {
    this.kind = 1
    this.repository = repository
    this.navigationAction = navigationAction
    this.firstAction = firstAction
    this.state = state
    this.secondAction = secondAction
    this.thirdAction = thirdAction
    this.valueChange = valueChange
    this.fourthAction = fourthAction
    this.extraHandler = extraHandler
    this.lastHandler = lastHandler
    this.flag = flag
  }

  // kind 0 renders the titled screen, kind 1 the full-size layout
  @Composable
  override fun invoke(scope: ScreenScope) {
    when (kind) {
      0 -> {
        val title = localizedString(2131886152)
        val navigationAction = this.navigationAction
        // Only the navigation callback is wrapped here; the remaining callbacks go to the actions
        // and body slots.
        val navigationSlot = CallbackSlot(navigationAction, 2)
        val firstAction = this.firstAction
        val secondAction = this.secondAction
        val state = this.state as ScreenUiState
        val flag = this.flag
        // The actions slot gets the state, the flag and the first two actions. The body gets the
        // state again with the third and fourth actions, the value change and both handlers.
        val actionsSlot = ActionsSlot(state, flag, firstAction, secondAction)
        val extraHandler = this.extraHandler as Function1<*, *>
        val lastHandler = this.lastHandler as Function2<*, *, *>
        val bodyState = this.state as ScreenUiState
        val thirdAction = this.thirdAction
        val fourthAction = this.fourthAction
        val valueChange = this.valueChange
        val bodySlot = ScreenBody(bodyState, thirdAction, fourthAction, valueChange, extraHandler, lastHandler)
        SpacerComposable.Content(title, null, null, true, null, navigationSlot, actionsSlot, repository, false, bodySlot)
      }
      else -> {
        // The same fill modifier instance is used by the last branch of the second class.
        val fillElement: FillElement = androidx.compose.foundation.layout.c.c
        val navigationAction = this.navigationAction
        val navigationSlot = ClickSlot(navigationAction, 12)
        // The header is a shared default slot, not built from this instance's fields.
        val headerSlot = ScreenLambdas.defaultSlot
        val lastHandler = this.lastHandler as Function0<Unit>
        val flag = this.flag
        val firstAction = this.firstAction
        val state = this.state as FormUiState
        val secondAction = this.secondAction
        val thirdAction = this.thirdAction
        val valueChange = this.valueChange
        val fourthAction = this.fourthAction
        val extraHandler = this.extraHandler as Function0<Unit>
        // Every form callback and the flag go to the body; the scaffold itself receives only the
        // modifier, the navigation and header slots, and the repository.
        val bodySlot = FormBody(firstAction, state, secondAction, thirdAction, valueChange, fourthAction, extraHandler, lastHandler, flag)
        ScreenScaffold.Content(fillElement, navigationSlot, headerSlot, repository, bodySlot)
      }
    }
  }

/**
 * Composable lambda whose id, 0 to 3, picks the screen. Each public constructor fixes the id and
 * routes its typed arguments into the same ten payload fields, so one field can hold different
 * types for different ids. A cast that does not match the id would throw ClassCastException.
 */
class ScreenContent private constructor(
    @JvmField val id: Int,
    @JvmField val host: Any,
    @JvmField val source: Any,
    @JvmField val value: Any,
    @JvmField val onChange: Function1<Any?, Any?>,
    @JvmField val state: Any,
    @JvmField val onAction: Function0<Any?>,
    @JvmField val handler: Any,
    @JvmField val target: Any,
    @JvmField val extra: Any,
    @JvmField val listener: Any,
) : lv2 {

    /**
     * Id 2: host is the scope used for weighting, source the policy holder, value the string
     * handed to the dialog, and target and extra the picker's two selections.
     */
    constructor(
        host: gu0, source: PolicyHolder, value: String, onChange: Function1<Any?, Any?>, state: la3,
        onAction: Function0<Any?>, handler: Function1<Any?, Any?>, target: ps7, extra: ps7, listener: Function1<Any?, Any?>
    ) : this(2, host, source, value, onChange, state, onAction, handler, target, extra, listener)

    /**
     * Id 1: source is the controller that every route callback is bound to, state feeds navigation
     * handling and both bars, and target is the object whose events are observed.
     */
    constructor(
        source: u45, onAction: Function0<Any?>, state: jd1, target: ug2, handler: nh4, onChange: Function1<Any?, Any?>,
        listener: tc1, value: hh4, host: o57, extra: za0
    ) : this(1, host, source, value, onChange, state, onAction, handler, target, extra, listener)

    /**
     * Id 3: state is the model shared by the top bar, bottom bar and content, and source is a
     * callback passed into the content.
     */
    constructor(
        host: o57, state: ph7, target: NavCallbackIndexedRoute, listener: ec7, value: ec7, onAction: Function0<Any?>,
        onChange: Function1<Any?, Any?>, handler: Function1<Any?, Any?>, source: Function0<Any?>, extra: bp6
    ) : this(3, host, source, value, onChange, state, onAction, handler, target, extra, listener)

    /**
     * Id 0: target is the screen state given to both content and actions, extra is a route passed
     * to content, and state is a plain callback.
     */
    constructor(
        host: o57, onAction: Function0<Any?>, target: ScreenState, onChange: Function1<Any?, Any?>, value: String,
        source: Function0<Any?>, handler: Function1<Any?, Any?>, extra: NavCallbackIndexedRoute, state: Function0<Any?>,
        listener: Function1<Any?, Any?>
    ) : this(0, host, source, value, onChange, state, onAction, handler, target, extra, listener)

    /**
     * o is the scope, which only id 1 reads; o1 is the composer and o2 the changed bitmask.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // Remembered values read with composer.G() are compared with this object by identity to
        // decide whether to build a new one.
        val empty = t01.a
        when (id) {
            0 -> {
                val composer = o1 as a11
                val changed = (o2 as Number).toInt()
                // Rendering is skipped only when the masked bits equal 16 and composer.x() is
                // true. For example, changed 0x10 gives 16 and may skip, while 0x11 gives 17 and
                // always renders.
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.K()
                } else {
                    val title = xh3.V(2131886250, composer)
                    val navigationIcon = v42.F(1257202720, ActionButtonContent(onAction, 3), composer)
                    val route = extra as NavCallbackIndexedRoute
                    val onStateAction = state as Function0<Any?>
                    val screenState = target as ScreenState
                    val onValueChange = this.onChange
                    val text = value as String
                    val onSourceAction = source as Function0<Any?>
                    val onHandle = handler as Function1<Any?, Any?>
                    val content = v42.F(-1355787716,
                            ScreenContentLambda2(screenState, onValueChange, text, onSourceAction, onHandle, route, onStateAction), composer)
                    val actionsState = target as ScreenState
                    val onListen = listener as Function1<Any?, Any?>
                    val actions = v42.F(-1048356737, CreditsScreenContent(actionsState, 5, onListen), composer)
                    aj0.c(title, null, null, true, null, navigationIcon, content, host as o57, false, actions, composer, 807078912, 278)
                }
            }
            1 -> {
                val scope = o as gu0
                val composer = o1 as a11
                val changed = (o2 as Number).toInt()
                // When the low bits 6 are clear, 4 or 2 is ORed in depending on composer.f(scope)
                // before masking with 0x13. For example, changed 16 with f false becomes 18 and
                // may skip, while f true gives 20, masked to 16, which renders.
                if (((if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed) and 0x13) == 18 && composer.x()) {
                    composer.K()
                } else {
                    // Each route callback is built inside its own keyed group between composer.Q
                    // and composer.p(false). A new one is made only if composer.h reports the
                    // controller or the stored value is the empty marker; otherwise the stored one
                    // is reused.
                    composer.Q(-486796812)
                    val memoryNavController = source as u45
                    val memoryChanged = composer.h(memoryNavController)
                    var memoryRoute = composer.G()
                    if (memoryChanged || memoryRoute === empty) {
                        // The class, name and JVM signature strings identify the navigation
                        // function this adapter calls with the controller; the trailing integers
                        // are passed through.
                        memoryRoute = NavigationRouteAdapter(1, memoryNavController, MemoryRouteTarget::class.java, "navigateToMemory",
                                "navigateToMemory-jqukQSk(Landroidx/navigation/NavController;Ljava/lang/String;Landroidx/navigation/NavOptions;)V",
                                1, 1)
                        // The newly built adapter is stored with composer.a0 so the next
                        // composition can read it back through composer.G().
                        composer.a0(memoryRoute)
                    }
                    val onMemory = memoryRoute as Function1<Any?, Any?>
                    composer.p(false)
                    composer.Q(-486794203)
                    val notificationsNavController = source as u45
                    val notificationsChanged = composer.h(notificationsNavController)
                    var notificationsRoute = composer.G()
                    if (notificationsChanged || notificationsRoute === empty) {
                        notificationsRoute = NavigationRouteAdapter(1, notificationsNavController, UnitRouteTarget::class.java, "navigateToNotificationsPermission",
                                "navigateToNotificationsPermission-jqukQSk(Landroidx/navigation/NavController;Ljava/lang/String;Landroidx/navigation/NavOptions;)V",
                                1, 2)
                        composer.a0(notificationsRoute)
                    }
                    val onNotificationsPermission = notificationsRoute as Function1<Any?, Any?>
                    composer.p(false)
                    composer.Q(-486791430)
                    val subscriptionNavController = source as u45
                    val subscriptionChanged = composer.h(subscriptionNavController)
                    var subscriptionRoute = composer.G()
                    if (subscriptionChanged || subscriptionRoute === empty) {
                        // Subscription and credits use NavCallbackIndexedRoute and are cast to
                        // no-argument callbacks, while memory and notifications are one-argument
                        // adapters.
                        subscriptionRoute = NavCallbackIndexedRoute(0, subscriptionNavController, SubscriptionRouteTarget::class.java, "navigateToSubscription",
                                "navigateToSubscription(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V",
                                1, 17)
                        composer.a0(subscriptionRoute)
                    }
                    val onSubscription = subscriptionRoute as Function0<Any?>
                    composer.p(false)
                    composer.Q(-486788899)
                    val creditsNavController = source as u45
                    val creditsChanged = composer.h(creditsNavController)
                    var creditsRoute = composer.G()
                    if (creditsChanged || creditsRoute === empty) {
                        creditsRoute = NavCallbackIndexedRoute(0, creditsNavController, PurchaseCreditsRouteTarget::class.java, "navigateToPurchaseCredits",
                                "navigateToPurchaseCredits(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V",
                                1, 18)
                        composer.a0(creditsRoute)
                    }
                    val onPurchaseCredits = creditsRoute as Function0<Any?>
                    composer.p(false)
                    composer.Q(-486785090)
                    val generationNavController = source as u45
                    val generationChanged = composer.h(generationNavController)
                    var generationRoute = composer.G()
                    if (generationChanged || generationRoute === empty) {
                        // The generation callback is keyed on the same controller object as the
                        // other routes.
                        generationRoute = NavigateWithAutomaticGenerationCallback(generationNavController, 3)
                        composer.a0(generationRoute)
                    }
                    val onGeneration = generationRoute as Function0<Any?>
                    composer.p(false)
                    // All five route callbacks go out together with onAction and the state.
                    ModifierCompanion.HandleNavigation(onMemory, onNotificationsPermission, onSubscription, onPurchaseCredits, this.onAction,
                            onGeneration, null, state as jd1, composer, 0)
                    composer.Q(-486777611)
                    val eventHandler = handler as nh4
                    // The flags are ORed, so a change reported for any one of handler, controller,
                    // onChange or listener is enough to rebuild the event callback.
                    val handlerChanged = composer.f(eventHandler) or composer.h(generationNavController)
                    val onValueChange = this.onChange
                    val callbackChanged = handlerChanged or composer.f(onValueChange)
                    val eventListener = listener as tc1
                    val listenerChanged = callbackChanged or composer.f(eventListener)
                    var eventCallback = composer.G()
                    if (listenerChanged || eventCallback === empty) {
                        eventCallback = ViewModelHolderCallback(eventHandler, generationNavController, onValueChange, eventListener, 7)
                        composer.a0(eventCallback)
                    }
                    val onEvent = eventCallback as Function1<Any?, Any?>
                    composer.p(false)
                    // Events from target are handed to the callback built just above.
                    LaunchCreateFlowAction.ObserveEvents(target as ug2, onEvent, composer, 0)
                    val bottomBarState = state as jd1
                    val bottomBarCallback = this.onChange
                    val bottomBarNavController = source as u45
                    val bottomBarValue = value as hh4
                    val bottomBarHandler = handler as nh4
                    // The bottom bar gets the state, value, handler, controller and onChange. The
                    // content below gets those together with the scope, the listener, the host and
                    // extra.
                    val bottomBar = v42.F(-1655290536,
                            BottomBarContent(1, bottomBarState, bottomBarValue, bottomBarHandler, bottomBarNavController, bottomBarCallback), composer)
                    val contentHost = host as o57
                    val contentExtra = extra as za0
                    val contentHandler = handler as nh4
                    val contentNavController = source as u45
                    val contentValue = value as hh4
                    val contentState = state as jd1
                    val contentCallback = this.onChange
                    val contentListener = listener as tc1
                    px5.c(null, null, bottomBar, null,
                            v42.F(49924995, ScreenLambda(scope, contentHandler, contentNavController, contentValue, contentState,
                                    contentCallback, contentListener, contentHost, contentExtra), composer), composer, 24960, 11)
                }
            }
            2 -> {
                val composer = o1 as a11
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.K()
                } else {
                    val modifier = hx4.d
                    // The host scope weights the base modifier by 2 relative to its siblings.
                    val weighted = with(host as gu0) { modifier.weight(2.0f) }
                    val measurePolicy = du0.a(gs.c, i42.B, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = z78.p(composer, weighted)
                    val constructor = p01.b
                    composer.U()
                    // composer.O picks between composer.l(constructor) and composer.d0(); in
                    // either case the four setters below then apply the policy, local map, key
                    // hash and modifier.
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.d0()
                    }
                    val setMeasurePolicy = p01.f
                    sf.N(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = p01.e
                    sf.N(composer, localMap, setLocalMap)
                    val setKeyHash = p01.g
                    // The key hash is written only if composer.O is set or the stored value
                    // differs from it.
                    if (composer.O || composer.G() != compositeKeyHash) {
                        g35.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    val setModifier = p01.d
                    sf.N(composer, materialized, setModifier)
                    val background = kt0.b
                    val shape = t86.a
                    val bannerModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(modifier, background, shape), 16f)
                    val bannerShape = a71.a
                    val bannerWidth = 220f
                    composer.Q(-636549743)
                    var bannerClick = composer.G()
                    // The banner click lambda is built only when nothing is stored yet; it
                    // captures no fields, so there is no change key to check.
                    if (bannerClick === empty) {
                        bannerClick = ScreenContentLambda4(23)
                        composer.a0(bannerClick)
                    }
                    val onBannerClick = bannerClick as Function0<Any?>
                    composer.p(false)
                    i58.e(2131231080, onBannerClick, bannerModifier, bannerShape, 2131886426, null, bannerWidth, composer, 1576368, 32)
                    // A second node is emitted the same way with the fill modifier, and it holds
                    // the aspect-ratio picker.
                    val boxModifier = androidx.compose.foundation.a.b(modifier, background, shape).W(androidx.compose.foundation.layout.c.c)
                    val boxPolicy = jb0.e(i42.e, false)
                    val boxKeyHash = composer.P
                    val boxLocalMap = composer.m()
                    val boxMaterialized = z78.p(composer, boxModifier)
                    composer.U()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.d0()
                    }
                    sf.N(composer, boxPolicy, setMeasurePolicy)
                    sf.N(composer, boxLocalMap, setLocalMap)
                    if (composer.O || composer.G() != boxKeyHash) {
                        g35.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    sf.N(composer, boxMaterialized, setModifier)
                    // The picker always offers the same two options, in this order.
                    val options = at0.h(*arrayOf<tr3>(qr3.a, rr3.a))
                    val optionList = qs7(options)
                    val firstSelection = target as ps7
                    val secondSelection = extra as ps7
                    AspectRatioPicker.Content(state as la3, optionList, this.onAction, handler as Function1<Any?, Any?>, firstSelection,
                            secondSelection, listener as Function1<Any?, Any?>, composer, 48)
                    // There is one composer.p(true) for each of the two nodes opened above,
                    // closing the inner one first.
                    composer.p(true)
                    composer.p(true)
                    val policy = source as PolicyHolder
                    // The dialog is emitted after both nodes and only while the holder reports it
                    // visible; the value string and onChange go to it.
                    if (policy.isVisible()) {
                        PolicyDialogs.WebRedirectHost(0, composer, policy, value as String, this.onChange)
                    }
                }
            }
            else -> {
                // Any id other than 0, 1 or 2 falls here; only the id 3 constructor produces one.
                val composer = o1 as a11
                val changed = (o2 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.K()
                } else {
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c.c
                    val route = target as NavCallbackIndexedRoute
                    val firstEntry = listener as ec7
                    val secondEntry = value as ec7
                    val screenModel = state as ph7
                    // The top bar, bottom bar and content all take the same model cast from state,
                    // and the bottom bar also gets onAction.
                    val topBar = v42.F(-94618806, LambdaHolder(screenModel, route, firstEntry, secondEntry, 6), composer)
                    val bottomBar = v42.F(-1051529255, CreditsScreenContent(screenModel, 27, onAction), composer)
                    val onSourceAction = source as Function0<Any?>
                    val contentExtra = extra as bp6
                    val contentModel = state as ph7
                    val onValueChange = this.onChange
                    val onHandle = handler as Function1<Any?, Any?>
                    val content = v42.F(-237053116,
                            NavigationActionLambda(contentModel, onValueChange, onHandle, onSourceAction, contentExtra, 9), composer)
                    px5.c(fillModifier, topBar, bottomBar, host as o57, content, composer, 25014, 0)
                }
            }
        }
        // Every id returns Unit, since the lambda interface needs a return value.
        return Unit
    }
}
}
