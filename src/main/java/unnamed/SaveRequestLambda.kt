/*
 * Submits the password with the base URL and token, then posts a success result or the failure's
 * exception into the view model's task state flow.
 */
package unnamed

class SaveRequestLambda(
    private val repository: PasswordInputViewModel,
    private val baseUrl: String,
    private val token: String
) {
    suspend fun save() {
        val result = repository.passwordRepository.submitPassword(baseUrl, token)
        if (result.isSuccess) {
            repository.taskStateFlow.k(null, SuccessResult(Unit))
        }
        result.exceptionOrNull()?.let {
            repository.taskStateFlow.k(null, ErrorResult4(it))
        }
    }
}
