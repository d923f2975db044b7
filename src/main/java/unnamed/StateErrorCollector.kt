package unnamed

/**
 * Checks the current job state: on success runs the success callback, on failure shows the
 * error message, and in both cases finishes the job on the owner.
 */
class StateErrorCollector(
    val owner: MusicPlayerViewModel,
    val messenger: MessageHost,
    val stateHolder: androidx.compose.runtime.State<JobState>,
    val onSuccess: androidx.compose.runtime.State<() -> Unit>,
) {
    suspend operator fun invoke() {
        // Any other status does nothing and leaves the job unfinished on the owner.
        val currentData = (stateHolder.value).status
        if (currentData is StatusSuccess) {
            onSuccess.value()
            owner.finish()
        } else if (currentData is StatusFailure) {
            val throwable = currentData.error
            // A null message becomes the text "null" through toString().
            val errorMessage = throwable.message.toString()
            messenger.showMessage(errorMessage)
            owner.finish()
        }
    }
}
