/*
 * Draws one of several Compose layouts chosen by variant, each wiring primaryAction and
 * secondaryAction to two buttons. Variant 0, variant 4 and the else branch, which covers every
 * other value, build a padded full-width column node by hand and emit two buttons into it.
 * Variants 1 and 5 draw Screens.screen with a remembered PaywallContent of variant 0 or 4 as its
 * content, carrying the same actions. Variants 2 and 3 add confirm and dismiss buttons through a
 * DialogScope receiver.
 */
package unnamed

import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.c

/**
 * Composable content blocks that offer a primary and a secondary action;
 * [variant] selects which block [invoke] renders.
 */
class PaywallContent(
    val primaryAction: () -> Unit,
    val secondaryAction: () -> Unit,
    val variant: Int
) : TriFunction {

    /**
     * composerArg must be a UiComposer and changedArg a Number in every branch, and receiver must
     * be a DialogScope for variants 2 and 3, or the as casts throw ClassCastException. The other
     * variants ignore receiver.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (variant) {
            // Scaffold content: two full-width buttons in a padded column
            0 -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                // Drawing is skipped only when changed masked with 0x11 equals 16 and the composer
                // is skipping: changed = 0x10 can skip, while 0x11 or 0x00 always draws. Variants
                // 2 and 3 have no such test.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val arrangement = ArrangementDefaults.top
                    val modifier = EmptyModifier.instance
                    // Fills the width (fraction 1.0), adds insets padding, then applies a.l with
                    // 24 and 16. Variant 4 and the else branch build the same chain.
                    val columnModifier = a.l(ModifierUtils.insetsPadding(c.c(modifier, 1.0f)), 24f, 16f)
                    val measurePolicy = ColumnLayout.measurePolicy(arrangement, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val nodeModifier = ModifierUtils.materialize(composer, columnModifier)
                    val factory = UiNodeOps.nodeFactory
                    // Create or reuse the column node, then apply policy, locals, key hash and modifier
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, UiNodeOps.setLocals)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    // The composite key hash is written only for a new node or when the remembered
                    // hash differs from the current one.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, nodeModifier, UiNodeOps.setModifier)
                    // Buttons emitted after the modifier setter and before end(true) go inside
                    // this column, stacked from the top in call order, each filling the width.
                    val primaryText = StringResources.string(2131886652, composer)
                    PrimaryButtons.primaryButton(
                        primaryText, primaryAction, c.c(modifier, 1.0f),
                        null, false, false, null, null, null, composer, 384, 504
                    )
                    val secondaryText = StringResources.string(2131886657, composer)
                    SecondaryButtons.secondaryButton(
                        secondaryText, secondaryAction, c.c(modifier, 1.0f),
                        null, false, false, null, null, null, composer, 384, 504
                    )
                    // Closes the node opened by startNode; the else branch and variant 4 pair them
                    // the same way.
                    composer.end(true)
                }
            }

            // Screen hosting variant 0
            1 -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Hosts variant 0 through a lambda remembered under a fixed key, so the
                    // content is a new PaywallContent with the same two actions. The slots come
                    // from ChoiceScreenSlots.
                    Screens.screen(
                        c.c, ChoiceScreenSlots.topSlot,
                        ComposableLambdas.remember(
                            -452071049, PaywallContent(primaryAction, secondaryAction, 0), composer
                        ),
                        null, ChoiceScreenSlots.bottomSlot, composer, 25014, 8
                    )
                }
            }

            // Dialog confirm and dismiss buttons
            2 -> {
                val scope = receiver as DialogScope
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                val confirmText = StringResources.string(2131886200, composer)
                // Only bits 1 to 3 of changed survive, moved to bits 7 to 9: changed = 0x6 gives
                // 0x180, 0xF gives 0x380 and 0x1 gives 0. Both buttons get the same flags.
                val flags = (changed shl 6) and 0x380
                scope.confirmButton(flags, composer, confirmText, primaryAction)
                scope.dismissButton(flags, composer, StringResources.string(2131886199, composer), secondaryAction)
            }

            // Same as variant 2: confirm runs primaryAction and dismiss runs secondaryAction, with
            // the same two string resources.
            3 -> {
                val scope = receiver as DialogScope
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                val confirmText = StringResources.string(2131886200, composer)
                val flags = (changed shl 6) and 0x380
                scope.confirmButton(flags, composer, confirmText, primaryAction)
                scope.dismissButton(flags, composer, StringResources.string(2131886199, composer), secondaryAction)
            }

            // Scaffold content: "See all plans" button and a "Maybe later" text button
            4 -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.instance
                    val columnModifier = a.l(ModifierUtils.insetsPadding(c.c(modifier, 1.0f)), 24f, 16f)
                    val measurePolicy =
                        ColumnLayout.measurePolicy(ArrangementDefaults.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val nodeModifier = ModifierUtils.materialize(composer, columnModifier)
                    val factory = UiNodeOps.nodeFactory
                    composer.startNode()
                    // Creates the node on first composition and reuses it afterwards, so the
                    // setters below update it in place.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, UiNodeOps.setLocals)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, nodeModifier, UiNodeOps.setModifier)
                    PrimaryButtons.primaryButton(
                        "See all plans", primaryAction, c.c(modifier, 1.0f),
                        null, false, false, null, null, null, composer, 390, 504
                    )
                    // The color lookup sits in its own group, closed by end(false), while the
                    // column node is closed later by end(true).
                    composer.startGroup(-1628715027)
                    val color = Colors.transparent
                    val schemeLocal = ThemeLocals.colorScheme
                    // Passes transparent twice, alternating with textColor and disabledTextColor;
                    // the color-scheme local is consumed once for each color.
                    val buttonColors = ButtonColorDefaults.textButtonColors(
                        color, (composer.consume(schemeLocal) as ThemeColors).textColor,
                        color, (composer.consume(schemeLocal) as ThemeColors).disabledTextColor, composer
                    )
                    composer.end(false)
                    TextButtons.textButton(
                        "Maybe later", secondaryAction, c.c(modifier, 1.0f),
                        false, false, null, null, buttonColors, composer, 390, 120
                    )
                    composer.end(true)
                }
            }

            // Screen hosting variant 4
            5 -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Like variant 1, but it hosts variant 4, passes null for the top slot and
                    // takes its bottom slot from PlanScreenSlots.
                    Screens.screen(
                        c.c, null,
                        ComposableLambdas.remember(
                            -1813062394, PaywallContent(primaryAction, secondaryAction, 4), composer
                        ),
                        null, PlanScreenSlots.bottomSlot, composer, 24966, 10
                    )
                }
            }

            // Centered content: two full-width buttons spaced evenly in a padded column
            else -> {
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.instance
                    val filled = ModifierUtils.insetsPadding(c.c(modifier, 1.0f))
                    val spacing = 16f
                    val columnModifier = a.l(filled, 24f, spacing)
                    val measurePolicy =
                        ColumnLayout.measurePolicy(Arrangements.spacedBy(spacing), Alignments.start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocalMap()
                    val nodeModifier = ModifierUtils.materialize(composer, columnModifier)
                    val factory = UiNodeOps.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, UiNodeOps.setLocals)
                    val setKeyHash = UiNodeOps.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, nodeModifier, UiNodeOps.setModifier)
                    // Here the secondary-styled button comes first and runs primaryAction, and the
                    // primary-styled button below runs secondaryAction, the opposite of the
                    // pairing in variant 0.
                    val secondaryText = StringResources.string(2131886675, composer)
                    SecondaryButtons.secondaryButton(
                        secondaryText, primaryAction, c.c(modifier, 1.0f),
                        null, false, false, null, null, null, composer, 384, 504
                    )
                    val primaryText = StringResources.string(2131886376, composer)
                    PrimaryButtons.primaryButton(
                        primaryText, secondaryAction, c.c(modifier, 1.0f),
                        null, false, false, null, null, null, composer, 384, 504
                    )
                    composer.end(true)
                }
            }
        }
        // Every variant returns Unit, skipped draws included.
        return Unit
    }
}
