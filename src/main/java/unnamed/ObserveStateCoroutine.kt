package unnamed

/**
 * Обновляет сохранённые настройки видео, затем удаляет закэшированные превью.
 */
suspend fun observeState(viewModel: MemoryPreviewViewModel, viewModelScope: Int) {
    // Previews are removed only after the update returns; if it throws, they remain.
    viewModel.updateStoredVideoSettingsUseCase.update(StoredVideoSettingsUpdate(viewModelScope, 3))
    viewModel.removeCachedPreviewsUseCase.execute()
}
