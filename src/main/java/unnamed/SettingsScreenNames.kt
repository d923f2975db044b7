package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.runtime.currentComposer

// The settings screens' names, joined to the view models and helpers that hold them.

/** The profile settings route's view model: the settings view model over the user and subscription. */
typealias ProfileSettingsModel = ai.brarazo.mobile.feature.settings.ui.SettingsViewModel

/** The settings route's navigation callbacks to the credits and subscription screens. */
typealias NavCallback = NavAction

/** A view model's method, remembered as a bound function reference. */
typealias MethodReferenceAction = NavCallbackReference

/** The image lab settings' state, as the settings route collects it. */
val SettingsViewModel.uiState: v66 get() = storedImageLabSettings

/** Ends the current replace group and starts the next one, returning its remembered value. */
fun ComposerGroups.endAndStartReplace(composer: androidx.compose.runtime.Composer, isNode: Boolean, key: Int): Any? =
    restartReplaceGroup(composer, isNode, key)

object ScreenScaffolds {
    /** The view model factory of the owner, as viewModel() takes it. */
    @JvmStatic fun rememberFactory(owner: ViewModelStoreOwner, composer: androidx.compose.runtime.Composer): ViewModelProvider.Factory? =
        ViewModelFactories.create(owner, composer)

    /** A titled screen (title, or the title slot when empty) with a back button, over the content given its padding. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun scaffold(
        title: String, onBack: Function0<*>, modifier: androidx.compose.ui.Modifier?, titleContent: Any?, actions: Any?,
        snackbarHost: Any?, content: Any, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int
    ) = hk5.b(modifier, SettingsTopBar(title, onBack, titleContent), snackbarHost, content, null, composer, 0, 0)
}

/** The settings top bar: the back button, then the title or the title slot. */
class SettingsTopBar(@JvmField val title: String, @JvmField val onBack: Function0<*>, @JvmField val titleContent: Any?) :
    Function2<androidx.compose.runtime.Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = composer.composeCall {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            gm0(onBack, 8).invoke(currentComposer, 0)
            if (title.isNotEmpty()) androidx.compose.material3.Text(title)
            else (titleContent as Function2<androidx.compose.runtime.Composer, Int, Unit>?)?.invoke(currentComposer, 0)
        }
    }
}

/** A screen's container: modifier, top bar, background colour (the theme's when null) and the content given its padding. */
object ScreenScaffold {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun render(
        modifier: androidx.compose.ui.Modifier?, topBar: Any?, background: Any?, content: Any,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int
    ) = composer.composeCall {
        androidx.compose.material3.Scaffold(
            modifier = modifier ?: androidx.compose.ui.Modifier,
            topBar = { (topBar as Function2<androidx.compose.runtime.Composer, Int, Unit>?)?.invoke(currentComposer, 0) },
            containerColor = background as androidx.compose.ui.graphics.Color? ?: androidx.compose.material3.MaterialTheme.colorScheme.background,
        ) { padding -> content.slot(padding, currentComposer, 0) }
    }
}

/** The settings screen's actions over the model, by kind: 0 goes to the edit-profile screen. */
class ProfileNavAction(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val model: ProfileSettingsModel?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as Function0<*>).invoke()
            // Kind 1 opens the profile picture picker (ResultContract 8).
            1 -> @Suppress("UNCHECKED_CAST") (target as androidx.activity.result.ActivityResultLauncher<Any?>).launch(ResultContract.imageOnlyRequest())
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
