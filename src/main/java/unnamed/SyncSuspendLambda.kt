/*
 * Updates the stored video settings for the user first, then polls memory status.
 */
package unnamed

suspend fun syncTask(userId: Int, viewModel: MemoryPreviewViewModel) {
    viewModel.updateStoredVideoSettingsUseCase.update(SettingsUpdateLambda(userId, 4))
    viewModel.memoriesStatusPoller.poll()
}
