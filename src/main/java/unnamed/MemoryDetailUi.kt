package unnamed

import ai.brarazo.mobile.R
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// The memory detail's actions (delete, generate similar, remix): the cards of its sheet and its
// bottom bar, called in compiled form.

/** The memory detail's action [tag] (7 delete, 8 generate similar, 9 remix), handed to [onAction]. */
class ActionInvoker(@JvmField val tag: Int, @JvmField val onAction: (Int) -> Unit) : () -> Unit {
    override fun invoke() = onAction(tag)
}

/** A card with an icon, a title and a description, tapped as a whole. */
@Composable
fun ActionCard(icon: Int, title: Int, description: Int, onClick: () -> Unit, modifier: Modifier) {
    val colors = AppColors.current
    Card(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = colors.surface, contentColor = colors.text),
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(32.dp), tint = Color.Unspecified)
            Text(stringResource(title), style = AppTypography.current.titleMedium)
            Text(stringResource(description), style = AppTypography.current.body)
        }
    }
}

object ActionCards {
    @JvmStatic
    fun ActionCard(icon: Int, title: Int, description: Int, onClick: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.composeCall { ActionCard(icon, title, description, onClick, modifier ?: Modifier) }
}

/** The three actions as icon buttons in a row. */
@Composable
fun BottomActionBar(onAction: (Int) -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val actions = listOf(
            Triple(7, R.drawable.ic_cancel_subscription, R.string.dialog_delete_title),
            Triple(8, R.drawable.ic_generate_with_ai, R.string.memory_detail_generate_similar),
            Triple(9, R.drawable.ic_remix_shuffle, R.string.action_remix),
        )
        for ((tag, icon, label) in actions) {
            IconButton(onClick = { onAction(tag) }) {
                Icon(painterResource(icon), contentDescription = stringResource(label), tint = Color.Unspecified)
            }
        }
    }
}

object BottomActionBars {
    @JvmStatic
    fun BottomActionBar(onAction: (Int) -> Unit, composer: Composer, changed: Int) = composer.composeCall { BottomActionBar(onAction) }
}

/** The profile's name and email, tapped as one. */
@Composable
fun ItemSection(onClick: () -> Unit, item: ImageLabScope?) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Text(item?.username?.toString().orEmpty(), style = AppTypography.current.titleMedium)
        Text(item?.email?.toString().orEmpty(), style = AppTypography.current.body)
    }
}

// The dialog button bar's calls as the memory dialogs make them.
fun ButtonBar.body(content: ix0, composer: a11, changed: Int) = ButtonBar.showContent(content, composer, changed)

fun ButtonBar.Companion.wrapContent(content: ix0, composer: a11, changed: Int) = showContent(content, composer, changed)

fun ButtonBar.showTextButton(changed: Int, composer: a11, text: String, onClick: Function0<*>) =
    showTextButton(changed, composer, text) { onClick() }

fun ButtonBar.showSecondaryButton(changed: Int, composer: a11, text: String, onClick: Function0<*>) =
    showSecondaryButton(changed, composer, text) { onClick() }

fun ButtonBar.showPrimaryButton(changed: Int, composer: a11, text: String, onClick: Function0<*>) =
    showPrimaryButton(changed, composer, text) { onClick() }

fun ButtonBar.confirmButton(changed: Int, composer: Composer, text: String, onClick: kotlin.jvm.functions.Function0<*>) =
    showPrimaryButton(changed, composer, text) { onClick() }

fun ButtonBar.dismissButton(changed: Int, composer: Composer, text: String, onClick: kotlin.jvm.functions.Function0<*>) =
    showTextButton(changed, composer, text) { onClick() }

/**
 * A method reference bound to its receiver (hide, show, dismiss, the view models' loads): invoking
 * it calls the method it names on the receiver, with the arguments given.
 */
class ReceiverMethodReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Any?>, Function1<Any?, Any?>, Function2<Any?, Any?, Any?> {
    override fun invoke(): Any? = callMethod()

    override fun invoke(p1: Any?): Any? = callMethod(p1)

    override fun invoke(p1: Any?, p2: Any?): Any? = callMethod(p1, p2)

    private fun callMethod(vararg args: Any?): Any? {
        val target = boundReceiver
        val method = target.javaClass.methods.first { it.name == name && it.parameterCount == args.size }
        return method.invoke(target, *args)
    }
}

typealias HideFunctionReference = ReceiverMethodReference
typealias HideMethodReference = ReceiverMethodReference
typealias BoundMethodRef = ReceiverMethodReference
// The library screen's view-model references run their bodies in the merged reference classes.
typealias ViewModelCallRef = ActionCallbackAdapter
typealias ViewModelListCallRef = DispatchFunctionRef
typealias CallableRef = FunctionReferenceBase

/** The upscale dialog's choices: one radio row per resolution the memory may still take, with its cost. */
@Composable
fun ResolutionPicker(options: List<VideoResolution>, selection: androidx.compose.runtime.MutableState<Any?>, cost: (VideoResolution) -> Int) {
    Column {
        for (resolution in options) {
            Row(
                Modifier.fillMaxWidth().clickable { selection.value = resolution }.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                androidx.compose.material3.RadioButton(selected = selection.value == resolution, onClick = { selection.value = resolution })
                val label = if (resolution == VideoResolution.QUAD_HD) R.string.upscale_to_4k else R.string.upscale_to_1080p
                Text(stringResource(label), Modifier.weight(1f), style = AppTypography.current.body)
                Text(stringResource(R.string.credits_cost, cost(resolution)), style = AppTypography.current.caption)
            }
        }
    }
}

/** The picker as the upscale dialog's compiled body holds it, with the sheet's upscale cost rule. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class ResolutionPickerContent(
    @JvmField val config: UpscaleResolutions,
    @JvmField val formatter: java.text.NumberFormat,
    @JvmField val scale: Int,
    @JvmField val upscaleCost: Function1<*, *>,
    @JvmField val selection: androidx.compose.runtime.MutableState<Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        ResolutionPicker(config.options, selection) { resolution -> ((upscaleCost as (Any?) -> Any?).invoke(resolution) as CreditsCost).amount }
    }
}

/** Kotlin's collection functions under their short name: H is first. */
object jt0 {
    @JvmStatic
    fun <T> H(list: List<T>): T = list.first()
}

// The library screen's small pieces, as its compiled body names them.

/** A library item's click: its url-encoded id and whether it is a draft. */
typealias LaunchCallback = (String, Boolean) -> Unit

class OpenItemAction(@JvmField val onItemClick: LaunchCallback, @JvmField val itemId: String, @JvmField val isDraft: Boolean) : () -> Unit {
    override fun invoke() = onItemClick(itemId, isDraft)
}

/** A filter tag as the library's table refresh reads it: its namespace, its name and its selection. */
val FilterItem.name: String get() = category
val FilterItem.id: String get() = label
val FilterItem.type: Boolean get() = selected

/**
 * A view model's remembered action: the library's pull-to-refresh (kind 9) loads it again from its
 * first page; the settings' link (7) opens the help page, and their welcome action (-1) signs out
 * and then goes to the welcome screen.
 */
class ViewModelAction private constructor(@JvmField val kind: Int, @JvmField val viewModel: Any, @JvmField val captured: Any?) : () -> Unit {
    constructor(kind: Int, viewModel: LibraryViewModel) : this(kind, viewModel, null)
    constructor(viewModel: SettingsViewModel, kind: Int, linkOpener: LinkOpener) : this(kind, viewModel, linkOpener)
    constructor(viewModel: SettingsViewModel, navigateToWelcome: Function0<*>) : this(-1, viewModel, navigateToWelcome)

    override fun invoke() {
        when (kind) {
            9 -> (viewModel as LibraryViewModel).refresh()
            7 -> (captured as LinkOpener).openUri((viewModel as SettingsViewModel).appName)
            else -> (viewModel as SettingsViewModel).let { settings ->
                settings.viewModelScope.launch {
                    settings.logoutUseCase()
                    (captured as Function0<*>).invoke()
                }
            }
        }
    }
}

/**
 * The library screen's actions over one captured value, by kind: 9 hands a suggestion to its click,
 * 23 opens the help page with the uri handler, 24 signs out and then goes to the welcome screen.
 */
class CapturedAction(@JvmField val receiver: Any?, @JvmField val kind: Int, @JvmField val captured: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            9 -> (receiver as (Any?) -> Any?).invoke(captured)
            23 -> (captured as PlatformHandler).openUri((receiver as LibraryViewModel).appProperties.helpUrl)
            else -> (receiver as LibraryViewModel).logout(captured as () -> Unit)
        }
    }
}

/** The library's muted colours: the empty state's text and background, an unselected chip's border. */
val ColorConstants.emptyText: Long get() = Color(0xFF8E8E99).value.toLong()
val ColorConstants.emptyBackground: Long get() = Color(0xFF16161C).value.toLong()
val ColorConstants.unselectedBorder: Long get() = Color(0xFF3A3A46).value.toLong()

/** Coil's image request for a thumbnail url, with the composition's context. */
object ImageRequests {
    @JvmStatic
    fun request(url: String?, composer: Composer): coil.request.ImageRequest = composer.composeCall {
        coil.request.ImageRequest.Builder(androidx.compose.ui.platform.LocalContext.current).data(url).crossfade(true).build()
    }
}

/** The home NavHost with the app's controller (a NavHostController, as rememberNavController makes it). */
fun NavHosts.navHost(
    navController: androidx.navigation.NavController, startDestination: String, modifier: Modifier?, contentAlignment: Alignment?,
    route: String?, enterTransition: Any?, exitTransition: Any?, popEnterTransition: Any?, popExitTransition: Any?,
    sizeTransform: Any?, builder: Any, composer: Composer, changed: Int, defaults: Int,
) = NavHosts.navHost(
    navController as androidx.navigation.NavHostController, startDestination, modifier, contentAlignment, route, enterTransition,
    exitTransition, popEnterTransition, popExitTransition, sizeTransform, builder, composer, changed, defaults,
)

/** Kotlin's string functions under their short name: q is contains, optionally ignoring case. */
object wf7 {
    @JvmStatic
    fun q(a: String, b: String, ignoreCase: Boolean): Boolean = a.contains(b, ignoreCase)
}

// The selection dialogs' and the preview overlay's actions; their compiled callers hold Java's
// function types.

/** Confirms the dialog: hands the selected index to [onValueChange], then hides the dialog. */
class DialogConfirmAction(
    @JvmField val onValueChange: kotlin.jvm.functions.Function1<*, *>,
    @JvmField val controller: DialogController,
    @JvmField val selection: androidx.compose.runtime.MutableIntState,
    @JvmField val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onValueChange as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(selection.intValue)
        controller.hide()
    }
}

/** Opens the preview at [index] full screen. */
class OpenFullscreenAction(@JvmField val index: Int, @JvmField val onValueChange: kotlin.jvm.functions.Function1<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onValueChange as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(index)
    }
}

/** Hands the preview item to its callback (kind 2: the overlay's action button). */
class CallbackWithItemLambda(
    @JvmField val callback: kotlin.jvm.functions.Function1<*, *>,
    @JvmField val kind: Int,
    @JvmField val item: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(item)
    }
}
