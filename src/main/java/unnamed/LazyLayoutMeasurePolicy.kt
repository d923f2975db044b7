/*
 * Measures a text field's text for a Compose layout. It first reads the node's previous layout
 * result without subscribing to it. That result's paragraph is reused when text, layout style,
 * placeholders, line settings, density, direction, fonts and the relevant constraints all match;
 * otherwise a new MultiParagraph is laid out from the delegate's intrinsics. A changed result is
 * written back into the node's state and reported through onMeasured and a focused-rect
 * notification. The node's minimum height is then updated, and the layout is returned with first
 * and last baselines. maxIntrinsicWidth reports the delegate's max intrinsic width.
 */
package unnamed

class LazyLayoutMeasurePolicy(
    val node: TextFieldState,
    val onMeasured: (TextLayoutResult) -> Unit,
    val value: TextFieldValue,
    val invalidateOnSelfUpdate: OffsetMapping,
    val density: Density,
    val orientation: Int
) : MeasurePolicy {
    override fun measure(
        scope: MeasureScope,
        measurables: List<*>,
        constraints: Long
    ): MeasureResult {
        val measuredPageProvider = node
        val id = RuntimeHelpers.currentSnapshot()
        val previous = id?.readObserver()
        // The finally block puts the saved read observer back even if layoutResult throws, so the
        // snapshot never stays non-observable.
        val previousObserver = RuntimeHelpers.makeCurrentNonObservable(id)
        // Read the previous layout result without recording a snapshot read.
        val observerToken = try {
            measuredPageProvider.layoutResult()
        } finally {
            RuntimeHelpers.restoreNonObservable(id, previousObserver, previous)
        }
        val previousResult = observerToken?.value

        val lazyLayoutMeasuredItemProvider = measuredPageProvider.textDelegate
        val layoutDirection = scope.layoutDirection
        // The delegate's overflow, softWrap and maxLines are held in these locals and compared
        // with the previous input below.
        val originalHorizontalPadding = lazyLayoutMeasuredItemProvider.overflow
        val isVertical = lazyLayoutMeasuredItemProvider.softWrap
        val originalIsLeftRight = lazyLayoutMeasuredItemProvider.maxLines

        val result: TextLayoutResult = run layout@{
            // Reuse the previous paragraph when nothing that affects the layout has changed.
            if (previousResult != null) {
                val paragraph = previousResult.multiParagraph
                // A paragraph whose resolved fonts are stale is never reused, even when every
                // input matches.
                if (!paragraph.intrinsics.hasStaleResolvedFonts()) {
                    val input = previousResult.layoutInput
                    if (input.text == lazyLayoutMeasuredItemProvider.text &&
                        input.style.hasSameLayoutAffectingAttributes(lazyLayoutMeasuredItemProvider.style) &&
                        input.placeholders == lazyLayoutMeasuredItemProvider.placeholders &&
                        input.maxLines == originalIsLeftRight &&
                        input.softWrap == isVertical &&
                        TextOverflows.same(input.overflow, originalHorizontalPadding) &&
                        input.density == lazyLayoutMeasuredItemProvider.density &&
                        input.layoutDirection === layoutDirection &&
                        input.fontFamilyResolver == lazyLayoutMeasuredItemProvider.fontFamilyResolver
                    ) {
                        val minWidth = ConstraintsValues.minWidth(constraints)
                        val previousConstraints = input.constraints
                        // With softWrap false and overflow other than 2, the paragraph width is
                        // unbounded anyway (see maxWidth below), so only the min width has to
                        // match. In every other case the max width and max height must match as
                        // well.
                        if (minWidth == ConstraintsValues.minWidth(previousConstraints) &&
                            (!isVertical && !TextOverflows.same(originalHorizontalPadding, 2) ||
                                ConstraintsValues.maxWidth(constraints) == ConstraintsValues.maxWidth(previousConstraints) &&
                                ConstraintsValues.maxHeight(constraints) == ConstraintsValues.maxHeight(previousConstraints))
                        ) {
                            // The reused input keeps the old paragraph but takes the new style,
                            // which only had to match on layout-affecting attributes, and the new
                            // constraints.
                            val reusedInput = TextLayoutInput(
                                input.text,
                                lazyLayoutMeasuredItemProvider.style,
                                input.placeholders,
                                input.maxLines,
                                input.softWrap,
                                input.overflow,
                                input.density,
                                input.layoutDirection,
                                input.fontFamilyResolver,
                                constraints
                            )
                            // The size is the paragraph size rounded up and clamped into the new
                            // constraints; for example, 120.3 by 40.0 becomes 121 by 40 when the
                            // constraints allow it.
                            val size = ConstraintsFactory.constrain(
                                constraints,
                                IntSizes.pack(
                                    RuntimeHelpers.ceilToInt(paragraph.width),
                                    RuntimeHelpers.ceilToInt(paragraph.height)
                                )
                            )
                            return@layout TextLayoutResult(reusedInput, paragraph, size)
                        }
                    }
                }
            }

            // paragraphIntrinsics is set by this call; the null checks below throw
            // IllegalStateException if it is still missing.
            lazyLayoutMeasuredItemProvider.layoutIntrinsics(layoutDirection)
            val minWidth = ConstraintsValues.minWidth(constraints)
            var maxWidth = if (!isVertical && !TextOverflows.same(originalHorizontalPadding, 2) ||
                !ConstraintsValues.hasBoundedWidth(constraints)
            ) {
                Int.MAX_VALUE
            } else {
                ConstraintsValues.maxWidth(constraints)
            }
            // softWrap false with overflow 2 limits the paragraph to one line; any other
            // combination uses maxLines.
            val orientationInt =
                if (!isVertical && TextOverflows.same(originalHorizontalPadding, 2)) 1 else originalIsLeftRight
            // When min and max differ, the width shrinks to the text's max intrinsic width,
            // rounded up and clamped. For example, with min 0 and max 500, an intrinsic width of
            // 320.4 gives 321 and 800 gives 500.
            if (minWidth != maxWidth) {
                val measuredIntrinsics = lazyLayoutMeasuredItemProvider.paragraphIntrinsics
                    ?: throw IllegalStateException("layoutIntrinsics must be called first")
                maxWidth = RuntimeHelpers.ceilToInt(measuredIntrinsics.maxIntrinsicWidth()).coerceIn(minWidth, maxWidth)
            }
            val intrinsics = lazyLayoutMeasuredItemProvider.paragraphIntrinsics
                ?: throw IllegalStateException("layoutIntrinsics must be called first")
            val maxHeight = ConstraintsValues.maxHeight(constraints)
            // minSize is always 0. A finite width is capped at 262142, and the height limit is
            // derived from that width (or from 0 when the width is unbounded), then capped by a
            // finite max height.
            val minSize = Math.min(0, 262142)
            val width = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
            val heightLimit = ConstraintsFactory.maxHeightForWidth(if (width == Int.MAX_VALUE) minSize else width)
            val height = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
            val paragraphConstraints = ConstraintsFactory.create(minSize, width, Math.min(heightLimit, 0), height)
            val paragraph = MultiParagraph(
                intrinsics,
                paragraphConstraints,
                orientationInt,
                TextOverflows.same(originalHorizontalPadding, 2)
            )
            val size = ConstraintsFactory.constrain(
                constraints,
                IntSizes.pack(
                    RuntimeHelpers.ceilToInt(paragraph.width),
                    RuntimeHelpers.ceilToInt(paragraph.height)
                )
            )
            val input = TextLayoutInput(
                lazyLayoutMeasuredItemProvider.text,
                lazyLayoutMeasuredItemProvider.style,
                lazyLayoutMeasuredItemProvider.placeholders,
                lazyLayoutMeasuredItemProvider.maxLines,
                lazyLayoutMeasuredItemProvider.softWrap,
                lazyLayoutMeasuredItemProvider.overflow,
                lazyLayoutMeasuredItemProvider.density,
                layoutDirection,
                lazyLayoutMeasuredItemProvider.fontFamilyResolver,
                constraints
            )
            TextLayoutResult(input, paragraph, size)
        }

        // The packed size holds the width in the upper 32 bits and the height in the lower 32. For
        // example, width 100 and height 40 are stored as (100 shl 32) or 40.
        val packedSize = result.size
        val layoutWidth = (packedSize shr 32).toInt()
        val layoutHeight = (packedSize and 0xffffffffL).toInt()

        // Only a result that differs from the previous one is written back. The new proxy keeps
        // the previous inner coordinates, and the stale flag is cleared before onMeasured and the
        // focused-rect notification run.
        if (previousResult != result) {
            val updated = LayoutResultProxy(result, observerToken?.innerCoordinates)
            measuredPageProvider.layoutResultState.setValue(updated)
            measuredPageProvider.isLayoutResultStale = false
            onMeasured(result)
            TextFieldHelpers.notifyFocusedRect(measuredPageProvider, value, invalidateOnSelfUpdate)
        }
        // With orientation 1, the minimum height becomes the bottom of the first line, rounded up
        // and converted to Dp; any other value sets it to 0 Dp.
        val g = if (orientation == 1) {
            RuntimeHelpers.ceilToInt(result.multiParagraph.lineBottom(0))
        } else {
            0
        }
        val audibleScrollForwards = density.toDp(g)
        val rectSize = DpValue(audibleScrollForwards)
        measuredPageProvider.minHeightState.setValue(rectSize)
        val pairs = arrayOf(
            Baselines.first to Math.round(result.firstBaseline),
            Baselines.last to Math.round(result.lastBaseline)
        )
        return scope.layout(layoutWidth, layoutHeight, MapHelpers.mapOf(pairs), LayoutLambdas.placementBlock)
    }

    /**
     * Height is ignored; for example, a max intrinsic width of 87.2 is reported as 88.
     */
    override fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, measurables: List<*>, height: Int): Int {
        node.textDelegate.layoutIntrinsics(scope.layoutDirection)
        val intrinsicSizeMeasurePolicy = node.textDelegate.paragraphIntrinsics
            ?: error("layoutIntrinsics must be called first")

        return RuntimeHelpers.ceilToInt(intrinsicSizeMeasurePolicy.maxIntrinsicWidth())
    }
}
