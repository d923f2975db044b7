package unnamed

import ai.brarazo.mobile.R
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

// The explore screens' pieces (ScreenContentLambda2): the beta prompt, the search field and its
// filter chips, the featured memory's nav host and the status banner, written from their callers.

/** Whether the beta prompt's card is expanded; the scope it runs its actions in. */
typealias BetaPromptState = MutableState<Any?>
typealias BetaPromptController = kotlinx.coroutines.CoroutineScope

/** A tap on the beta prompt's card: expands it, or folds it back. */
@Suppress("UNUSED_PARAMETER")
class BetaPromptAction(val controller: BetaPromptController, val state: BetaPromptState, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = state.value != true
    }
}

/** A button with an icon and its label, filled when [primary], in compiled form. */
object IconLabelButtonKt {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun IconLabelButton(icon: Int, label: String, primary: Boolean, onClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.composeCall {
            val content: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {
                Icon(painterResource(icon), null, Modifier.size(18.dp))
                Text(label, Modifier.padding(start = 8.dp))
            }
            if (primary) {
                Button(onClick = { onClick.invoke() }, modifier = modifier ?: Modifier, content = content)
            } else {
                OutlinedButton(onClick = { onClick.invoke() }, modifier = modifier ?: Modifier, content = content)
            }
        }
}

/** A solid brush of a packed colour (the text fields' cursor). */
fun m77(color: Long): Brush = SolidColor(packedColor(color))

/** KeyboardOptions(capitalization, ..., imeAction) with its default mask; the search field's is Done. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun zy3(capitalization: Int, imeAction: Int, defaults: Int): KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)

/** KeyboardActions with only onDone given. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "FunctionName")
fun xy3(defaults: Int, onDone: Function1<*, *>): KeyboardActions = KeyboardActions(onDone = { (onDone as (Any?) -> Any?).invoke(this) })

/** The search field's done: hides the keyboard. */
@Suppress("UNUSED_PARAMETER")
class KeyboardActionLambda(val keyboardController: i77?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        keyboardController?.hide()
    }
}

/** A text field with its hint, cursor and colours, in compiled form. */
object TextInputKt {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic fun TextInput(
        text: String, onValueChange: Function1<*, *>, modifier: Modifier?, cursorBrush: Brush, accentColor: Long, textStyle: TextStyle,
        textColor: Long, hint: String, readOnly: Boolean, multiLine: Boolean, singleLine: Boolean, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, leading: Any?, trailing: Any?, interactionSource: Any?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int
    ) = composer.composeCall {
        BasicTextField(
            text, { (onValueChange as (Any?) -> Any?).invoke(it) }, modifier ?: Modifier, readOnly = readOnly,
            textStyle = textStyle.copy(color = packedColor(textColor)), keyboardOptions = keyboardOptions ?: KeyboardOptions.Default,
            keyboardActions = keyboardActions ?: KeyboardActions.Default, singleLine = singleLine || !multiLine, cursorBrush = cursorBrush,
        ) { field ->
            Box {
                if (text.isEmpty()) Text(hint, style = textStyle, color = packedColor(accentColor))
                field()
            }
        }
    }
}

/** A state's value written back: the picked chips toggled (5) or the typed text set (6). */
class StateUpdateLambda(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = if (kind == 5) {
            val selected = state.value as Set<*>
            if (value in selected) selected - value else selected + value
        } else {
            value
        }
    }
}

/** The search's apply: the typed text and the picked chips handed to [onApply]. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class ApplyFiltersLambda(val onApply: Function2<*, *, *>, val queryState: MutableState<Any?>, val selectedState: MutableState<Any?>, val kind: Int) :
    () -> Unit {
    override fun invoke() {
        (onApply as (Any?, Any?) -> Any?).invoke(queryState.value, selectedState.value)
    }
}

/** The search's filter chips: the explore feed's content kinds. */
object FilterCatalog {
    val options: Map<String, Int> = linkedMapOf(
        "Memories" to R.string.filter_media, "Styles" to R.string.filter_feature, "Audio" to R.string.filter_version,
    )
}

class ChoiceList(val choices: List<Any?>)
class SelectionSet(val selected: Set<*>)

/** One chip per choice, selected when in [selection]; a tap hands the choice to [onToggle]. */
object ChipGroupKt {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic fun ChipGroup(choices: ChoiceList, onToggle: Function1<*, *>, selection: SelectionSet, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.composeCall {
            Row((modifier ?: Modifier).padding(horizontal = 24.dp)) {
                choices.choices.forEach { choice ->
                    FilterChip(
                        selected = choice in selection.selected, onClick = { (onToggle as (Any?) -> Any?).invoke(choice) },
                        label = { Text(choice.toString()) }, modifier = Modifier.padding(end = 8.dp),
                    )
                }
            }
        }
}

/** A chip's colours, as its label reads them. */
typealias ChipColors = ChipColorPair

/** The featured memory host's fade in (15) and out (16). */
class TransitionLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = if (kind == 15) fadeIn() else fadeOut()
}

/** The featured memory host's graph: its one route, the featured memory with its optional id. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class NavGraphLambda(val navController: u45, val kind: Int, val content: ix0) : (Any?) -> Unit {
    override fun invoke(builder: Any?) {
        (builder as NavGraphBuilder).composable(
            "featured_memory?featured_id={featured_id}",
            listOf(navArgument("featured_id") { type = NavType.StringType; nullable = true }),
        ) { entry -> content.invoke(this, entry, currentComposer, 0) }
    }
}

object mj1 {
    @JvmStatic fun g(
        navController: androidx.navigation.NavHostController, startDestination: String, modifier: Modifier?, contentAlignment: Alignment?,
        route: String?, enterTransition: Any?, exitTransition: Any?, popEnterTransition: Any?, popExitTransition: Any?,
        sizeTransform: Any?, builder: Any, composer: Composer, changed: Int, defaults: Int
    ) = NavHosts.navHost(
        navController, startDestination, modifier, contentAlignment, route, enterTransition, exitTransition, popEnterTransition,
        popExitTransition, sizeTransform, builder, composer, changed, defaults
    )
}

/** The bottom-sheet host over a NavHost. */
typealias OverlayState = BottomSheetNavigator

object OverlayHostKt {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun OverlayHost(state: OverlayState, composer: Composer, changed: Int) = composer.composeCall { AppUtils2.NavigatorHost(state) }
}

/** The card's title, and whether its actions show. */
data class CardState(val title: String, val expanded: Boolean)

/** A card in compiled form: (modifier, colors, content). */
object PanelKt {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic fun Panel(modifier: Modifier?, colors: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) = composer.composeCall {
        Card(modifier ?: Modifier) { content.slot(this, currentComposer, 0) }
    }
}

/** The card's body: its title (a tap runs [onOpen]) and, expanded, its confirm and dismiss buttons. */
@Suppress("UNUSED_PARAMETER")
class CardContentLambda(val state: CardState, val onOpen: Function0<*>, val onConfirm: Function0<*>, val onDismiss: Function0<*>, val kind: Int) :
    Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        (composer as Composer).composeCall {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                TextButton(onClick = { onOpen.invoke() }) { Text(state.title) }
                if (state.expanded) {
                    Row {
                        TextButton(onClick = { onConfirm.invoke() }) { Text(stringResource(R.string.action_ok)) }
                        TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.dialog_cancel)) }
                    }
                }
            }
        }
    }
}

/** A generation's status as the banner shows it: failed with its detail, or still running. */
typealias StatusState = TaskState
typealias DetailedStatus = TaskState.Error

val TaskState.Error.detail: String? get() = message

typealias ec7 = androidx.compose.runtime.State<Any?>

/** The banner's elevation (a Dp value). */
typealias b02 = androidx.compose.ui.unit.Dp

val androidx.compose.ui.unit.Dp.d: Float get() = value

/** Dp to px in the current density. */
object l6 {
    @JvmStatic fun C(dp: Float, composer: Composer): Float = DpConversion.toPx(dp, composer)
}

/** zIndex as the banner's modifier element. */
@Suppress("FunctionName")
fun ZIndexModifier(zIndex: Float): Modifier = Modifier.zIndex(zIndex)

/** A banner: its icon and text; a tap runs [onClick]. */
object StatusBannerKt {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun StatusBanner(text: String, modifier: Modifier?, color: Long, icon: Painter, onClick: xc1, trailing: Any?, composer: Composer, changed: Int) =
        composer.composeCall {
            Row(
                (modifier ?: Modifier).fillMaxWidth().clickable { onClick() }.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(icon, null, Modifier.size(20.dp))
                Text(text, Modifier.padding(start = 12.dp))
            }
        }
}


/** The items of an iterable as a list. */
fun jt0.k0(items: Iterable<*>): List<Any?> = items.toList()
