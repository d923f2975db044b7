/*
 * Wraps one of two actions as a no-argument function, with the mode fixed by which constructor was
 * used. Every field is stored untyped and cast back in invoke, so each mode depends on the types
 * its own constructor stored. Mode 0 runs the fallback and launches a view model task, then reads
 * the current state to decide between showing the draft and running the target action. Mode 1
 * dispatches on whether a Uri was supplied.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings
import android.net.Uri

class SettingsGuardAction : () -> Unit {
    val mode: Int
    val target: Any?
    val viewModel: Any?
    val callback: Any?
    val settingsSource: Any?
    val onFallback: () -> Unit

    constructor(onFallback: () -> Unit, viewModel: ImageLabViewModel2, callback: DraftState, target: () -> Unit, settingsSource: MutableCounter) {
        this.mode = 0
        this.onFallback = onFallback
        this.viewModel = viewModel
        this.callback = callback
        this.target = target
        this.settingsSource = settingsSource
    }

    constructor(target: Uri?, viewModel: MediaCallback, callback: MediaType, settingsSource: ActionHandler2, onFallback: () -> Unit) {
        this.mode = 1
        this.target = target
        this.viewModel = viewModel
        this.callback = callback
        this.settingsSource = settingsSource
        this.onFallback = onFallback
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                onFallback.invoke()
                val viewModel = viewModel as ImageLabViewModel2
                CoroutineRunner.run(ImageLabViewModelTask(viewModel, null))
                val isConfirmationShown = settingsSource as MutableCounter
                // With no confirmation, or an accepted one, the draft is shown. With a pending
                // confirmation, the target runs only when the stored settings have no imageUri;
                // otherwise nothing happens.
                if ((isConfirmationShown.value as ImageLabState).confirmation != null) {
                    val confirmationState = (isConfirmationShown.value as ImageLabState).confirmation
                    if (confirmationState == null || !confirmationState.isAccepted()) {
                        val storedSettings: StoredImageLabSettings? =
                            ((viewModel.stateStore.flow as StateValueFlow).value as ImageLabState).storedSettings
                        val isPrivacyPolicyShown = storedSettings?.imageUri != null
                        if (!isPrivacyPolicyShown) {
                            (target as () -> Unit).invoke()
                        }
                    } else
                        (callback as DraftState).setShown(true)
                } else
                    (callback as DraftState).setShown(true)
            }
            else -> {
                // Without a Uri, the media type goes to the callback. With a Uri, onFallback runs
                // only when the handler differs from DefaultActionHandler.
                if (target as Uri? == null)
                    (viewModel as MediaCallback).handle(callback as MediaType)
                else {
                    val defaultHandler = DefaultActionHandler
                    if (settingsSource as ActionHandler2 != defaultHandler)
                        onFallback.invoke()
                }
            }
        }
    }
}
