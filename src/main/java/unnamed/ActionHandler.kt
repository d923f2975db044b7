package unnamed

// Handles an item action. While a creation flow is in progress it only reports whether
// that flow has audio; otherwise it hands a new ActionRequest, tagged with the variant
// index, to the launcher.
class ActionHandler(
    val flags: MainActivityCreateState,
    val onResult: BusyNotifier,
    val launcher: (ActionRequest) -> Unit,
    val context: UriCallback,
    val repository: AppNavController,
    val index: Int
) : Function3<String?, ItemDetails?, MediaType2, Unit> {

    override fun invoke(name: String?, details: ItemDetails?, type: MediaType2) {
        // Index 0 tags the request with 0, and every other index, including negative ones, tags it
        // with 1.
        when (index) {
            0 -> {
                // A running creation flow blocks the launch, and only the busy notice with its
                // audio flag is sent.
                if (flags.creationFlowInProgress) {
                    onResult.notifyBusy(flags.creationFlowInProgressHasAudio)
                } else {
                    val item = ActionRequest(name, details, type, context, repository, 0)
                    launcher.invoke(item)
                }
            }
            else -> {
                if (flags.creationFlowInProgress) {
                    onResult.notifyBusy(flags.creationFlowInProgressHasAudio)
                } else {
                    val item = ActionRequest(name, details, type, context, repository, 1)
                    launcher.invoke(item)
                }
            }
        }
    }
}
