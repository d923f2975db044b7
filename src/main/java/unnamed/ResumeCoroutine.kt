/*
 * Suspending callable that runs the owner's refresh-user use case.
 */
package unnamed

class ResumeCoroutine(private val owner: MainActivityViewModel) {
  suspend operator fun invoke() {
    owner.refreshUserUseCase.execute()
  }
}
