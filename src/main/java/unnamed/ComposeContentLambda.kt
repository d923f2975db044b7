/*
 * Composable content lambda with two modes chosen by kind. A nonzero kind passes content, a
 * ComposableLambdaWrapper, to NavHostComposableHelper with packedSize and the default text style.
 * Kind 0 treats packedSize as a packed Size and content as a Modifier: a specified size emits a
 * layout node sized to that width and height with a Spacer inside, and an unspecified size emits
 * only a Spacer carrying the modifier.
 */
package unnamed

import kotlin.Unit

/**
 * The runtime type of content must match kind; a Modifier with a nonzero kind, or a wrapper with
 * kind 0, fails the cast.
 */
class ComposeContentLambda(
    private val kind: Int,
    private val packedSize: Long,
    private val content: Any?
) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        if (kind != 0) {
            if ((flags and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val textStyle = readTextStyle(TextStyleTokens.Default, composer)
                val content2 = rememberLambdaWrapper(-1771489750, ContentSlotLambda(content as ComposableLambdaWrapper, 0), composer)
                NavHostComposableHelper.invoke(packedSize, textStyle, content2, composer, 0x180)
            }
        } else {
            if ((flags and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val spaceMin = packedSize
                // Both packed coordinates unspecified (NaN)
                if (spaceMin != 0x7FC000007FC00000L) {
                    composer.startReplaceableGroup(1828881000)
                    val width = Size.width(spaceMin)
                    val spaceMin2 = androidx.compose.foundation.layout.c.i(content as Modifier, width, Size.height(spaceMin), 0f, 0f, 12)
                    val alignment = BoxAlignment.TopStart
                    val measurePolicy = boxMeasurePolicy(alignment, false)
                    val hash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = materializeModifier(composer, spaceMin2)
                    val factory = NodeOps.Constructor
                    // Node steps run in this order: start the reusable node, create it when
                    // inserting or reuse the existing one otherwise, then set the measure policy,
                    // locals, key hash and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    updateNode(composer, measurePolicy, NodeOps.SetMeasurePolicy)
                    updateNode(composer, localMap, NodeOps.SetLocalMap)
                    val setHash = NodeOps.SetCompositeKeyHash
                    // The key hash is reapplied only when a node is being inserted or the
                    // remembered value differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        applyCompositeKeyHash(hash, composer, hash, setHash)
                    }
                    updateNode(composer, materialized, NodeOps.SetModifier)
                    SpacerComposable(0, 1, composer, null)
                    composer.endReplaceableGroup(true)
                    composer.endReplaceableGroup(false)
                } else {
                    composer.startReplaceableGroup(1829217412)
                    SpacerComposable(0, 0, composer, content as Modifier)
                    composer.endReplaceableGroup(false)
                }
            }
        }
    }
}
