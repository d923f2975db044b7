/*
 * Runs the use case once: success sets the success state, while a failure posts its message as an
 * error event and logs the throwable.
 */
package unnamed

suspend fun emitError(viewModel: ActionController) {
    val result = viewModel.useCase.execute(viewModel.request)
    if (result.isSuccess) {
        viewModel.successState.updateState(null, true)
    }
    val ex = result.exceptionOrNull()
    if (ex != null) {
        val message = ex.message ?: "Null exception message"
        viewModel.messageEvents.post(
            ErrorMessage(message),
        )
        AppLogger.tree.errorThrowable(ex)
    }
}
