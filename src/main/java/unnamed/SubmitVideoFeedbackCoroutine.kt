/*
 * Builds a feedback request, sends it for the memory found under memoryKey and, on success, runs a
 * memory update on the repository's dispatcher. A missing memory fails before anything is sent. A
 * failed call is logged and returned unchanged.
 */
package unnamed

import ai.brarazo.mobile.core.network.dto.CreateVideoFeedbackRequest
import ai.brarazo.mobile.core.network.dto.NegativeOptionsFeedback

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

/**
 * Отправляет фидбэк по видео для памяти [memoryKey]; после успешной отправки обновляет память.
 * Возвращает результат запроса, ошибка логируется.
 */
suspend fun submitVideoFeedback(
    repository: VideoRepository,
    generationId: Int?,
    feedbackText: String?,
    negativeOptions: Set<String>?,
    memoryKey: String,
): Result<Unit> {
    val dto = when {
        // A body is attached only for text or a non-empty option set. Text null with options
        // {"lack_of_movement"} sets only that flag. Text "x" with null options carries just the
        // text. Text "x" with an empty set carries the text and all flags false.
        feedbackText != null || (negativeOptions != null && negativeOptions.isNotEmpty()) -> {
            CreateVideoFeedbackRequest(
                generationId, if (negativeOptions != null) {
                    NegativeOptionsFeedback(
                        feedbackText,
                        negativeOptions.contains("artistic_quality"),
                        negativeOptions.contains("didnt_match_prompt"),
                        negativeOptions.contains("human_animal_anatomy"),
                        negativeOptions.contains("didnt_match_preview"),
                        negativeOptions.contains("lack_of_movement"),
                        negativeOptions.contains("objects_transform_too_much"),
                    )
                } else if (feedbackText != null) {
                    NegativeOptionsFeedback(feedbackText)
                } else {
                    NegativeOptionsFeedback()
                },
            )
        }

        else -> CreateVideoFeedbackRequest(generationId)
    }

    val memory = repository.memoryRepository.getMemory(memoryKey).firstOrNull()
        ?: return ResultFactory.failure("Memory not found")

    val response = RequestExecutor.execute(
        ApiCallCoroutine(repository, memory, dto, null, 1)
    )

    if (response.isSuccess) {
        AppLogger.info("Successfully sent video feedback request")
        val memoryRepository = repository.memoryRepository
        withContext(
            (memoryRepository.dispatchers as AppDispatchers).dispatcher,
            MemoryRepositoryCoroutine(memoryRepository, memoryKey, FeaturedMemoryNavigator(12, generationId), null),
        )
    }
    // Only failures are logged; the response is returned either way.
    response.exceptionOrNull()?.let { AppLogger.logException(it) }
    @Suppress("UNCHECKED_CAST")
    return response as Result<Unit>
}
