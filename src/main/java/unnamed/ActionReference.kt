/*
 * Runs one of many view-model actions through a single function reference whose invoke picks a
 * branch by actionIndex and casts the bound receiver to the type that branch expects, so an index
 * paired with the wrong receiver fails with a cast error. Most branches send a UI event and then
 * launch a task in the view model's scope. Others change published state directly or toggle a
 * draft's visibility. Any index outside 0 to 24 falls to the last branch.
 */
package unnamed

/**
 * actionIndex alone selects the behaviour; the other arguments go to FunctionReferenceBase2 in a
 * different order from this constructor's.
 */
class ActionReference(
    arity: Int,
    boundReceiver: Any?,
    containerDeclaringClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val actionIndex: Int
) : FunctionReferenceBase2(
    arity, flags,
    containerDeclaringClass, boundReceiver, name, signature), Function0<Unit> {

    /**
     * receiver is the bound receiver held by the base class; each branch reads it anew.
     */
    override fun invoke(): Unit {
        when(actionIndex) {
            0 -> {
                val viewModel = receiver as RegistrationViewModel
                // The skip event is sent before the next-step task is launched, in the same order
                // as in branch 5.
                viewModel.events.send(SkipSubmitEvent)
                launchCoroutine(viewModelScopeOf(viewModel), null, null, RegistrationNextTask(viewModel, null), 3)
            }
            1 -> {
                val viewModel = receiver as PagedListViewModel
                launchCoroutine(viewModelScopeOf(viewModel), null, null, LoadMoreTask(viewModel, null), 3)
            }
            2 -> {
                val viewModel = receiver as CreditsViewModel
                val options = viewModel.options
                val list = options.value as List<*>
                val selectedOption = viewModel.selectedOption
                // indexOf gives -1 when the selection is not in the list, so this branch then
                // selects the first option. With the selection at position 1, index becomes 2 and
                // is published unless it passes the bound from lastItemIndex.
                val index = list.indexOf(selectedOption.value) + 1
                if (index <= lastItemIndex(options.value as List<*>)) {
                    selectedOption.publish((options.value as List<*>)[index])
                }
            }
            3 -> {
                val viewModel = receiver as CreditsViewModel
                val options = viewModel.options
                val list = options.value as List<*>
                val selectedOption = viewModel.selectedOption
                // Selection at position 0 gives -1, and a missing selection gives -2; both fail
                // the check, so nothing is published.
                val index = list.indexOf(selectedOption.value) - 1
                if (index >= 0) {
                    selectedOption.publish((options.value as List<*>)[index])
                }
            }
            4 -> {
                val viewModel = receiver as CreditsViewModel
                launchCoroutine(viewModelScopeOf(viewModel), null, null, CreditsRetryTask(viewModel, null), 3)
            }
            5 -> {
                val viewModel = receiver as RegistrationViewModel
                viewModel.events.send(SkipVerificationEvent)
                launchCoroutine(viewModelScopeOf(viewModel), null, null, RegistrationNextTask(viewModel, null), 3)
            }
            6 -> {
                val viewModel = receiver as ErrorRetryViewModel
                viewModel.events.send(TryAgainEvent)
                launchCoroutine(viewModelScopeOf(viewModel), null, null, ErrorRetryTask(viewModel, null), 3)
            }
            7 -> {
                val viewModel = receiver as RatioViewModel
                // A null selection still sends an event, using the fallback label.
                val ratio = viewModel.selectedRatio.value as AspectRatioOption?
                val label = ratio?.label() ?: "unknown aspect ratio"
                viewModel.events.send(AspectRatioEvent(label, 0))
                launchCoroutine(viewModelScopeOf(viewModel), null, null, SaveRatioTask(viewModel, null), 3)
            }
            8 -> {
                val viewModel = receiver as FullscreenVideoViewModel
                // The fullscreen video is closed before playback is restored.
                viewModel.closeFullscreenVideo()
                viewModel.restorePlayback()
            }
            9 -> (receiver as FullscreenVideoViewModel).onFullscreenVideoError()
            10 -> {
                val viewModel = receiver as SubscriptionViewModel
                launchCoroutine(viewModelScopeOf(viewModel), null, null, SubscriptionRetryTask(viewModel, null), 3)
            }
            11 -> {
                val viewModel = receiver as SubscriptionViewModel
                launchCoroutine(viewModelScopeOf(viewModel), null, null, ClaimTrialTask(viewModel, null), 3)
            }
            12 -> {
                val viewModel = receiver as RecoverEmailViewModel
                viewModel.events.send(BackToRecoverTypeEvent)
                launchCoroutine(viewModelScopeOf(viewModel), null, null, RecoverTypeSelectionTask(viewModel, null), 3)
            }
            // Branch 13 hides the draft, while branches 17 to 22 all show it.
            13 -> (receiver as DraftState).setVisible(false)
            14 -> {
                val viewModel = receiver as PasswordInputViewModel
                // Both fields are read before the submit state changes, and the task receives
                // these values rather than the live fields.
                val password = (viewModel.passwordField.state as StateHolder).value as String
                val repeatedPassword = (viewModel.repeatPasswordField.state as StateHolder).value as String
                viewModel.submitState.updateState(null, RecoverTaskSent)
                launchCoroutine(
                    viewModelScopeOf(viewModel), null, null,
                    UpdatePasswordTask(viewModel, password, repeatedPassword, null), 3
                )
            }
            15 -> {
                val viewModel = receiver as VerifyEmailViewModel
                launchCoroutine(viewModelScopeOf(viewModel), null, null, ResendVerificationTask(viewModel, null), 3)
            }
            16 -> {
                val viewModel = receiver as VerifyEmailViewModel
                launchCoroutine(viewModelScopeOf(viewModel), null, null, RestartSignInTask(viewModel, null), 3)
            }
            // Six indexes share this one action.
            17, 18, 19, 20, 21, 22 -> (receiver as DraftState).setVisible(true)
            23 -> {
                val viewModel = receiver as MemoryPreviewViewModel
                // Reloading the preview sends no event, unlike the cancel branch below.
                AppLog.tree.debug("onTryAgainClick()")
                viewModel.previewLoader.reload()
            }
            24 -> {
                val viewModel = receiver as MemoryPreviewViewModel
                viewModel.events.send(PreviewCancelEvent)
            }
            else -> {
                // Any other index, negative or above 24, lands here and is treated as a
                // MemoryPreviewViewModel.
                val viewModel = receiver as MemoryPreviewViewModel
                val images = ((viewModel.uiState.state as StateHolder).value as MemoryPreviewState).images
                // Only LoadedImages are joined, with three spaces between items; any other image
                // state sends the fixed fallback text instead.
                val text = if (images is LoadedImages) {
                    joinItems(images.items, "   ", null, null, ItemFormatter(20), 30)
                } else {
                    "No images to serialize"
                }
                viewModel.events.send(SerializedImagesEvent(text))
            }
        }
    }
}
