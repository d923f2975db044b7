/*
 * Draws a text field, an option picker, a checkbox, a plan card and the settings route and screen
 * against an explicit composer. It also holds small thread, text and bit helpers. Each drawing
 * method opens a restart group and folds each argument's change report into a 3-bit slot of an
 * Int: slot i sits at bits 1+3i to 3+3i, and bit 0 is kept apart. If every slot reads unchanged,
 * the method skips its body; otherwise it emits nodes and children. Before returning it stores an
 * update block that calls the same method again, with flags passed through updateChangedFlags and
 * bit 0 set.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Looper
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.util.AbstractCollection
import java.util.Locale
import java.util.concurrent.Executor
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Subclasses may override the two text hooks, and both return null by default. Every other member
 * is static through the companion, so none of them read instance state.
 */
abstract class XmpMotionPhotoParser {

    open fun title(): String? = null

    open fun subtitle(): String? = null

    companion object {
        @JvmField
        val lock = Any()

        /**
         * Slots are onValueChange at bits 1-3, value at 4-6, placeholder at 7-9 and modifier at
         * 10-12; composer has no slot. A slot that is already nonzero in changed is taken as
         * given. A zero slot gets the changed code (4, shifted) or the unchanged code (2,
         * shifted), depending on the composer's check.
         */
        @JvmStatic
        fun placeholderTextField(
            onValueChange: Function1<*, *>,
            value: String,
            placeholder: String,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1800135495)
            // Example for the first slot: if changed is 0 and changedInstance reports a
            // difference, dirty becomes 4; with no difference it becomes 2.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onValueChange)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(value)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(placeholder)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            // 0x493 tests bit 0 plus the low bit of each of the four slots, and 1170 (0x492)
            // requires bit 0 clear and all four low bits set. A changed value puts 32 into its
            // slot, leaving bit 4 clear, so the body runs. A restarted call carries bit 0, so it
            // never skips here.
            if ((dirty and 0x493) == 1170 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                // The theme colors are read three times: primary for the text style and the
                // cursor, outline for the placeholder.
                val colorsLocal = ThemeLocals.colors
                val textStyle = SimpleTextStyle((composer.consume(colorsLocal) as AppColors).primary)
                val cursorColor = (composer.consume(colorsLocal) as AppColors).primary
                val placeholderColor = (composer.consume(colorsLocal) as AppColors).outline
                // textField takes value before onValueChange, so the slots below are moved to that
                // function's argument positions.
                val shifted = dirty shr 3
                // shifted and 0xe moves value's slot (bits 4-6) to slot 0, and dirty shl 3 and
                // 0x70 moves onValueChange (bits 1-3) to slot 1. shifted and 0x380 moves modifier
                // (bits 10-12) to slot 2. dirty shl 15 and 0x1c00000 moves placeholder (bits 7-9)
                // to bits 22-24, the slot of the eighth argument, which is where placeholder is
                // passed. All other slots stay zero, so textField checks those arguments itself.
                UiWidgets.textField(
                    value, onValueChange, modifier, textStyle, cursorColor, null, placeholderColor, placeholder,
                    false, false, true, null, null, null, null, null, composer,
                    (shifted and 0x380) or ((shifted and 0xe) or ((dirty shl 3) and 0x70)) or ((dirty shl 15) and 0x1c00000),
                    6, 64288
                )
            }
            // When a scope comes back, its update block re-enters this method with the same
            // arguments and the composer supplied at restart time.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = { nextComposer: UiComposer, _: Int ->
                    placeholderTextField(onValueChange, value, placeholder, modifier, nextComposer, updateChangedFlags(changed or 1))
                }
            }
        }

        /**
         * Only onSelect has a slot (bits 1-3). The skip test (dirty and 3) == 2 needs bit 0 clear
         * and the unchanged bit set. A changed onSelect (4) or a restart (bit 0) therefore always
         * draws the body.
         */
        @JvmStatic
        fun optionPickerContent(onSelect: Function1<*, *>, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1681741629)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onSelect)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 3) == 2 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                // Builds one column whose modifier chain starts at root and is made vertically
                // scrollable with a remembered scroll state. The column holds a 16f spacer, the
                // header, another 16f spacer, the list and a closing 80f spacer.
                val root = ModifierRoot.instance
                val scrollModifier = ScrollSupport.verticalScroll(
                    androidx.compose.foundation.layout.a.m(
                        androidx.compose.foundation.a.b(
                            androidx.compose.foundation.layout.c.b(root, 1.0f), UiColors.backdrop, Shapes.rectangle
                        ),
                        32f, 0.0f, 2
                    ),
                    ScrollSupport.rememberScrollState(composer)
                )
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, UiDefaults.alignStart, composer, 0)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, scrollModifier)
                val factory = NodeOps.nodeFactory
                // Node protocol, repeated in the methods below: startReusableNode, then create a
                // node only while inserting and reuse the current one otherwise. Next push the
                // measure policy, locals, key hash and modifier in that order. endGroup(true)
                // finally closes the node, so every start must be matched by that end call.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.update(composer, columnPolicy, NodeOps.setMeasurePolicy)
                NodeUpdates.update(composer, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                // The key hash is written only when inserting or when the remembered value
                // differs, so an unchanged node skips the write.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdates.update(composer, materialized, NodeOps.setModifier)
                val spacing = 16f
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.d(root, spacing))
                OptionsHeader.render(null, composer, 0)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.d(root, spacing))
                // dirty and 0xe forwards onSelect's own slot, because onSelect is handed on as the
                // list's callback.
                OptionsList.render(dirty and 0xe, composer, null, onSelect)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.d(root, 80f))
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = { nextComposer: UiComposer, _: Int ->
                    optionPickerContent(onSelect, nextComposer, updateChangedFlags(changed or 1))
                }
            }
        }

        /**
         * Slots are checked at bits 1-3, onCheckedChange at 4-6, modifier at 7-9 and shape at
         * 10-12. The modifier slot is always set to 0x180 (both low bits). The shape slot is set
         * to 0x400 when the caller left it zero, so these two slots never block a skip on their
         * own.
         */
        @JvmStatic
        fun selectableCheckBox(
            checked: Boolean,
            onCheckedChange: Function1<*, *>?,
            modifier: UiModifier,
            shape: UiShape,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(109659727)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedFlag(checked)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onCheckedChange)) 32 else 16)
            }
            var dirtyWithDefaults = dirty or 0x180
            if ((changed and 0xc00) == 0) {
                dirtyWithDefaults = dirty or 0x580
            }
            val usedModifier: UiModifier
            val usedShape: UiShape
            if ((dirtyWithDefaults and 0x493) == 1170 && composer.canSkip()) {
                composer.skipToGroupEnd()
                usedModifier = modifier
                usedShape = shape
            } else {
                // On a restart (bit 0) while the defaults are still valid, the modifier and shape
                // passed in are kept. Otherwise root and ShapeDefaults.rounded are used. In both
                // branches flags has the shape slot, bits 10-12, cleared.
                composer.startDefaults()
                val root = ModifierRoot.instance
                val flags: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    flags = dirtyWithDefaults and 0x1c00.inv()
                    usedModifier = modifier
                    usedShape = shape
                } else {
                    usedShape = ShapeDefaults.rounded
                    flags = dirtyWithDefaults and 0x1c00.inv()
                    usedModifier = root
                }
                composer.endDefaults()
                // The box is clipped to the resolved shape, and the fill or border below uses the
                // same shape.
                val clipped = ModifierExtensions.clip(androidx.compose.foundation.layout.c.j(usedModifier, 24f), usedShape)
                val decoration: UiModifier
                // Checked draws with the primary color; unchecked draws a 2f border in the outline
                // color. Each branch opens its own replace group with a distinct key and closes it
                // before leaving.
                if (checked) {
                    composer.startReplaceGroup(-1740947647)
                    decoration = androidx.compose.foundation.a.b(
                        root, (composer.consume(ThemeLocals.colors) as AppColors).primary, usedShape
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1740944368)
                    decoration = ModifierExtensions.border(
                        root, 2f, (composer.consume(ThemeLocals.colors) as AppColors).outline, usedShape
                    )
                    composer.endGroup(false)
                }
                val boxModifier = clipped.then(decoration)
                // A null onCheckedChange turns toggling off, but the box is still drawn.
                val enabled = onCheckedChange != null
                composer.startReplaceGroup(-1740936446)
                // (flags and 0xe) == 4 means checked was reported changed, and (flags and 0x70) ==
                // 32 means onCheckedChange was. Either one rebuilds the remembered handler, which
                // captures both values. Example: flags 0x12 marks both as unchanged, so the stored
                // handler is reused.
                val invalid = ((flags and 0xe) == 4) or ((flags and 0x70) == 32)
                var toggleHandler = composer.rememberedValue()
                if (invalid || toggleHandler === ComposerConstants.empty) {
                    toggleHandler = CheckedChangeHandler(0, onCheckedChange, checked)
                    composer.updateRememberedValue(toggleHandler)
                }
                @Suppress("UNCHECKED_CAST")
                val onToggle = toggleHandler as Function1<*, *>
                composer.endGroup(false)
                val toggleModifier = UiWidgets.toggleable(boxModifier, enabled, onToggle)
                val boxPolicy = BoxLayout.measurePolicy(UiDefaults.alignTopStart, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, toggleModifier)
                val factory = NodeOps.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.update(composer, boxPolicy, NodeOps.setMeasurePolicy)
                NodeUpdates.update(composer, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdates.update(composer, materialized, NodeOps.setModifier)
                // The check icon is drawn only when checked, tinted onPrimary. API 29 and later
                // use the filter from BlendFilterApi29; older releases build a
                // PorterDuffColorFilter with the mode from toPorterDuffMode(5).
                composer.startReplaceGroup(-1446399504)
                if (checked) {
                    val iconModifier = androidx.compose.foundation.layout.c.j(root, 16f)
                    val painter = ResourcePainters.painter(2131230982, composer, 6)
                    val tint = (composer.consume(ThemeLocals.colors) as AppColors).onPrimary
                    UiPrimitives.image(
                        painter, null, iconModifier, null,
                        TintFilter(
                            tint, 5,
                            if (Build.VERSION.SDK_INT >= 29) BlendFilterApi29.instance.create(tint, 5)
                            else PorterDuffColorFilter(NodeUpdates.colorToArgb(tint), ModifierExtensions.toPorterDuffMode(5))
                        ),
                        composer, 432, 56
                    )
                }
                composer.endGroup(false)
                // Closes the box node opened by startReusableNode above.
                composer.endGroup(true)
            }
            // The update block passes usedModifier and usedShape, so a restart with valid defaults
            // keeps the values this call resolved.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = { nextComposer: UiComposer, _: Int ->
                    selectableCheckBox(checked, onCheckedChange, usedModifier, usedShape, nextComposer, updateChangedFlags(changed or 1))
                }
            }
        }

        /**
         * Slots are model at bits 1-3, onSquareClick at 4-6 and modifier at 7-9. The test 0x93 ==
         * 146 requires bit 0 clear and all three low bits set.
         */
        @JvmStatic
        fun planSquare(
            model: PlanSquareModel,
            onSquareClick: Function1<*, *>,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-821690747)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(model)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSquareClick)) 32 else 16)
            }
            val flags = if ((changed and 0x180) == 0) dirty or (if (composer.changed(modifier)) 256 else 128) else dirty
            if ((flags and 0x93) == 146 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                // Colors by case: the background is primary when selected and surface otherwise.
                // The border is highlight when selected, primary when only featured, and border
                // otherwise. Text is onPrimary when selected and onSurface otherwise.
                val background: Long
                if (model.selected) {
                    composer.startReplaceGroup(1667722333)
                    background = (composer.consume(ThemeLocals.colors) as AppColors).primary
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1667777048)
                    background = (composer.consume(ThemeLocals.colors) as AppColors).surface
                    composer.endGroup(false)
                }
                val selected = model.selected
                val featured = model.featured
                val borderColor: Long
                if (selected) {
                    composer.startReplaceGroup(-1608764539)
                    borderColor = (composer.consume(ThemeLocals.colors) as AppColors).highlight
                    composer.endGroup(false)
                } else if (featured) {
                    composer.startReplaceGroup(-1608762334)
                    borderColor = (composer.consume(ThemeLocals.colors) as AppColors).primary
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1608760728)
                    borderColor = (composer.consume(ThemeLocals.colors) as AppColors).border
                    composer.endGroup(false)
                }
                val contentColor: Long
                if (selected) {
                    composer.startReplaceGroup(1668095418)
                    contentColor = (composer.consume(ThemeLocals.colors) as AppColors).onPrimary
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1668152830)
                    contentColor = (composer.consume(ThemeLocals.colors) as AppColors).onSurface
                    composer.endGroup(false)
                }
                // The outer column carries the caller's modifier at alpha 1.0. It stacks the
                // header text, a divider spacer and the clickable card.
                val outerModifier = UiFunctions.alpha(modifier, 1.0f)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, UiDefaults.alignStart, composer, 0)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, outerModifier)
                val factory = NodeOps.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                NodeUpdates.update(composer, columnPolicy, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                NodeUpdates.update(composer, locals, setLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                NodeUpdates.update(composer, materialized, setModifier)
                // Uppercasing with Locale.ROOT gives the same letters on every device locale,
                // avoiding language rules such as the Turkish dotted i.
                val header = StringResources.get(2131886783, composer).uppercase(Locale.ROOT)
                val colorsLocal = ThemeLocals.colors
                val headerColor = (composer.consume(colorsLocal) as AppColors).onPrimary
                val typographyLocal = ThemeLocals.typography
                val headerStyle = (composer.consume(typographyLocal) as AppTypography).label
                val root = ModifierRoot.instance
                // The header is composed for every square. featured only chooses its alpha, 1.0 or
                // 0.0, so a plain square still holds the header text, just invisible.
                val headerModifier = androidx.compose.foundation.a.b(
                    androidx.compose.foundation.layout.c.c(UiFunctions.alpha(root, if (featured) 1.0f else 0.0f), 1.0f),
                    (composer.consume(colorsLocal) as AppColors).primary, PlanShapes.headerFill
                )
                val borderWidth = 1f
                Texts.text(
                    header,
                    androidx.compose.foundation.layout.a.l(
                        ModifierExtensions.border(headerModifier, borderWidth, borderColor, PlanShapes.headerBorder), 12f, 8f
                    ),
                    headerColor, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 1, 0, null,
                    headerStyle, composer, 0, 3072, 56824
                )
                // Divider by case: featured and selected gives alpha 0. Featured alone gives alpha
                // 1 with the primary color. Not featured gives alpha 1 with a transparent color.
                // So the divider shows only on a featured square that is not selected.
                val dividerAlpha = if (featured && selected) 0.0f else 1.0f
                val dividerModifier = androidx.compose.foundation.layout.c.c(
                    androidx.compose.foundation.layout.c.d(UiFunctions.alpha(root, dividerAlpha), borderWidth), 1.0f
                )
                composer.startReplaceGroup(1829564229)
                val dividerColor = if (featured) (composer.consume(colorsLocal) as AppColors).primary else UiColors.transparent
                composer.endGroup(false)
                Spacers.spacer(composer, androidx.compose.foundation.a.b(dividerModifier, dividerColor, Shapes.rectangle))
                val horizontalAlignment = UiDefaults.alignCenterHorizontally
                val arrangement = Arrangements.spacedBy(4f, UiDefaults.alignCenter)
                // Both the fill and the border use the featured shapes when featured and the plain
                // shape otherwise; the border color is the one chosen above.
                val cardModifier = androidx.compose.foundation.layout.a.d(
                    ModifierExtensions.border(
                        androidx.compose.foundation.a.b(root, background, if (featured) PlanShapes.featuredFill else PlanShapes.plain),
                        borderWidth, borderColor, if (featured) PlanShapes.featuredBorder else PlanShapes.plain
                    ),
                    1.0f
                )
                composer.startReplaceGroup(1829585504)
                // A changed model (slot 0 == 4) or a changed onSquareClick (slot 1 == 32) rebuilds
                // the click handler, which captures both.
                val invalid = ((flags and 0x70) == 32) or ((flags and 0xe) == 4)
                var clickHandler = composer.rememberedValue()
                if (invalid || clickHandler === ComposerConstants.empty) {
                    clickHandler = SquareClickHandler(model, onSquareClick)
                    composer.updateRememberedValue(clickHandler)
                }
                val onClick = clickHandler as Function0<*>
                composer.endGroup(false)
                val clickableModifier = UiWidgets.clickable(cardModifier, onClick)
                // The inner column reuses the node factory and setters fetched for the outer
                // column, and follows the same create-or-reuse order.
                val innerPolicy = ColumnLayout.measurePolicy(arrangement, horizontalAlignment, composer, 54)
                val innerKeyHash = composer.compoundKeyHash
                val innerLocals = composer.currentLocals()
                val innerMaterialized = ModifierMaterializer.materialize(composer, clickableModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.update(composer, innerPolicy, setMeasurePolicy)
                NodeUpdates.update(composer, innerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                    ComposeHelpers.applyKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                NodeUpdates.update(composer, innerMaterialized, setModifier)
                val plan = model.plan
                Texts.text(
                    StringResources.get(PlanLabels.nameRes(plan.type), composer), null, contentColor, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(typographyLocal) as AppTypography).title, composer, 0, 0, 65530
                )
                val priceStyle = (composer.consume(typographyLocal) as AppTypography).price
                PriceText.render(plan.price, null, priceStyle, contentColor, composer, 0)
                // Only ordinals 0 and 1 have a label. Any other period constant throws
                // MissingBranchException, so a new constant needs its own branch here.
                val periodRes = when (plan.period.ordinal) {
                    0 -> 2131886777
                    1 -> 2131886778
                    else -> throw MissingBranchException(0)
                }
                Texts.text(
                    StringResources.get(periodRes, composer), null, contentColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, (composer.consume(typographyLocal) as AppTypography).period, composer,
                    0, 0, 65530
                )
                // The card column closes first and then the outer column, the reverse of the order
                // they were opened.
                composer.endGroup(true)
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = { nextComposer: UiComposer, _: Int ->
                    planSquare(model, onSquareClick, modifier, nextComposer, updateChangedFlags(changed or 1))
                }
            }
        }

        /**
         * The six callbacks use bits 1-18 and viewModel uses bits 19-21. viewModel is never
         * checked by the composer: a zero slot is simply marked with 0x80000, its unchanged bit.
         * The skip test 0x92493 == 599186 then requires bit 0 clear and all seven low bits set.
         */
        @JvmStatic
        fun settingsRoute(
            navigateToOptionTypeScreen: Function1<*, *>,
            navigateToWelcome: Function0<*>,
            onProfileClick: Function0<*>,
            onPersonalInformationClick: Function0<*>,
            onAccountSettingsClick: Function0<*>,
            onPlansAndBillingClick: Function0<*>,
            viewModel: SettingsViewModel,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1365933124)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(navigateToOptionTypeScreen)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(navigateToWelcome)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onProfileClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPersonalInformationClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAccountSettingsClick)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlansAndBillingClick)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or 0x80000
            }
            val usedViewModel: SettingsViewModel
            if ((0x92493 and dirty) == 599186 && composer.canSkip()) {
                composer.skipToGroupEnd()
                usedViewModel = viewModel
            } else {
                // On a restart with valid defaults, the passed viewModel is kept. Otherwise a
                // SettingsViewModel is always obtained from the current ViewModelStoreOwner, and a
                // missing owner throws IllegalStateException. Both branches clear the viewModel
                // slot (bits 19-21) from flags.
                composer.startDefaults()
                val flags: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    usedViewModel = viewModel
                    flags = dirty and 0x380000.inv()
                } else {
                    composer.startReplaceableGroup(1890788296)
                    val owner = ViewModelOwners.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = ViewModelFactories.create(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    // The owner's default extras are used when it provides them; any other owner
                    // gets the empty extras instance.
                    val extras = if (owner is HasDefaultExtras) owner.defaultExtras() else EmptyCreationExtras.instance
                    val created = UiFunctions.viewModel(SettingsViewModel::class.java, owner, factory, extras, composer)
                    composer.endGroup(false)
                    composer.endGroup(false)
                    usedViewModel = created as SettingsViewModel
                    flags = dirty and 0x380000.inv()
                }
                composer.endDefaults()
                // The collected state is read once per pass into state, and the same collected
                // object also keys the remembered option handler.
                val uiState = StateCollector.collect(usedViewModel.uiState, composer)
                val linkOpener = composer.consume(PlatformLocals.linkOpener) as LinkOpener
                val overlayState = SupportCalls.rememberOverlayState(composer)
                val noInputs = arrayOf<Any>()
                composer.startReplaceGroup(-1055946395)
                // The state factory is remembered once and never rebuilt. rememberSaveable, called
                // with no inputs, uses it to create sheetVisible.
                var stateFactory = composer.rememberedValue()
                val empty = ComposerConstants.empty
                if (stateFactory === empty) {
                    stateFactory = StateFactory(4)
                    composer.updateRememberedValue(stateFactory)
                }
                val initialState = stateFactory as Function0<*>
                composer.endGroup(false)
                val sheetVisible = Saveables.rememberSaveable(noInputs, null, initialState, composer, 3072, 6) as MutableValue
                val state = uiState.value as SettingsUiState
                composer.startReplaceGroup(-1055927325)
                // The option handler captures the view model, the navigation callback, the overlay
                // state, sheetVisible and the collected state. It is rebuilt if any of them is
                // reported changed; navigateDirty == 4 means the navigation callback changed.
                val inputsChanged = composer.changed(sheetVisible) or composer.changedInstance(usedViewModel) or composer.changed(uiState)
                val navigateDirty = flags and 0xe
                val invalidSelection = inputsChanged or (navigateDirty == 4) or composer.changed(overlayState)
                var optionSelection = composer.rememberedValue()
                if (invalidSelection || optionSelection === empty) {
                    optionSelection = OptionTypeSelection(usedViewModel, navigateToOptionTypeScreen, overlayState, sheetVisible, uiState)
                    composer.updateRememberedValue(optionSelection)
                }
                val onOptionSelected = optionSelection as Function1<*, *>
                composer.endGroup(false)
                composer.startReplaceGroup(-1055916875)
                // The link action is rebuilt only when the view model instance or the link opener
                // instance changes.
                val invalidLink = composer.changedInstance(usedViewModel) or composer.changedInstance(linkOpener)
                var linkAction = composer.rememberedValue()
                if (invalidLink || linkAction === empty) {
                    linkAction = ViewModelAction(usedViewModel, 7, linkOpener)
                    composer.updateRememberedValue(linkAction)
                }
                val onLinkAction = linkAction as Function0<*>
                composer.endGroup(false)
                composer.startReplaceGroup(-1055912805)
                // The welcome action is rebuilt when the view model changes or navigateToWelcome's
                // slot reads 32 (changed).
                val invalidWelcome = composer.changedInstance(usedViewModel) or ((flags and 0x70) == 32)
                var welcomeAction = composer.rememberedValue()
                if (invalidWelcome || welcomeAction === empty) {
                    welcomeAction = ViewModelAction(usedViewModel, navigateToWelcome)
                    composer.updateRememberedValue(welcomeAction)
                }
                val onWelcome = welcomeAction as Function0<*>
                composer.endGroup(false)
                // flags and 0x7ff80 keeps bits 7-18, the slots of the four click callbacks. Those
                // callbacks sit at the same argument positions (2 to 5) in settingsScreen. The
                // other slots go in as zero, so settingsScreen checks them itself.
                settingsScreen(
                    state, onOptionSelected, onProfileClick, onPersonalInformationClick, onAccountSettingsClick,
                    onPlansAndBillingClick, onLinkAction, onWelcome, composer, flags and 0x7ff80
                )
                // Both the dismiss and confirm handlers depend on the overlay state, sheetVisible
                // and the navigation callback; confirm also depends on the view model.
                composer.startReplaceGroup(-1055908366)
                val invalidDismiss = composer.changed(overlayState) or composer.changed(sheetVisible) or (navigateDirty == 4)
                var dismissAction = composer.rememberedValue()
                if (invalidDismiss || dismissAction === empty) {
                    dismissAction = OverlayNavigation(overlayState, navigateToOptionTypeScreen, sheetVisible)
                    composer.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as Function0<*>
                composer.endGroup(false)
                composer.startReplaceGroup(-1055901323)
                val invalidConfirm = composer.changedInstance(usedViewModel) or composer.changed(overlayState) or
                    composer.changed(sheetVisible) or (navigateDirty == 4)
                var confirmAction = composer.rememberedValue()
                if (invalidConfirm || confirmAction === empty) {
                    val navigation = ViewModelNavigation(usedViewModel, overlayState, navigateToOptionTypeScreen, sheetVisible, 8)
                    composer.updateRememberedValue(navigation)
                    confirmAction = navigation
                }
                val onConfirm = confirmAction as Function0<*>
                composer.endGroup(false)
                // OptionSheet is drawn after settingsScreen on every pass that is not skipped.
                OptionSheet.render(onDismiss, onConfirm, overlayState, composer, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The block captures usedViewModel, so a restart with valid defaults passes the
                // resolved view model back in instead of fetching a new one.
                scope.updateBlock = { nextComposer: UiComposer, _: Int ->
                    settingsRoute(
                        navigateToOptionTypeScreen, navigateToWelcome, onProfileClick, onPersonalInformationClick,
                        onAccountSettingsClick, onPlansAndBillingClick, usedViewModel, nextComposer,
                        updateChangedFlags(changed or 1)
                    )
                }
            }
        }

        /**
         * Eight argument slots cover bits 1-24. The test 0x492493 == 4793490 requires bit 0 clear
         * and the low bit of each slot set.
         */
        @JvmStatic
        fun settingsScreen(
            state: SettingsUiState,
            onOptionSelected: Function1<*, *>,
            onProfileClick: Function0<*>,
            onPersonalInformationClick: Function0<*>,
            onAccountSettingsClick: Function0<*>,
            onPlansAndBillingClick: Function0<*>,
            onLinkAction: Function0<*>,
            onWelcome: Function0<*>,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-229065759)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onOptionSelected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onProfileClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPersonalInformationClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAccountSettingsClick)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlansAndBillingClick)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onLinkAction)) 1048576 else 524288)
            }
            val flags = if ((0xc00000 and changed) == 0) {
                dirty or (if (composer.changedInstance(onWelcome)) 8388608 else 4194304)
            } else {
                dirty
            }
            if ((flags and 0x492493) == 4793490 && composer.canSkip()) {
                composer.skipToGroupEnd()
            } else {
                // expanded starts as false and is remembered with no keys. It therefore keeps its
                // value across recompositions even when the arguments change.
                composer.startReplaceGroup(-913587188)
                var expanded = composer.rememberedValue()
                if (expanded === ComposerConstants.empty) {
                    expanded = UiPrimitives.mutableState(false, UiDefaults.structuralPolicy)
                    composer.updateRememberedValue(expanded)
                }
                val expandedState = expanded as MutableValue
                composer.endGroup(false)
                // All the arguments and expandedState go into SettingsContent, which
                // ComposableLambdas.create wraps under a fixed key. The result is passed as the
                // scaffold's fourth argument.
                ScreenScaffold.render(
                    null, null, null,
                    ComposableLambdas.create(
                        73314901,
                        SettingsContent(
                            state, onProfileClick, onPersonalInformationClick, onAccountSettingsClick,
                            onPlansAndBillingClick, onLinkAction, onWelcome, expandedState, onOptionSelected
                        ),
                        composer
                    ),
                    composer, 3072, 7
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = { nextComposer: UiComposer, _: Int ->
                    settingsScreen(
                        state, onOptionSelected, onProfileClick, onPersonalInformationClick, onAccountSettingsClick,
                        onPlansAndBillingClick, onLinkAction, onWelcome, nextComposer, updateChangedFlags(changed or 1)
                    )
                }
            }
        }

        /**
         * Compares the calling thread's Looper with the main Looper. A thread without a Looper
         * gets null from myLooper and passes; only the main thread throws IllegalStateException.
         */
        @JvmStatic
        fun assertNotMainThread() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw IllegalStateException("On the main thread!")
            }
        }

        @JvmStatic
        fun areEqual(value: Int, other: Int): Boolean {
            return value == other
        }

        /**
         * Returns the index of the first newline at or after startIndex, or text.length if none
         * follows. A startIndex at or past the end returns text.length immediately. Example: in
         * "ab\ncd", start 0 gives 2 and start 3 gives 5. startIndex must not be negative.
         */
        @JvmStatic
        fun findLineEnd(text: CharSequence, startIndex: Int): Int {
            var index = startIndex
            val length = text.length
            while (index < length) {
                if (text[index] == '\n') {
                    return index
                }
                index++
            }
            return text.length
        }

        /**
         * Walks backwards and returns the index just after the nearest newline before startIndex,
         * or 0 if there is none. A startIndex that already follows a newline comes back unchanged.
         * Example: in "ab\ncd", start 4 checks 'c', then finds the newline at 2 and returns 3.
         * startIndex may equal text.length but must not exceed it.
         */
        @JvmStatic
        fun findLineStart(text: CharSequence, startIndex: Int): Int {
            var index = startIndex
            while (index > 0) {
                if (text[index - 1] == '\n') {
                    return index
                }
                index--
            }
            return 0
        }

        // Five-bit slice of the value starting at the given shift.
        @JvmStatic
        fun indexSegment(bitmap: Int, shift: Int): Int {
            // The result is always in 0..31. Example: bitmap 864 (0b1101100000) with shift 5 gives
            // 27.
            return (bitmap shr shift) and 0x1f
        }

        // Converts the recorded parameter change bits for a restarted call.
        @JvmStatic
        fun updateChangedFlags(flags: Int): Int {
            // lowBits picks the low bit of every 3-bit slot and highBits the middle bit. The
            // 0xc9249249 mask keeps bit 0 and each slot's top bit unchanged.
            val lowBits = 0x12492492 and flags
            val highBits = 0x24924924 and flags
            // Per slot, 0b10 (changed) becomes 0b01, while 0b01, 0b11 and 0b00 stay as they are.
            // Example: flags 4 (first slot changed) gives lowBits 0 and highBits 4, so 4 shr 1
            // yields 2. A restarted call therefore reads arguments that were changed last time as
            // unchanged.
            return (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
        }
    }
}
