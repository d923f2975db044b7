package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.clickable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import kotlin.time.Duration
import ai.brarazo.mobile.core.preferences.model.StoredSong
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import ai.brarazo.mobile.R
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Names the mixed holder files (AppHelpers, AppUtils2/3, ComposeDecoderUtils, ComposeHelpers*,
// ComposeUiHelpers, ComposeUtils, MiscUtils, TaggedHolder, UiHelpers*) use, pointed at the
// libraries and at the app's own classes.

/** The remote-config client the app-properties holder (TaggedHolder kind 5) reads. */
typealias RemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** NotificationManagerCompat for a context, as the notifier holder (TaggedHolder kind 22) builds it. */
fun NotifierCompat(context: Context): NotificationManagerCompat = NotificationManagerCompat.from(context)

/**
 * The download use case's io block (TaggedHolder kind 9): hands the url to the system
 * DownloadManager, saving into the public Downloads folder under the url's last path segment,
 * and returns the download's id.
 */
class DownloadBlock(
    @JvmField val target: String,
    @JvmField val holder: TaggedHolder,
) : suspend (CoroutineScope) -> Long {
    override suspend fun invoke(scope: CoroutineScope): Long {
        val uri = Uri.parse(target)
        val request = DownloadManager.Request(uri)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment ?: "video.mp4")
        return (holder.secondary as DownloadManager).enqueue(request)
    }
}

// Library names the compiled-form screens of these files use.

/** CompositionLocals by short name: n the software keyboard controller, p the uri handler. */
object v11 {
    @JvmField val n = LocalSoftwareKeyboardController
    @JvmField val p = LocalUriHandler
}

typealias i77 = SoftwareKeyboardController

/** listOf (h). */
object at0 {
    @JvmStatic fun <T> h(vararg elements: T): List<T> = listOf(*elements)
}

/** Ends the current replace group, starts the next one and reads its remembered value (i). */
object kl {
    @JvmStatic fun i(composer: Composer, isNode: Boolean, key: Int): Any? = ComposerGroups.restartReplaceGroup(composer, isNode, key)
}

/** Color.Unspecified, the sheets' "no colour given". */
val Color.Companion.k: Long get() = Color.Unspecified.value.toLong()

/** Modifier.composed with its inspector info and factory, as ComposedModifier builds it. */
@Suppress("UNCHECKED_CAST")
fun s01(inspectorInfo: Function1<*, *>, factory: Function3<*, *, *, *>): Modifier =
    Modifier.composed(inspectorInfo as androidx.compose.ui.platform.InspectorInfo.() -> Unit) {
        factory.slot(this, currentComposer, 0) as Modifier
    }

/**
 * ModalBottomSheet in compiled form (c): dismiss, modifier, max width, sheet state, container and
 * scrim colours as packed values (an unspecified scrim takes the default one), drag handle, content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun id0.c(
    onDismissRequest: Function0<Unit>, modifier: Modifier?, sheetMaxWidth: Any?, sheetState: Any?, containerColor: Long,
    scrimColor: Long, dragHandle: Function2<*, *, *>?, content: Any, composer: Composer, changed: Int, defaults: Int
) = composer.composeCall {
    val scrim = Color(scrimColor.toULong())
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier ?: Modifier,
        sheetState = sheetState as SheetState,
        containerColor = Color(containerColor.toULong()),
        scrimColor = if (scrim == Color.Unspecified) BottomSheetDefaults.ScrimColor else scrim,
    ) {
        content.slot(this, currentComposer, 0)
    }
}

// The delete-account screen's pieces (AppUtils3.DeleteAccountScreen and its route).

/** The delete request's outcome: RecoverTaskSent once deleted, ErrorResult4 on failure, null before. */
val DeleteAccountState.deleteResult: RecoverTaskState? get() = deleteState

/** The typed password is valid input once it is not blank and no delete is running. */
val DeleteAccountState.canDelete: Boolean get() = passwordInput.isNotBlank() && deleteState !is RecoverTaskSent

/**
 * The screen's effect, keyed on the delete result: a deleted account goes to the welcome screen,
 * a failed delete shows the error message.
 */
class DeleteAccountEffect(
    @JvmField val viewModel: DeleteAccountViewModel,
    @JvmField val snackbarHostState: SnackbarHostState,
    @JvmField val message: String,
    @JvmField val state: State<*>,
    @JvmField val navigateToWelcome: State<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when ((state.value as DeleteAccountState).deleteResult) {
            is RecoverTaskSent -> (navigateToWelcome.value as Function0<*>).invoke()
            is ErrorResult4 -> snackbarHostState.showSnackbar(message)
            else -> Unit
        }
    }
}

/** The delete-account body: back, the password field, the delete button and the snackbar host. */
class DeleteAccountContentBody(
    @JvmField val snackbarHostState: SnackbarHostState,
    @JvmField val navigateBack: () -> Unit,
    @JvmField val state: DeleteAccountState,
    @JvmField val onDelete: Function0<Unit>,
    @JvmField val onInput: Function1<String, Unit>,
    @JvmField val scrollState: ScrollState,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        composer.composeCall {
            TextButton(onClick = navigateBack) { Text(stringResource(R.string.action_back)) }
            androidx.compose.foundation.layout.Column(
                Modifier.fillMaxWidth().verticalScroll(scrollState).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(stringResource(R.string.delete_account_title))
                Text(stringResource(R.string.delete_account_message))
                OutlinedTextField(
                    value = state.passwordInput,
                    onValueChange = onInput,
                    label = { Text(stringResource(R.string.delete_account_password)) },
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                Button(onClick = onDelete, enabled = state.canDelete, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.delete_account_button))
                }
            }
            SnackbarHost(snackbarHostState)
        }
    }
}

/** The delete_account destination's content: the screen with its view model from the entry. */
class DeleteAccountRouteContent(
    @JvmField val navigateBack: () -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @JvmField val navigateToWelcome: Function0<Unit>,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        AppUtils3.DeleteAccountScreen(navigateBack, navigateToWelcome, null, composer, 0)
    }
}

// The example-prompt sheet's pieces (AppUtils3.PromptSheet).

/** The sheet state (a material3 SheetState) the controller shows and hides. */
val LoadingStateController.bottomSheetState: Any get() = delegate

/** Hides the sheet in [scope]. */
class SheetDismissAction(
    @JvmField val scope: CoroutineScope,
    @JvmField val controller: LoadingStateController,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { controller.refresh() }
    }
}

/** While the prompt is empty, shows the next example prompt as its placeholder every few seconds. */
class ExamplePromptCycler(
    @JvmField val input: String,
    @JvmField val examples: List<String>,
    @JvmField val index: MutableIntState,
    @JvmField val current: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (input.isEmpty()) {
            delay(EXAMPLE_PROMPT_MILLIS)
            index.intValue = (index.intValue + 1) % examples.size
            current.value = examples[index.intValue]
        }
    }

    companion object {
        const val EXAMPLE_PROMPT_MILLIS = 3000L
    }
}

/** The prompt sheet's body in the sheet's column: ComposeSlotLambda's prompt body (kind 2). */
class PromptSheetContent(
    keyboard: SoftwareKeyboardController?, input: String, onSaveInput: Function1<String, Unit>, title: String,
    onSaveClick: Function1<String, Unit>, example: MutableState<Any?>, onBookmarkClick: Function0<Unit>,
    onMagicWandClick: Function0<Unit>, uploadMediaState: MediaUploadState, expanded: MutableState<Any?>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val body = ComposeSlotLambda(
        keyboard!!, input, onSaveInput as Function1<Any?, Any?>, title, onSaveClick as Function1<Any?, Any?>, example,
        onBookmarkClick, onMagicWandClick, uploadMediaState, expanded
    )

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        body.invoke(composer, 0)
    }
}

// The stored draft's fields under the names the video request builder
// (ComposeDecoderUtils.toGenerateVideoRequest) reads them by, in the request's field order.
val StoredVideoSettings.ideDescription: String get() = ideaDescription
val StoredVideoSettings.evolve: Int? get() = videoDuration // the scene's length
val StoredVideoSettings.duration: Int get() = videoEvolve // the scene's evolve, the frames' video strength
val StoredVideoSettings.upscale: Boolean? get() = retainInitialImage
val StoredVideoSettings.motionPreset: String? get() = curatedStyle
val StoredVideoSettings.cameraMovements: Set<String> get() = cameraMovement
val StoredVideoSettings.motionStrength: Int get() = audioReactivity
val StoredVideoSettings.options: Map<String, String>? get() = previewFrames
val StoredVideoSettings.model: String? get() = selectedPreviewFrame // the starting frame
val StoredVideoSettings.seed: Int get() = motionVersion // the frames' version

/** The ratio as the API takes it ("w:h"). */
val AspectRatio.value: String get() = label

// The aspect-ratio and developer-tools screens' bodies (ComposeDecoderUtils).

/**
 * Screen bodies by kind: 0 the aspect-ratio list (back, title, one selectable row per ratio; a
 * tap stores the ratio), 10 the verify-email body (what to do, continue and resend).
 */
class zt(
    @JvmField val p0: Any?,
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        (composer as Composer).composeCall {
            when (kind) {
                0 -> {
                    val state = p1 as SelectAspectRatioState
                    TextButton(onClick = p0 as () -> Unit) { Text(stringResource(R.string.action_back)) }
                    Text(stringResource(R.string.aspect_ratio_screen_title), Modifier.padding(horizontal = 16.dp))
                    for (ratio in AspectRatio.getAll()) {
                        Row(
                            Modifier.fillMaxWidth().clickable { (p2 as (AspectRatio) -> Unit).invoke(ratio) }.padding(16.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            RadioButton(selected = state.selectedRatio == ratio, onClick = null)
                            Text(ratio.label)
                        }
                    }
                }
                else -> {
                    val state = p1 as RegistrationState
                    androidx.compose.foundation.layout.Column(
                        Modifier.fillMaxWidth().padding(scope as PaddingValues).padding(24.dp),
                        Arrangement.spacedBy(16.dp),
                    ) {
                        Text(stringResource(R.string.verify_email_heading))
                        Text(stringResource(R.string.verify_email_subtitle))
                        Text(state.emailInput)
                        Button(onClick = p0 as () -> Unit, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.action_continue))
                        }
                        TextButton(onClick = p2 as () -> Unit, enabled = !state.isProgress) {
                            Text(stringResource(R.string.verify_email_send))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Bodies by kind: 8 the developer-tools body (back, title, the text the view model emits), 26 the
 * given content while its visibility state is Visible.
 */
class yt(
    @JvmField val p0: Any?,
    @JvmField val kind: Int,
    @JvmField val p1: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val c = composer as Composer
        when (kind) {
            8 -> c.composeCall {
                TextButton(onClick = { (p1 as Function0<*>).invoke() }) { Text(stringResource(R.string.action_back)) }
                Text(stringResource(R.string.developer_tools_title), Modifier.padding(horizontal = 16.dp))
                Text((p0 as unnamed.Text).text, Modifier.padding(16.dp))
            }
            else -> if ((p1 as MutableState<Any?>).value == ContentVisibility.Visible) {
                (p0 as Function2<Composer, Int, Unit>).invoke(c, 0)
            }
        }
    }
}

/**
 * The two phases of a pulsing placeholder and the alpha each animates to: shown, then faded. The
 * placeholder's effect (n97) switches between them.
 */
enum class ContentVisibility(val targetValue: Float) { Visible(1.0f), Hidden(0.3f) }

// Images, shapes and brushes of the compiled screens (ComposeDecoderUtils and others).

/** Image with every parameter in compiled form (b). */
@Suppress("UNUSED_PARAMETER")
fun hv0.b(
    painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
    alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int
) = composer.composeCall {
    Image(
        painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit,
        if ((defaults and 0x20) != 0) 1.0f else alpha, colorFilter
    )
}

/** A painter (r) for a drawable id (painterResource) or an image vector (rememberVectorPainter). */
object qi7 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun r(image: Any, composer: Composer, changed: Int): Painter = composer.composeCall {
        if (image is ImageVector) rememberVectorPainter(image) else painterResource(image as Int)
    }
}

/** A vector drawable by id (y); a divider under a placeholder (g), as pw3.a. */
object kn5 {
    @JvmStatic fun y(id: Int, composer: Composer): ImageVector = composer.composeCall { ImageVector.vectorResource(id) }

    @JvmStatic fun g(changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier?) =
        pw3.a(changed, defaults, color, composer, modifier)
}

/** CircleShape (mk6.a). */
val mk6.a: Shape get() = CircleShape

/** The featured images' rounded corners. */
object nk6 {
    @JvmField val a: Shape = RoundedCornerShape(16.dp)
}

/** Modifier.clip (i). */
fun r58.i(modifier: Modifier?, shape: Shape): Modifier = (modifier ?: Modifier).clip(shape)

typealias jj = UriHandler
typealias bp6 = ScrollState
typealias lh5 = PaddingValues
typealias pc0 = Brush

/** A radial gradient over colours at stops, from a centre (packed Offset; unspecified: the middle) and radius. */
fun o56(colors: List<Color>, stops: List<Float>, center: Long, radius: Float, tileMode: Int): Brush =
    Brush.radialGradient(
        *stops.zip(colors).toTypedArray(),
        center = Offset(java.lang.Float.intBitsToFloat((center ushr 32).toInt()), java.lang.Float.intBitsToFloat(center.toInt())),
        radius = radius,
        tileMode = when (tileMode) { 1 -> TileMode.Repeated; 2 -> TileMode.Mirror; 3 -> TileMode.Decal; else -> TileMode.Clamp },
    )

/** A featured memory's click (kind 0): hands the memory to the click callback. */
class zf2(
    @JvmField val onClick: Function1<*, *>,
    @JvmField val model: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onClick as (Any?) -> Any?).invoke(model)
    }
}

// MiscUtils' rows, progress and verify-email pieces.

/** A click that runs the captured callback (kind 11: the dev-server row's). */
class o7(
    @JvmField val onClick: Function0<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}

/** A click that does nothing (kind 14): the surface takes the touches so they reach nothing below. */
class kr1(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

/** HorizontalDivider in compiled form (a): a zero colour takes the default one. */
object pw3 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun a(changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier?) = composer.composeCall {
        HorizontalDivider(modifier ?: Modifier, DividerDefaults.Thickness, if (color == 0L) DividerDefaults.color else Color(color.toULong()))
    }
}

/** The circular indicator's default stroke width, in dp (a). */
object gy5 {
    @JvmField val a: Float = ProgressIndicatorDefaults.CircularStrokeWidth.value
}

/** Modifier.semantics (a) with its properties block; fn6.N marks a group of selectable items. */
object wu6 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(modifier: Modifier?, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        (modifier ?: Modifier).semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
}

object fn6 {
    @JvmField val N: SemanticsPropertyReceiver.() -> Unit = { selectableGroup() }
}

/** A plan feature's mark: included (a check) or not (a cross). */
enum class CheckmarkType { Included, Excluded }

/**
 * A screen scaffold in compiled form (b): modifier, top bar, snackbar host, content (given the
 * inner padding), bottom bar; each slot a compiled-form lambda.
 */
object hk5 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun b(
        modifier: Modifier?, topBar: Any?, snackbarHost: Any?, content: Any, bottomBar: Any?,
        composer: Composer, changed: Int, defaults: Int
    ) = composer.composeCall {
        Scaffold(
            modifier = modifier ?: Modifier,
            topBar = { (topBar as Function2<Composer, Int, Unit>?)?.invoke(currentComposer, 0) },
            bottomBar = { (bottomBar as Function2<Composer, Int, Unit>?)?.invoke(currentComposer, 0) },
            snackbarHost = { (snackbarHost as Function2<Composer, Int, Unit>?)?.invoke(currentComposer, 0) },
        ) { padding ->
            content.slot(padding, currentComposer, 0)
        }
    }
}

/** Small icon slots by kind: 8 a back button, 9 the row's forward arrow that runs the same click. */
class gm0(
    @JvmField val onClick: Function0<*>,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        (composer as Composer).composeCall {
            IconButton(onClick = { onClick.invoke() }) {
                Icon(
                    if (kind == 8) Icons.AutoMirrored.Filled.ArrowBack else Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    stringResource(if (kind == 8) R.string.action_back else R.string.action_next),
                )
            }
        }
    }
}

/** The verify-email screen's bottom (kind 8): the form's error, if any. */
class r7(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @JvmField val state: RegistrationState,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        val error = state.errors ?: return
        (composer as Composer).composeCall {
            Text(error, Modifier.padding(24.dp), color = MaterialTheme.colorScheme.error)
        }
    }
}

// ComposeUtils' placeholder, text button and box pieces.

/** animateFloatAsState in compiled form (b): target, spec, label. */
object jk {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun b(targetValue: Float, spec: Any, label: String, composer: Composer, changed: Int, defaults: Int): State<Float> =
        composer.composeCall { animateFloatAsState(targetValue, spec as AnimationSpec<Float>, label = label) }
}

/** An animation's label: the prefix, then the value (i). */
fun g35.i(value: Int, prefix: String): String = prefix + value

/** Graphics-layer blocks by kind: 21 fades the layer to the animated alpha. */
class hp0(
    @JvmField val kind: Int,
    @JvmField val state: Any?,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?) {
        // Kind 16 picks a board on the Pinterest board list.
        if (kind == 16) {
            val model = state as ListViewModel
            model.viewModelScope.launch { model.openBoard(scope as String) }
            return
        }
        if (kind != 21) throw NoWhenBranchMatchedException()
        (scope as GraphicsLayerScope).alpha = (state as State<Float>).value
    }
}

/** The placeholder's effect: switches the phase back and forth, each phase as long as its fade. */
class n97(
    @JvmField val visibility: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val current = visibility.value as ContentVisibility
            delay(if (current == ContentVisibility.Visible) 200L else 300L)
            visibility.value = if (current == ContentVisibility.Visible) ContentVisibility.Hidden else ContentVisibility.Visible
        }
    }
}

/** Box(modifier, contentAlignment, propagateMinConstraints, content) in compiled form (c). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun bo8.c(modifier: Modifier?, contentAlignment: Alignment?, propagateMinConstraints: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) =
    composer.composeCall {
        Box(modifier ?: Modifier, contentAlignment ?: Alignment.TopStart, propagateMinConstraints) {
            content.slot(this, currentComposer, 0)
        }
    }

/** The text button's colours (w): no container, the theme's text colour. */
fun xg1.w(composer: Composer): AppButtonColors = ButtonColorSets.compactOutlineColors(composer)

/** The app button (z78.c) for callers that hold the colours and size as optional: absent ones take the defaults. */
fun z78.c(
    text: String, colors: AppButtonColors?, onClick: Function0<*>, modifier: Modifier?, secondaryText: String?, enabled: Boolean,
    textVisible: Boolean, interactionSource: MutableInteractionSource?, border: BorderStroke?, size: AppButtonSize?,
    leading: Function2<*, *, *>?, trailing: Function2<*, *, *>?, composer: Composer, changed: Int, changed1: Int, defaults: Int
) = UiFunctions.button(
    text, colors ?: ButtonColorSets.defaultColors(composer), onClick, modifier, secondaryText, enabled, textVisible,
    interactionSource, border, size ?: AppButtonSize.Large, leading, trailing, composer, changed, changed1, defaults
)

/** The text button's restart. */
class dw3(
    @JvmField val text: String,
    @JvmField val onClick: () -> Unit,
    @JvmField val modifier: Modifier?,
    @JvmField val enabled: Boolean,
    @JvmField val readOnly: Boolean,
    @JvmField val textStyle: AppButtonSize?,
    @JvmField val interactionSource: MutableInteractionSource?,
    @JvmField val colors: AppButtonColors?,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        textButton(
            text, onClick, modifier, enabled, readOnly, textStyle, interactionSource, colors, composer,
            updateChangedFlags(changed or 1), defaults
        )
    }
}

/** Modifier.clickable for a click held as Function0<*> (x). */
fun l86.x(modifier: Modifier?, onClick: Function0<*>): Modifier = l86.x(modifier) { onClick.invoke() }

/** remember { MutableInteractionSource() } (f). */
fun t41.f(composer: Composer): MutableInteractionSource = composer.composeCall {
    androidx.compose.runtime.remember { MutableInteractionSource() }
}

// AppUtils2's song row and failed-item card pieces.

/** A song's length in seconds. */
val StoredSong.durationSeconds: Int get() = duration

/** A length as minutes and seconds, "m:ss". */
fun formatDuration(duration: Duration): String = duration.toComponents { minutes, seconds, _ -> "%d:%02d".format(minutes, seconds) }

/** A round selection mark; a tap selects. */
@androidx.compose.runtime.Composable
fun SelectionToggle(isSelected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    RadioButton(selected = isSelected, onClick = onClick, modifier = modifier)
}

/** The library items' rounded card shape. */
val ItemShape: Shape = RoundedCornerShape(16.dp)

/** The scrim over a failed item's picture, darker towards the bottom where its text sits. */
val ItemScrimBrush: Brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f)))

/** The failed item's icon, text and retry button, spaced apart. */
val ItemErrorArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp)

/** An item's title under its card. */
@androidx.compose.runtime.Composable
fun ItemCaption(text: String) {
    Text(
        text,
        Modifier.padding(top = 8.dp),
        color = LocalAppColors.current.textSecondary,
        style = LocalAppTypography.current.caption,
        maxLines = 2,
    )
}

/** The app button (AppUtils3.AppButton) with named arguments, as the idiomatic screens call it. */
@androidx.compose.runtime.Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    colors: AppButtonColors,
    size: AppButtonSize,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    AppUtils3.AppButton(
        text, colors, onClick, modifier, null, enabled, true, null, null, size, null, null,
        currentComposer, 0, 0, 0x10 or 0x40 or 0x100 or 0x400 or 0x800,
    )
}

// UiHelpers2's scaffold slots.

/** A scaffold's bar slot. */
typealias ScaffoldBar = @androidx.compose.runtime.Composable () -> Unit

/** The screens' snackbar host state, as they show their messages through it. */
typealias SnackbarController = SnackbarHostState

@androidx.compose.runtime.Composable
fun rememberSnackbarController(): SnackbarController = androidx.compose.runtime.remember { SnackbarHostState() }

// The titled confirmation sheet (iq8.f) and its bodies: delete (lr1), remove draft (ir).

/** remember { SnackbarHostState() } (O). */
fun r58.O(composer: Composer): SnackbarHostState = composer.composeCall { rememberSnackbarController() }

/** The sheets' shown flag. */
typealias ow3 = DialogState

/** The titled action sheet in compiled form (f): DialogStates.showDialog, the app's ComposeHelpers.ActionButton. */
object iq8 {
    @JvmStatic fun f(
        state: DialogState, modifier: Modifier?, enabled: Boolean, onClick: Function0<*>?, title: String?, subtitle: String?,
        content: Any, composer: Composer, changed: Int, defaults: Int
    ) = DialogStates.showDialog(state, modifier, enabled, onClick, title, subtitle, content.asBlock(), composer, changed, defaults)
}

/** DialogStates.showDialog for a content held as a composable lambda. */
fun DialogStates.showDialog(
    state: DraftState, modifier: Modifier?, enabled: Boolean, onClick: Function0<*>?, title: String?, subtitle: String?,
    content: androidx.compose.runtime.internal.ComposableLambda, composer: Composer, changed: Int, defaults: Int
) = showDialog(state, modifier, enabled, onClick, title, subtitle, (content as Any).asBlock(), composer, changed, defaults)

@Suppress("UNCHECKED_CAST")
private fun Any.asBlock(): ComposableFunction3 =
    if (this is androidx.compose.runtime.internal.ComposableLambda) { scope, composer, changed -> slot(scope, composer as Composer, (changed as Number).toInt()) }
    else this as ComposableFunction3

/** The delete sheet's body (kind 0): what deleting means, and the delete button. */
class lr1(
    @JvmField val context: Context,
    @JvmField val onDeleteClick: () -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        (composer as Composer).composeCall {
            Text(context.getString(R.string.dialog_delete_message))
            Button(onClick = onDeleteClick, modifier = Modifier.fillMaxWidth()) { Text(context.getString(R.string.plugin_delete)) }
        }
    }
}

/** The remove-draft sheet's body (kind 10): the remove button. */
class ir(
    @JvmField val removeDraft: Function0<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        (composer as Composer).composeCall {
            Button(onClick = { removeDraft.invoke() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.plugin_delete))
            }
        }
    }
}

// UiHelpers' main screen pieces: the beta version sheet, the debug base-URL dialog, the create
// events, the deep-link intent, the upsell and the screen's surface.

/** The beta version sheet's shown flag. */
class BetaSheetState {
    @JvmField val visible = androidx.compose.runtime.mutableStateOf(false)
}

object BetaSheets {
    @JvmStatic fun rememberSelectionState(composer: Composer): BetaSheetState =
        composer.composeCall { androidx.compose.runtime.remember { BetaSheetState() } }

    /** The sheet: the beta label and one button per version. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun selectionSheet(
        state: BetaSheetState, onFirstOption: Function0<*>, onSecondOption: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int
    ) = composer.composeCall {
        ModalBottomSheet(onDismissRequest = { state.visible.value = false }, modifier = modifier ?: Modifier) {
            androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().padding(24.dp), Arrangement.spacedBy(12.dp)) {
                Text(stringResource(R.string.version_beta), style = MaterialTheme.typography.titleMedium)
                UiHelpers.renderConfirmButtons(onFirstOption, onSecondOption, currentComposer, 0)
            }
        }
    }

    /** rememberLauncherForActivityResult(contract, onResult). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun rememberResultLauncher(contract: Any, onResult: Function1<*, *>, composer: Composer, changed: Int) =
        composer.composeCall {
            androidx.activity.compose.rememberLauncherForActivityResult(
                contract as androidx.activity.result.contract.ActivityResultContract<Any?, Any?>
            ) { (onResult as (Any?) -> Any?).invoke(it) }
        }
}

/** Hides the beta sheet (kind 2). */
class BetaSheetDismiss(
    @JvmField val scope: CoroutineScope,
    @JvmField val state: BetaSheetState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.visible.value = false
    }
}

/** Shows the beta sheet once the screen asks for the choice. */
class BetaSheetEffect(
    @JvmField val state: BetaSheetState,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.visible.value = true
    }
}

/** Runs the first action, then the second (kind 2: hide the sheet, then pick version 1). */
class ChainedAction(
    @JvmField val first: Function0<*>,
    @JvmField val second: Function0<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        first.invoke()
        second.invoke()
    }
}

/**
 * Actions over four captured values, by kind: 1 hides the beta sheet and picks version 2; 2 resets
 * the debug base URL to the built-in one (an empty choice), closes the dialog and restarts the app.
 */
class CombinedAction(
    @JvmField val p0: Any?,
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    @JvmField val p3: Any?,
    @JvmField val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> {
                (p0 as Function0<*>).invoke()
                (p1 as Function0<*>).invoke()
            }
            2 -> {
                (p0 as (String) -> Any?).invoke("")
                (p1 as DialogState).dismiss()
                (p3 as Function0<*>).invoke()
            }
            // Kind 6, the settings screen's plan action: credits with a subscription, else the plans.
            6 -> openPlan(p0, p1, p3 as State<*>)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/** The base-URL dialog's confirm (kind 6): stores the typed URL, closes the dialog and restarts the app. */
class CombinedCallback(
    @JvmField val p0: Any?,
    @JvmField val p1: Any?,
    @JvmField val p2: Any?,
    @JvmField val p3: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(url: Any?) {
        // Kind 10, the settings screen's picked profile picture, is uploaded.
        if (kind == 10) return uploadProfilePicture(p0 as Context, p1 as CoroutineScope, p2 as DialogState, p3 as ProfileSettingsModel, url as Uri?)
        if (kind != 6) throw NoWhenBranchMatchedException()
        (p0 as (String) -> Any?).invoke(url as String)
        (p1 as DialogState).dismiss()
        (p3 as Function0<*>).invoke()
    }
}

/** Closes a dialog (kind 5), and for an action sheet (kind 0) then runs its click. */
class DismissAction(
    @JvmField val state: DialogState,
    @JvmField val onClick: Function0<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    constructor(state: DialogState, kind: Int) : this(state, null, kind)

    override fun invoke() {
        state.dismiss()
        onClick?.invoke()
    }
}

/** The debug base-URL dialog: a URL field, save, reset to the built-in URL, and cancel. */
object BaseUrlDialogs {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun dialog(
        state: DialogState, onConfirm: Function1<*, *>, onDismiss: Function0<*>, onReset: Function0<*>, modifier: Modifier?, initial: String?,
        composer: Composer, changed: Int
    ) = composer.composeCall {
        if (state.isVisible()) {
            val url = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(initial ?: "") }
            androidx.compose.material3.AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = {
                    TextButton(onClick = { (onConfirm as (String) -> Any?).invoke(url.value) }) { Text(stringResource(R.string.dialog_confirm_ok)) }
                },
                dismissButton = {
                    Row {
                        TextButton(onClick = { onReset.invoke() }) { Text(stringResource(R.string.base_url_reset)) }
                        TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.dialog_cancel)) }
                    }
                },
                title = { Text(stringResource(R.string.base_url_title)) },
                text = {
                    OutlinedTextField(
                        value = url.value, onValueChange = { url.value = it }, singleLine = true,
                        label = { Text(stringResource(R.string.base_url_title)) },
                    )
                },
            )
        }
    }
}

/** The upsell request (kind 1): CoroutineLauncher over the upsell's callback storage and the nav controller. */
typealias UpsellHandler = CoroutineLauncher

/** The upsell (CoroutineLauncher's index 1): the action to go on with is stored for the upsell, which then opens. */
@Suppress("UNUSED_PARAMETER")
fun SecondaryContinuationJob(
    storage: UpsellContinuation, continuation: () -> Unit, navController: androidx.navigation.NavController, completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    storage.callback = continuation
    navController.navigate("upsell_subscription")
}

/** Index 0: nothing in the program launches it; the same upsell. */
fun PrimaryContinuationJob(
    storage: UpsellContinuation, continuation: () -> Unit, navController: androidx.navigation.NavController, completion: Any?,
): suspend CoroutineScope.() -> Unit = SecondaryContinuationJob(storage, continuation, navController, completion)

/**
 * Hands the activity's VIEW intent to the navigation graph's deep links: the one it holds now, then
 * each one it is handed while it runs (MainActivity.onNewIntent), until the screen leaves.
 */
class IntentEffect(
    @JvmField val intent: State<*>,
    @JvmField val navController: androidx.navigation.NavController,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (intent.value as android.content.Intent?)?.let { navController.handleDeepLink(it) }
        var context = navController.context
        while (context !is androidx.core.app.OnNewIntentProvider && context is android.content.ContextWrapper) context = context.baseContext
        val activity = context as? androidx.core.app.OnNewIntentProvider ?: return
        val listener = androidx.core.util.Consumer<android.content.Intent> {
            if (it.action == android.content.Intent.ACTION_VIEW) navController.handleDeepLink(it)
        }
        activity.addOnNewIntentListener(listener)
        try {
            kotlinx.coroutines.awaitCancellation()
        } finally {
            activity.removeOnNewIntentListener(listener)
        }
    }
}

/** Logs each destination the main screen's controller reaches, until the screen leaves. */
class NavDisposer(
    @JvmField val navController: androidx.navigation.NavController,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (androidx.compose.runtime.DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult {
    override fun invoke(scope: androidx.compose.runtime.DisposableEffectScope): androidx.compose.runtime.DisposableEffectResult {
        val listener = androidx.navigation.NavController.OnDestinationChangedListener { _, destination, _ ->
            timber.log.Timber.d("destination %s", destination.route)
        }
        navController.addOnDestinationChangedListener(listener)
        return scope.onDispose { navController.removeOnDestinationChangedListener(listener) }
    }
}

/** The create flow's outcome, which the main screen's create effect is keyed on. */
val MainActivityCreateState.createEvents: Pair<Boolean, Boolean> get() = isStarted to isFailed

/**
 * The create effect: a started generation closes the create sheets; either outcome is then
 * consumed, so that it is handled once. (The effect gets no context to word a message with.)
 */
class CreateEventsEffect(
    @JvmField val state: MainActivityCreateState,
    @JvmField val sheets: CreateSheetsState,
    @JvmField val snackbar: SnackbarHostState,
    @JvmField val consume: State<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!state.isStarted && !state.isFailed) return
        if (state.isStarted) sheets.setActiveSheet(null)
        (consume.value as Function0<*>).invoke()
    }
}

/** The current back-stack entry (currentEntry) and popping it (popBack), as the main screen resets the create flow. */
fun androidx.navigation.NavController.currentEntry(): androidx.navigation.NavBackStackEntry? = currentBackStackEntry

fun VisitHandler.popBack(navController: androidx.navigation.NavController): Boolean = navController.popBackStack()

/** The status-bar insets the theme reads, written by the main screen on each composition. */
object ThemeState {
    @JvmField val statusHolder = StatusInsetsHolder()
}

class StatusInsetsHolder {
    val value = androidx.compose.runtime.mutableStateOf<androidx.compose.foundation.layout.WindowInsets?>(null)

    fun setValue(insets: androidx.compose.foundation.layout.WindowInsets) {
        value.value = insets
    }
}

/** The views' insets registry (read, not written, by the main screen). */
object InsetsRegistry {
    @JvmField val viewInsets = java.util.WeakHashMap<android.view.View, Any>()
}

/** The window insets of the current composition (current): the status bars. */
object InsetsSupport {
    @JvmStatic fun current(composer: Composer): WindowInsetsSet =
        WindowInsetsSet(composer.composeCall { androidx.compose.foundation.layout.WindowInsets.statusBars })
}

class WindowInsetsSet(@JvmField val statusBars: androidx.compose.foundation.layout.WindowInsets)

/** Surface(modifier) with a compiled-form content (surface). */
object Surfaces {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun surface(modifier: Modifier?, shape: Shape?, color: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.composeCall {
            androidx.compose.material3.Surface(modifier ?: Modifier) {
                (content as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
            }
        }
}

// The action sheet (ComposeHelpers.ActionButton), the close-flow dialog's buttons and the settings
// scaffold's slots.

/** A click that does nothing (kind 12): an action sheet with no action of its own. */
class SimpleAction(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

/** A bottom sheet in the theme's sheet colours; dismissing it runs [onDismissRequest]. */
@OptIn(ExperimentalMaterial3Api::class)
@androidx.compose.runtime.Composable
fun SheetDialog(onDismissRequest: () -> Unit, modifier: Modifier, content: androidx.compose.runtime.internal.ComposableLambda) {
    ModalBottomSheet(onDismissRequest = onDismissRequest, modifier = modifier, containerColor = LocalAppColors.current.sheetContainer) {
        @Suppress("UNCHECKED_CAST")
        content.slot(this, currentComposer, 0)
    }
}

/** The action sheet's body: title, subtitle, then the given content. */
class ActionSheetContentBlock(
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val content: ComposableFunction3,
    @JvmField val state: DraftState,
    @JvmField val enabled: Boolean,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val c = composer as Composer
        c.composeCall {
            androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().padding(24.dp), Arrangement.spacedBy(12.dp)) {
                title?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
                subtitle?.let { Text(it) }
                // The content's scope is the dialog's button bar: its buttons act, then hide the dialog.
                content.invoke(ButtonBar(state, enabled), currentComposer, 0)
            }
        }
    }
}

/** The close-create-flow dialog's buttons (kind 2): those of the library's same dialog, remove the draft or keep it and close. */
class CloseFlowButtons(
    @JvmField val closeCreateFlow: Function0<*>,
    @JvmField val removeDraft: Function0<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        DraftDialogButtons({ closeCreateFlow.invoke() }, { removeDraft.invoke() }, 3).invoke(scope, composer, changed)
}

/** Fixed slots: the version buttons' trailing marks (the second is the beta) and the settings top bar's title. */
object StaticContents {
    @JvmField val firstButtonIcon: Function2<Composer, Int, Unit>? = null

    @JvmField val secondButtonIcon: Function2<Composer, Int, Unit> = { composer, _ ->
        composer.composeCall { Text(stringResource(R.string.version_beta), style = MaterialTheme.typography.labelSmall) }
    }

    @JvmField val topBarContent: Function2<Composer, Int, Unit> = { composer, _ ->
        composer.composeCall { Text(stringResource(R.string.settings_label), style = MaterialTheme.typography.titleMedium) }
    }
}

/** Column arrangements: items from the top, spaced (spacedTop). */
object ColumnArrangements {
    @JvmField val spacedTop: Arrangement.Vertical = Arrangement.spacedBy(8.dp, Alignment.Top)
}

typealias ContentAlignment = Alignment

/** An icon button: the painter, its description, and the click. */
@androidx.compose.runtime.Composable
fun IconAction(painter: Painter, contentDescription: String, modifier: Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) { Icon(painter, contentDescription) }
}

/** The navigation controller as the image-lab settings route registers itself on it: navigate(route, options). */
typealias SettingsRegistry = androidx.navigation.NavController

fun androidx.navigation.NavController.Companion.addRoute(
    navController: androidx.navigation.NavController, route: String, navOptions: androidx.navigation.NavOptions?,
) = navController.navigate(route, navOptions)

// ComposeHelpers3's rows and button in compiled form.

/** PaddingValues(start, top, end, bottom) in dp. */
fun Insets(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** The light action button's container. */
object ColorConstants {
    @JvmField val baseColor: Long = Color.White.value.toLong()
}

/** The action button's colours: from four packed colours (colors), then as material3 ButtonColors (resolve). */
object ButtonStyles {
    @JvmStatic fun colors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer): AppButtonColors =
        AppButtonColors(packedColor(container), packedColor(content), packedColor(disabledContainer), packedColor(disabledContent))

    @JvmStatic fun resolve(colors: AppButtonColors, composer: Composer, changed: Int): androidx.compose.material3.ButtonColors =
        ButtonColorsMapper.toButtonColors(colors, composer, changed)
}

/** The action button's label: continue. */
object ButtonLabels {
    @JvmField val content: Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit> = { _, composer, _ ->
        composer.composeCall { Text(stringResource(R.string.action_continue)) }
    }
}

/** Material 3 Button in compiled form (button), as go0.a. */
object LayoutComposables {
    @JvmStatic fun button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape, colors: androidx.compose.material3.ButtonColors,
        elevation: androidx.compose.material3.ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, changed1: Int
    ) = go0.a(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, changed1)
}

// AppHelpers' update banner.

/** A card with a text slot over an action slot, in compiled form (render). */
object CardLayout {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun render(
        modifier: Modifier?, shape: Shape?, colors: Any?, action: Any, text: Any, composer: Composer, changed: Int, defaults: Int
    ) = composer.composeCall {
        androidx.compose.material3.Card(modifier ?: Modifier) {
            androidx.compose.foundation.layout.Column(Modifier.padding(16.dp), Arrangement.spacedBy(12.dp)) {
                (text as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
                (action as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
            }
        }
    }
}

/** The update banner's action (kind 0): the update-now button. */
class UpdateBannerContent(
    @JvmField val onUpdateNowClick: Function0<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        (composer as Composer).composeCall {
            Button(onClick = { onUpdateNowClick.invoke() }) { Text(stringResource(R.string.update_now)) }
        }
    }
}

/** The update banner's text. */
object UpdateBannerSingletons {
    @JvmField val CONTENT: Function2<Composer, Int, Unit> = { composer, _ ->
        composer.composeCall {
            Text(stringResource(R.string.update_available_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.update_available_message))
        }
    }
}

/** A packed colour as a Color (ColorValue). */
fun ColorValue(value: Long): Color = Color(value.toULong())

/** A key event's key code as Compose's packed Key (keyOf). */
fun UiUtils.keyOf(nativeKeyCode: Int): Long = androidx.compose.ui.input.key.Key(nativeKeyCode).keyCode

// ComposeHelpers3's benefit row and progress bar.

typealias AnnotatedText = androidx.compose.ui.text.AnnotatedString

/** A coloured icon in compiled form (icon): a painter or an image vector, with its colour filter. */
object IconComposables {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun icon(
        icon: Any?, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, colorFilter: ColorFilter?,
        composer: Composer, changed: Int, defaults: Int
    ) = composer.composeCall {
        val painter = when (icon) {
            is ImageVector -> rememberVectorPainter(icon)
            is Int -> painterResource(icon)
            else -> icon as Painter
        }
        Image(painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, colorFilter = colorFilter)
    }
}

/** Text of an AnnotatedString in compiled form (text), as TextViews.annotatedText. */
object TextComposables {
    @JvmStatic fun text(
        text: AnnotatedText?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?,
        fontWeight: androidx.compose.ui.text.font.FontWeight?, fontFamily: androidx.compose.ui.text.font.FontFamily?, letterSpacing: Long,
        textDecoration: androidx.compose.ui.text.style.TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, inlineContent: Map<String, androidx.compose.foundation.text.InlineTextContent>?,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, style: androidx.compose.ui.text.TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = TextViews.annotatedText(
        text ?: AnnotatedText(""), modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer, changed, changed1, defaults
    )
}

/** LinearProgressIndicator in compiled form (linear): progress provider, modifier, colours, stroke cap and gap. */
@Suppress("UNUSED_PARAMETER")
fun ProgressIndicators.linear(
    progress: Function0<*>, modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
    composer: Composer, changed: Int
) = composer.composeCall {
    androidx.compose.material3.LinearProgressIndicator(
        progress = { progress.invoke() as Float },
        modifier = modifier ?: Modifier,
        color = if (color == 0L) ProgressIndicatorDefaults.linearColor else packedColor(color),
        trackColor = if (trackColor == 0L) ProgressIndicatorDefaults.linearTrackColor else packedColor(trackColor),
    )
}

/** An ARGB colour (as the literal 0xAARRGGBB) packed as a Compose Color (color). */
fun ComposeHelpers.Companion.color(argb: Long): Long = Color(argb.toInt()).value.toLong()

/** The segmented control's background. */
object SurfaceColors {
    val segmentBackground: Color
        @androidx.compose.runtime.Composable get() = LocalAppColors.current.container
}

/** The app's icons: the rows' trailing arrow. */
object AppIcons {
    @JvmStatic fun trailingArrow(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}

// AppHelpers' row layout in compiled form.
typealias RowLayouts = RowPolicies
typealias NodeUpdaters = NodeUpdater
typealias RowScopeInstance = RowReceiver

val Arrangements.START: Arrangement.Horizontal get() = Arrangement.Start

/** The key-hash write (setKeyHash), as NodeUpdater.update. */
fun NodeUpdater.setKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) = update(hash, composer, value, setter)

/** The main activity's view model, as the main content remembers its upsell holder from it. */
typealias UrlSelectionViewModel = ai.brarazo.mobile.ui.main.MainActivityViewModel

/** The upsell continuation the main screen hands to the upsell: the main view model's shared one. */
typealias ViewModelHolder = UpsellContinuation

fun ViewModelHolder(viewModel: UrlSelectionViewModel): ViewModelHolder = viewModel.subscriptionUpsellCallbackStorage

/** The view-model lookup's creation extras (xd1). */
typealias xd1 = androidx.lifecycle.viewmodel.CreationExtras

/** The featured memories' loadNextPage reference, called by its name. */
typealias FunctionRef = ReceiverMethodReference
