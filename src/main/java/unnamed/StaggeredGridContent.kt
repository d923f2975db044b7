/*
 * Registers a staggered-grid interval when invoked with an EventMapper. It reads the item list
 * once and builds span, content-type and item-content lambdas over that same list. The item
 * content is wrapped as a composable lambda, and one interval covering every item is added to the
 * scope.
 */
package unnamed

internal class StaggeredGridContent(
    private val items: ItemsHolder,
    private val itemKey: Function1<Int, Any>,
    private val itemContentType: Function1<Int, Any?>,
    private val itemSpan: Function0<Any?>,
    private val userScrollEnabled: Boolean,
    private val state: MutableCounter,
) : Function1<EventMapper, Unit> {
    override fun invoke(
        scope: EventMapper,
    ) {
        // All three lambdas share this single list, so the interval's item count and its content
        // agree.
        val listItems = items.values
        val headerContentLambda = SpanLambda(LambdaDispatcher(3), 11, listItems)
        val headerContentLambda2 = ContentTypeLambda(4, listItems)
        val contentListLambda = StaggeredItemContent(
            listItems = listItems,
            itemKey = itemKey,
            itemContentType = itemContentType,
            itemSpan = itemSpan,
            userScrollEnabled = userScrollEnabled,
            state = state,
        )
        val wrappedContentLambda = ComposableLambdaWrapper(
            componentType = -886456479,
            block = contentListLambda,
            wrapExisting = true,
        )

        // One interval is added per invocation; an empty list registers an interval of zero items.
        scope.intervals.add(
            items = listItems.size,
            item = StaggeredInterval(
                span = headerContentLambda,
                contentType = headerContentLambda2,
                content = wrappedContentLambda,
            ),
        )
    }
}
