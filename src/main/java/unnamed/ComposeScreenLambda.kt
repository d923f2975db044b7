/*
 * Supplies Compose content bodies as shared function objects. One class implements a
 * three-argument function, and the index fixed at construction picks which body `invoke` runs. The
 * companion holds one instance per index, so callers pass a named instance wherever a slot lambda
 * is expected. Every body except index 3 reads the composer from the second argument and change
 * flags from the third. It then either skips to the end of its group or emits images, spacers,
 * texts, snackbars or layout nodes. Branches that open layout nodes follow a strict order on the
 * composer: start the node, create or reuse it, set its properties, emit the children, then end
 * it.
 */
package unnamed

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.ui.Modifier as FillElement

/**
 * `index` is the only state, and it never changes after construction. Two instances with the same
 * index behave identically, because every body reads only its arguments and composition locals.
 */
class ComposeScreenLambda(
    @JvmField val index: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Dispatches on `index`. `p1` is the slot's parameter, `p2` the composer and `p3` the boxed
     * change flags. Any index not listed, including 29, runs the else branch. An argument of the
     * wrong type throws ClassCastException at its cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit = when (index) {
        0 -> run {
            val composer = p2 as UiComposer
            // `p3` arrives as `Any?`, so it is unboxed through `Number` before any bit tests.
            val changed = (p3 as Number).toInt()
            // Nothing to redraw when the inputs are unchanged and recomposition may be skipped
            if ((changed and 0x11) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // No layout node is opened in this branch. The icon, spacers and two texts are
                // emitted in order into whatever node the surrounding group is building.
                ImageComposables.vectorImage(
                    VectorResources.vectorResource(2131231069, composer, 6),
                    StringResourceProvider.getString(2131886242, composer),
                    null, null, null, composer, 0, 124,
                )
                SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c.d(EmptyModifier, 40f))
                val title = StringResourceProvider.getString(2131886857, composer)
                // The typography local is held once and consumed twice, for the headline and the
                // body style.
                val typographyLocal = ThemeLocals.typography
                val headlineStyle = (composer.consume(typographyLocal) as AppTypography).headline
                // The title takes its colour from the theme's text colour. The description below
                // passes 0L in the same position.
                TextSlotComposable.text(
                    title, null, (composer.consume(ThemeLocals.colors) as AppColors).text, 0L, null, null, null, 0L,
                    null, TextAlignValue(3), 0L, 0, false, 0, 0, null, headlineStyle, composer, 0, 0, 65018,
                )
                SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c.d(EmptyModifier, 16f))
                val description = StringResourceProvider.getString(2131886856, composer)
                val bodyStyle = (composer.consume(typographyLocal) as AppTypography).body
                TextSlotComposable.text(
                    description, null, 0L, 0L, null, null, null, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0,
                    null, bodyStyle, composer, 0, 0, 65022,
                )
            }
        }

        // These sixteen indices share one body that only performs the skip check and emits
        // nothing. For example, flags 16 give 16 and 0x11 = 16, so the group is skipped when the
        // composer allows it. Flags 17 give 17, so bit 0 stops the skip, yet nothing is emitted
        // either way.
        1, 2, 4, 5, 6, 8, 9, 12, 13, 15, 17, 18, 19, 24, 26, 27 -> run {
            val composer = p2 as UiComposer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            }
        }

        // Ignores all three arguments and performs no casts, so any values, including nulls, are
        // accepted.
        3 -> Unit

        7 -> run {
            val composer = p2 as UiComposer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The icon has no content description. It is followed by an 8f spacer and a bold
                // label in the theme's button text colour.
                ImageComposables.vectorImage(
                    VectorResources.vectorResource(2131231010, composer, 6),
                    null,
                    androidx.compose.foundation.layout.c.j(EmptyModifier, 24f),
                    null, null, composer, 432, 120,
                )
                SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c.m(EmptyModifier, 8f))
                val label = StringResourceProvider.getString(2131886379, composer)
                val bodyStyle = (composer.consume(ThemeLocals.typography) as AppTypography).body
                TextSlotComposable.text(
                    label, null, (composer.consume(ThemeLocals.colors) as AppColors).buttonText, 0L, null,
                    TextWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 196608, 0,
                    65498,
                )
            }
        }

        10, 16, 20 -> run {
            // `p1` is shadowed by its cast form so the rest of the branch sees snackbar data.
            @Suppress("NAME_SHADOWING") val p1 = p1 as androidx.compose.material3.SnackbarData
            val composer = p2 as UiComposer
            var changed = (p3 as Number).toInt()
            // When bits 1–2 (mask 6) are zero, the caller gave no change state for `p1`, so the
            // composer compares it itself. 4 is ORed in when it changed and 2 when it did not.
            if ((6 and changed) == 0) {
                changed = changed or if (composer.changed(p1)) 4 else 2
            }
            // Example: with flags 16 and unchanged data, the flags become 18, and 18 and 0x13 =
            // 18, so the branch skips if allowed. With changed data, 20 and 0x13 = 16, so the
            // snackbar is emitted.
            if ((changed and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Only bits 1–3 (0xe), the `p1` state, are forwarded. For example, flags 20
                // forward 4.
                SnackbarComposables.snackbar(p1, null, null, null, 0L, composer, changed and 0xe, 30)
            }
        }

        11 -> run {
            val composer = p2 as UiComposer
            if (((p3 as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                ComposeUtils.loadingIndicator(0, 0, 0L, composer, null)
            }
        }

        14 -> run {
            @Suppress("NAME_SHADOWING") val p1 = p1 as androidx.compose.material3.SnackbarData
            val composer = p2 as UiComposer
            var changed = (p3 as Number).toInt()
            if ((6 and changed) == 0) {
                changed = changed or if (composer.changed(p1)) 4 else 2
            }
            if ((changed and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Passes `SnackbarSlots.action` as the third argument and ORs 0x180 into the
                // forwarded bits. For example, 4 becomes 388.
                SnackbarComposables.snackbar(
                    p1, null, SnackbarSlots.action, null, 0L, composer, (changed and 0xe) or 0x180, 26,
                )
            }
        }

        21 -> run {
            @Suppress("NAME_SHADOWING") val p1 = p1 as androidx.compose.material3.SnackbarData
            val composer = p2 as UiComposer
            var changed = (p3 as Number).toInt()
            if ((6 and changed) == 0) {
                changed = changed or if (composer.changed(p1)) 4 else 2
            }
            if ((changed and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The third argument is a holder from `LoggerPassKey.rememberHolder` under a fixed
                // key. It wraps a `SnackbarDataLambda` built with index 0 around the same `p1`.
                SnackbarComposables.snackbar(
                    p1,
                    null,
                    LoggerPassKey.rememberHolder(1973176453, SnackbarDataLambda(0, p1), composer),
                    null,
                    0L,
                    composer,
                    (changed and 0xe) or 0x180,
                    26,
                )
            }
        }

        22 -> run {
            @Suppress("NAME_SHADOWING") val p1 = p1 as ContentPadding
            val composer = p2 as UiComposer
            val changed = (p3 as Number).toInt()
            // Same change folding as the snackbar branches, written as one expression. Only
            // `checkedChanged` is used for the skip test.
            val checkedChanged = if ((changed and 6) == 0) changed or (if (composer.changed(p1)) 4 else 2) else changed
            if ((checkedChanged and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val verticalArrangement = Arrangements.center
                val horizontalAlignment = AlignmentValues.centerHorizontally
                // `p1` enters the layout only through this modifier chain. It is the one input
                // that varies between calls.
                val paddedModifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.c, p1)
                // `smallSpacing` feeds both the column modifier and the spacer between title and
                // description, so changing it moves both.
                val smallSpacing = 16f
                val columnModifier = androidx.compose.foundation.layout.a.l(paddedModifier, 32f, smallSpacing)
                // Emits the column layout node
                val measurePolicy = ColumnPolicies.columnPolicy(verticalArrangement, horizontalAlignment, composer, 54)
                // The key hash, local map and materialized modifier are captured before the node
                // starts. They are written into the node once it exists.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                val nodeFactory = UiNodeOps.nodeFactory
                // `startReusableNode` must be followed by exactly one of `createNode`, while
                // inserting on first composition, or `useNode` on recomposition. It is later
                // balanced by `end(true)` after the last child.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // Each property is applied through `setNodeProperty` with its matching setter, and
                // only after the node has been created or reused.
                ComposeUtils.setNodeProperty(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
                ComposeUtils.setNodeProperty(composer, localMap, UiNodeOps.setLocalMap)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                // The key hash is rewritten only when inserting or when the remembered value
                // differs, so a stable hash causes no update.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeUpdates.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeUtils.setNodeProperty(composer, materialized, UiNodeOps.setModifier)
                val image = VectorResources.vectorResource(2131231036, composer, 6)
                // The tint is read from the theme colours and used both as the filter's colour and
                // as the input to the API-specific filter.
                val tint = (composer.consume(ThemeLocals.colors) as AppColors).iconTint
                // Blend-mode filter on API 29+, Porter-Duff filter before
                val colorFilter = TintColorFilter(
                    tint, 5,
                    if (Build.VERSION.SDK_INT >= 29) BlendFilterApi29.createFilter(tint, 5)
                    else PorterDuffColorFilter(ComposeUtils.toArgb(tint), BlendModes.toPorterDuffMode(5)),
                )
                // The 140f icon carries a fixed English description rather than a string resource.
                ImageComposables.vectorImage(
                    image, "notifications icon", androidx.compose.foundation.layout.c.j(EmptyModifier, 140f), null,
                    colorFilter, composer, 432, 56,
                )
                SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c.j(EmptyModifier, 40f))
                val title = StringResourceProvider.getString(2131886659, composer)
                val typographyLocal = ThemeLocals.typography
                val headlineStyle = (composer.consume(typographyLocal) as AppTypography).headline
                TextSlotComposable.text(
                    title, null, 0L, 0L, null, null, null, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0, null,
                    headlineStyle, composer, 0, 0, 65022,
                )
                // The same `smallSpacing` value as the column modifier.
                SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c.j(EmptyModifier, smallSpacing))
                val description = StringResourceProvider.getString(2131886658, composer)
                val bodyStyle = (composer.consume(typographyLocal) as AppTypography).body
                TextSlotComposable.text(
                    description, null, 0L, 0L, null, null, null, 0L, null, TextAlignValue(3), 0L, 0, false, 0, 0,
                    null, bodyStyle, composer, 0, 0, 65022,
                )
                // Closes the column node opened above. Without it, the composer's node nesting
                // stays unbalanced for everything emitted afterwards.
                composer.end(true)
            }
        }

        23 -> run {
            val composer = p2 as UiComposer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c.d(EmptyModifier, 150f))
            }
        }

        25 -> run {
            val composer = p2 as UiComposer
            if (((p3 as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            }
        }

        28 -> run {
            @Suppress("NAME_SHADOWING") val p1 = p1 as ContentPadding
            val composer = p2 as UiComposer
            val changed = (p3 as Number).toInt()
            // Same change folding for the padding parameter as in the padded intro branch.
            val checkedChanged = if ((changed and 6) == 0) changed or (if (composer.changed(p1)) 4 else 2) else changed
            if ((checkedChanged and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // `horizontalPadding` is reused for the logo's modifier below, so the column and
                // the logo change together.
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.c.c
                val horizontalPadding = 24f
                // Only `p1.topPadding()` is taken from the padding here. The whole of `p1` is
                // applied again by the trailing spacer inside the scrollable list.
                val columnModifier = androidx.compose.foundation.layout.a.o(
                    androidx.compose.foundation.layout.a.m(fillMaxSize, horizontalPadding, 0f, 2),
                    0f, p1.topPadding(), 0f, 0f, 13,
                )
                // Emits the outer column layout node
                val measurePolicy =
                    ColumnPolicies.columnPolicy(Arrangements.center, AlignmentValues.centerHorizontally, composer, 54)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                // The node factory is reused when the inner scrollable node is created.
                val nodeFactory = UiNodeOps.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // The setters are held in locals so the inner scrollable node applies its
                // properties with the same setters.
                val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                ComposeUtils.setNodeProperty(composer, measurePolicy, setMeasurePolicy)
                val setLocalMap = UiNodeOps.setLocalMap
                ComposeUtils.setNodeProperty(composer, localMap, setLocalMap)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeUpdates.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = UiNodeOps.setModifier
                ComposeUtils.setNodeProperty(composer, materialized, setModifier)
                // Kotlin's `uppercase()` is locale-invariant, so the overline title does not
                // change case rules with the device language.
                val title = StringResourceProvider.getString(2131886801, composer).uppercase()
                val overlineStyle = AppTheme.typography(composer).overline
                TextSlotComposable.text(
                    title, null, AppTheme.colors(composer).text, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, overlineStyle, composer, 0, 0, 65530,
                )
                SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c.d(EmptyModifier, 8f))
                // The logo is drawn from a painter resource with the `fillWidth` scale mode.
                ImageComposables.painterImage(
                    PainterResources.painter(2131231161, composer, 0),
                    "Upsell logo",
                    androidx.compose.foundation.layout.a.m(
                        androidx.compose.foundation.layout.c.c(EmptyModifier, 1.0f), horizontalPadding, 0f, 2,
                    ),
                    null, ScaleModes.fillWidth, 0f, null, composer, 25008, 104,
                )
                val mediumSpacing = 16f
                // `mediumSpacing` is shared by the spacers after the description and after the
                // divider.
                SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c.d(EmptyModifier, mediumSpacing))
                val description = StringResourceProvider.getString(2131886804, composer)
                val bodyStyle = AppTheme.typography(composer).body
                TextSlotComposable.text(
                    description, null, AppTheme.colors(composer).text, 0L, null, null, null, 0L, null,
                    TextAlignValue(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65018,
                )
                SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c.d(EmptyModifier, 32f))
                // A divider separates the header block from the benefit list.
                Dividers.divider(0, 3, 0L, composer, null)
                SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c.d(EmptyModifier, mediumSpacing))

                // Emits the scrollable column node holding the benefit rows
                val scrollModifier =
                    ScrollModifiers.verticalScroll(EmptyModifier, ScrollModifiers.rememberScrollState(composer))
                // Top arrangement and start alignment with flags 0, unlike the centred outer
                // column, which passes 54.
                val listPolicy = ColumnPolicies.columnPolicy(Arrangements.top, AlignmentValues.start, composer, 0)
                val listKeyHash = composer.compoundKeyHash
                val listLocalMap = composer.currentLocalMap()
                val listMaterialized = ModifierMaterializer.materialize(composer, scrollModifier)
                // A second reusable node is opened while the outer column is still open, so the
                // benefit rows nest inside the scrollable one.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeUtils.setNodeProperty(composer, listPolicy, setMeasurePolicy)
                ComposeUtils.setNodeProperty(composer, listLocalMap, setLocalMap)
                if (composer.inserting || composer.rememberedValue() != listKeyHash) {
                    NodeUpdates.updateKeyHash(listKeyHash, composer, listKeyHash, setKeyHash)
                }
                ComposeUtils.setNodeProperty(composer, listMaterialized, setModifier)

                // Each benefit text is built inside a replace group with a fixed key, plus a
                // nested group around its styled span. The inner group closes first.
                composer.startReplaceGroup(-43296421)
                val firstBuilder = RichTextBuilder()
                firstBuilder.append(StringResourceProvider.getString(2131886798, composer))
                composer.startReplaceGroup(-43291596)
                // `pushStyle` returns the style's index, and `pop` takes that index to close
                // exactly this span. The span is bold text in the accent colour.
                val firstStyleIndex = firstBuilder.pushStyle(
                    TextSpanStyle(
                        AppTheme.colors(composer).accent, 0L, TextWeight.bold, null, null, null, null, 0L, null, null,
                        null, 0L, null, null, 65530,
                    ),
                )
                // The `finally` pops the style even if `append` throws, keeping the builder's
                // style stack balanced.
                try {
                    firstBuilder.append(StringResourceProvider.getString(2131886800, composer))
                } finally {
                    firstBuilder.pop(firstStyleIndex)
                }
                composer.end(false)
                firstBuilder.append(StringResourceProvider.getString(2131886799, composer))
                // Built after the pop, the first text reads plain, then accent bold, then plain.
                val firstText = firstBuilder.build()
                composer.end(false)
                // Each card takes the built text, an icon from a vector resource, a null third
                // argument and flags 0.
                BenefitCard.renderBenefitCard(
                    firstText, VectorResources.vectorResource(2131230989, composer, 6), null, composer, 0,
                )

                composer.startReplaceGroup(-43266414)
                val secondBuilder = RichTextBuilder()
                // The second text has a leading plain part and the styled part but no trailing
                // plain text.
                secondBuilder.append(StringResourceProvider.getString(2131886807, composer))
                composer.startReplaceGroup(-43261515)
                val secondStyleIndex = secondBuilder.pushStyle(
                    TextSpanStyle(
                        AppTheme.colors(composer).accent, 0L, TextWeight.bold, null, null, null, null, 0L, null, null,
                        null, 0L, null, null, 65530,
                    ),
                )
                try {
                    secondBuilder.append(StringResourceProvider.getString(2131886808, composer))
                } finally {
                    secondBuilder.pop(secondStyleIndex)
                }
                composer.end(false)
                val secondText = secondBuilder.build()
                composer.end(false)
                BenefitCard.renderBenefitCard(
                    secondText, VectorResources.vectorResource(2131231001, composer, 6), null, composer, 0,
                )

                composer.startReplaceGroup(-43239634)
                // The third text opens with the styled span and ends with plain text.
                val thirdBuilder = RichTextBuilder()
                composer.startReplaceGroup(-43238061)
                val thirdStyleIndex = thirdBuilder.pushStyle(
                    TextSpanStyle(
                        AppTheme.colors(composer).accent, 0L, TextWeight.bold, null, null, null, null, 0L, null, null,
                        null, 0L, null, null, 65530,
                    ),
                )
                try {
                    thirdBuilder.append(StringResourceProvider.getString(2131886806, composer))
                } finally {
                    thirdBuilder.pop(thirdStyleIndex)
                }
                composer.end(false)
                thirdBuilder.append(StringResourceProvider.getString(2131886805, composer))
                val thirdText = thirdBuilder.build()
                composer.end(false)
                BenefitCard.renderBenefitCard(
                    thirdText, VectorResources.vectorResource(2131231070, composer, 6), null, composer, 0,
                )

                composer.startReplaceGroup(-43212952)
                // The fourth text has the same shape as the third: styled first, then plain.
                val fourthBuilder = RichTextBuilder()
                composer.startReplaceGroup(-43211376)
                val fourthStyleIndex = fourthBuilder.pushStyle(
                    TextSpanStyle(
                        AppTheme.colors(composer).accent, 0L, TextWeight.bold, null, null, null, null, 0L, null, null,
                        null, 0L, null, null, 65530,
                    ),
                )
                try {
                    fourthBuilder.append(StringResourceProvider.getString(2131886803, composer))
                } finally {
                    fourthBuilder.pop(fourthStyleIndex)
                }
                composer.end(false)
                fourthBuilder.append(StringResourceProvider.getString(2131886802, composer))
                val fourthText = fourthBuilder.build()
                composer.end(false)
                BenefitCard.renderBenefitCard(
                    fourthText, VectorResources.vectorResource(2131231059, composer, 6), null, composer, 0,
                )

                // A trailing spacer built from `p1` is the last child of the scrollable list.
                SpacerComposables.spacer(composer, androidx.compose.foundation.layout.a.j(EmptyModifier, p1))
                // The first `end(true)` closes the scrollable list node and the second closes the
                // outer column, matching the order they were opened.
                composer.end(true)
                composer.end(true)
            }
        }

        else -> run {
            // Runs for index 29 and for any other index not matched above.
            val composer = p2 as UiComposer
            val changed = (p3 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val image = VectorResources.vectorResource(2131230983, composer, 6)
                val description = StringResourceProvider.getString(2131886681, composer)
                // The icon modifier uses 144f here, where the padded intro icon uses 140f.
                val iconModifier = androidx.compose.foundation.layout.c.j(EmptyModifier, 144f)
                // The colours local is held once and consumed twice, for the tint and the headline
                // colour.
                val colorsLocal = ThemeLocals.colors
                val tint = (composer.consume(colorsLocal) as AppColors).iconTint
                // The same API-level split between blend and Porter-Duff filters as the padded
                // intro icon, built inline.
                ImageComposables.vectorImage(
                    image, description, iconModifier, null,
                    TintColorFilter(
                        tint, 5,
                        if (Build.VERSION.SDK_INT >= 29) BlendFilterApi29.createFilter(tint, 5)
                        else PorterDuffColorFilter(ComposeUtils.toArgb(tint), BlendModes.toPorterDuffMode(5)),
                    ),
                    composer, 384, 56,
                )
                SpacerComposables.spacer(composer, androidx.compose.foundation.layout.c.d(EmptyModifier, 40f))
                val headline = StringResourceProvider.getString(2131886682, composer)
                val headlineStyle = (composer.consume(ThemeLocals.typography) as AppTypography).headline
                // Only a headline is emitted here, with no description text after it.
                TextSlotComposable.text(
                    headline, null, (composer.consume(colorsLocal) as AppColors).text, 0L, null, null, null, 0L,
                    null, TextAlignValue(3), 0L, 0, false, 0, 0, null, headlineStyle, composer, 0, 0, 65018,
                )
            }
        }
    }

    companion object {
        @JvmField
        val centeredIntroContent = ComposeScreenLambda(0)
        @JvmField
        val bottomSheetEmptyContent = ComposeScreenLambda(1)
        @JvmField
        val paddedEmptyContent = ComposeScreenLambda(2)
        /**
         * Index 3 runs the branch that does nothing at all, not even the skip check.
         */
        @JvmField
        val aboutPlaceholderContent = ComposeScreenLambda(3)
        @JvmField
        val centeredTextContent = ComposeScreenLambda(4)
        @JvmField
        val centeredEmptyContent = ComposeScreenLambda(5)
        @JvmField
        val unusedParamContent = ComposeScreenLambda(6)
        @JvmField
        val buttonContent = ComposeScreenLambda(7)
        @JvmField
        val unusedParamContentTwo = ComposeScreenLambda(8)
        @JvmField
        val scaffoldWithInsetsContent = ComposeScreenLambda(9)
        @JvmField
        val snackbarPlainContent = ComposeScreenLambda(10)
        @JvmField
        val emptyTopBarContent = ComposeScreenLambda(11)
        @JvmField
        val upsellContent = ComposeScreenLambda(12)
        @JvmField
        val centeredHeaderContent = ComposeScreenLambda(13)
        @JvmField
        val snackbarWithActionContent = ComposeScreenLambda(14)
        @JvmField
        val topBarContent = ComposeScreenLambda(15)
        @JvmField
        val snackbarStyledContent = ComposeScreenLambda(16)
        @JvmField
        val snackbarEmptyContent = ComposeScreenLambda(17)
        @JvmField
        val topBarTitleContent = ComposeScreenLambda(18)
        @JvmField
        val topBarSubtitleContent = ComposeScreenLambda(19)
        @JvmField
        val snackbarBareContent = ComposeScreenLambda(20)
        @JvmField
        val snackbarIconContent = ComposeScreenLambda(21)
        @JvmField
        val paddedIntroContent = ComposeScreenLambda(22)
        @JvmField
        val itemSpacerContent = ComposeScreenLambda(23)
        @JvmField
        val scaffoldEmptyContent = ComposeScreenLambda(24)
        @JvmField
        val emptyScopeContent = ComposeScreenLambda(25)
        @JvmField
        val scaffoldEmptyTwoContent = ComposeScreenLambda(26)
        @JvmField
        val upsellPaddedContent = ComposeScreenLambda(27)
        @JvmField
        val paddedUpsellContent = ComposeScreenLambda(28)
        /**
         * Index 29 has no branch of its own and runs the else branch.
         */
        @JvmField
        val shortcutsContent = ComposeScreenLambda(29)
    }
}
