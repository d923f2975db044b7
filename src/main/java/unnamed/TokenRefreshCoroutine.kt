package unnamed

/**
 * Asks the idea use case's repository to process the current ideaId.
 */
suspend fun IdeaViewModel.tokenRefreshCoroutine() {
    ideaUseCase.repository.process(ideaId)
}
