package unnamed

/**
 * Loads pages one after another until the last or an empty page, then stores all loaded
 * pages in the repository's state and returns them.
 */
class PagedRefreshCoroutine(
    val repository: MemoryRepository,
) {
    suspend operator fun invoke(): List<ResultPage> {
        var pageCounter: ResultPage? = null
        val allPages = mutableListOf<ResultPage>()
        // pageCounter is null at this point, so the first fetch is always page 1.
        var nextPage = repository.fetchPage((pageCounter?.page ?: 0) + 1)

        while (true) {
            nextPage.onSuccess { page ->
                pageCounter = page
                allPages.add(page)
            }
            nextPage.onFailure { error ->
                repository.reportError(error, "refreshAll")
                pageCounter = null
            }
            val currentPage = pageCounter
            // Stops after a failed fetch, on the last page, or on an empty page. With lastPage
            // 3, pages 1, 2 and 3 are fetched.
            if (currentPage == null || currentPage.page == currentPage.lastPage || currentPage.items.isEmpty()) {
                break
            }
            nextPage = repository.fetchPage(currentPage.page + 1)
        }

        val stateFlow = repository.pagesState
        // Retry until the list has been stored.
        do {
            // Replaces whatever list is current; earlier contents are dropped, not merged.
            val previous = stateFlow.value
        } while (!stateFlow.compareAndSet(previous, allPages))
        return allPages
    }
}
