package unnamed

/** A screen value that is not there yet (idle) or has been loaded. */
sealed class ViewState<out T> {
    object Idle : ViewState<Nothing>()

    data class Loaded<out T>(val value: T) : ViewState<T>()

    /** Loading failed with [throwable]. */
    data class Error(val throwable: Throwable) : ViewState<Nothing>()
}

/** A loaded view state holding [value]. */
fun <T> viewStateOf(value: T): ViewState<T> = ViewState.Loaded(value)

/** A one-shot task a screen runs: loading, done, or failed with a message. */
sealed class TaskState {
    object Loading : TaskState()

    object Success : TaskState()

    data class Error(val message: String?) : TaskState()
}
