/*
 * Fills a grid from items.content, which is cast to a list of ItemSpec, and adds one item per
 * element in list order. Header, footer and section specs each wrap the shared itemScope, itemKeys
 * and onItemClick in a SectionItem, along with their own callback, content holder and a variant of
 * 0, 1 or 2. EmptySpec builds a ScreenFooterItem that also takes spanLookup. Each item goes to
 * grid.K inside an ix0 with a fixed number for its type and true.
 */
package unnamed

/** Adds one grid item per entry of [items]; the entry's type picks the item content. */
class ScreenGridContent(
    val items: ItemsSource,
    val itemScope: ImageLabState,
    val onHeader: (Any?) -> Unit,
    val onItemClick: (Any?) -> Unit,
    val itemKeys: CoroutineScope2,
    val headerContent: LoadingStateHolder,
    val onFooter: (Any?) -> Unit,
    val footerContent: LoadingStateHolder,
    val onSection: (Any?) -> Unit,
    val sectionContent: LoadingStateHolder,
    val spanLookup: LoadingStateController,
    val onEmpty: (Any?) -> Unit,
    val emptyContent: LoadingStateHolder,
) : Function1<m24, Unit> {

    override fun invoke(grid: m24) {
        for (entry in items.content as List<ItemSpec>) {
            val keys = itemKeys
            val scope = itemScope
            val onClick = onItemClick
            // Elements that match none of these four types add nothing.
            when (entry) {
                is HeaderItem -> {
                    val content = headerContent
                    val onEntry = onHeader
                    val item = SectionItem(scope, onEntry, onClick, keys, content, 0)
                    grid.K(ix0(1795617183, item, true))
                }
                is FooterItem -> {
                    val content = footerContent
                    val onEntry = onFooter
                    val item = SectionItem(scope, onEntry, onClick, keys, content, 1)
                    grid.K(ix0(205219784, item, true))
                }
                is SectionItemSpec -> {
                    val content = sectionContent
                    val onEntry = onSection
                    val item = SectionItem(scope, onEntry, onClick, keys, content, 2)
                    grid.K(ix0(-824055065, item, true))
                }
                is EmptySpec -> {
                    val controller = spanLookup
                    val content = emptyContent
                    val onEntry = onEmpty
                    val item = ScreenFooterItem(scope, keys, controller, onEntry, onClick, content)
                    grid.K(ix0(-1853329914, item, true))
                }
            }
        }
    }
}
