package unnamed

import ai.brarazo.mobile.R
import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.runtime.collectAsState
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraph.Companion.findStartDestination
import coil.compose.AsyncImage
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The main screen's and the home's pieces (top bar, bottom navigation, home input, image lab
// settings, dialogs, suggestion row), written from their compiled-form callers.

// ---- slots: compiled-form content lambdas take (Composer, changed) ----

@Suppress("UNCHECKED_CAST")
@Composable
private fun rowSlot(content: Any?, scope: RowScope) {
    (content as? Function3<Any?, Composer, Int, Any?>)?.invoke(scope, currentComposer, 0)
}

@Composable
private fun iconOf(icon: Any?, description: String?, modifier: Modifier = Modifier) = when (icon) {
    is Painter -> Icon(icon, description, modifier, tint = Color.Unspecified)
    is ImageVector -> Icon(icon, description, modifier)
    else -> composableContent(icon)
}

// ---- the top bar ----

/**
 * A top bar: the leading slot, the icon (shown when [showIcon], tapped through [onIconClick]), the
 * title, then the trailing and action slots. Slots are compiled-form (Composer, changed) content.
 */
@Suppress("UNUSED_PARAMETER")
fun LayoutViews.topBar(
    title: String, modifier: Modifier?, icon: Any?, showIcon: Boolean, onIconClick: Any?, leading: Any?, trailing: Any?,
    colors: Any?, centered: Boolean, actions: Any?, composer: Composer, changed: Int, defaults: Int
) = composer.composeCall {
    Row(
        (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        composableContent(leading)
        if (showIcon && icon != null) {
            val click = onIconClick as? Function0<*>
            IconButton(onClick = { click?.invoke() }) { iconOf(icon, title) }
        }
        Text(
            title, Modifier.weight(1f).padding(horizontal = 8.dp), color = LocalAppColors.current.title,
            style = LocalAppTypography.current.title, maxLines = 1, overflow = TextOverflow.Ellipsis
        )
        composableContent(trailing)
        composableContent(actions)
    }
}

typealias CommonComposables = LayoutViews

/** The icon's click of a top bar. */
typealias TopBarStyle = Function0<*>

/** A back arrow calling [onBack] (kind 1). */
class ActionLambda(@JvmField val onBack: () -> Unit, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.action_cancel)) }
    }
}

/** The bar's actions over the screen's [state] (kind 2): a progress indicator while it loads. */
class StateEventLambda(@JvmField val state: ContentState, @JvmField val kind: Int, @JvmField val onEvent: (Any?) -> Unit) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        if (state === ContentLoading) CircularProgressIndicator(Modifier.size(24.dp))
    }
}

/** The main screen's bar action (kind 0): the create button, handing 0 to [onAction]. */
class TopBarActions(@JvmField val kind: Int, @JvmField val onAction: Function1<*, *>) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        IconButton(onClick = { (onAction as (Any?) -> Any?).invoke(kind) }) {
            Icon(Icons.Filled.Add, stringResource(R.string.create_title))
        }
    }
}

/** The main screen's state as its top bar reads it: the signed-in user. */
data class MainScreenState(val user: ImageLabScope?)

val ImageLabScope.photoUrl: String? get() = profileImageUrl

/** The main top bar's title: the user's name, tapped through [onClick]. */
fun ContentLambda(state: MainScreenState, onClick: Function0<*>): (Composer, Int) -> Unit = { composer, _ ->
    composer.composeCall {
        Text(
            state.user?.displayName ?: "", Modifier.clickable { onClick.invoke() }, color = LocalAppColors.current.title,
            style = LocalAppTypography.current.title
        )
    }
}

/** The profile menu: the user, then the entries; each closes the menu before its action. */
object ProfileMenus {
    @JvmStatic
    fun menu(
        user: ImageLabScope?, onDismiss: Function0<*>, onProfile: Function0<*>, onFirst: Function0<*>, onSecond: Function0<*>,
        onThird: Function0<*>, onConfirm: Function0<*>, onLast: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int
    ) = composer.composeCall {
        DropdownMenu(expanded = true, onDismissRequest = { onDismiss.invoke() }, modifier = modifier ?: Modifier) {
            DropdownMenuItem(text = { Text(user?.displayName ?: user?.email ?: "") }, onClick = { onDismiss.invoke(); onProfile.invoke() })
            HorizontalDivider()
            val entries = listOf(
                R.string.profile_name_label to onFirst, R.string.profile_email_label to onSecond,
                R.string.subscription_title to onThird, R.string.action_ok to onConfirm, R.string.action_cancel to onLast,
            )
            for ((label, action) in entries) {
                DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = {
                    if (action !== onConfirm) onDismiss.invoke()
                    action.invoke()
                })
            }
        }
    }
}

// ---- the home's text input (ComposeContentLambda2 2 and 4) ----

/** Whether the home's text can be submitted. */
sealed interface InputStatus

/** The text is not valid: the field is disabled and offers no done action. */
object InvalidInput : InputStatus

/** The home screen's text and its status. */
data class HomeScreenUiState(val text: String = "", val status: InputStatus? = null)

typealias ValueChangeLambda = TextChangeLambda
typealias InputValue = TextFieldValue
typealias ThemeLocal = ProvidableCompositionLocal<AppTypography>
typealias TextStyleSpec = androidx.compose.ui.text.TextStyle

object InputFields {
    /** An outlined single-line field with a label; the keyboard's done runs [onDone] when given. */
    @JvmStatic
    fun field(
        text: String, onValueChange: (Any?) -> Unit, modifier: Modifier?, label: String, onDone: (() -> Unit)?, enabled: Boolean,
        singleLine: Boolean, composer: Composer, changed: Int, defaults: Int
    ) = composer.composeCall {
        OutlinedTextField(
            value = text, onValueChange = { onValueChange(it) }, modifier = (modifier ?: Modifier).fillMaxWidth(),
            label = { Text(label) }, enabled = enabled, singleLine = singleLine,
            keyboardOptions = KeyboardOptions(imeAction = if (onDone != null) ImeAction.Done else ImeAction.Default),
            keyboardActions = KeyboardActions(onDone = { onDone?.invoke() }),
        )
    }
}

/** A labelled field with a clear button while [onClear] is given. */
@Suppress("UNUSED_PARAMETER")
fun StringResources.textField(
    text: String, onValueChange: (Any?) -> Unit, modifier: Modifier?, label: String, singleLine: Boolean, onClear: (() -> Unit)?,
    placeholder: String?, composer: Composer, changed: Int
) = composer.composeCall {
    OutlinedTextField(
        value = text, onValueChange = { onValueChange(it) }, modifier = modifier ?: Modifier, label = { Text(label) },
        singleLine = singleLine,
        trailingIcon = onClear?.let { clear -> { IconButton(onClick = clear) { Icon(Icons.Filled.Clear, stringResource(R.string.action_cancel)) } } },
    )
}

// ---- image lab settings rows (ComposeContentLambda2 5, 11) ----

object BackgroundColors {
    @JvmField val surface: Long = AppColors().surface
}

object TextColors {
    @JvmField val secondary: Long = AppColors().textSecondary
}

val ImageLabUiState.settings: StoredImageLabSettings? get() = storedSettings
val ImageLabState.refreshing: Boolean get() = isRefreshing

/** The image lab's generation mode ("animated" or an image flow). */
val StoredImageLabSettings.generationType: String? get() = selectedFlow
val StoredImageLabSettings.aspectRatio: AspectRatio? get() = selectableAspectRatio
/** The picked image of the gallery row. */
val StoredImageLabSettings.selection: Uri? get() = mediaUri

object SettingRows {
    /** An icon, a title and the current value; the whole row is tapped. */
    @JvmStatic
    fun row(icon: Painter, title: String, value: String, valueColor: Long, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.composeCall {
            Row(
                Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(icon, null, Modifier.size(24.dp), tint = Color.Unspecified)
                Text(title, Modifier.weight(1f).padding(horizontal = 12.dp), style = LocalAppTypography.current.body)
                Text(value, color = packedColor(valueColor), style = LocalAppTypography.current.body)
            }
        }
}

object OptionRows {
    /** A titled row with a subtitle and the value; the row opens [onClick], the icon runs [onSelect]. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun row(
        title: String, subtitle: String, value: String?, onClick: () -> Unit, onSelect: () -> Unit, modifier: Modifier?, icon: Int,
        iconTint: Any?, selectedIcon: Int, composer: Composer, changed: Int
    ) = composer.composeCall {
        Row(
            (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(title, style = LocalAppTypography.current.title)
                Text(subtitle, style = LocalAppTypography.current.caption, color = LocalAppColors.current.textSecondary)
                if (value != null) Text(value, style = LocalAppTypography.current.body, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            IconButton(onClick = onSelect) { Icon(painterResource(icon), title, tint = Color.Unspecified) }
        }
    }
}

/** Shows the sheet of [target] on [scope] (kind 6). */
typealias TargetState = LoadingStateHolder

class LaunchLambda(@JvmField val scope: CoroutineScope, @JvmField val target: TargetState, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { target.load() }
    }
}

// ---- the bottom navigation (ComposeContentLambda2 6) ----

/** The create entry of the bottom bar. */
object CreateNavItem {
    val INSTANCE get() = this
    @JvmField val label: Int = R.string.create_title
}

/** The library entry of the bottom bar. */
object LibraryNavItem {
    val INSTANCE get() = this
    @JvmField val label: Int = R.string.library_title
}

object NavIcons {
    @JvmField val createIcon: ImageVector = Icons.Filled.Add
}

fun RowScope.weight(modifier: Modifier?, weight: Float, fill: Boolean): Modifier = (modifier ?: Modifier).weight(weight, fill)

object NavigationItems {
    /** A bottom bar entry: its icon (an image or compiled-form content) and the item's label. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun item(
        row: RowScope, item: Any, selected: Boolean, onClick: () -> Unit, icon: Any?, modifier: Modifier?, alwaysShowLabel: Boolean,
        composer: Composer, changed: Int
    ) = composer.composeCall {
        val label = when (item) {
            is CreateNavItem -> item.label
            else -> LibraryNavItem.label
        }
        row.NavigationBarItem(
            selected = selected, onClick = onClick, icon = { iconOf(icon, null) }, modifier = modifier ?: Modifier,
            label = { Text(stringResource(label)) },
        )
    }
}

/**
 * The create entry's click (kind 0): a haptic tick, then the create flow's first screen, the video
 * types (the K2 option picker is the home graph's start with the K2 option).
 */
class NavItemClickLambda(@JvmField val haptics: Haptics, @JvmField val navigator: AppNavigator, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        navigator.navigate("SelectVideoType") { launchSingleTop = true }
    }
}

/** The library entry's click (kind 0): a haptic tick, then [action]. */
class ActionItemClickLambda(@JvmField val haptics: Haptics, @JvmField val action: () -> Unit, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        action()
    }
}

/** The library entry's icon (kind 4); [action] is the bar's generating-videos callback, not run here. */
class IconContentLambda(@JvmField val action: () -> Unit, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        Icon(painterResource(R.drawable.ic_generate_with_ai), stringResource(R.string.library_title), tint = Color.Unspecified)
    }
}

// ---- the profile header (ComposeContentLambda2 7) ----

/** The profile's user and credits. */
data class ProfileState(val user: UserInfo?, val credits: Int?)

typealias UserInfo = ImageLabScope

object ProfileHeader {
    /** The photo and name (tapped through [onPhotoClick], [onNameClick]) and the credits (through [onCreditsClick]). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun header(
        displayName: String?, photoUrl: String?, credits: Int?, onPhotoClick: () -> Unit, onNameClick: () -> Unit,
        onCreditsClick: () -> Unit, modifier: Modifier?, background: Long, compact: Boolean, badge: Any?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int
    ) = composer.composeCall {
        Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(photoUrl, displayName, Modifier.size(40.dp).clickable(onClick = onPhotoClick), contentScale = ContentScale.Crop)
            Text(displayName ?: "", Modifier.weight(1f).padding(horizontal = 12.dp).clickable(onClick = onNameClick))
            if (credits != null) TextButton(onClick = onCreditsClick) { Text(credits.toString()) }
        }
    }
}

// ---- dialogs (ComposeContentLambda2 3, 8, 9) ----

/** The options of a dialog (kind 1): tapping one hands it to [onSelect] and hides the dialog. */
class OptionListLambda(
    @JvmField val options: List<*>, @JvmField val controller: DialogController, @JvmField val onSelect: (Any?) -> Unit, @JvmField val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        Column {
            for (option in options) {
                Text(option.toString(), Modifier.fillMaxWidth().clickable { onSelect(option); controller.hide() }.padding(12.dp))
            }
        }
    }
}

/** The dialog body while its option list is hidden (kind 3): nothing. */
class StateContentLambda(@JvmField val kind: Int, @JvmField val visible: ValueState) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Unit
}

/** A dialog's text field (kind 8) labelled [label], editing [input]. */
class TextStateLambda(@JvmField val label: String, @JvmField val kind: Int, @JvmField val input: MutableValueState) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        OutlinedTextField(
            value = input.value as? String ?: "", onValueChange = { input.value = it }, label = { Text(label) }, singleLine = true
        )
    }
}

/** The dialog's confirm: hands the typed text to [onConfirm] and hides the dialog. */
class ConfirmClickLambda(
    @JvmField val onConfirm: (Any?) -> Unit, @JvmField val controller: DialogController, @JvmField val input: MutableValueState
) : () -> Unit {
    override fun invoke() {
        onConfirm(input.value)
        controller.hide()
    }
}

/** A dialog action (kinds 5 to 7): hides the dialog, then runs [action]. */
class SheetActionLambda(@JvmField val controller: DialogController, @JvmField val action: () -> Unit, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        controller.hide()
        action()
    }
}

typealias KotlinFunctionRef = kotlin.jvm.internal.FunctionReference

/** A reference to the no-argument method [name] of [receiver], as compiled bound references are built. */
@Suppress("UNUSED_PARAMETER")
fun BoundFunctionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int): KotlinFunctionRef =
    BoundMethodReference(receiver, owner, name, signature, flags)

class BoundMethodReference(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(0, receiver, owner, name, signature, flags), () -> Any? {
    private val method = owner.getMethod(name)
    override fun invoke(): Any? = method.invoke(boundReceiver)
}

fun ButtonBar.textButton(changed: Int, composer: Composer, text: String, onClick: () -> Unit) = showTextButton(changed, composer, text, onClick)

object DialogContents {
    /** The media picker dialog's header. */
    @JvmField val header: ix0 = ComposableContent(-1, { composer: Composer, _: Int ->
        composer.composeCall { Text(stringResource(R.string.gallery_title), style = LocalAppTypography.current.title) }
    }, false)
}

// ---- the image lab's grid, preview and action tiles (ComposeContentLambda2 10, 12, 13) ----

typealias GalleryUiState = ImageLabState

/** The image lab's Pinterest boards as the grid shows them. */
class GalleryFeed(@JvmField val items: List<PinterestModel>)

val ImageLabState.feed: GalleryFeed get() = GalleryFeed(boards)

object GalleryGrid {
    /** The boards in two columns; a tap hands the board to [onClick]. */
    @JvmStatic
    fun grid(feed: GalleryFeed, onClick: (Any?) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) = composer.composeCall {
        LazyVerticalGrid(GridCells.Fixed(2), modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(feed.items) { board ->
                Column(Modifier.clickable { onClick(board) }) {
                    AsyncImage(board.coverUrl, board.name, Modifier.fillMaxWidth().aspectRatio(1f), contentScale = ContentScale.Crop)
                    Text(board.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }
}

fun ModifierUtils.fillParent(modifier: Modifier?): Modifier = (modifier ?: Modifier).fillMaxSize()

/** What the preview shows. */
sealed interface PreviewState

/** A preview ready to show: its media with the caption, the details and the metadata. */
data class PreviewReady(val media: Uri?, val caption: String?, val details: String?, val metadata: Map<String, String>?) : PreviewState

object PreviewCard {
    /** The media with its texts; tapping it runs [onOpen], the two buttons [onFirst] and [onSecond]. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun card(
        media: Uri, caption: String?, details: String?, metadata: Map<String, String>?, onOpen: () -> Unit, onFirst: () -> Unit,
        onSecond: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int
    ) = composer.composeCall {
        Card(modifier ?: Modifier) {
            AsyncImage(media, caption, Modifier.fillMaxWidth().aspectRatio(1f).clickable(onClick = onOpen), contentScale = ContentScale.Crop)
            Column(Modifier.padding(12.dp)) {
                if (caption != null) Text(caption, style = LocalAppTypography.current.title)
                if (details != null) Text(details, style = LocalAppTypography.current.body)
                metadata?.forEach { (key, value) -> Text("$key: $value", style = LocalAppTypography.current.caption) }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Button(onClick = onFirst) { Text(stringResource(R.string.action_create_video)) }
                    Button(onClick = onSecond) { Text(stringResource(R.string.action_create_image)) }
                }
            }
        }
    }
}

typealias MutableHolder = MutableCounter

/** Keeps the placed size (kind 7) in [holder]. */
class SizeCaptureLambda(@JvmField val holder: MutableHolder, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(coordinates: Any?) {
        holder.value = (coordinates as LayoutCoordinates).size
    }
}

object ActionTiles {
    /** An icon over a label, tapped as a whole. */
    @JvmStatic
    fun tile(icon: Painter, label: String, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) = composer.composeCall {
        Column(
            (modifier ?: Modifier).clickable(onClick = onClick).padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(icon, null, Modifier.size(32.dp), tint = Color.Unspecified)
            Text(label, style = LocalAppTypography.current.caption)
        }
    }
}

// ---- the scaffold (ComposeContentLambda2 1) ----

/** A scaffold's snackbar host state. */
typealias ScaffoldStyle = SnackbarHostState

object ScaffoldComponents {
    /** A scaffold with the top bar, a bottom bar and the snackbar host around [body] (given the padding). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun scaffold(
        modifier: Modifier?, topBar: (Any?, Any?) -> Unit, bottomBar: ComposableFunction3, snackbar: ScaffoldStyle, body: Any,
        composer: Composer, changed: Int, defaults: Int
    ) = composer.composeCall {
        Scaffold(
            modifier ?: Modifier,
            topBar = { topBar(currentComposer, 0) },
            bottomBar = { Column { bottomBar(this, currentComposer, 0) } },
            snackbarHost = { SnackbarHost(snackbar) },
        ) { padding -> body.slot(padding, currentComposer, 0) }
    }
}

/** Hands the scaffold's padding on to [content] (kind 0). */
class ContentWrapperLambda(@JvmField val content: ComposableFunction3, @JvmField val kind: Int) : ComposableFunction3 {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? = content.invoke(padding, composer, changed)
}

// ---- the describe-style bar (ScreenLambda 0) ----

val DescribeStyleState.suggestions: Suggestions? get() = styleSuggestions
val DescribeStyleState.submitEnabled: Boolean get() = continueEnabled

/** The suggestion at [index] (kind 6), marked while it is the selected page. */
@Suppress("UNUSED_PARAMETER")
fun ContentLambda(state: DescribeStyleState, kind: Int, page: MutableCounter): (Any?, Composer, Int) -> Unit = { index, composer, _ ->
    composer.composeCall {
        val suggestion = state.suggestions?.items?.getOrNull(index as Int)
        if (suggestion != null) {
            val selected = page.value == index
            Text(
                suggestion.text,
                Modifier.background(if (selected) LocalAppColors.current.primary else LocalAppColors.current.surfaceVariant, RoundedCornerShape(16.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                color = LocalAppColors.current.text, style = LocalAppTypography.current.body,
            )
        }
    }
}

/** A suggestion tapped: it becomes the selected page and is handed to [onSelect]. */
@Suppress("UNCHECKED_CAST")
class PageChangeHandler(
    @JvmField val onSelect: Function1<*, *>, @JvmField val state: DescribeStyleState, @JvmField val scope: CoroutineScope,
    @JvmField val selected: MutableCounter, @JvmField val page: MutableCounter
) : (Any?) -> Unit {
    override fun invoke(index: Any?) {
        selected.value = index
        page.value = index
        val suggestion = state.suggestions?.items?.getOrNull(index as Int) ?: return
        (onSelect as (Any?) -> Any?).invoke(suggestion)
    }
}

object SuggestionPager {
    /** The suggestions in a row, each drawn by [itemContent] and tapped through [onPageChange]. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun show(
        state: ListScrollState, selectedIndex: Int, suggestions: Suggestions?, itemContent: Any, onPageChange: Function1<*, *>,
        modifier: Modifier?, composer: Composer, changed: Int
    ) = composer.composeCall {
        val content = itemContent
        val onPage = onPageChange as (Any?) -> Any?
        LazyRow(modifier ?: Modifier, state, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            itemsIndexed(suggestions?.items ?: emptyList()) { index, _ ->
                Box(Modifier.clickable { onPage(index) }) { content.slot(index, currentComposer, 0) }
            }
        }
    }
}

/** The describe-style field's look. */
object InputDefaults {
    val INSTANCE get() = this
}

/** The describe-style field; the keyboard's done runs [onDone] while [enabled]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ComposableLambdas.textInput(
    text: String, enabled: Boolean, defaults: InputDefaults, onValueChange: Function1<*, *>, modifier: Modifier?, onDone: Any?,
    composer: Composer, changed: Int, defaultsMask: Int
) = composer.composeCall {
    OutlinedTextField(
        value = text, onValueChange = { (onValueChange as (Any?) -> Any?).invoke(it) }, modifier = modifier ?: Modifier,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { if (enabled) (onDone as? Function0<*>)?.invoke() }),
    )
}

// ---- the settings list (ScreenLambda 1, 3) ----

object SettingsRows {
    /** A label over its value, tapped as a whole. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun valueRow(label: String, value: String, modifier: Modifier?, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        composer.composeCall {
            Column((modifier ?: Modifier).fillMaxWidth().clickable { onClick.invoke() }.padding(vertical = 12.dp)) {
                Text(label, style = LocalAppTypography.current.caption, color = LocalAppColors.current.textSecondary)
                Text(value, style = LocalAppTypography.current.body)
            }
        }

    /** A tall image button with a text under the image. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun imageButton(
        image: Int, onClick: Function0<*>, modifier: Modifier?, shape: androidx.compose.ui.graphics.Shape, text: Int, tint: Any?,
        height: Float, composer: Composer, changed: Int, defaults: Int
    ) = composer.composeCall {
        Column((modifier ?: Modifier).fillMaxWidth().clickable { onClick.invoke() }, horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painterResource(image), null, Modifier.fillMaxWidth().height(height.dp), contentScale = ContentScale.Crop)
            Text(stringResource(text), Modifier.padding(8.dp), style = LocalAppTypography.current.title)
        }
    }
}

object MenuItems {
    /** An icon and a text, tapped as a whole. */
    @JvmStatic
    fun item(text: String, icon: Painter, onClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int) = composer.composeCall {
        Row(
            (modifier ?: Modifier).fillMaxWidth().clickable { onClick.invoke() }.padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, Modifier.size(24.dp), tint = Color.Unspecified)
            Text(text, Modifier.padding(start = 12.dp), style = LocalAppTypography.current.body)
        }
    }
}

object ButtonShapes {
    @JvmField val shape = RoundedCornerShape(16.dp)
}

/** The image lab's three reference images, in the order its list shows them: each names its image type. */
object PrimaryOption {
    val INSTANCE get() = this
    override fun toString() = "style"
}

object SecondaryOption {
    val INSTANCE get() = this
    override fun toString() = "composition"
}

object TertiaryOption {
    val INSTANCE get() = this
    override fun toString() = "controlnet"
}

object ImageLab {
    /**
     * The image lab's references: a row each, [pick] on a tap, [remove] once one is stored; then the
     * generate button ([onCreate] with the state, a spinner while it generates) and the settings ([onEdit]).
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun content(
        state: ImageLabState, options: OptionList, pick: MediaTypeHandler, remove: MediaTypeHandler, titleHolder: LoadingStateHolder,
        subtitleHolder: LoadingStateHolder, loader: LoadingStateController, onCreate: Function1<*, *>, onEdit: Function1<*, *>,
        composer: Composer, changed: Int
    ) = composer.composeCall {
        val settings = state.storedSettings
        val scroll = rememberScrollState()
        Column(
            Modifier.fillMaxWidth().verticalScroll(scroll).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            options.items.forEach { option ->
                val (label, uri) = when (option.toString()) {
                    "style" -> R.string.image_lab_style to settings?.styleReferenceImageUri
                    "composition" -> R.string.image_lab_composition to settings?.compositionReferenceImageUri
                    else -> R.string.image_lab_controlnet to settings?.controlnetReferenceImageUri
                }
                Row(Modifier.fillMaxWidth().clickable { pick(option) }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(label), Modifier.weight(1f), style = LocalAppTypography.current.title)
                    if (uri == null) {
                        Text(stringResource(R.string.option_none))
                    } else {
                        Image(coil.compose.rememberAsyncImagePainter(uri), null, Modifier.size(48.dp))
                        TextButton(onClick = { remove(option) }) { Text(stringResource(R.string.select_song_remove)) }
                    }
                }
            }
            TextButton(onClick = { (onEdit as (Any?) -> Any?)(null) }) { Text(stringResource(R.string.settings_label)) }
            if (state.generatingState == Loading) {
                CircularProgressIndicator()
            } else {
                Button(onClick = { (onCreate as (Any?) -> Any?)(state) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_generate)) }
            }
        }
    }
}

// ---- the creation bar's header (CreationScreens) ----

object HeaderBars {
    /** The title, then the actions at the end of the row. */
    @Composable
    fun HeaderRow(title: Any, modifier: Modifier, actions: Any) {
        Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { composableContent(title) }
            composableContent(actions)
        }
    }
}

/** The header's title (kind 0), in the accent colour while [highlighted]. */
class HeaderTitleLambda(@JvmField val kind: Int, @JvmField val title: String, @JvmField val highlighted: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        Text(
            title, color = if (highlighted) LocalAppColors.current.accent else LocalAppColors.current.title,
            style = LocalAppTypography.current.title
        )
    }
}

/** Compiled-form content handed on as it is (kind 2). */
class WrappedContentLambda(@JvmField val content: ComposableLambdaWrapper, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed)
    }
}

// ---- the style suggestions row, the upsell prompt and the duration row (ComposeHelpers3) ----

typealias LazyListState = androidx.compose.foundation.lazy.LazyListState

/** The selected suggestion's index. */
typealias Slot = MutableState<Int>

/** Scrolls the row to the selected suggestion (none while it is below 0). */
@Suppress("UNUSED_PARAMETER")
fun ScrollToIndexEffect(index: Int, state: LazyListState, completion: Any?): suspend CoroutineScope.() -> Unit = {
    if (index >= 0) state.animateScrollToItem(index)
}

/** One chip a suggestion (kind 0); tapping selects it and hands it to [onClick]. */
class SuggestionItems(
    @JvmField val suggestions: Suggestions, @JvmField val onClick: Function1<Any?, Unit>, @JvmField val slot: Slot, @JvmField val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.itemsIndexed(suggestions.items) { index, suggestion ->
        FilterChip(selected = slot.value == index, onClick = { slot.value = index; onClick(suggestion) }, label = { Text(suggestion.text) })
    }
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LayoutComposables.lazyRow(
    modifier: Modifier?, state: LazyListState, contentPadding: PaddingValues, reverseLayout: Boolean, arrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer,
    changed: Int
) = composer.composeCall {
    LazyRow(
        modifier ?: Modifier, state, contentPadding, reverseLayout, arrangement, verticalAlignment ?: Alignment.Top,
        content = content as LazyListScope.() -> Unit
    )
}

/** A box filled with [background] (a brush) around compiled-form [content]. */
@Suppress("UNUSED_PARAMETER")
fun UiHelpers.container(
    modifier: Modifier?, shape: androidx.compose.ui.graphics.Shape?, background: Brush?, content: Any, composer: Composer, changed: Int,
    defaults: Int
) = composer.composeCall {
    val base = modifier ?: Modifier
    Box(if (background != null) base.background(background, shape ?: androidx.compose.ui.graphics.RectangleShape) else base) {
        composableContent(content)
    }
}

fun SolidFill(color: Long): Brush = SolidColor(packedColor(color))

/** The upsell prompt's dismiss (kind 14): leaves the screen. */
@Suppress("UNUSED_PARAMETER")
class DismissCallback(@JvmField val popThisScreen: Function0<*>?, @JvmField val kind: Int, @JvmField val viewModel: PromptViewModel?) : () -> Unit {
    override fun invoke() {
        popThisScreen?.invoke()
    }
}

/** The upsell prompt (kind 5): PaywallContent's plans paywall, whose See all plans subscribes and Maybe later dismisses. */
class PromptBody(@JvmField val onSubscribe: Function0<*>?, @JvmField val onDismiss: Function0<*>?, @JvmField val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        PaywallContent({ onSubscribe?.invoke(); Unit }, { onDismiss?.invoke(); Unit }, kind).invoke(null, composer, changed)
    }
}

/** A toggle's change handed on as a click (kind 4). */
class ClickAdapter(@JvmField val onClick: Function0<Unit>, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = onClick()
}

object SelectionModifiers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun toggleable(modifier: Modifier?, value: Boolean, onValueChange: Function1<*, *>): Modifier =
        (modifier ?: Modifier).toggleable(value) { (onValueChange as (Any?) -> Any?).invoke(it) }
}

object ListItems {
    /** A text row with trailing compiled-form content. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun item(
        text: Int, trailing: Any?, modifier: Modifier?, leading: Any?, subtitle: Any?, enabled: Boolean, colors: Any?, spacing: Float,
        textStyle: Any?, padding: Any?, composer: Composer, changed: Int, defaults: Int
    ) = composer.composeCall {
        Row((modifier ?: Modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(text), Modifier.weight(1f), style = LocalAppTypography.current.body)
            composableContent(trailing)
        }
    }
}

/** The duration row's trailing radio, checked while [selected]; [durationIndex] is the duration's position. */
class DurationTrailing(@JvmField val durationIndex: Int, @JvmField val selected: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        RadioButton(selected = selected, onClick = null)
    }
}

// ---- the preview pager's cell and layout pieces (SwitchLambda 3) ----

object PaddingDefaults {
    @JvmField val itemSize: Float = 160f
}

/** A portrait ratio's cell keeps that ratio (kind 17). */
class AspectRatioPreview(@JvmField val kind: Int, @JvmField val ratio: AspectRatio) : (Any?) -> Modifier {
    override fun invoke(modifier: Any?): Modifier = (modifier as Modifier).aspectRatio(ratio.ratio())
}

object Brushes {
    /** A dark fade from the top to the bottom, under the cell's texts. */
    @JvmField val overlay: Brush = Brush.verticalGradient(listOf(Color.Transparent, Color(0x99000000)))
}

fun LayoutUtils.columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
    ColumnPolicies.columnPolicy(arrangement, alignment, composer, changed)

/** A horizontal alignment in a box, vertically centred. */
fun androidx.compose.foundation.layout.BoxScope.a(modifier: Modifier?, alignment: Alignment.Horizontal): Modifier =
    a(modifier, BiasAlignment((alignment as? BiasAlignment.Horizontal)?.bias ?: 0f, 0f))

// ---- SwitchLambda's destinations and pages ----

/** Materializes modifiers for the cell's nodes; its content is the upsell prompt (kind 1). */
object SettingsFactory {
    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier?): Modifier = ModifierSupport.materialize(composer, modifier)

    /** The upsell prompt: [navigate] opens the plans or credits, [onClose] leaves. */
    @JvmStatic
    fun content(navigate: NavActionReference, onClose: Function0<Unit>, viewModel: Any?, composer: Composer, changed: Int) =
        ComposeHelpers.content(navigate, onClose, viewModel, composer, changed)
}

/** The upsell prompt with a navigation reference to the plans or credits. */
@Suppress("UNCHECKED_CAST")
fun ComposeHelpers.Companion.content(
    navigate: NavActionReference, onClose: Function0<Unit>, viewModel: Any?, composer: Composer, changed: Int
) = subscriptionPrompt(navigate as SubscriptionNavigator, onClose as ScreenPopper, viewModel as PromptViewModel?, composer, changed)

/** The ReviewMedia destination: back, and the gallery for the section the route names. */
@Suppress("UNUSED_PARAMETER")
fun CoroutineAwait.content(
    navigateBack: NavigationHandler, onGalleryClick: ActionReferenceCallback, viewModel: Any?, composer: Composer, changed: Int
) = composer.composeCall {
    val entry = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current as? androidx.navigation.NavBackStackEntry
    val section = entry?.arguments?.getString("k2ImageType") ?: ""
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        IconButton(onClick = { navigateBack() }) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.action_cancel)) }
        Button(onClick = { onGalleryClick(section) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.pick_from_gallery)) }
    }
}

/** The password recovery's success screen (recover_success): the link is sent to the typed email; Continue leaves the graph. */
@Suppress("UNUSED_PARAMETER")
fun PurchaseCreditsRouteTarget.content(navigateBack: Function0<Unit>, viewModel: RecoverEmailViewModel, composer: Composer, changed: Int) =
    composer.composeCall {
        val email = viewModel.state.collectAsState().value.emailInput
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.verify_email_title), style = LocalAppTypography.current.headline)
            Text(stringResource(R.string.recover_password_sent, email), style = LocalAppTypography.current.body)
            Button(onClick = { navigateBack() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_continue)) }
        }
    }

/** The intro pager's first page. */
@Suppress("UNUSED_PARAMETER")
fun ComposeUiUtils.firstPage(modifier: Modifier, composer: Composer, changed: Int) = composer.composeCall {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.intro_image_description), style = LocalAppTypography.current.headline)
    }
}

object SecondPage {
    /** The intro pager's second page. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun content(modifier: Modifier, composer: Composer, changed: Int) = composer.composeCall {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.upsell_description), style = LocalAppTypography.current.headline)
        }
    }
}

/** The intro pager's texts of its last page. */
class PagerData(@JvmField val pages: List<String>)

object ThirdPage {
    /** The intro pager's last page: its texts, one under the other. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun content(pages: List<String>, modifier: Modifier, composer: Composer, changed: Int) = composer.composeCall {
        Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            for (page in pages) Text(page, style = LocalAppTypography.current.body)
        }
    }
}

// ---- the snackbar (ComposeScreenLambda 10, 14, 16, 20, 21; the create sheet) ----

typealias SnackbarHostController = SnackbarHostState

object SnackbarComposables {
    /** The message of [data] with the compiled-form [action] slot; bit 4 of [defaults] keeps the theme's colour. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun snackbar(
        data: Any?, modifier: Modifier?, action: Any?, shape: Any?, containerColor: Long, composer: Composer, changed: Int, defaults: Int
    ) = composer.composeCall {
        val message = (data as SnackbarData).visuals.message
        val actionContent: (@Composable () -> Unit)? = action?.let { { composableContent(it) } }
        if (defaults and 16 != 0) {
            Snackbar(modifier ?: Modifier, action = actionContent) { Text(message) }
        } else {
            Snackbar(modifier ?: Modifier, action = actionContent, containerColor = packedColor(containerColor)) { Text(message) }
        }
    }

    /** The host of [state], drawing each snackbar with the compiled-form [snackbar] content. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun snackbarHost(state: SnackbarHostController, modifier: Modifier?, snackbar: Any, composer: Composer, changed: Int) = composer.composeCall {
        SnackbarHost(state, modifier ?: Modifier) { data -> snackbar.slot(data, currentComposer, 0) }
    }
}

object SnackbarSlots {
    /** The action slot of an information snackbar: its icon. */
    @JvmField val action: ix0 = ComposableContent(-1, { composer: Composer, _: Int ->
        composer.composeCall { Icon(Icons.Filled.Info, null) }
    }, false)
}

/** The snackbar's action (kind 0): its label, performing the action of [data]. */
class SnackbarDataLambda(@JvmField val kind: Int, @JvmField val data: SnackbarData) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        TextButton(onClick = { data.performAction() }) { Text(data.visuals.actionLabel ?: stringResource(R.string.action_ok)) }
    }
}

object SnackbarSingletons {
    /** A plain snackbar for each message of a host (ComposeScreenLambda 10). */
    @JvmField val defaultSnackbar: ix0 = ComposableContent(-1, ComposeScreenLambda(10), false)
}

// ---- the create sheet's body (CreateBottomSheetContent) ----

/** The create sheet's state: whether the user is signed in and whether a creation is being prepared. */
data class CreateSheetUiState(val isSignedIn: Boolean = false, val isLoading: Boolean = false)

/** The generations the sheet starts from the picked image (EditorViewModel's three starts). */
enum class CreateOption(val label: Int) {
    FlipBook(R.string.create_option_flipbook),
    Motion(R.string.create_option_motion),
    Transform(R.string.create_option_transform),
}

/** The options the sheet offers. */
typealias OptionListState = List<CreateOption>

/** Starts the chosen generation. */
typealias ActionDispatcher = (CreateOption) -> Unit

/** The option last chosen. */
typealias CreateOptionSelection = MutableState<CreateOption?>

/** An option tapped (kind 0): kept as the selection, handed to [onSelected] and started by [dispatcher]. */
class CreateOptionHandler(
    @JvmField val options: OptionListState, @JvmField val dispatcher: ActionDispatcher, @JvmField val onSelected: Function1<Any?, Any?>,
    @JvmField val selection: CreateOptionSelection, @JvmField val controller: SheetController, @JvmField val kind: Int
) : TriFunction {
    override fun invoke(option: Any?, signedIn: Any?, unused: Any?): Any? {
        val chosen = option as CreateOption
        if (chosen !in options) return Unit
        selection.value = chosen
        onSelected(chosen)
        dispatcher(chosen)
        return Unit
    }
}

object CreateSheetComposables {
    /** The options as buttons, enabled for a signed-in user; a tap goes to [handler] with the sign-in state. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun createOptions(
        controller: SheetController, isSignedIn: Boolean, handler: TriFunction, selection: CreateOptionSelection, modifier: Modifier?,
        enabled: Boolean, composer: Composer, changed: Int
    ) = composer.composeCall {
        Row((modifier ?: Modifier).padding(16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            for (option in CreateOption.entries) {
                Button(
                    onClick = { handler(option, isSignedIn, null) }, enabled = enabled && isSignedIn, modifier = Modifier.weight(1f).padding(4.dp)
                ) {
                    Text(stringResource(option.label))
                }
            }
        }
    }
}

object ModifierHelpers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier?): Modifier = ModifierSupport.materialize(composer, modifier)
    @JvmStatic fun decorate(modifier: Modifier?): Modifier = (modifier ?: Modifier).size(48.dp)
}

fun SharedHelpers.applyKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) = NodeUpdater.update(hash, composer, value, setter)

object DialogComposables {
    /** The sheet's dialog: shown while [state] is visible, with an OK that hides it. */
    @JvmStatic
    fun dialogHost(state: DialogState, composer: Composer, changed: Int) = composer.composeCall {
        if (state.isVisible()) {
            androidx.compose.material3.AlertDialog(
                onDismissRequest = { state.hide() },
                confirmButton = { TextButton(onClick = { state.hide() }) { Text(stringResource(R.string.action_ok)) } },
                text = { Text(stringResource(R.string.close_create_title)) },
            )
        }
    }
}

object ProgressComposables {
    @JvmStatic
    fun loadingIndicator(modifier: Modifier?, composer: Composer, changed: Int) = composer.composeCall { CircularProgressIndicator(modifier ?: Modifier) }
}

// ---- the home's bottom bar (ScaffoldContent) ----

typealias BackNavigator = () -> Unit
typealias ActionNavigator = (Any?) -> Unit
typealias ScreenHost = AppNavController

/** The bar's back (both variants). */
class BackCallback(@JvmField val onBack: BackNavigator, @JvmField val variant: Int) : () -> Unit {
    override fun invoke() = onBack()
}

/** The library entry: the library route on [host], over the graph's start (the home graph's entries stay below it). */
class HostActionCallback(@JvmField val onAction: ActionNavigator, @JvmField val host: ScreenHost, @JvmField val variant: Int) : () -> Unit {
    override fun invoke() = host.navigate("MyLibrary") {
        popUpTo(host.graph.findStartDestination().id)
        launchSingleTop = true
    }
}

/** Hands the variant to [onAction]. */
class ActionCallback(@JvmField val onAction: ActionNavigator, @JvmField val variant: Int) : () -> Unit {
    override fun invoke() = onAction(variant)
}

/** The create entry: the option picker on [host]; [onNavigate] is told the route. */
@Suppress("UNUSED_PARAMETER")
class ContentCallback(
    @JvmField val variant: Int, @JvmField val colors: ColorPalette, @JvmField val onBack: BackNavigator, @JvmField val onAction: ActionNavigator,
    @JvmField val host: ScreenHost, @JvmField val onNavigate: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        host.navigate("SelectK2OptionType") { launchSingleTop = true }
        onNavigate("SelectK2OptionType")
    }
}

object SecondaryScreens {
    /** The second flow's bar: the same bar over [navController]. */
    @Composable
    fun SecondaryFlowNavHost(
        navController: AppNavController, creationFlowInProgress: () -> Unit, onMyLibraryClick: () -> Unit, generatingVideosCount: () -> Unit,
        onCreateClick: () -> Unit, modifier: Modifier?,
    ) = CreationScreens.CreationFlowNavHost(
        navController, creationFlowInProgress, onMyLibraryClick, generatingVideosCount, onCreateClick, modifier ?: Modifier
    )
}

// ---- DelayedFlagSetter's holder ----

/** A flag that a delayed start sets, and the signal the start then waits for. */
class MutableStateFlowHolder(
    @JvmField val flag: kotlinx.coroutines.flow.MutableStateFlow<Boolean> = kotlinx.coroutines.flow.MutableStateFlow(false),
    @JvmField val signal: ReadySignal = ReadySignal(),
)

/** Completed once; waiters resume when it is. */
class ReadySignal {
    private val ready = kotlinx.coroutines.CompletableDeferred<Unit>()

    fun isReady(): Boolean = ready.isCompleted

    fun complete() {
        ready.complete(Unit)
    }

    /** Waits for the signal, in compiled call form: Unit or the suspension marker. */
    fun awaitReady(continuation: ContinuationHandle): Any? =
        (suspend { ready.await() }).startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * The create flow over the home while CreateSheetsState's CREATE is active: the flow's own graph
 * (NavHostContentLambda) from the idea on, its sheets on its own navigator. Leaving it asks
 * whether the draft stays (renderCloseFlowDialog: close, or remove the draft). The memory, the
 * notifications permission, the subscription and the credits open through the home's callbacks.
 */
@Composable
fun CreateSheet(
    sheets: CreateSheetsState, removeDraft: Function0<*>, navigateToMemory: (String) -> Unit, navigateToNotificationsPermission: (String) -> Unit,
    navigateToSubscription: () -> Unit, navigateToPurchaseCredits: () -> Unit,
) {
    val flowSheets = androidx.compose.runtime.remember { SheetNavigator() }
    val flowNavController = NavControllers.rememberController(arrayOf<ScreenNavigator>(flowSheets), currentComposer)
    val closeDialog = androidx.compose.runtime.remember { DraftState() }
    val close = { sheets.setActiveSheet(null) }
    val openCloseDialog = { closeDialog.show() }
    val graph = androidx.compose.runtime.remember(flowNavController) {
        NavHostContentLambda(
            close, flowNavController, openCloseDialog,
            { memoryId -> close(); navigateToMemory(memoryId as String) },
            { memoryId -> close(); navigateToNotificationsPermission(memoryId as String) },
            { close(); navigateToSubscription() },
            { close(); navigateToPurchaseCredits() },
            openCloseDialog,
        )
    }
    androidx.activity.compose.BackHandler(flowNavController.previousBackStackEntry == null) { openCloseDialog() }
    Box(Modifier.fillMaxSize().background(AppColors.current.background)) {
        androidx.navigation.compose.NavHost(flowNavController, "DescribeIdea", Modifier.fillMaxSize()) { graph(this) }
        AppUtils2.NavigatorHost(flowSheets)
    }
    UiHelpers.renderCloseFlowDialog({ closeDialog.hide(); close() }, { closeDialog.hide(); removeDraft.invoke(); close() }, closeDialog, currentComposer, 0)
}

/** The eligibility update of K2EligibilityCoroutine: [key] written as null, that is removed. */
@Suppress("UNUSED_PARAMETER")
fun <T> EligibilityUpdate(key: androidx.datastore.preferences.core.Preferences.Key<T>, completion: Any?): suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit =
    { preferences -> preferences.remove(key) }
