package unnamed

import ai.brarazo.mobile.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.draw.clip
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

// The forms' names (ScreenLambda2's recovery, credentials, continue and confirm forms and the video
// settings' generate bar; the titled screen and scaffold they sit in; ScreenContent's screens;
// SignInScreen's and ScreenContent2's pieces), joined to the app's states and kit where they stand
// under other names, and written from their callers where they stand nowhere.

// ---- slots: compiled-form content handed to a source-form composable ----

/** Runs compiled-form content that takes no scope: a (Composer, Int) -> Unit. */
@Suppress("UNCHECKED_CAST")
@Composable
fun slotContent(content: Any?) {
    (content as Function2<Any?, Any?, Any?>?)?.invoke(currentComposer, 0)
}

/** Runs compiled-form content that takes a scope or padding first: a (T, Composer, Int) -> Unit. */
@Suppress("UNCHECKED_CAST")
@Composable
fun slotContent(scope: Any?, content: Any?) {
    content?.slot(scope, currentComposer, 0)
}

// ---- the titled screen ----

/**
 * The app's titled screen: a top bar with the navigation slot, the icon (a button when [onIconClick]
 * is given), the title and subtitle and the actions slot; the snackbar host; the body under the bar,
 * given its padding. [scrollable] asks for a scrolling body; the bodies it gets scroll themselves
 * (a second vertical scroll around them would measure them unbounded), so it is not read here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitledScreen(
    title: String, subtitle: String?, icon: Painter?, showIcon: Boolean, onIconClick: Function0<*>?, navigation: Any?,
    actions: Any?, snackbarHost: SnackbarHostState?, scrollable: Boolean, body: Any?,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        if (showIcon && icon != null) {
                            val iconModifier = Modifier.size(32.dp)
                            Image(icon, null, if (onIconClick != null) iconModifier.clickable { onIconClick() } else iconModifier)
                        }
                        if (title.isNotEmpty()) Text(title)
                        if (subtitle != null) Text(subtitle, style = AppTypography.current.caption)
                    }
                },
                navigationIcon = { slotContent(navigation) },
                actions = { slotContent(actions) },
            )
        },
        snackbarHost = { snackbarHost?.let { SnackbarHost(it) } },
    ) { padding -> slotContent(padding, body) }
}

/** The titled screen in compiled form: (title, subtitle, icon, showIcon, onIconClick, navigation, actions, snackbar host, scrollable, body). */
@Suppress("UNUSED_PARAMETER")
fun LayoutViews.screen(
    title: String, subtitle: String?, icon: Painter?, showIcon: Boolean, onIconClick: Function0<*>?, navigation: Any?, actions: Any?,
    snackbarHost: SnackbarHostState?, scrollable: Boolean, body: Any?, composer: Composer, changed: Int, defaults: Int,
) = composer.composeCall { TitledScreen(title, subtitle, icon, showIcon, onIconClick, navigation, actions, snackbarHost, scrollable, body) }

/** The titled screen, called from source-form code. */
@Composable
fun LayoutViews.Content(
    title: String, subtitle: String?, icon: Painter?, showIcon: Boolean, onIconClick: Function0<*>?, navigation: Any?, actions: Any?,
    snackbarHost: SnackbarHostState?, scrollable: Boolean, body: Any?,
) = TitledScreen(title, subtitle, icon, showIcon, onIconClick, navigation, actions, snackbarHost, scrollable, body)

/** The titled screen under its obfuscated name. */
fun aj0.c(
    title: String, subtitle: String?, icon: Painter?, showIcon: Boolean, onIconClick: Function0<*>?, navigation: Any?, actions: Any?,
    snackbarHost: SnackbarHostState?, scrollable: Boolean, body: Any?, composer: Composer, changed: Int, defaults: Int,
) = LayoutViews.screen(title, subtitle, icon, showIcon, onIconClick, navigation, actions, snackbarHost, scrollable, body, composer, changed, defaults)

/** The screens' scaffold: (modifier, top bar, bottom bar, snackbar host, content given its padding). */
object px5 {
    @JvmStatic fun c(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: SnackbarHostState?, content: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.composeCall {
        Scaffold(
            modifier ?: Modifier,
            topBar = { slotContent(topBar) },
            bottomBar = { slotContent(bottomBar) },
            snackbarHost = { snackbarHost?.let { SnackbarHost(it) } },
        ) { padding -> slotContent(padding, content) }
    }
}

/** The forms' kit: remembered composable lambdas, the secondary button and the switch row. */
object AppUiUtils {
    /** A composable lambda remembered under its key (rememberComposableLambda). */
    @JvmStatic fun rememberHolder(key: Int, block: Any, composer: Composer): ComposableLambda = v42.F(key, block, composer)

    /** An outlined button; [done] marks a step that has run with a check before the text. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun secondaryButton(
        text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, done: Boolean, small: Boolean,
        colors: Any?, size: Any?, composer: Composer, changed: Int,
    ) = composer.composeCall {
        OutlinedButton(onClick, modifier ?: Modifier, enabled) {
            if (done) Icon(Icons.Filled.Check, null, Modifier.padding(end = 8.dp))
            Text(text)
        }
    }

    /** A row with a label and a switch; [onToggle] gets the new checked value. */
    @JvmStatic fun toggleRow(onToggle: (Any?) -> Unit, checked: Boolean, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.composeCall {
            Row((modifier ?: Modifier).fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.toggle_row_label), Modifier.weight(1f))
                Switch(checked, { onToggle(it) })
            }
        }
}

/** The top bars' fixed slots: none of them is given content by the first commit. */
object ScreenBarLambdas {
    @JvmField val leadingContent: Function2<Composer, Int, Unit> = { _, _ -> }
    @JvmField val trailingContent: Function2<Composer, Int, Unit> = { _, _ -> }
}

object ScreenActionLambdas {
    @JvmField val trailingContent: Function2<Composer, Int, Unit> = { _, _ -> }
}

/** The send button's trailing arrow. */
object ButtonIconLambdas {
    @JvmField val iconContent: Function2<Composer, Int, Unit> = { composer, _ ->
        composer.composeCall { Icon(Icons.AutoMirrored.Filled.ArrowForward, null) }
    }
}

// ---- the forms' states ----

/** The titled screens' bodies are CreditsScreenContent's (0 the aspect ratios, 3 the image lab, 20 the settings form). */
typealias ScreenLambda1 = CreditsScreenContent
typealias AspectRatioState = AspectRatioUiState
typealias ListScreenState = ImageLabState
typealias ScreenStateModel = MutableValue

/** The recovery screen's options: either one shows both buttons; the task is the verification mail's. */
data class RecoveryOptionsState(
    val firstOptionAvailable: Boolean,
    val secondOptionAvailable: Boolean,
    val taskState: RecoverTaskState?,
)

/** The update-password form's two fields and its submit. */
typealias CredentialsFormState = UpdatePasswordUIState

val UpdatePasswordUIState.primaryValue: String? get() = currentPassword
val UpdatePasswordUIState.secondaryValue: String? get() = updatedPassword
val UpdatePasswordUIState.submitState: Any? get() = taskState

/** The login email form: the typed email, its check, the submit's progress and error. */
typealias InputFormState = LoginFormState

val LoginFormState.value: String get() = email
val LoginFormState.inProgress: Boolean get() = isLoading
val LoginFormState.canSubmit: Boolean get() = isEmailValid

fun RecoverPasswordState.isEmailValid(): Boolean = isEmailValid

/** The switch row's value: null until known. */
data class ToggleState(val checked: Boolean?)

/** The switch screen's holder (ScreenContentLambda4, 2) hands its ToggleState to ScreenLambda2 (5). */
typealias ActionsHolder = ToggleState

/** A form's submit button state (ScreenLambda2 imports it as ActionState). */
data class SubmitButtonState(val isEnabled: Boolean)

/** A confirm step: its second button waits while the first one's work runs. */
data class ConfirmState(val inProgress: Boolean)

typealias RouteEntry = androidx.navigation.NavBackStackEntry

/** The video under the play/pause icon, and the icon's state. */
typealias MediaState = VideoPlayerState

/** The video settings' preview states that allow generating (ScreenLambda2 imports the first as PreviewReady); a ready preview needs its image. */
interface VideoPreviewReady {
    val image: Any?
}

interface PreviewGenerated

interface PreviewEdited

/** A state value as itself, where the code reads it as a singleton's instance. */
val Status.instance: Status get() = this

// ---- the forms' widgets ----

/** A form field with its label; [onDone] runs from the keyboard's done action when given. */
@Composable
fun FormTextField(
    value: String, onValueChange: (Any?) -> Unit, modifier: Modifier, label: String, onDone: Function0<*>?, enabled: Boolean,
    singleLine: Boolean,
) {
    OutlinedTextField(
        value, { onValueChange(it) }, modifier, enabled, label = { Text(label) }, singleLine = singleLine,
        keyboardOptions = KeyboardOptions(imeAction = if (onDone != null) ImeAction.Done else ImeAction.Default),
        keyboardActions = KeyboardActions(onDone = { onDone?.invoke() }),
    )
}

object FormTextInputs {
    /** (value, onValueChange, modifier, label, onDone, enabled, singleLine, composer, changed, defaults); enabled defaults to true. */
    @JvmStatic fun labeledTextInput(
        value: String, onValueChange: (Any?) -> Unit, modifier: Modifier?, label: String, onDone: Function0<*>?, enabled: Boolean,
        singleLine: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = composer.composeCall {
        FormTextField(value, onValueChange, modifier ?: Modifier, label, onDone, if (defaults and 32 != 0) true else enabled, singleLine)
    }
}

/** (value, onValueChange, modifier, label, singleLine, onDone, trailing, composer, changed) */
@Suppress("UNUSED_PARAMETER")
fun StringResources.textInput(
    value: String, onValueChange: (Any?) -> Unit, modifier: Modifier?, label: String, singleLine: Boolean, onDone: Function0<*>?,
    trailing: Any?, composer: Composer, changed: Int,
) = composer.composeCall { FormTextField(value, onValueChange, modifier ?: Modifier, label, onDone, true, singleLine) }

object MessageWidgets {
    /** An error message under a form. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun errorText(message: String, modifier: Modifier?, style: Any?, composer: Composer, changed: Int) = composer.composeCall {
        Text(message, modifier ?: Modifier, color = MaterialTheme.colorScheme.error)
    }

    /** A button that shows a progress ring in place of its text while [loading]. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun actionButton(
        text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, loading: Boolean, small: Boolean, colors: Any?,
        size: Any?, progress: Any?, contentColor: Long, trailing: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.composeCall {
        Button(onClick, modifier ?: Modifier, enabled && !loading) {
            if (loading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text(text)
            slotContent(trailing)
        }
    }
}

/** (text, onClick, modifier, colors, enabled, filled, tracker, size, trailing, composer, changed, defaults) with a border. */
object OutlinedButtons {
    @JvmStatic fun outlinedButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, colors: AppButtonColors?, enabled: Boolean, filled: Boolean,
        tracker: androidx.compose.foundation.interaction.MutableInteractionSource?, size: AppButtonSize?, trailing: Function2<*, *, *>?,
        composer: Composer, changed: Int, defaults: Int,
    ) = BorderedButton.render(text, onClick, modifier, colors, enabled, filled, tracker, size, trailing, composer, changed, defaults)
}

/** The primary button with a trailing icon: (text, onClick, modifier, enabled, loading, colors, tracker, size, shape, icon, ...). */
@Suppress("UNUSED_PARAMETER")
fun ComposeHelpers.Companion.primaryButton(
    text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, loading: Boolean, colors: Any?, tracker: Any?,
    size: Any?, shape: Int, icon: Any?, composer: Composer, changed: Int, defaults: Int,
) = MessageWidgets.actionButton(text, onClick, modifier, enabled, loading, false, null, null, null, 0L, icon, composer, 0, 0, 0)

/** The credits the user holds and what the generation costs. */
object CreditsViews {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun creditsRow(userCredits: CreditsCost, cost: CreditsCost, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.composeCall {
            Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.credits_balance, userCredits.amount))
                Text(stringResource(R.string.credits_cost, cost.amount), style = AppTypography.current.caption)
            }
        }
}

// ---- the video under the play/pause icon ----

object MediaViews {
    /** The video, without the player's controls. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun mediaView(state: VideoPlayerState, modifier: Modifier?, useController: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composer.composeCall { VideoPlayerView(state, useController, modifier ?: Modifier) }
}

/** A tap on the video (29): pauses a playing video or plays a paused one, and shows the matching icon. */
@Suppress("UNUSED_PARAMETER")
class DispatchingAction(@JvmField val state: VideoPlayerState, @JvmField val kind: Int, @JvmField val overlay: StateIconState) : () -> Unit {
    override fun invoke() {
        val player = state.player
        if (player.isPlaying) player.pause() else player.play()
        overlay.iconState.value = if (player.isPlaying) IconState.PLAY else IconState.PAUSE
    }
}

/** The overlay's action (2): plays the video again from its start. */
@Suppress("UNUSED_PARAMETER")
class MediaActionLambda(@JvmField val state: VideoPlayerState, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        state.player.seekTo(0)
        state.player.play()
    }
}

/** The buttons over the video: the action at the bottom end, the dismiss at the top end. */
object BoxOverlays {
    @JvmStatic fun actionOverlay(scope: BoxWithConstraintsScope, onAction: () -> Unit, composer: Composer, changed: Int) = composer.composeCall {
        with(scope) {
            IconButton(onAction, Modifier.align(Alignment.BottomEnd)) { Icon(Icons.Filled.PlayArrow, stringResource(R.string.action_replay)) }
        }
    }

    @JvmStatic fun dismissOverlay(scope: BoxWithConstraintsScope, onDismiss: () -> Unit, composer: Composer, changed: Int) = composer.composeCall {
        with(scope) {
            IconButton(onDismiss, Modifier.align(Alignment.TopEnd)) { Icon(Icons.Filled.Close, stringResource(R.string.action_close)) }
        }
    }
}

/** The click handed to the modifier. */
fun ComposeUiUtils.withClickable(modifier: Modifier?, onClick: () -> Unit): Modifier = (modifier ?: Modifier).clickable(onClick = onClick)

// ---- Coil's SubcomposeAsyncImage content ----

/** A composable slot that takes two values first: a (T, U, Composer, Int) -> Unit. */
typealias ComposableFunction4 = Function4<Any?, Any?, Any?, Any?, Any?>

/** Coil 2 holds the painter's state itself, where the code reads it as a state's value. */
val AsyncImagePainter.State.value: AsyncImagePainter.State get() = this

/** SubcomposeAsyncImageContent: (scope, modifier, painter, description, alignment, scale, alpha, filter, clip, ...). */
@Suppress("UNUSED_PARAMETER")
fun MediaRouteTarget.defaultContent(
    scope: SubcomposeAsyncImageScope, modifier: Modifier?, painter: Painter?, contentDescription: String?, alignment: Alignment?,
    contentScale: androidx.compose.ui.layout.ContentScale?, alpha: Float, colorFilter: androidx.compose.ui.graphics.ColorFilter?,
    clipToBounds: Boolean, composer: Composer, changed: Int,
) = composer.composeCall {
    // The call passes its defaults as null and 0: each stands for the scope's own value.
    scope.SubcomposeAsyncImageContent(
        modifier = modifier ?: Modifier, painter = painter ?: scope.painter,
        contentDescription = contentDescription ?: scope.contentDescription, alignment = alignment ?: scope.alignment,
        contentScale = contentScale ?: scope.contentScale, alpha = if (alpha == 0.0F) scope.alpha else alpha,
        colorFilter = colorFilter ?: scope.colorFilter,
    )
}

// ---- ScreenContent's two screens (the titled screen and the full-size form) ----

/** A string resource, from source-form code. */
@Composable
fun localizedString(id: Int): String = stringResource(id)

/**
 * The titled screen's and the form's states. The screens hand them on to their actions and bodies;
 * the screen over two sheets (ComposeSlotLambda kind 0) shows the data of its own.
 */
abstract class ScreenUiState {
    abstract val data: Any?
}

abstract class FormUiState

/** The top bar's back button (2, 12): runs [onClick]. */
@Suppress("UNUSED_PARAMETER")
class CallbackSlot(@JvmField val onClick: Function0<*>, @JvmField val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        IconButton({ onClick() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back)) }
    }
}

typealias ClickSlot = CallbackSlot

/** The full-size form's header: none is given by the first commit. */
object ScreenLambdas {
    @JvmField val defaultSlot: Function2<Composer, Int, Unit> = { _, _ -> }
}

/** The titled screen's two actions, as icon buttons; [enabled] is the screen's flag. */
@Suppress("UNUSED_PARAMETER")
class ActionsSlot(
    @JvmField val state: ScreenUiState, @JvmField val enabled: Boolean, @JvmField val first: Function0<*>, @JvmField val second: Function0<*>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        IconButton({ first() }, enabled = enabled) { Icon(Icons.Filled.Add, stringResource(R.string.action_create)) }
        IconButton({ second() }, enabled = enabled) { Icon(Icons.Filled.Settings, stringResource(R.string.action_settings)) }
    }
}

/**
 * The titled screen's body: a field whose text goes to [onValueChange], the third action to go on and
 * the fourth to go back. The one- and two-argument handlers take values the first commit does not
 * show, so no control calls them.
 */
@Suppress("UNUSED_PARAMETER")
class ScreenBody(
    @JvmField val state: ScreenUiState, @JvmField val onContinue: Function0<*>, @JvmField val onBack: Function0<*>,
    @JvmField val onValueChange: Function1<*, Unit>, @JvmField val extraHandler: Function1<*, *>, @JvmField val lastHandler: Function2<*, *, *>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = composer.composeCall {
        FormColumn(padding, onValueChange, true) {
            Button({ onContinue() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_continue)) }
            TextButton({ onBack() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_back)) }
        }
    }
}

/**
 * The full-size form's body: the field whose text goes to [onValueChange]; the first action submits
 * while [enabled]; the others are the form's secondary steps, as text buttons in their order.
 */
@Suppress("UNUSED_PARAMETER")
class FormBody(
    @JvmField val onSubmit: Function0<*>, @JvmField val state: FormUiState, @JvmField val second: Function0<*>, @JvmField val third: Function0<*>,
    @JvmField val onValueChange: Function1<*, Unit>, @JvmField val fourth: Function0<*>, @JvmField val fifth: Function0<Unit>,
    @JvmField val sixth: Function0<Unit>, @JvmField val enabled: Boolean,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = composer.composeCall {
        FormColumn(padding, onValueChange, enabled) {
            Button({ onSubmit() }, Modifier.fillMaxWidth(), enabled) { Text(stringResource(R.string.action_continue)) }
            for ((index, action) in listOf(second, third, fourth, fifth, sixth).withIndex()) {
                TextButton({ action() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.form_step, index + 2)) }
            }
        }
    }
}

/** A padded column with a text field (its text kept here, each change handed on), then [content]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun FormColumn(padding: PaddingValues, onValueChange: Function1<*, Unit>, enabled: Boolean, content: @Composable () -> Unit) {
    var text by rememberSaveable { mutableStateOf("") }
    Column(Modifier.padding(padding).padding(24.dp).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        OutlinedTextField(text, {
            text = it
            (onValueChange as (String) -> Unit)(it)
        }, Modifier.fillMaxWidth(), enabled, singleLine = true)
        content()
    }
}

/** The full-size form's scaffold: (modifier, navigation, header, snackbar host, body given its padding). */
@Composable
fun ScreenScaffold.Content(modifier: Modifier?, navigation: Any?, header: Any?, snackbarHost: SnackbarHostState?, body: Any?) {
    Scaffold(
        modifier ?: Modifier,
        topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                slotContent(navigation)
                slotContent(header)
            }
        },
        snackbarHost = { snackbarHost?.let { SnackbarHost(it) } },
    ) { padding -> slotContent(padding, body) }
}

// ---- ScreenContent's compiled-form screens (the name screen, the home, the picker, the status screen) ----

/** The layout scopes and states under their obfuscated names. */
typealias gu0 = androidx.compose.foundation.layout.ColumnScope
typealias ScreenState = NameState

/**
 * The home's pieces, in the order the main screen (MainScreenContent) hands them on: the main
 * state, the create state, the create sheets, the picked-media callback, the sheet navigator and
 * the main screen's sheet controller.
 */
typealias nh4 = MainActivityState
typealias hh4 = SuspendRunnerContinuation
typealias jd1 = HomeState
typealias tc1 = UriCallback
typealias za0 = BottomSheetNavigator
typealias ug2 = SheetController

/** The aspect ratio picker: its state, its options and the two selections it keeps. */
typealias la3 = AspectRatioUiState
typealias tr3 = AspectRatio
typealias qs7 = ArrayList<tr3>
typealias ps7 = MutableValue

/** The picker's two options: the tall and the wide video frame. */
object qr3 {
    @JvmField val a: tr3 = AspectRatio.VerticalWideAngle
}

object rr3 {
    @JvmField val a: tr3 = AspectRatio.HorizontalWideAngle
}

/** Color.Blue as a packed colour, under its obfuscated name (the colours in name order: j Transparent, k Unspecified). */
val androidx.compose.ui.graphics.Color.Companion.b: Long get() = androidx.compose.ui.graphics.Color.Blue.value.toLong()

/** The status screen's state and its two entries. */
typealias ph7 = ScreenStatus

/** The name screen's back button (3). */
typealias ActionButtonContent = CallbackSlot

/** The name screen's action: Continue, once a name is typed, runs [onContinue]. */
@Suppress("UNUSED_PARAMETER")
fun ScreenContentLambda2(
    state: NameState, onValueChange: Function1<Any?, Any?>, text: String, onSourceAction: Function0<Any?>,
    onHandle: Function1<Any?, Any?>, route: NavCallbackIndexedRoute, onContinue: Function0<Any?>,
): Function2<Composer, Int, Unit> = { composer, _ ->
    composer.composeCall {
        TextButton({ onContinue() }, enabled = state.name.isNotBlank()) { Text(stringResource(R.string.action_continue)) }
    }
}

/**
 * The home's navigation requests: while the home state's create sheet is open, the create flow
 * over the home, whose memory, notifications permission, subscription and credits requests go to
 * the given callbacks (the memory id boxed as they take it) and whose draft removal is [onAction].
 * [onGeneration] (closing the home's top screen) is handed nothing to do by the flow.
 */
@Suppress("UNUSED_PARAMETER")
fun ModifierCompanion.HandleNavigation(
    onMemory: Function1<Any?, Any?>, onNotificationsPermission: Function1<Any?, Any?>, onSubscription: Function0<Any?>,
    onPurchaseCredits: Function0<Any?>, onAction: Function0<Any?>, onGeneration: Function0<Any?>, modifier: Modifier?, state: jd1,
    composer: Composer, changed: Int,
) = composer.composeCall {
    if (state.getActiveSheet() == CreateSheetsState.CREATE) {
        CreateSheet(
            state, onAction, { onMemory(MemoryIdBox(it)) }, { onNotificationsPermission(MemoryIdBox(it)) },
            { onSubscription() }, { onPurchaseCredits() },
        )
    }
}

/** The main screen's sheet events (7): each is handed to the upsell callback. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class ViewModelHolderCallback(
    @JvmField val mainState: nh4, @JvmField val navController: AppNavController, @JvmField val onEvent: Function1<*, *>,
    @JvmField val createFlow: tc1, @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        (onEvent as (Any?) -> Any?)(event)
    }
}

/**
 * What the main screen's sheet controller shows, with [onEvent] for its outcome. Nothing in the
 * program shows that controller's sheet or names its content, so nothing is composed.
 */
@Suppress("UNUSED_PARAMETER")
fun LaunchCreateFlowAction.Companion.ObserveEvents(sheet: ug2, onEvent: (Any?) -> Any?, composer: Composer, changed: Int) {
}

/** The home's bottom bar (1): Create and My Library over the home's controller. */
@Suppress("UNUSED_PARAMETER")
class BottomBarContent(
    @JvmField val kind: Int, @JvmField val home: jd1, @JvmField val createState: hh4, @JvmField val mainState: nh4,
    @JvmField val navController: AppNavController, @JvmField val onUpsell: Function1<*, *>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        val colors = ThemeLocals.colors.current
        val bar = androidx.compose.runtime.remember(navController, colors) { ScaffoldContent(0, colors, {}, {}, navController, {}) }
        Column { bar(this) }
    }
}

/** The banner's click (23) captures nothing and does nothing. */
@Suppress("UNUSED_PARAMETER")
fun ScreenContentLambda4(kind: Int): Function0<Unit> = {}

/** An image banner with its text: (image, onClick, modifier, scale, text, description, height, composer, changed, defaults). */
@Suppress("UNUSED_PARAMETER")
fun i58.e(
    image: Int, onClick: Function0<*>, modifier: Modifier?, contentScale: androidx.compose.ui.layout.ContentScale, text: Int,
    contentDescription: String?, height: Float, composer: Composer, changed: Int, defaults: Int,
) = composer.composeCall {
    androidx.compose.foundation.layout.Box(
        (modifier ?: Modifier).fillMaxWidth().height(height.dp).clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Image(androidx.compose.ui.res.painterResource(image), contentDescription, Modifier.matchParentSize(), contentScale = contentScale)
        Text(stringResource(text), style = AppTypography.current.title)
    }
}

/** The aspect ratio picker: the options as chips, the first selection marked; Apply runs [onApply]. */
object AspectRatioPicker {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun Content(
        state: la3, options: qs7, onApply: Function0<Any?>, onSelect: Function1<Any?, Any?>, selection: ps7, applied: ps7,
        onApplied: Function1<Any?, Any?>, composer: Composer, changed: Int,
    ) = composer.composeCall {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (option in options) {
                    androidx.compose.material3.FilterChip(
                        selected = (selection.value ?: state.selectedRatio) == option,
                        onClick = {
                            selection.value = option
                            onSelect(option)
                        },
                        label = { Text(option.label) },
                    )
                }
            }
            Button({
                val chosen = selection.value ?: state.selectedRatio
                applied.value = chosen
                onApplied(chosen)
                onApply()
            }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_apply)) }
        }
    }
}

/** The Pinterest sign-in dialog: the sign-in page (WebRedirectHost) until it redirects to [onResult] or is dismissed. */
object PolicyDialogs {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun WebRedirectHost(changed: Int, composer: Composer, policy: DraftState, url: String, onResult: Function1<Any?, Any?>) =
        composer.composeCall {
            androidx.compose.ui.window.Dialog({ policy.hide() }) { WebRedirectHost(policy, url) { onResult(it) } }
        }
}

/** The status screen's top bar (6): the back button ([onBack]) and the screen's title. */
@Suppress("UNUSED_PARAMETER")
class LambdaHolder(
    @JvmField val status: ph7, @JvmField val onBack: NavCallbackIndexedRoute, @JvmField val first: ec7, @JvmField val second: ec7,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton({ onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back)) }
            Text(stringResource(R.string.credits_title), style = AppTypography.current.title)
        }
    }
}

/**
 * The status screen's content (9), scrolled by [scroll]: a progress ring while loading, the error
 * with a retry ([onRetry]) on failure, nothing else otherwise.
 */
@Suppress("UNUSED_PARAMETER")
class NavigationActionLambda(
    @JvmField val status: ph7, @JvmField val onValueChange: Function1<Any?, Any?>, @JvmField val onHandle: Function1<Any?, Any?>,
    @JvmField val onRetry: Function0<Any?>, @JvmField val scroll: androidx.compose.foundation.ScrollState, @JvmField val kind: Int,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = composer.composeCall {
        Column(
            Modifier.padding(padding).fillMaxWidth().verticalScroll(scroll).padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            when (val current = status) {
                is Loading -> CircularProgressIndicator()
                is ErrorResult -> {
                    Text(current.exception.message.orEmpty(), color = MaterialTheme.colorScheme.error)
                    Button({ onRetry() }) { Text(stringResource(R.string.action_retry)) }
                }
                else -> {}
            }
        }
    }
}

// ---- the sign-in screen (SignInScreen) ----

typealias NavigatorState = androidx.navigation.NavigatorState

/** The values the sign-in screen's pickers hand to its callbacks; nothing in the first commit makes one. */
interface Language

interface NoteStaticTheme

interface Track

interface TextEditingOperation

/** The sign-in screen's frame: a top bar (navigation, icon, title, actions) over the content. */
@Suppress("UNUSED_PARAMETER")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommunicatorHeader(
    title: String, icon: androidx.compose.ui.graphics.vector.ImageVector, enabled: Boolean, modifier: Any?,
    navigationIcon: @Composable () -> Unit, actions: @Composable () -> Unit, colors: Any?, content: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        TopAppBar(
            title = {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Icon(icon, null)
                    Text(title)
                }
            },
            navigationIcon = navigationIcon,
            actions = { if (enabled) actions() },
        )
        content()
    }
}

/** The top bar's back button. */
@Composable
fun BackButton(onClick: () -> Unit) {
    IconButton(onClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back)) }
}

/** The sign-in screen's action: try again. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SignInActions(selectedTab: androidx.compose.runtime.MutableIntState, state: VideoSettingsState, onRetry: () -> Unit) {
    TextButton(onRetry) { Text(stringResource(R.string.action_retry)) }
}

/**
 * The sign-in form: email and password (each change reported to its callback), Sign in, Forgot
 * password?, Create account and Google sign-in. The remaining callbacks belong to pickers and
 * menus the first commit does not show, so no control calls them.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SignInContent(
    onEmailChange: ScreenCallback, onPasswordChange: ScreenCallback, onSignInClick: ScreenCallback, onForgotPasswordClick: ScreenCallback,
    onRegisterClick: ScreenCallback, onGoogleClick: ScreenCallback, state: VideoSettingsState, onErrorDismiss: (Any?) -> Unit,
    onLanguageChange: (Language) -> Unit, onThemeChange: (NoteStaticTheme) -> Unit, onFocusChange: (Track) -> Unit,
    typography: NavActionReference, shapes: NavigateWithAutomaticGenerationCallback, textStyle: NavActionReference,
    onTermsClick: (TextEditingOperation) -> Unit, onHelpClick: () -> Unit, onSettingsClick: (TextEditingOperation) -> Unit,
    onAccountClick: (TextEditingOperation) -> Unit, onLogoutClick: () -> Unit, onDismiss: () -> Unit, onComplete: () -> Unit,
    selectedTab: androidx.compose.runtime.MutableIntState,
) {
    var email by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        OutlinedTextField(email, {
            email = it
            onEmailChange()
        }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.field_primary_label)) }, singleLine = true)
        OutlinedTextField(password, {
            password = it
            onPasswordChange()
        }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.field_secondary_label)) }, singleLine = true,
            visualTransformation = androidx.compose.ui.text.input.PasswordVisualTransformation())
        Button({ onSignInClick() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.sign_in)) }
        TextButton({ onForgotPasswordClick() }) { Text(stringResource(R.string.forgot_password_link)) }
        OutlinedButton({ onRegisterClick() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.registration_submit)) }
        OutlinedButton({ onGoogleClick() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.sign_in_google)) }
        TextButton(onHelpClick) { Text(stringResource(R.string.action_help)) }
    }
}

// ---- ScreenContent2's contents (login link and submit, sheet destination, header, choices, intro) ----

typealias VectorIcon = androidx.compose.ui.graphics.vector.ImageVector

/** The login form, as the submit rows read it: valid once both fields are, submitting while it loads. */
typealias SubmitState = LoginFormState

val LoginFormState.isValid: Boolean get() = isEmailValid && isPasswordValid
val LoginFormState.isSubmitting: Boolean get() = isLoading
val LoginFormState.status: Status get() = if (isLoading) Loading else NoOpHandler
val LoginFormState.text: String? get() = email

/** A link's click (0): runs [onClick]. */
@Suppress("UNUSED_PARAMETER")
class LinkClickLambdas(@JvmField val onClick: () -> Unit, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() = onClick()
}

object Clickables {
    @JvmStatic fun clickable(modifier: Modifier?, onClick: () -> Unit): Modifier = (modifier ?: Modifier).clickable(onClick = onClick)
}

typealias ProgressButtons = MessageWidgets

/** The progress button: MessageWidgets.actionButton under the name the submit rows call it by. */
fun MessageWidgets.progressButton(
    text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, loading: Boolean, small: Boolean, colors: Any?,
    size: Any?, progress: Any?, contentColor: Long, trailing: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = actionButton(text, onClick, modifier, enabled, loading, small, colors, size, progress, contentColor, trailing, composer, changed, changed1, defaults)

/** The submit (0): hands [value] to [onSubmit]. */
@Suppress("UNUSED_PARAMETER")
class SubmitLambdas(@JvmField val kind: Int, @JvmField val value: String, @JvmField val onSubmit: (Any?) -> Unit) : () -> Unit {
    override fun invoke() = onSubmit(value)
}

// The bottom-sheet destination: its entry, sheet and content, as the sheet host (SheetContent) shows them.
typealias SheetDestination = ScreenRoute

@OptIn(ExperimentalMaterial3Api::class)
typealias ModalSheetState = androidx.compose.material3.SheetState

/** A sheet's look: its container colour (0 for the theme's). */
class SheetStyle(@JvmField val containerColor: Long)

val ScreenRoute.sheetStyle: SheetStyle get() = SheetStyle(0L)

/** The entry's lifecycle events (9): once the sheet's entry is resumed, its transition is complete. */
@Suppress("UNUSED_PARAMETER")
class EntryCallbackLambdas(@JvmField val navigator: BottomSheetNavigator, @JvmField val kind: Int, @JvmField val entry: NavEntry) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) navigator.sheetStack.markTransitionComplete(entry)
    }
}

/** The sheet's dismiss (14): pops its entry. */
@Suppress("UNUSED_PARAMETER")
class EntryActionLambdas(@JvmField val navigator: BottomSheetNavigator, @JvmField val kind: Int, @JvmField val entry: NavEntry) : () -> Unit {
    override fun invoke() = navigator.popBackStack(entry, false)
}

object EntryEffects {
    /** Hands each lifecycle event of [entry] to [onEvent] while the caller is composed. */
    @JvmStatic fun observe(entry: NavEntry, onEvent: (Any?) -> Unit, composer: Composer) = composer.composeCall {
        androidx.compose.runtime.DisposableEffect(entry, onEvent) {
            val observer = androidx.lifecycle.LifecycleEventObserver { _, event -> onEvent(event) }
            entry.lifecycle.addObserver(observer)
            onDispose { entry.lifecycle.removeObserver(observer) }
        }
    }
}

/** The sheet's drag handle (6). */
@Suppress("UNUSED_PARAMETER")
class DestinationLambdas(@JvmField val kind: Int, @JvmField val destination: ScreenRoute) : Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall { androidx.compose.material3.BottomSheetDefaults.DragHandle() }
}

/** The sheet's content (6): the destination's content for its entry. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class DestinationContentLambdas(@JvmField val destination: ScreenRoute, @JvmField val kind: Int, @JvmField val entry: NavEntry) :
    Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int) {
        destination.content.slot(scope, entry, composer, 0)
    }
}

object ModalSheets {
    /** (onDismiss, modifier, maxWidth, state, container colour, content colour, drag handle, content, ...). */
    @Suppress("UNUSED_PARAMETER")
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic fun modalSheet(
        onDismiss: () -> Unit, modifier: Modifier?, maxWidth: Any?, state: ModalSheetState, containerColor: Long, contentColor: Long,
        dragHandle: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = composer.composeCall {
        androidx.compose.material3.ModalBottomSheet(
            onDismissRequest = onDismiss, modifier = modifier ?: Modifier, sheetState = state,
            containerColor = if (containerColor == 0L) androidx.compose.material3.BottomSheetDefaults.ContainerColor else packedColor(containerColor),
            dragHandle = { slotContent(dragHandle) },
        ) { slotContent(this, content) }
    }
}

/** The header's flag icon (1): runs the flag's action, then closes. */
@Suppress("UNUSED_PARAMETER")
class IconClickLambdas(@JvmField val onFlag: () -> Unit, @JvmField val onClose: () -> Unit, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        onFlag()
        onClose()
    }
}

/** A choice of the choice dialog, and its label. */
data class ChoiceItem(val value: Any?)

object Labels {
    @JvmStatic fun labelOf(value: Any?): String = if (value is AspectRatio) value.label() else value.toString()
}

/**
 * The intro's Get started (0: tells [first], an IntroController, the intro is done, then opens the
 * route [third] with [second]) and a choice's click (3: hands the choice's value to [first], then
 * hides the dialog [third]).
 */
@Suppress("UNCHECKED_CAST")
class ClickLambdas(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            (first as IntroController).finishIntro()
            (second as IntroNavigator).navigate(third as String)
        } else {
            (first as (Any?) -> Unit)((second as ChoiceItem).value)
            (third as DialogState).hide()
        }
    }
}

/** The choice dialog's cancel (1): hides it. */
@Suppress("UNUSED_PARAMETER")
class DialogActions(@JvmField val dialog: DialogState, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() = dialog.hide()
}

/** Who is told that the intro has been seen. */
interface IntroController {
    fun finishIntro()
}

typealias IntroNavigator = AppNavController

fun Painters.load(id: Int, composer: Composer, changed: Int): Painter = painter(id, composer, changed)

val ContentScales.defaultScale: androidx.compose.ui.layout.ContentScale get() = androidx.compose.ui.layout.ContentScale.Fit

object Clips {
    @JvmStatic fun clip(modifier: Modifier?, shape: androidx.compose.ui.graphics.Shape): Modifier = (modifier ?: Modifier).clip(shape)
}

object ClipShapes {
    @JvmField val defaultShape: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(16.dp)
}

/** The button sizes by the names the intro uses; the largest is the kit's Large. */
object ComponentSize {
    @JvmField val XLarge: AppButtonSize = AppButtonSize.Large
}

/** The screens' header: the icon, the title and the back button. */
object HeaderViews {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun header(title: String, modifier: Modifier?, icon: VectorIcon, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) =
        composer.composeCall {
            Row((modifier ?: Modifier).fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                BackButton(onBack)
                Icon(icon, null)
                Text(title, Modifier.padding(start = 8.dp), style = AppTypography.current.title)
            }
        }
}

/** The text button with the size before the tracker, as the intro calls it; the defaults' bits 6 and 7 swap with them. */
fun Buttons.button(
    text: String, onClick: Function0<*>, modifier: Modifier?, colors: AppButtonColors?, enabled: Boolean, filled: Boolean,
    size: AppButtonSize?, tracker: androidx.compose.foundation.interaction.MutableInteractionSource?, trailing: Function2<*, *, *>?,
    composer: Composer, changed: Int, defaults: Int,
) = button(
    text, onClick, modifier, colors, enabled, filled, tracker, size, trailing, composer, changed,
    (defaults and 0x13f) or ((defaults and 0x40) shl 1) or ((defaults and 0x80) shr 1),
)
