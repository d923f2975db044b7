package unnamed

import androidx.compose.ui.Modifier as FillElement
import androidx.compose.runtime.Composable

/**
 * One composable serves two screens, and the constructor used sets kind, which picks the layout
 * and how the untyped fields are cast.
 */
class ScreenContent : @Composable (ScreenScope) -> Unit {
  val kind: Int
  val repository: Repository
  val navigationAction: Function0<Unit>
  val firstAction: Function0<Unit>
  /**
   * This is Any because it holds ScreenUiState for kind 0 and FormUiState for kind 1.
   */
  val state: Any
  val secondAction: Function0<Unit>
  val thirdAction: Function0<Unit>
  val valueChange: Function1<*, Unit>
  val fourthAction: Function0<Unit>
  /**
   * Both handlers are Any because their function arity differs by kind, and invoke casts them
   * back.
   */
  val extraHandler: Any
  val lastHandler: Any
  val flag: Boolean

  /**
   * Kind 0 takes a one-argument extraHandler and a two-argument lastHandler.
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
   * Kind 1 takes no-argument extraHandler and lastHandler, and its parameter order differs from
   * the kind 0 constructor.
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
        val navigationSlot = CallbackSlot(navigationAction, 2)
        val firstAction = this.firstAction
        val secondAction = this.secondAction
        val state = this.state as ScreenUiState
        val flag = this.flag
        // The actions slot reads state and flag along with the first two actions.
        val actionsSlot = ActionsSlot(state, flag, firstAction, secondAction)
        // These casts hold only for objects built by the kind 0 constructor.
        val extraHandler = this.extraHandler as Function1<*, *>
        val lastHandler = this.lastHandler as Function2<*, *, *>
        val bodyState = this.state as ScreenUiState
        val thirdAction = this.thirdAction
        val fourthAction = this.fourthAction
        val valueChange = this.valueChange
        // The body gets the same state, the remaining actions and both handlers.
        val bodySlot = ScreenBody(bodyState, thirdAction, fourthAction, valueChange, extraHandler, lastHandler)
        SpacerComposable.Content(title, null, null, true, null, navigationSlot, actionsSlot, repository, false, bodySlot)
      }
      else -> {
        val fillElement: FillElement = androidx.compose.foundation.layout.c.c
        val navigationAction = this.navigationAction
        val navigationSlot = ClickSlot(navigationAction, 12)
        val headerSlot = ScreenLambdas.defaultSlot
        // These casts hold only because the kind 1 constructor takes no-argument handlers.
        val lastHandler = this.lastHandler as Function0<Unit>
        val flag = this.flag
        val firstAction = this.firstAction
        val state = this.state as FormUiState
        val secondAction = this.secondAction
        val thirdAction = this.thirdAction
        val valueChange = this.valueChange
        val fourthAction = this.fourthAction
        val extraHandler = this.extraHandler as Function0<Unit>
        // The form body receives every action, both handlers, the state and the flag.
        val bodySlot = FormBody(firstAction, state, secondAction, thirdAction, valueChange, fourthAction, extraHandler, lastHandler, flag)
        ScreenScaffold.Content(fillElement, navigationSlot, headerSlot, repository, bodySlot)
      }
    }
  }
}
