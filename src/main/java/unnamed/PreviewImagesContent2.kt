/*
 * Adds one item keyed by mode, whose body draws PreviewImagesBody with state, 3 and content.
 */
package unnamed

internal class PreviewImagesContent2(
    val mode: Int,
    val state: AspectRatio,
    val content: () -> Unit,
) :
    Function1<ValueMapper, Unit> {

    override fun invoke(value: ValueMapper) {
        value.item(key = mode) {
            PreviewImagesBody(state, 3, content)
        }
    }
}
