/*
 * Measure block for a subcompose layout. It takes the incoming maximum width and height as its own
 * size, derives looser constraints for its content, and hands placement to a
 * ScaffoldLayoutFunction that also receives that height.
 */
package unnamed

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope

/**
 * Measure block of a subcompose layout that takes the full incoming maximum size.
 */
class SubcomposeContentLayout(
    val content: Function2<Any?, Any?, Any?>,
    val subcomposeState: ComposableFunction3,
    val modifier: ContentModifier,
    val alignment: ContentAlignment,
    val constraints: ComposableLambdaWrapper,
) : Function2<SubcomposeMeasureScope, BitUtils, MeasureResult> {
    override fun invoke(subcomposeMeasureScope: SubcomposeMeasureScope, bitUtils: BitUtils): MeasureResult {
        // The layout always claims the full maximum size, whatever size the content ends up
        // needing.
        val width = BitUtils.maxWidth(bitUtils.value)
        val height = BitUtils.maxHeight(bitUtils.value)
        // Content is measured against constraints copied from the incoming ones with zero
        // minimums.
        val contentConstraints = BitUtils.copy(bitUtils.value, 0, 0, 0, 0, 10)
        // Placement runs later, inside the layout call, through ScaffoldLayoutFunction.
        return MeasureLayout.layout(
            subcomposeMeasureScope,
            width,
            height,
            ScaffoldLayoutFunction(
                subcomposeMeasureScope,
                content,
                subcomposeState,
                contentConstraints,
                modifier,
                alignment,
                constraints,
                height,
            ),
        )
    }
}
