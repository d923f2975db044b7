/*
 * Renders one animated-color box for a composable slot. On each recomposition it picks a target
 * color from the state holder's hidden, active or inactive color and animates toward it. It then
 * emits a box layout node whose child is icon, with the animated color provided as the content
 * color. The node's modifier clears child semantics only when content is present and either
 * clearSemantics or enabled is set. The node steps must run between startReusableNode and endNode
 * in the order shown.
 */
package unnamed

import androidx.compose.ui.semantics.ClearAndSetSemanticsElement

class AnimatedSurfaceContent(
    val state: StateHolder,
    val enabled: Boolean,
    val visible: Boolean,
    val content: Function2<*, *, *>?,
    val clearSemantics: Boolean,
    val icon: ComposableBlock,
) : ArityLambda(2), Function2<ComposerHandle, Int, Unit> {

    override fun invoke(composer: ComposerHandle, changed: Int) {
        // The whole group is skipped only when the low two bits of changed equal 2 and the
        // composer says it may skip; otherwise the body runs and re-emits the node.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val visible = this.visible
            val enabled = this.enabled
            val state = this.state
            // Fades over 100 ms to the hidden, active or inactive color
            val color = ColorAnimations.animateColor(
                if (!visible) state.hiddenColor else if (enabled) state.activeColor else state.inactiveColor,
                AnimationSpecs.tween(100, 0, null, 6),
                composer,
            )
            val modifier: ModifierChain
            // Example: with content set, enabled false and clearSemantics false, the node gets
            // EmptyModifier and keeps its semantics.
            if (content != null && (clearSemantics || enabled)) {
                val properties = SemanticsLambdas.EMPTY
                val lastId = SemanticsIds.lastId
                modifier = ClearAndSetSemanticsElement(properties)
            } else {
                modifier = EmptyModifier
            }
            val measurePolicy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val constructor = UiNodeSetters.constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
            NodeUpdater.update(composer, localMap, UiNodeSetters.setLocalMap)
            val setKeyHash = UiNodeSetters.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                RuntimeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.update(composer, materialized, UiNodeSetters.setModifier)
            val colorLocal = ContentLocals.contentColor
            val packed = (color.value as ColorValue).packed
            LocalProviders.provide(colorLocal.provides(ColorValue(packed)), icon, composer, 8)
            composer.endNode(true)
        }
    }
}
