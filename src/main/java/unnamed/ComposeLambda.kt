/*
 * Supplies the bodies of several composable lambdas through one class. invoke picks a branch by
 * switchingField, casts the composer and the captured bodyFunction to the types that branch needs,
 * and emits UI through shared helper objects. Every branch first checks whether recomposition may
 * be skipped, and if so only tells the composer to jump to the end of its group. Branches that lay
 * out a column open a reusable node, apply measure policy, locals, key hash and modifier in that
 * order, emit their children, then close the node. Callbacks built in branches 3 and 4 are cached
 * in the composer's remembered slots, so recompositions reuse the same instance.
 */
package unnamed

import android.graphics.PorterDuffColorFilter
import android.os.Build
import unnamed.LoadingScreenState as ScreenState

// Composable lambda bodies, selected by switchingField.
class ComposeLambda(
    @JvmField val switchingField: Int,
    @JvmField val bodyFunction: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * changed carries the parent's change bits as a Number, and only its low two bits are read.
     * Each branch returns Unit. A selector outside 0–10 falls through to the status-content
     * branch, so an unexpected value still casts bodyFunction to StatusModel.
     */
    override fun invoke(
        composable: Any?,
        changed: Any?,
    ): Any? {
        // Branches are independent and each re-casts its arguments. Passing a composer that is not
        // an AppComposer, or a bodyFunction of the wrong type for the selector, fails with
        // ClassCastException.
        when (switchingField) {
            0 -> {
                val composer = composable as AppComposer
                // When the low two bits equal 2 and the composer allows skipping, nothing below
                // runs. The composer jumps to the group end and keeps what was composed before.
                if (((changed as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val message = (bodyFunction as StatusUiState).message
                    // Code 3 is checked before severity. A message with code 3 and severity
                    // "warning" shows the spinner, not the warning icon.
                    if (message.code == 3) {
                        // Each outcome opens a replace group with its own key. Switching between
                        // spinner, icon and nothing is therefore treated as replacing content
                        // rather than updating it in place.
                        composer.startReplaceGroup(-1905718063)
                        ProgressIndicators.circularProgress(
                            6, 2, 0L, composer,
                            androidx.compose.foundation.layout.c.j(EmptyModifier.INSTANCE, 24f)
                        )
                        composer.endGroup(false)
                    } else if (message.severity == "warning") {
                        composer.startReplaceGroup(-1905712324)
                        val painter = ImageResources.loadPainter(2131231073, composer, 6)
                        // The tint is read from the LocalColors composition local, so the icon
                        // follows whichever palette is provided above this lambda.
                        val tint = (composer.consume(ThemeLocals.LocalColors) as ColorPalette).warningColor
                        // The color filter is built differently by platform. On API 29 and newer
                        // the factory builds it from the tint and blend value 5. On older versions
                        // a PorterDuffColorFilter gets the tint converted to ARGB and the same
                        // value mapped to a PorterDuff mode.
                        ImageViews.image(
                            painter, "warning icon", null, null,
                            TintFilter(
                                tint, 5,
                                if (Build.VERSION.SDK_INT >= 29) BlendFilterFactory.INSTANCE.create(tint, 5)
                                else PorterDuffColorFilter(ComposeUtils.toArgb(tint), BlendModes.toPorterDuffMode(5))
                            ),
                            composer, 48, 60
                        )
                        composer.endGroup(false)
                    } else {
                        // Even when nothing is shown, an empty group with a third key is opened
                        // and closed. This keeps the group structure consistent whichever way the
                        // branch goes.
                        composer.startReplaceGroup(1052741272)
                        composer.endGroup(false)
                    }
                }
                return Unit
            }

            // Renders an icon-and-text button from fixed string and drawable resources.
            // bodyFunction is the click action, passed straight to the button.
            1 -> {
                val composer = composable as AppComposer
                if (((changed as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val text = StringResources.getString(2131886238, composer)
                    val painter = ImageResources.loadPainter(2131230968, composer, 6)
                    IconButtons.iconTextButton(
                        text,
                        ModifierUtils.buttonModifier(EmptyModifier.INSTANCE),
                        painter,
                        bodyFunction as ClickAction,
                        composer,
                        0,
                        0
                    )
                }
                return Unit
            }

            // Shows the holder's label as plain text, with no style, color or modifier passed in.
            2 -> {
                val composer = composable as AppComposer
                if (((changed as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TextViews.text(
                        (bodyFunction as LabelHolder).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
                return Unit
            }

            // Shows a storage-permission prompt: a padded column with an explanation text and a
            // button. bodyFunction is granted, a MutableValue shared by the result callback, the
            // click callback and the granted-status check.
            3 -> {
                val composer = composable as AppComposer
                if (((changed as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val launchAction = ActivityHelpers.rememberAction(composer)
                    composer.startReplaceGroup(-777055188)
                    val granted = bodyFunction as MutableValue
                    val grantedChanged = composer.changed(granted)
                    var onResultSlot = composer.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    // The result callback is rebuilt only when granted differs from the value
                    // compared last time, or when the slot is still empty on first composition.
                    // Otherwise the cached ValueLambda is reused, so the permission helper
                    // receives a stable callback.
                    if (grantedChanged || onResultSlot === empty) {
                        onResultSlot = ValueLambda(granted, 0)
                        composer.updateRememberedValue(onResultSlot)
                    }
                    // This cast is unchecked. The slot holds either the fresh ValueLambda or the
                    // one stored by an earlier pass.
                    val onResult = onResultSlot as (Boolean) -> Unit
                    // Closes the replace group that wraps only the remembered callback, before the
                    // permission helper adds its own slots.
                    composer.endGroup(false)
                    val permission = PermissionHelpers.rememberPermission(
                        "android.permission.WRITE_EXTERNAL_STORAGE", onResult, composer
                    )
                    val status = permission.status()
                    // If the permission already reports granted, granted is set to true during
                    // composition, without waiting for the result callback.
                    if (status == GrantedStatus.INSTANCE) {
                        granted.setValue(true)
                    }
                    val arrangement = Arrangements.spacedBy(8f)
                    val alignment = Alignments.centerHorizontally
                    val baseModifier = EmptyModifier.INSTANCE
                    val padded = androidx.compose.foundation.layout.a.k(baseModifier, 24f)
                    val policy = ColumnLayout.measurePolicy(arrangement, alignment, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierUtils.materialize(composer, padded)
                    val factory = NodeSetters.factory
                    // Opens the column's node. createNode runs only while inserting new content;
                    // on recomposition the existing node is reused through useNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, local map, key hash and modifier are applied to the node
                    // in this order, before any child is emitted.
                    ComposeUtils.update(composer, policy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.update(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written on insertion, or when the current remembered slot
                    // holds a different value. This avoids rewriting it on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeKeys.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUtils.update(composer, materialized, NodeSetters.setModifier)
                    TextViews.text(
                        StringResources.getString(2131886870, composer),
                        androidx.compose.foundation.layout.c.c(baseModifier, 1.0f), 0L, 0L, null, null, null, 0L,
                        null, TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 48, 0, 130556
                    )
                    val buttonText = StringResources.getString(2131886869, composer)
                    val fullWidth = androidx.compose.foundation.layout.c.c(baseModifier, 1.0f)
                    composer.startReplaceGroup(1287544904)
                    // This uses or rather than ||, so changed() runs for all three inputs on every
                    // pass. Each call reads and records a slot, and the composer expects the same
                    // number of slots on every pass.
                    val clickChanged =
                        composer.changed(permission) or composer.changed(granted) or composer.changed(launchAction)
                    var onClickSlot = composer.rememberedValue()
                    if (clickChanged || onClickSlot === empty) {
                        // The click lambda captures the permission state, granted and
                        // launchAction. It is replaced whenever any of the three changes.
                        onClickSlot = ClickLambda(permission, granted, launchAction, 4)
                        composer.updateRememberedValue(onClickSlot)
                    }
                    val onClick = onClickSlot as () -> Unit
                    composer.endGroup(false)
                    PrimaryButtons.button(
                        buttonText, onClick, fullWidth, null, false, false, null, null, null, composer, 384, 504
                    )
                    // endGroup(true) closes the column node opened by startReusableNode. The
                    // earlier endGroup(false) calls closed only replace groups.
                    composer.endGroup(true)
                }
                return Unit
            }

            // Builds a column with a text reading "item - index" followed by a slider.
            // bodyFunction is the IntValueState holding the selected index.
            4 -> {
                val composer = composable as AppComposer
                if (((changed as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val arrangement = DefaultArrangements.DEFAULT
                    val alignment = Alignments.centerHorizontally
                    val baseModifier = EmptyModifier.INSTANCE
                    val policy = ColumnLayout.measurePolicy(arrangement, alignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierUtils.materialize(composer, baseModifier)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.update(composer, policy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.update(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeKeys.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUtils.update(composer, materialized, NodeSetters.setModifier)
                    val labels: List<*> = ResourceLists.rememberLabels(composer)
                    val selection = bodyFunction as IntValueState
                    // The index goes straight into labels, so it must be within the list. With
                    // labels [Red, Green, Blue] and selection 2 the text is "Blue - 2"; selection
                    // 3 would throw IndexOutOfBoundsException.
                    val item = labels[selection.intValue()]
                    val index = selection.intValue()
                    val label = "$item - $index"
                    val labelStyle = (composer.consume(ThemeLocals.LocalTypography) as TypographySet).labelStyle
                    TextViews.text(
                        label, null, (composer.consume(ThemeLocals.LocalColors) as ColorPalette).labelColor, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65530
                    )
                    // The slider position is the index as a float, so selection 4 is passed as
                    // 4.0f.
                    val position = selection.intValue().toFloat()
                    composer.startReplaceGroup(1880890784)
                    var onChangeSlot = composer.rememberedValue()
                    // Unlike branch 3, this slot has no change check. The SliderChangeLambda built
                    // on first composition, capturing the selection object seen then, is kept for
                    // as long as the slot exists.
                    if (onChangeSlot === ComposerDefaults.EMPTY) {
                        onChangeSlot = SliderChangeLambda(selection, 0)
                        composer.updateRememberedValue(onChangeSlot)
                    }
                    val onChange = onChangeSlot as (Float) -> Unit
                    composer.endGroup(false)
                    Sliders.slider(position, 10.0f, true, onChange, null, 0.0f, null, null, composer, 200112, 208)
                    // Closes the column node opened above, after both the text and the slider have
                    // been emitted as its children.
                    composer.endGroup(true)
                }
                return Unit
            }

            // Forwards to the optional content lambda with a changed value of 0. A null content
            // renders nothing.
            5 -> {
                val composer = composable as AppComposer
                if (((changed as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val content = bodyFunction as ((Any?, Any?) -> Any?)?
                    content?.invoke(composer, 0)
                }
                return Unit
            }

            // Shows the loading overlay only while the screen state's progress is visible.
            // Otherwise this pass emits nothing.
            6 -> {
                val composer = composable as AppComposer
                if (((changed as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else if ((bodyFunction as ScreenState).progress.visible) {
                    LoadingViews.loadingOverlay(0, 1, composer, null)
                }
                return Unit
            }

            // Here bodyFunction is the string itself, drawn in the theme's caption style and
            // secondary color.
            7 -> {
                val composer = composable as AppComposer
                if (((changed as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val captionStyle = (composer.consume(ThemeLocals.LocalTypography) as TypographySet).captionStyle
                    val color = (composer.consume(ThemeLocals.LocalColors) as ColorPalette).secondaryColor
                    TextViews.text(
                        bodyFunction as String, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, captionStyle, composer, 0, 0, 65530
                    )
                }
                return Unit
            }

            // Builds a top-aligned, start-aligned column: the title in title style, a spacer built
            // with a 32f modifier, then the message in body style. Both styles come from the same
            // LocalTypography local.
            8 -> {
                val composer = composable as AppComposer
                if (((changed as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val baseModifier = EmptyModifier.INSTANCE
                    val policy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierUtils.materialize(composer, baseModifier)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.update(composer, policy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.update(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeKeys.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUtils.update(composer, materialized, NodeSetters.setModifier)
                    val entry = bodyFunction as TitledMessage
                    val title = entry.title
                    val typography = ThemeLocals.LocalTypography
                    TextViews.text(
                        title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typography) as TypographySet).titleStyle, composer, 0, 0, 65534
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.d(baseModifier, 32f))
                    val bodyStyle = (composer.consume(typography) as TypographySet).bodyStyle
                    TextViews.text(
                        entry.message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyStyle, composer, 0, 0, 65534
                    )
                    composer.endGroup(true)
                }
                return Unit
            }

            // Same column shape as branch 8, but with the title in the large title style and
            // primary color, a 16f spacer, and a formatted detail line below.
            9 -> {
                val composer = composable as AppComposer
                if (((changed as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val baseModifier = EmptyModifier.INSTANCE
                    val policy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierUtils.materialize(composer, baseModifier)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.update(composer, policy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.update(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeKeys.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUtils.update(composer, materialized, NodeSetters.setModifier)
                    // Holds exactly one format argument, the entry's detail. It is filled in just
                    // before the string resource is formatted.
                    val formatArgs = arrayOfNulls<Any>(1)
                    val entry = bodyFunction as TitledDetail
                    val title = entry.title
                    val typography = ThemeLocals.LocalTypography
                    val titleStyle = (composer.consume(typography) as TypographySet).titleLargeStyle
                    TextViews.text(
                        title, null, (composer.consume(ThemeLocals.LocalColors) as ColorPalette).primaryColor, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.d(baseModifier, 16f))
                    formatArgs[0] = entry.detail
                    TextViews.text(
                        StringResources.getFormattedString(2131886875, formatArgs, composer), null, 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.consume(typography) as TypographySet).bodyStyle, composer, 0, 0, 65534
                    )
                    composer.endGroup(true)
                }
                return Unit
            }

            // Same pattern as branch 1, but rendered as an action row with a different string and
            // drawable. bodyFunction again supplies the click action.
            10 -> {
                val composer = composable as AppComposer
                if (((changed as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val text = StringResources.getString(2131886227, composer)
                    val painter = ImageResources.loadPainter(2131230991, composer, 6)
                    ActionRows.actionRow(
                        text,
                        ModifierUtils.buttonModifier(EmptyModifier.INSTANCE),
                        0L,
                        painter,
                        bodyFunction as ClickAction,
                        null,
                        composer,
                        0
                    )
                }
                return Unit
            }

            else -> {
                // Handles any other selector: status content from the StatusModel, followed by a
                // spacer built with a 4f modifier.
                val composer = composable as AppComposer
                if (((changed as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    StatusViews.statusContent(bodyFunction as StatusModel, null, composer, 0)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.j(EmptyModifier.INSTANCE, 4f))
                }
                return Unit
            }
        }
    }
}
