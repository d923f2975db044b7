/*
 * Routes a one-argument callback to one of many view-model actions, chosen by the kind fixed at
 * construction. The receiver is held by the base class. invoke casts both the receiver and p1 to
 * the types its branch expects, so a kind paired with the wrong receiver or argument fails with
 * ClassCastException. Most branches update state or saved input directly, or launch suspending
 * work in viewModelScope, and return Unit. The fallback branch instead returns a CreditsCost for
 * upscaling a generated video.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.math.ceil
import kotlin.time.DurationUnit

/**
 * Bound member reference; [kind] selects which member of the bound receiver is invoked.
 */
class ReferenceDispatcher(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceBase2(arity, flags, ownerClass, receiver, name, signature), Function1<Any?, Any?> {
    /**
     * Each branch does its own casting, so the pairing of kind, receiver type and argument type is
     * fixed entirely by whoever constructs the dispatcher.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> {
            val ratio = p1 as AspectRatio
            val model = receiver as AspectRatioViewModel
            model.selectedRatio.value = ratio
            // saveAspectRatio suspends, so it runs in viewModelScope after the new selection is
            // already set; the trailing Unit keeps the launched Job from becoming the return
            // value.
            model.viewModelScope.launch { model.saveAspectRatio() }
            Unit
        }

        3 -> {
            val movement = p1 as FocusMovement
            val model = receiver as FocusMovementState
            val alignment = movement.opposite()
            while (true) {
                val state = model.selectedMovements
                val oldState = state.value
                // When opposite() gives null, the selection becomes the single-element set holding
                // None, whatever it held before.
                val newState = if (alignment == null) {
                    setOf(FocusMovement.None)
                } else if (movement in oldState) {
                    oldState.toMutableSet().apply { remove(movement) }
                } else {
                    oldState.toMutableSet().apply {
                        remove(alignment)
                        remove(FocusMovement.None)
                        add(movement)
                    }
                }
                // compareAndSet fails if another writer changed the set after it was read; the
                // loop then rebuilds newState from the fresh value, so concurrent toggles are not
                // lost.
                if (state.compareAndSet(oldState, newState)) {
                    break
                }
            }
        }

        4 -> {
            val modelo = p1 as String
            val viewModel = receiver as ImageLabSettingsViewModel
            AppLogger.log("onModelSelected: $modelo")
            viewModel.viewModelScope.launch { viewModel.selectModel(modelo) }
            Unit
        }

        5 -> {
            val uri = p1 as Uri
            val viewModel = receiver as MusicPlayerViewModel
            viewModel.viewModelScope.launch { viewModel.storeAudioUri(uri) }
            Unit
        }

        6 -> {
            val song = p1 as ResultItem
            (receiver as MusicPlayerViewModel).playSong(song)
            Unit
        }

        7 -> {
            val uri = p1 as Uri
            val viewModel = receiver as MusicPlayerViewModel
            viewModel.viewModelScope.launch { viewModel.storeAudioUri(uri) }
            Unit
        }

        8 -> {
            val song = p1 as ResultItem
            (receiver as MusicPlayerViewModel).playSong(song)
            Unit
        }

        9 -> {
            val input = p1 as String
            val viewModel = receiver as PasswordInputViewModel
            // Kinds 9, 10, 18 and 20 only write the input to saved state, each under its own key.
            viewModel.savedState.updateInput(input, "update_password_current")
            Unit
        }

        10 -> {
            val input = p1 as String
            val viewModel = receiver as DeleteAccountViewModel
            viewModel.savedState.updateInput(input, "delete_account_password")
            Unit
        }

        11 -> {
            val idea = p1 as String
            val viewModel = receiver as IdeaViewModel
            while (true) {
                val state = viewModel.selectedIdeaId
                val currentState = state.value
                // The loop retries until the selected idea id is cleared to null; the typed text
                // is then mirrored into both descriptionInput and saved state.
                if (state.compareAndSet(currentState, null)) {
                    break
                }
            }
            viewModel.descriptionInput.value = idea
            viewModel.savedState.updateInput(idea, "describe_idea_arg")
            Unit
        }

        12 -> {
            val uri = p1 as Uri
            val viewModel = receiver as IdeaViewModel
            viewModel.viewModelScope.launch { viewModel.storeIdeaMediaUri(uri) }
            Unit
        }

        13 -> {
            val suggestion = p1 as IdeaSuggestion
            val viewModel = receiver as IdeaViewModel
            val analyticsEvent = AnalyticsEvent(suggestion.text, "description")
            viewModel.analyticsTracker.track(analyticsEvent)
            // Unlike kind 11, picking a suggestion tracks its text, stores its id as the selection
            // and fills descriptionInput, but does not write saved state.
            while (true) {
                val state = viewModel.selectedIdeaId
                val currentState = state.value
                if (state.compareAndSet(currentState, suggestion.id)) {
                    break
                }
            }
            viewModel.descriptionInput.value = suggestion.text
        }

        14 -> {
            val query = p1 as String
            (receiver as StyleViewModel).updateInput(query)
            Unit
        }

        15 -> {
            val uri = p1 as Uri
            val viewModel = receiver as StyleViewModel
            viewModel.viewModelScope.launch { viewModel.storeStyleMediaUri(uri) }
            Unit
        }

        16 -> {
            val suggestion = p1 as StyleSuggestion
            val viewModel = receiver as StyleViewModel
            val analyticsEvent = AnalyticsEvent(suggestion.id, "style")
            viewModel.analyticsTracker.track(analyticsEvent)
            // The analytics event is tracked synchronously; the use case built from the suggestion
            // then runs against the view model inside viewModelScope.
            viewModel.viewModelScope.launch {
                StyleUseCases(suggestion)(viewModel)
            }
            Unit
        }

        17 -> {
            val input = p1 as String
            val viewModel = receiver as LoginViewModel
            viewModel.savedState.updateInput(input, "login_email_input")
            // Any earlier emailError is cleared whenever the email input changes; kind 19 does the
            // same for registration.
            viewModel.emailError.value = null
        }

        18 -> {
            val key = p1 as String
            val viewModel = receiver as RecoverEmailViewModel
            viewModel.savedState.updateInput(key, "recover_email_key")
            Unit
        }

        19 -> {
            val input = p1 as String
            val viewModel = receiver as RegistrationViewModel
            viewModel.savedState.updateInput(input, "registration_email_input")
            viewModel.emailError.value = null
        }

        20 -> {
            val link = p1 as String
            val viewModel = receiver as EditProfileLinkViewModel
            viewModel.savedState.updateInput(link, "current_link")
            Unit
        }

        23 -> {
            val email = p1 as String
            (receiver as TextInputViewModel).updateEmail(email)
            Unit
        }

        24 -> {
            val input = p1 as String
            (receiver as TextInputViewModel).updateText(input)
            Unit
        }

        25 -> {
            val exception = p1 as Throwable
            (receiver as ErrorReporter).report(exception)
            Unit
        }

        26 -> {
            val input = p1 as String
            val viewModel = receiver as MainActivityViewModel
            viewModel.viewModelScope.launch { viewModel.openSelectedUrl(input) }
            Unit
        }

        27 -> {
            // Only the id of the MemoryReference is passed on to selectMemory.
            val selection = (p1 as MemoryReference).id
            val viewModel = receiver as MemoryViewModel
            viewModel.viewModelScope.launch { viewModel.selectMemory(selection) }
            Unit
        }

        else -> {
            // Every kind not matched above lands here. It needs a VideoResolution argument and a
            // MemoryDetailViewModel receiver, and it returns a CreditsCost instead of Unit.
            val resolution = p1 as VideoResolution
            val viewModel = receiver as MemoryDetailViewModel
            // The UI state must currently be GeneratedMedia, or the cast throws; its duration is
            // cut down to whole seconds.
            val durationSeconds = (viewModel.memoryData.uiState.value as GeneratedMedia).duration.toLong(DurationUnit.SECONDS)
            // The resolution is chosen by ordinal: ordinal 0 or any ordinal above 2 throws,
            // ordinal 1 divides by 10 and ordinal 2 divides by 5.
            val costPerSecond = when (resolution.ordinal) {
                0 -> throw IllegalStateException("unsupported upscale resolution")
                1 -> 10
                2 -> 5
                else -> throw UnsupportedOperation(0)
            }
            // Converting to Float avoids integer division so that ceil can round up; for example,
            // 25 seconds at ordinal 1 gives 2.5, which becomes 3, while ordinal 2 gives 5.
            val creditsPerSecond = ceil(durationSeconds / costPerSecond.toFloat()).toInt()
            CreditsCost(creditsPerSecond)
        }
    }
}

/** The dispatcher under its short name (oe). */
typealias oe = ReferenceDispatcher
