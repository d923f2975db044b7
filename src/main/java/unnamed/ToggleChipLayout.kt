/*
 * Builds one item of a weighted row. SelectableRow emits a box node whose modifier chain carries
 * selected, onClick, the interaction source and a remembered StateSetters callback over an int
 * state, animates a progress value toward 1f or 0f, and hands remembered icon, label, indicator
 * and ripple lambdas to IconAndLabel. IconAndLabel emits one node measured by ItemMeasurePolicy,
 * with the ripple, the indicator, an icon box and an optional label box inside it. Both functions
 * pack their arguments into bit slots to decide whether to skip, and both read remembered slots in
 * a fixed order, so reordering remember calls breaks stored values.
 */
@file:JvmName("ToggleChipLayout")

package unnamed

// Minimum height of an item
@JvmField
val ToggleSize: Float = ItemTokens.CONTAINER_HEIGHT

/**
 * Half of this, 4f, is passed with 0f to the label box modifier in IconAndLabel.
 */
@JvmField
val Spacing: Float = 8f

@JvmField
val SmallSpacing: Float = 4f

// Space between the indicator edges and the icon
@JvmField
val IconOffsetX: Float = (ItemTokens.INDICATOR_WIDTH - ItemTokens.ICON_SIZE) / 2

/**
 * This applies the same centering on the vertical axis, using INDICATOR_HEIGHT.
 */
@JvmField
val IconOffsetY: Float = (ItemTokens.INDICATOR_HEIGHT - ItemTokens.ICON_SIZE) / 2

// Vertical offset applied to the ripple's interaction source
@JvmField
val LabelTopInset: Float = 12f

/**
 * Unless every compared argument is unchanged, emits a box node in the WeightScope with
 * IconAndLabel inside it. In changed, the caller reports which arguments it already knows to be
 * unchanged, using three bits per parameter.
 */
fun WeightScope.SelectableRow(
    selected: Boolean,
    onClick: () -> Unit,
    icon: ComposableBlock,
    modifier: UiModifier,
    enabled: Boolean,
    label: ((UiComposer, Int) -> Unit)?,
    alwaysShowLabel: Boolean,
    colors: ItemColors,
    interactionSource: InteractionHub?,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(-663510974)
    // Each parameter owns a three-bit slot, with the receiver at bits 1–3, selected at bits 4–6
    // and so on; the caller sets bit 0 to force work. When the caller left a slot at 0, the
    // composer compares the value and writes 4 for changed or 2 for unchanged, which is 32 or 16
    // for selected.
    var dirty =
        if ((changed and 6) == 0) {
            (if (composer.changed(this)) 4 else 2) or changed
        } else {
            changed
        }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(selected)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(icon)) 2048 else 1024)
    }
    // modifier, label and colors are compared the same way, while the enabled, alwaysShowLabel and
    // interactionSource slots get the fixed bits 0x30000, 0xc00000 and 0x30000000 without any
    // comparison.
    val dirty2 =
        (if ((changed and 0x6000) == 0) dirty or (if (composer.changed(modifier)) 16384 else 8192) else dirty) or 0x30000
    val dirty3 =
        (if ((changed and 0x180000) == 0) dirty2 or (if (composer.changedInstance(label)) 1048576 else 524288) else dirty2) or
            0xc00000
    val dirty4 =
        (if ((changed and 0x6000000) == 0) dirty3 or (if (composer.changed(colors)) 67108864 else 33554432) else dirty3) or
            0x30000000
    var enabledValue = enabled
    var showLabel = alwaysShowLabel
    // The skip test below keeps bit 0 and the low bit of every slot. It passes only when bit 0 is
    // clear and each slot holds 2 or one of the fixed values, so a single 4 from a changed
    // argument forces recomposition.
    val source: InteractionHub?
    if ((dirty4 and 0x12492493) == 306783378 && composer.isSkipping()) {
        // Nothing changed: keep the previous composition
        composer.skipToGroupEnd()
        source = interactionSource
    } else {
        composer.startDefaults()
        // Both branches keep the caller's enabled, alwaysShowLabel and interactionSource, so the
        // defaults group computes nothing new; it only skips its contents when bit 0 of changed is
        // set and the defaults are still valid.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            source = interactionSource
        } else {
            enabledValue = enabled
            showLabel = alwaysShowLabel
            source = interactionSource
        }
        composer.endDefaults()
        // This replace group holds the remembered interaction source only while source is null, so
        // switching between a given source and a missing one cannot shift the remembered slots
        // that follow.
        composer.startReplaceGroup(-103235253)
        val empty = ComposerSentinels.EMPTY
        val itemSource: InteractionHub
        if (source == null) {
            val remembered = composer.rememberedValue()
            itemSource =
                (if (remembered === empty) ComposeHelpers.rememberNewInteractionSource(composer) else remembered) as InteractionHub
        } else {
            itemSource = source
        }
        composer.endGroup(false)
        val styledIcon =
            ComposableLambdas.rememberLambda(
                -1419576100,
                StyledIcon(colors, selected, enabledValue, label, showLabel, icon),
                composer,
            )
        // The label lambda exists only when label is non-null; IconAndLabel then gets null and
        // emits no label box.
        composer.startReplaceGroup(-103209106)
        val styledLabel: ComposableBlock?
        if (label == null) {
            styledLabel = null
        } else {
            styledLabel =
                ComposableLambdas.rememberLambda(
                    1644987592,
                    StyledLabel(colors, selected, enabledValue, label),
                    composer,
                )
        }
        composer.endGroup(false)
        // This int state starts at 0 and is created once; the ripple's x offset below reads it.
        var widthState = composer.rememberedValue()
        if (widthState === empty) {
            widthState = CommonFunctions.mutableIntStateOf(0)
            composer.updateRememberedValue(widthState)
        }
        val itemWidth = widthState as MutableIntValue
        // The caller's modifier is extended with selected, itemSource, enabledValue,
        // AccessibilityRole(4) and onClick, then with Float.NaN and ToggleSize, and finally
        // weighted 1.0f with fill true.
        val itemModifier =
            this.weight(
                androidx.compose.foundation.layout.c.a(
                    androidx.compose.foundation.selection.b.a(
                        modifier,
                        selected,
                        itemSource,
                        null,
                        enabledValue,
                        AccessibilityRole(4),
                        onClick,
                    ),
                    Float.NaN,
                    ToggleSize,
                ),
                1.0f,
                true,
            )
        // Remembered once around the same itemWidth, so the chain keeps one callback object across
        // recompositions.
        var sizeCallback = composer.rememberedValue()
        if (sizeCallback === empty) {
            sizeCallback = StateSetters(16, itemWidth)
            composer.updateRememberedValue(sizeCallback)
        }
        val measuredModifier = androidx.compose.ui.layout.a.e(itemModifier, sizeCallback as Function1<*, *>)
        // Item container node
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.CENTER, true)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.getCurrentLocalMap()
        val materialized = SharedUtils.materializeModifier(composer, measuredModifier)
        val factory = UiNodeSetters.CONSTRUCTOR
        // A node is created on first insertion and reused afterwards; the measure policy, locals
        // and modifier are then set, and the key hash is written only when inserting or when it
        // differs from the stored value.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, boxPolicy, UiNodeSetters.SET_MEASURE_POLICY)
        NodeUpdater.set(composer, localMap, UiNodeSetters.SET_LOCALS)
        val setKeyHash = UiNodeSetters.SET_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            CompositeKeyHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        NodeUpdater.set(composer, materialized, UiNodeSetters.SET_MODIFIER)
        // The target is 1f when selected and 0f otherwise, and the resulting state feeds both the
        // indicator and ProgressReader.
        val progress =
            Animations.animateFloat(
                if (selected) 1.0f else 0.0f,
                AnimationSpecs.tween(100, 0, null, 6),
                null,
                composer,
                48,
                28,
            )
        // Offset that moves the ripple over the indicator
        val density = composer.consume(CompositionLocals.DENSITY) as PixelDensity
        val indicatorWidth = density.roundToPx(ItemTokens.INDICATOR_WIDTH)
        // The x value centers the indicator in the item: with itemWidth 120 and an indicator that
        // rounds to 64 px, x = (120 − 64) / 2 = 28. While itemWidth is still 0, x is minus half
        // the indicator width.
        val deltaOffset =
            Geometry.offset((itemWidth.intValue() - indicatorWidth).toFloat() / 2, density.toPx(LabelTopInset))
        // The non-short-circuit or runs both composer.changed calls every time, which keeps the
        // order of compared values stable; a new OffsetInteractionSource is built whenever the
        // source or the offset changes.
        val sourceChanged = composer.changed(itemSource) or composer.changed(deltaOffset)
        var mappedSource = composer.rememberedValue()
        if (sourceChanged || mappedSource === empty) {
            mappedSource = OffsetInteractionSource(itemSource, deltaOffset)
            composer.updateRememberedValue(mappedSource)
        }
        val offsetSource = mappedSource as OffsetInteractionSource
        val indicatorRipple = ComposableLambdas.rememberLambda(691730997, ContentLambdas(9, offsetSource), composer)
        val indicator =
            ComposableLambdas.rememberLambda(-474426875, StateContentLambdas(progress, 17, colors), composer)
        val progressChanged = composer.changed(progress)
        var progressReader = composer.rememberedValue()
        // ProgressReader is rebuilt only when the progress state object changes, and it is passed
        // as () -> Float so IconAndLabel reads the current value lazily.
        if (progressChanged || progressReader === empty) {
            progressReader = ProgressReader(progress, 0)
            composer.updateRememberedValue(progressReader)
        }
        // The last argument shifts this function's alwaysShowLabel slot (bits 22–24) right by 9
        // into IconAndLabel's alwaysShowLabel slot (bits 13–15), and 0x1b6 gives the first three
        // lambda slots the fixed value 3 each.
        IconAndLabel(
            indicatorRipple,
            indicator,
            styledIcon,
            styledLabel,
            showLabel,
            progressReader as () -> Float,
            composer,
            ((dirty4 shr 9) and 0xe000) or 0x1b6,
        )
        // Closes the box node opened by startReusableNode.
        composer.endGroup(true)
    }
    // When a scope is returned, its block reruns SelectableRow with the same arguments. It passes
    // source rather than itemSource, so a remembered source is looked up again.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block =
            SelectableRowRestart(
                this,
                selected,
                onClick,
                icon,
                modifier,
                enabledValue,
                label,
                showLabel,
                colors,
                source,
                changed,
            )
    }
}

/**
 * Emits one node measured by ItemMeasurePolicy and places inside it, in this order, the ripple,
 * the indicator, an icon box and, when label is non-null, a label box.
 */
fun IconAndLabel(
    indicatorRipple: ComposableBlock,
    indicator: ComposableBlock,
    icon: ComposableBlock,
    label: ComposableBlock?,
    alwaysShowLabel: Boolean,
    animationProgress: () -> Float,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(-1427075886)
    // There are six three-bit slots starting at bit 1, filled as in SelectableRow with 4 for
    // changed and 2 for unchanged; for alwaysShowLabel these are 16384 or 8192.
    var dirty =
        if ((changed and 6) == 0) {
            (if (composer.changedInstance(indicatorRipple)) 4 else 2) or changed
        } else {
            changed
        }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(indicator)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(icon)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(label)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(alwaysShowLabel)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(animationProgress)) 131072 else 65536)
    }
    // Skips only when bit 0 is clear and all six slots report unchanged or fixed values.
    if ((0x12493 and dirty) == 74898 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val progressBits = 0x70000 and dirty
        val showLabelBits = 0xe000 and dirty
        // The measure policy is rebuilt on first composition, or when animationProgress (131072),
        // label (2048 within 0x1c00) or alwaysShowLabel (16384) was reported changed.
        val policyChanged = (progressBits == 131072) or ((dirty and 0x1c00) == 2048) or (showLabelBits == 16384)
        var policy = composer.rememberedValue()
        val empty = ComposerSentinels.EMPTY
        if (policyChanged || policy === empty) {
            policy = ItemMeasurePolicy(animationProgress, label, alwaysShowLabel)
            composer.updateRememberedValue(policy)
        }
        val measurePolicy = policy as MeasureStrategy
        val root = ModifierRoot.INSTANCE
        val keyHash = composer.compoundKeyHash
        val localMap = composer.getCurrentLocalMap()
        val materialized = SharedUtils.materializeModifier(composer, root)
        val factory = UiNodeSetters.CONSTRUCTOR
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setPolicy = UiNodeSetters.SET_MEASURE_POLICY
        NodeUpdater.set(composer, measurePolicy, setPolicy)
        val setLocals = UiNodeSetters.SET_LOCALS
        NodeUpdater.set(composer, localMap, setLocals)
        val setKeyHash = UiNodeSetters.SET_KEY_HASH
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            CompositeKeyHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = UiNodeSetters.SET_MODIFIER
        NodeUpdater.set(composer, materialized, setModifier)
        // Each child lambda gets its own slot moved down to bits 1–3: the ripple's as it is, the
        // indicator's shifted by 3, the icon's by 6 and the label's by 9.
        indicatorRipple.invoke(composer, dirty and 0xe)
        indicator.invoke(composer, (dirty shr 3) and 0xe)
        // Icon box
        val iconModifier = androidx.compose.ui.layout.a.c(root, "icon")
        val topStart = Alignments.TOP_START
        // The icon box is aligned TOP_START and built with the same create-or-reuse sequence as
        // the outer node.
        val iconPolicy = BoxPolicies.boxPolicy(topStart, false)
        val iconKeyHash = composer.compoundKeyHash
        val iconLocalMap = composer.getCurrentLocalMap()
        val iconMaterialized = SharedUtils.materializeModifier(composer, iconModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, iconPolicy, setPolicy)
        NodeUpdater.set(composer, iconLocalMap, setLocals)
        if (composer.inserting || composer.rememberedValue() != iconKeyHash) {
            CompositeKeyHelper.updateKeyHash(iconKeyHash, composer, iconKeyHash, setKeyHash)
        }
        NodeUpdater.set(composer, iconMaterialized, setModifier)
        icon.invoke(composer, (dirty shr 6) and 0xe)
        composer.endGroup(true)
        // This replace group keeps the label box and its remembered alpha block out of the slot
        // table while label is null, so their presence does not disturb later slots.
        composer.startReplaceGroup(1087198243)
        if (label != null) {
            // Label box, faded with the selection progress
            val labelModifier = androidx.compose.ui.layout.a.c(root, "label")
            val alphaChanged = (showLabelBits == 16384) or (progressBits == 131072)
            var alphaBlock = composer.rememberedValue()
            // The alpha block captures animationProgress and alwaysShowLabel and is rebuilt when
            // either was reported changed.
            if (alphaChanged || alphaBlock === empty) {
                alphaBlock = LayerBlocks(1, animationProgress, alwaysShowLabel)
                composer.updateRememberedValue(alphaBlock)
            }
            val paddedModifier =
                androidx.compose.foundation.layout.a.m(
                    androidx.compose.ui.graphics.a.a(labelModifier, alphaBlock as Function1<*, *>),
                    Spacing / 2,
                    0.0f,
                    2,
                )
            val labelPolicy = BoxPolicies.boxPolicy(topStart, false)
            val labelKeyHash = composer.compoundKeyHash
            val labelLocalMap = composer.getCurrentLocalMap()
            val labelMaterialized = SharedUtils.materializeModifier(composer, paddedModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, labelPolicy, setPolicy)
            NodeUpdater.set(composer, labelLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != labelKeyHash) {
                CompositeKeyHelper.updateKeyHash(labelKeyHash, composer, labelKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, labelMaterialized, setModifier)
            // label runs inside the label node with its own slot bits.
            ComposeHelpers.invokeAndEndNode((dirty shr 9) and 0xe, label, composer, true)
        }
        // Ends the label replace group; the next call closes the outer node.
        composer.endGroup(false)
        composer.endGroup(true)
    }
    // When a scope is returned, its block reruns IconAndLabel with the same lambdas, flag and
    // original changed bits.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block =
            IconAndLabelRestart(
                indicatorRipple,
                indicator,
                icon,
                label,
                alwaysShowLabel,
                animationProgress,
                changed,
            )
    }
}
