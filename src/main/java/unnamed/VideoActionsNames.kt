package unnamed

import ai.brarazo.mobile.R
import ai.brarazo.mobile.core.network.dto.UpscaleVideoRequest
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Check
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The memory's video actions sheet (MiscUtils.VideoActionsSheet) and the verify-email screen's
// missing pieces.

// ---- the sheet's callbacks ----

/** The sheet's hide action. */
typealias ui4 = Function0<Unit>

/** The create-similar navigation. */
typealias pi4 = Function0<Unit>

/** The full-screen player's navigation, given what to play. */
typealias qi4 = Function1<Any?, Unit>

/** The memory's state, collected. */
fun v08.w(model: MemoryDetailViewModel, composer: androidx.compose.runtime.Composer): State<*> = w(model.uiState, composer)

/** The sheet hides while one of its tasks (download, share) runs. */
val MemoryDetailViewModel.shouldHideSheet get() = isLoading

/** The sheet's message: the download task's state. */
val MemoryDetailViewModel.message get() = errorState

/** A memory whose data has loaded. */
typealias MediaItemLoaded = MediaItemBase

/** The lifecycle owner the sheet's polling follows. */
object kd4 {
    @JvmField val a = androidx.compose.ui.platform.LocalLifecycleOwner
}

/** Hides the sheet once the view model asks for it. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun fs4(hideFlag: State<*>, hideSheet: State<*>, completion: Any?): suspend CoroutineScope.() -> Unit = {
    if (hideFlag.value == true) (hideSheet.value as Function0<*>).invoke()
}

/** A failed task's message is shown in the snackbar. */
@Suppress("UNUSED_PARAMETER")
fun gs4(snackbar: o57, context: Context, model: MemoryDetailViewModel, message: State<*>, completion: Any?): suspend CoroutineScope.() -> Unit = {
    (message.value as? TaskState.Error)?.let { snackbar.showSnackbar(it.message ?: context.getString(R.string.status_failed)) }
}

/**
 * Callbacks over a captured value, by kind: 12 the sheet's lifecycle effect (the memory is polled
 * while the screen is resumed), 13 the full-screen player's opening.
 */
@Suppress("UNCHECKED_CAST")
class yi0(@JvmField val p0: Any?, @JvmField val kind: Int, @JvmField val p1: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        12 -> {
            val lifecycle = ((p0 as State<*>).value as LifecycleOwner).lifecycle
            val stopPolling = ValueRef()
            val observer = LifecycleEventAdapter(stopPolling, 1, p1)
            lifecycle.addObserver(observer)
            object : DisposableEffectResult {
                override fun dispose() {
                    (stopPolling.value as Function0<*>?)?.invoke()
                    lifecycle.removeObserver(observer)
                }
            }
        }
        13 -> (p1 as (Any?) -> Any?).invoke(arg)
        else -> throw IllegalStateException("No callback of kind $kind")
    }
}

/** A download link (kind 1) goes to the system download manager, saved in Downloads. */
@Suppress("UNUSED_PARAMETER")
class ek8(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(link: Any?): Any? {
        val model = boundReceiver as MemoryDetailViewModel
        val uri = Uri.parse((link as DownloadLink).url)
        val request = DownloadManager.Request(uri)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment ?: "video.mp4")
        model.context.getSystemService(DownloadManager::class.java)?.enqueue(request)
        return Unit
    }
}

/** The sheet's upscale (kind 0): the memory is sent to be upscaled to the picked resolution. */
@Suppress("UNUSED_PARAMETER")
class ds4(@JvmField val model: MemoryDetailViewModel, kind: Int) : (Any?) -> Unit {
    override fun invoke(resolution: Any?) {
        // The scale multipliers of the memory's versions: 2 is the 1080p link, 4 the 4K one.
        val scale = if (resolution as VideoResolution == VideoResolution.QUAD_HD) 4 else 2
        model.viewModelScope.launch {
            RequestExecutor.execute(ApiRequestContinuation(model.upscaleVideoUseCase, UpscaleVideoRequest(model.memoryId, scale), null, 23))
                .onSuccess { model.getMemoryUseCase.fetchMemory(model.memoryId) }
                .onFailure {
                    model.analyticsTracker.track(MyMemoryDetailUpscaleError(it.message ?: ""))
                    model.errorState.updateState(null, DownloadError(it.message))
                }
        }
    }
}

/** Create similar (kind 4): the create flow opens; its action closes the memory sheet itself, so the sheet is not hidden twice. */
@Suppress("UNUSED_PARAMETER")
class cd1(@JvmField val model: MemoryDetailViewModel, @JvmField val navigateToCreate: Function0<*>, @JvmField val hideSheet: State<*>, @JvmField val uiState: State<*>, kind: Int) :
    () -> Unit {
    override fun invoke() {
        navigateToCreate.invoke()
    }
}

/** The sheet's no-argument actions run their bodies in the merged reference class. */
typealias fr3 = ActionCallbackAdapter

/** The video's feedback (score, comment, reasons), sent for the memory. */
@Suppress("UNUSED_PARAMETER")
class ne(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(score: Any?, comment: Any?, reasons: Any?): Any? {
        val model = boundReceiver as MemoryDetailViewModel
        @Suppress("UNCHECKED_CAST")
        model.viewModelScope.launch {
            submitVideoFeedback(model.createVideoFeedbackUseCase, score as Int?, comment as String?, reasons as Set<String>?, model.memoryId)
                .onFailure { model.errorState.updateState(null, DownloadError(it.message)) }
        }
        return Unit
    }
}

/** The actions sheet's body: create similar, full screen, download, upscale, sharing, feedback and the memory's own actions. */
@Suppress("UNCHECKED_CAST")
@Composable
fun VideoActionsBody(
    state: MediaItemBase, onNavigateToCreate: Function0<*>, snackbar: o57, onDownload: Function1<*, *>, onAction: Function1<*, *>,
    onOpenFullScreen: Function1<*, *>, onDelete: Function0<*>, onCreateFeedback: lv2, onCopyLink: Function0<*>, onShareInstagram: Function0<*>,
    onShareStories: Function0<*>, onShareTikTok: Function0<*>, onShareLink: Function0<*>, onFlagOffensive: Function0<*>,
    onCalculateUpscaleCost: Function1<*, *>, onRequeue: Function0<*>,
) {
    val media = state as? GeneratedMedia
    val context = androidx.compose.ui.platform.LocalContext.current
    val upscaleDialog = ComposeHelpers.rememberDraftState()
    val ratingShown = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.video_actions_title), style = AppTypography.current.title, modifier = Modifier.padding(bottom = 8.dp))
        when (state) {
            is GeneratingItem -> Text(stringResource(R.string.status_in_progress) + " ${(state.progress * 100).toInt()}%")
            is FailedToGenerate -> Text(stringResource(R.string.status_failed))
            is GeneratedMedia -> if (state.isUpscaleInProgress) Text(stringResource(R.string.status_processing))
            else -> Text(stringResource(R.string.status_processing))
        }
        media?.videoPlayerResource?.let { resource -> ActionRow(R.string.video_full_screen) { (onOpenFullScreen as (Any?) -> Any?).invoke(resource.parsedUri) } }
        media?.downloadLinks?.let { links ->
            listOfNotNull(links.lowQuality, links.hd, links.fhd).lastOrNull()?.let { link -> ActionRow(R.string.video_download) { (onDownload as (Any?) -> Any?).invoke(link) } }
        }
        if (media != null && media.canUpscale) {
            // The upscale dialog: the resolutions with their costs, confirm upscales to the picked one.
            ActionRow(R.string.filter_upscale) { upscaleDialog.show() }
            val dialogContent = androidx.compose.runtime.remember(media, onAction, onCalculateUpscaleCost) {
                UpscaleDialogContent(context, onAction, media.availableUpscaleResolutions, java.text.NumberFormat.getInstance(), 0, onCalculateUpscaleCost)
            }
            ComposeHelpers.ActionButton(upscaleDialog, title = stringResource(R.string.filter_upscale), content = dialogContent)
        }
        ActionRow(R.string.video_copy_link) { onCopyLink() }
        ActionRow(R.string.social_instagram) { onShareInstagram() }
        ActionRow(R.string.video_share_stories) { onShareStories() }
        ActionRow(R.string.social_tiktok) { onShareTikTok() }
        ActionRow(R.string.share_action) { onShareLink() }
        // The rating sheet: a high rating is sent as it is, a low one with the feedback form's comment.
        ActionRow(R.string.feedback_title) { ratingShown.value = true }
        if (ratingShown.value) {
            val sheetState = androidx.compose.material3.rememberModalBottomSheetState()
            val onRating: (Any?) -> Unit = { star -> if (star as Int >= 4) onCreateFeedback.invoke(star, null, emptySet<Any>()) }
            val onFeedback: (Any?, Any?) -> Unit = { rating, comment -> onCreateFeedback.invoke(rating, comment, emptySet<Any>()); ratingShown.value = false }
            val onClose: () -> Unit = { ratingShown.value = false }
            ComposeHelpers2.RatingSheet(
                FeedbackSheetState(sheetState), stringResource(R.string.feedback_title), onRating as kotlin.jvm.functions.Function1<*, *>,
                onFeedback as kotlin.jvm.functions.Function2<*, *, *>, onClose as kotlin.jvm.functions.Function0<*>, currentComposer, 0,
            )
        }
        ActionRow(R.string.video_requeue) { onRequeue() }
        ActionRow(R.string.video_flag_offensive) { onFlagOffensive() }
        // The memory's own actions as the bottom bar (kind 0): delete (7, through its confirmation sheet), generate similar (8) and remix (9).
        val deleteDialog = ComposeHelpers.rememberDraftState()
        val onBarAction: (Int) -> Unit = { tag -> if (tag == 7) deleteDialog.show() else onNavigateToCreate() }
        ActionButtonsContent(0, onBarAction).invoke(this, currentComposer, 0)
        deleteButton(deleteDialog, { deleteDialog.hide(); onDelete() }, currentComposer, 0)
        SnackbarHost(snackbar)
    }
}

@Composable
private fun ActionRow(label: Int, detail: String? = null, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(stringResource(label), style = AppTypography.current.bodyLarge)
        detail?.let { Text(it, style = AppTypography.current.caption) }
    }
    HorizontalDivider()
}

/** The actions sheet's content in compiled form ((ColumnScope, composer, changed)). */
class hs4(
    val state: MediaItemBase, val onNavigateToCreate: Function0<*>, val snackbar: o57, val onDownload: Function1<*, *>, val onAction: Function1<*, *>,
    val onOpenFullScreen: Function1<*, *>, val onDelete: Function0<*>, val onCreateFeedback: lv2, val onCopyLink: Function0<*>,
    val onShareInstagram: Function0<*>, val onShareStories: Function0<*>, val onShareTikTok: Function0<*>, val onShareLink: Function0<*>,
    val onFlagOffensive: Function0<*>, val onCalculateUpscaleCost: Function1<*, *>, val onRequeue: Function0<*>,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = (composer as Composer).composeCall {
        VideoActionsBody(
            state, onNavigateToCreate, snackbar, onDownload, onAction, onOpenFullScreen, onDelete, onCreateFeedback, onCopyLink,
            onShareInstagram, onShareStories, onShareTikTok, onShareLink, onFlagOffensive, onCalculateUpscaleCost, onRequeue,
        )
    }
}

// ---- the verify-email screen ----

/** The registration form's state, as the verify-email screen reads it. */
val RegistrationViewModel.uiState get() = state

/** Sends the verification email again to the registered email (registering it again would find it taken). */
fun RegistrationViewModel.resendEmail() {
    val email = savedStateHandle.get<String>("registration_email_input") ?: return
    viewModelScope.launch { registerAccountUseCase.api.resendVerifyEmail(ai.brarazo.mobile.core.network.dto.VerifyEmailRequest(email)) }
}

/** A no-argument view-model method reference (kind 1: the board list's refresh, 5: the registration's resend), called as an action. */
@Suppress("UNUSED_PARAMETER")
class mk5(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Int) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // The Pinterest board list's refresh.
        1 -> (boundReceiver as ListViewModel).refresh()
        else -> (boundReceiver as RegistrationViewModel).resendEmail()
    }
}

/** A list row: the title in its colour, clickable, with the trailing slot. */
object bo4 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun d(
        title: String, modifier: Modifier?, leading: Any?, color: Long, background: Long, contentColor: Long, selected: Boolean,
        onClick: Function0<*>, subtitle: Any?, trailing: Any?, enabled: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.composeCall {
        Row(
            (modifier ?: Modifier).clickable { onClick() }.padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, color = packedColor(color), style = AppTypography.current.bodyLarge)
            Box { (trailing as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0) }
        }
    }
}

// ---- selection dialogs (DialogButtonsContent, DialogAndPreviewContent) ----

/** The picked value is handed on and the dialog closes: the confirm action the other dialogs use. */
@Suppress("UNCHECKED_CAST")
fun ConfirmSelection(onSelected: (Any?) -> Unit, controller: DialogController, selection: androidx.compose.runtime.MutableIntState, kind: Int) =
    DialogConfirmAction((onSelected as Any) as kotlin.jvm.functions.Function1<*, *>, controller, selection, kind)

/** Closes the dialog (kinds 2 and 10). */
@Suppress("UNUSED_PARAMETER")
class ControllerAction(@JvmField val controller: DialogController, kind: Int) : () -> Unit {
    override fun invoke() = controller.hide()
}

/** The options a list dialog offers, provided by the screen that opens it. */
object DialogOptions {
    @JvmField val local = androidx.compose.runtime.staticCompositionLocalOf<List<String>> { emptyList() }

    @JvmStatic fun current(composer: Composer): List<String> = composer.consume(local)
}

/** A number picker (kind 4): the value between minus and plus buttons. */
@Suppress("UNUSED_PARAMETER")
class IntStateContent(kind: Int, @JvmField val selection: androidx.compose.runtime.MutableIntState) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            androidx.compose.material3.TextButton(onClick = { if (selection.intValue > 0) selection.intValue -= 1 }) { Text("−") }
            Text(selection.intValue.toString(), style = AppTypography.current.title)
            androidx.compose.material3.TextButton(onClick = { selection.intValue += 1 }) { Text("+") }
        }
    }
}

/** The options as radio rows (kind 9); the selection is the picked index. */
@Suppress("UNUSED_PARAMETER")
class ListStateContent(@JvmField val options: List<String>, kind: Int, @JvmField val selection: androidx.compose.runtime.MutableIntState) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        Column {
            options.forEachIndexed { index, option ->
                Row(Modifier.fillMaxWidth().clickable { selection.intValue = index }, verticalAlignment = Alignment.CenterVertically) {
                    androidx.compose.material3.RadioButton(selected = selection.intValue == index, onClick = { selection.intValue = index })
                    Text(option)
                }
            }
        }
    }
}

/** A confirm dialog's message: the picked value, in the body (kind 0) or title (kind 1) style. */
class DialogMessageContent(@JvmField val styleIndex: Int, @JvmField val selection: androidx.compose.runtime.MutableIntState, @JvmField val kind: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        Text(selection.intValue.toString(), style = if (kind == 0) AppTypography.current.body else AppTypography.current.title)
    }
}

/** The preview's action button: one icon button over the frame. */
object PreviewActionButtons {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun actionButton(onClick: kotlin.jvm.functions.Function0<*>, modifier: Modifier?, composer: Composer, changed: Int) = composer.composeCall {
        androidx.compose.material3.IconButton(onClick = { onClick.invoke() }, modifier = modifier ?: Modifier) {
            androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Check, contentDescription = null)
        }
    }
}
