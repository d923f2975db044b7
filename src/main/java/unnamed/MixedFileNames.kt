package unnamed

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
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

/** CompositionLocals by short name: n the software keyboard controller. */
object v11 {
    @JvmField val n = LocalSoftwareKeyboardController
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
        (factory as Function3<Modifier, Composer, Int, Modifier>).invoke(this, currentComposer, 0)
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
        (content as Function3<ColumnScope, Composer, Int, Unit>).invoke(this, currentComposer, 0)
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

/** The prompt sheet's body: title, the prompt field with an example placeholder, its actions and save. */
class PromptSheetContent(
    @JvmField val keyboard: SoftwareKeyboardController?,
    @JvmField val input: String,
    @JvmField val onSaveInput: Function1<String, Unit>,
    @JvmField val title: String,
    @JvmField val onSaveClick: Function1<String, Unit>,
    @JvmField val example: MutableState<Any?>,
    @JvmField val onBookmarkClick: Function0<Unit>,
    @JvmField val onMagicWandClick: Function0<Unit>,
    @JvmField val uploadMediaState: MediaUploadState,
    @JvmField val expanded: MutableState<Any?>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        composer.composeCall {
            androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth().padding(16.dp), Arrangement.spacedBy(12.dp)) {
                Text(title)
                OutlinedTextField(
                    value = input,
                    onValueChange = onSaveInput,
                    placeholder = { Text(example.value as String) },
                    modifier = Modifier.fillMaxWidth(),
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = onMagicWandClick) { Text(stringResource(R.string.prompt_magic_wand)) }
                    TextButton(onClick = onBookmarkClick) { Text(stringResource(R.string.prompt_bookmark)) }
                }
                Button(
                    onClick = { keyboard?.hide(); onSaveClick(input) },
                    enabled = input.isNotBlank() && uploadMediaState is MediaUploadState.Idle,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(R.string.prompt_save)) }
            }
        }
    }
}

// The stored draft's fields under the names the video request builder
// (ComposeDecoderUtils.toGenerateVideoRequest) reads them by, in the request's field order.
val StoredVideoSettings.ideDescription: String get() = ideaDescription
val StoredVideoSettings.evolve: Int? get() = videoDuration // the scene's length
val StoredVideoSettings.duration: Int get() = videoEvolve // the scene's evolve, the frames' video strength
val StoredVideoSettings.upscale: Boolean? get() = retainInitialImage
val StoredVideoSettings.aspectRatio: AspectRatio? get() = selectableAspectRatio
val StoredVideoSettings.motionPreset: String? get() = curatedStyle
val StoredVideoSettings.cameraMovements: Set<String> get() = cameraMovement
val StoredVideoSettings.motionStrength: Int get() = audioReactivity
val StoredVideoSettings.options: Map<String, String>? get() = previewFrames
val StoredVideoSettings.model: String? get() = selectedPreviewFrame // the starting frame
val StoredVideoSettings.seed: Int get() = motionVersion // the frames' version

/** The ratio as the API takes it ("w:h"). */
val AspectRatio.value: String get() = label

// The aspect-ratio and developer-tools screens' bodies (ComposeDecoderUtils).

/** The aspect-ratio body: back, the title and one selectable row per ratio; a tap stores the ratio. */
class zt(
    @JvmField val onBackClick: () -> Unit,
    @JvmField val state: SelectAspectRatioState,
    @JvmField val onRatioSelected: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        composer.composeCall {
            TextButton(onClick = onBackClick) { Text(stringResource(R.string.action_back)) }
            Text(stringResource(R.string.aspect_ratio_screen_title), Modifier.padding(horizontal = 16.dp))
            for (ratio in AspectRatio.getAll()) {
                Row(
                    Modifier.fillMaxWidth()
                        .clickable { (onRatioSelected as (AspectRatio) -> Unit).invoke(ratio) }
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    RadioButton(selected = state.selectedRatio == ratio.label, onClick = null)
                    Text(ratio.label)
                }
            }
        }
    }
}

/** The developer-tools body: back, the title and the text the view model emits. */
class yt(
    @JvmField val state: unnamed.Text,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @JvmField val navigateBack: Function0<*>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        composer.composeCall {
            TextButton(onClick = { navigateBack.invoke() }) { Text(stringResource(R.string.action_back)) }
            Text(stringResource(R.string.developer_tools_title), Modifier.padding(horizontal = 16.dp))
            Text(state.text, Modifier.padding(16.dp))
        }
    }
}
