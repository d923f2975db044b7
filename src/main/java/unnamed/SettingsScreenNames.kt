package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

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
}
