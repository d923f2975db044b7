/*
 * Runs the view model's user-refresh use case when invoked from a coroutine.
 */
package unnamed

class NavigationCollectorCoroutine(val viewModel: MainActivityViewModel) {
    suspend fun invoke() {
        viewModel.refreshUserUseCase.execute()
    }
}
