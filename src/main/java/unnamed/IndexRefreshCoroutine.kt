/*
 * Loads the next page for the view model's pager. It reads the last page held in the repository's
 * pages state and runs LoadPageBlock for the following index on the repository's dispatcher,
 * returning Unit whatever the load returns.
 */
package unnamed

/**
 * Coroutine that loads the page after the last one already held by the repository.
 */
class IndexRefreshCoroutine(
    @JvmField val viewModel: PageLoaderViewModel,
    completion: b81?
) : vj7(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (p(o1 as b81, o) as IndexRefreshCoroutine).t(Unit)
    }

    override fun p(b: b81?, o: Any?): b81 {
        return IndexRefreshCoroutine(viewModel, b)
    }

    override fun t(o: Any?): Any? {
        val suspended = ga1.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            kh6.b(o)
        } else {
            kh6.b(o)
            val pager = viewModel.pager
            // label becomes 1 before the call, so a resumption returns Unit without loading again.
            label = 1
            val repository = pager.repository as PageRepository
            // An empty list starts at 1; for example, a last page with index 3 gives nextIndex 4.
            val lastPage = (repository.pages.value as List<*>).lastOrNull() as Page?
            val nextIndex = if (lastPage != null) 1 + lastPage.index else 1
            val result = py8.F(
                (repository.dispatchers as DispatcherProvider).dispatcher,
                LoadPageBlock(repository, nextIndex, null),
                this
            )
            if (result === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
