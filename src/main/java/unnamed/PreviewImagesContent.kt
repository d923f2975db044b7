/*
 * Adds one lazy-list item at the given index, passing it the view model's aspect ratio and its
 * thumbnail wrapped as an ImageUri, or null when there is no thumbnail.
 */
package unnamed

class PreviewImagesContent(private val viewModel: PreviewFramesPlaceholder, private val index: Int) :
    (ValueMapper) -> Unit {
    override fun invoke(mapper: ValueMapper) {
        val viewModel = viewModel
        val aspectRatio = viewModel.selectableAspectRatio.ratio()
        val thumbnail = viewModel.thumbnail
        val image = if (thumbnail != null) ImageUri(thumbnail) else null
        LazyListItems.addItem(
            mapper,
            index,
            ComposableLambdaHolder(957917713, PreviewImagesContentValue(image, aspectRatio), true)
        )
    }
}
