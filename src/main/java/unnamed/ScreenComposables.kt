package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow

// Small composables and state helpers of the create, library and billing screens, written from
// their callers.

/**
 * The initial value of a saveable flag (kind 4: a sheet starts hidden); the companion holds the
 * state helpers the creation screens call.
 */
class StateFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = mutableStateOf(false)

    companion object {
        @Composable
        fun <T> collectAsState(flow: Flow<T>, initialState: T): State<T> = flow.collectAsState(initialState)

        @Composable
        fun <T> rememberUpdatedState(value: T): State<T> = androidx.compose.runtime.rememberUpdatedState(value)

        fun <T> derivedStateOf(calculation: () -> T): State<T> = androidx.compose.runtime.derivedStateOf(calculation)
    }
}

/** Whether the creation flow's bar shows: the current route is one of [CreationScreens.knownNames]. */
class EntryVisibilityLambda(val entry: State<NavBackStackEntry?>, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = entry.value?.destination?.route in CreationScreens.knownNames
}

/** A full-width button with a text label. */
@Composable
fun MenuButton(text: String, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(text)
    }
}

/** A title that can be tapped. */
@Composable
fun ClickableTitle(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.clickable(onClick = onClick),
        color = LocalAppColors.current.onSurface,
        style = LocalAppTypography.current.headline
    )
}

/** Whether a plan change adds or removes a feature. */
enum class FeatureChangeType { Added, Removed }

/** One feature line of a plan change: a check for an added feature, a cross for a removed one. */
@Composable
fun FeatureChangeRow(text: String, changeType: FeatureChangeType) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        val added = changeType == FeatureChangeType.Added
        Icon(
            imageVector = if (added) Icons.Filled.Check else Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = if (added) LocalAppColors.current.accent else LocalAppColors.current.onSurface
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 12.dp),
            color = LocalAppColors.current.onSurface,
            style = LocalAppTypography.current.body
        )
    }
}

/** A thin line between sections. */
@Composable
fun SectionDivider() {
    HorizontalDivider()
}

/** The preview of a snackbar host (PreviewComposables.PreviewSnackbarHost): a host with its own state. */
object ImageUtils {
    @Composable
    fun sample() {
        androidx.compose.material3.SnackbarHost(androidx.compose.runtime.remember { androidx.compose.material3.SnackbarHostState() })
    }
}

/** The chips of one tag section; a tap reports the tag. */
@Composable
fun TagChips(tags: TagList, onTagSelect: (FilterItem) -> Unit) {
    tags.items.forEach { tag ->
        SelectableChip(text = tag.label, selected = tag.selected, onSelect = { onTagSelect(tag) })
    }
}

/** A chip's text: the accent colour while selected. */
@Composable
fun ChipLabel(selected: Boolean, text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
        color = if (selected) LocalAppColors.current.accent else Palette.text,
        style = LocalAppTypography.current.label
    )
}

/** The library filter sheet's state: its sheet controller. */
typealias FilterSheetState = SheetController

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
val SheetController.sheetValue: androidx.compose.material3.SheetState get() = sheetState

/** A modal bottom sheet in the app's container colour. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    onDismissRequest: () -> Unit,
    sheetValue: androidx.compose.material3.SheetState,
    containerColor: androidx.compose.ui.graphics.Color,
    content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit
) {
    androidx.compose.material3.ModalBottomSheet(
        onDismissRequest = onDismissRequest, sheetState = sheetValue, containerColor = containerColor, content = content
    )
}

/** The sort and tag body of the filter sheet: the library filter panel's third body; its apply label hands on the picked tags and sort. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun FilterSheetBody(
    onTagToggle: (FilterItem) -> Unit,
    sortOrder: androidx.compose.runtime.MutableState<String>,
    selectedTags: androidx.compose.runtime.MutableState<List<FilterItem>>,
    onApply: (TagList, String) -> Unit,
    onClose: () -> Unit,
) {
    val apply = { onApply(TagList(selectedTags.value.filter { it.selected }), sortOrder.value) }
    val body = LibraryFilterPanel(onTagToggle, sortOrder as MutableCounter, selectedTags as MutableCounter, onApply, apply)
    body.invoke(androidx.compose.runtime.currentComposer, 0)
}

/** The create flow's style screen (MediaEditScreen) as its compiled-form destination calls it. */
object ScreenComposables {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun screen(
        navigateToVideoSettings: Any?, navigateToSelectAspectRatio: Any?, navigateBack: Any?, onChangeMediaClick: Any?,
        saveDraft: Function0<*>, modifier: Any?, composer: Composer, changed: Int
    ) = composer.composeCall {
        ComposeHelpers.MediaEditScreen(
            navigateToVideoSettings as NavigationAction, navigateToSelectAspectRatio as NavigationAction, navigateBack as FunctionReferenceAction,
            onChangeMediaClick as NavigationAction, saveDraft as () -> Unit
        )
    }
}

/** A callback the menu and header slots take; cast where the screen stores it. */
typealias UnitAction = () -> Unit

/** The primary button's click before the screen hands it one: does nothing. */
typealias EmptyActions = NoOpAction

/** The profile menu's visibility: opens it (10), closes it from the scrim (11) or on dismiss (12). */
class StateToggleLambdas(val visible: androidx.compose.runtime.MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        visible.value = kind == 10
    }
}

/** A menu entry's confirm: closes the menu, then runs the action. */
class DismissThenAction(val action: Function0<*>, val visible: androidx.compose.runtime.MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        visible.value = false
        action()
    }
}

/** A text field's change handed on to the screen's callback (1, 7, 11). */
class TextChangeLambda(val kind: Int, val onValueChange: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(text: Any?) = onValueChange(text)
}

/** A switch row's change (3): the first action when switched on, the second when switched off. */
class ToggleLambda(val state: Any?, val onEnable: () -> Unit, val onDisable: () -> Unit, val kind: Int) : (Any?) -> Unit {
    override fun invoke(checked: Any?) = if (checked == true) onEnable() else onDisable()
}

/** The upsell's benefit rows are ComposeHelpers3's benefitRow: (text, icon, modifier, composer, changed). */
object BenefitCard {
    @JvmStatic
    fun renderBenefitCard(text: Any?, icon: Any?, modifier: UiModifier?, composer: Composer, changed: Int) =
        benefitRow(text.handedOn(), icon.handedOn(), modifier, composer, changed)
}

/** A value handed on as the parameter type its composable declares. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.handedOn(): T = this as T
