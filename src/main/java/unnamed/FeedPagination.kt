/*
 * Pairs a last-page flag with a PageState value.
 */
package unnamed

data class FeedPagination(
    val isLastPage: Boolean,
    val lastPageState: PageState
)
