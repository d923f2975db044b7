/*
 * Runs as a coroutine that fetches one page through PagesViewModel.fetchPage and, on success,
 * stores the result in the view model's pages list. On failure, the error is passed to
 * reportError. Either way, the raw result is returned in a ResultBox. Concurrent writers are
 * handled by a compare-and-set retry loop on pages.
 */
package unnamed

/** Reloads one page and puts the result at its position in the page list. */
class RefreshPageTask(
    @JvmField val viewModel: PagesViewModel,
    @JvmField val page: Int,
    continuation: ContinuationHandle?,
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var label = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScopeHandle
        return (create(continuation as ContinuationHandle, coroutineScope) as RefreshPageTask).invokeSuspend(Unit)
    }

    override fun create(completion: ContinuationHandle?, value: Any?): ContinuationHandle {
        return RefreshPageTask(viewModel, page, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        val fetched: Any?
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwOnFailure(result)
            // On resume, the fetch result comes back wrapped, and its value is unwrapped before
            // use.
            fetched = (result as ResultBox).value
        } else {
            ResultChecks.throwOnFailure(result)
            // label is set to 1 before fetching, so a suspended fetch resumes into the unwrapping
            // branch.
            label = 1
            fetched = PagesViewModel.fetchPage(viewModel, page, this)
            if (fetched === suspended) {
                return suspended
            }
        }
        // The list is only changed when the fetched result carries no exception.
        if (ResultRaw.exceptionOf(fetched) == null) {
            val imagePage = fetched as ImagePage
            val pages = viewModel.pages
            var current: Any?
            var list: MutableList<Any?>
            // Replace the page in place (pages are 1-based) or append it, retrying until the update wins
            do {
                val value = pages.getValue()
                current = value
                list = CollectionHelpers.toMutableList(value as List<Any?>)
                val index = page - 1
                // Example: page 3 with a list of 5 entries replaces index 2. Page 7 with 5 entries
                // is appended as the sixth entry, not placed at position 7.
                if (page <= list.size) {
                    list.removeAt(index)
                    list.add(index, imagePage)
                } else {
                    list.add(imagePage)
                }
            } while (!pages.compareAndSet(current, list))
        }
        val error = ResultBox.exceptionOrNull(fetched)
        if (error != null) {
            // The error is reported with the "refreshPage" tag, and the wrapped failure is still
            // returned below.
            PagesViewModel.reportError(viewModel, error, "refreshPage")
        }
        return ResultBox<Any?>(fetched)
    }
}
