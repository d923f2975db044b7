/*
 * Implements one three-argument composable lambda (receiver scope, composer, changed bits) whose
 * invoke picks a block by the selector. Selectors 0 through 9 and 11 run inline, 10 and 12 through
 * 27 go to private block methods, and any other value draws the credits bar. Each block casts
 * first and second to the types it reads, so a selector paired with values of other types fails on
 * first composition. Most blocks test the changed bits and skip when the composer allows it.
 * Layout blocks emit nodes through a fixed start, create-or-reuse, update, end sequence, and keep
 * callbacks in groups keyed on the captured values.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import androidx.compose.ui.Modifier as FillElement
import java.util.Locale

/**
 * Composable content blocks of several screens in one class; [kind] selects the block,
 * [first] and [second] hold the values that block captured.
 */
class CreditsScreenContent(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : Function3Lambda {

    /**
     * Fixes the selector at 23 and stores the lab state as first and the action as second, the
     * order labMediaSheet reads them in. The cast to ActionReference runs here, at construction,
     * so a non-null action of any other type throws before anything is composed, while null passes
     * through unchanged.
     */
    constructor(labState: ImageLabState?, onAction: Function0<*>?) : this(labState, 23, onAction as ActionReference?)

    /**
     * Fixes the selector at 10 and swaps the argument order. The item is stored in first and the
     * selection callback in second, which is how previewImageOverlay casts them back; passing them
     * to the primary constructor in call order would break both casts.
     */
    constructor(onSelect: Function1<*, *>?, item: PreviewItem?) : this(item, 10, onSelect)

    /**
     * Block 10 draws a select button in the top-end corner of the box. Its click action is a
     * PreviewSelectAction built from the captured callback and item and remembered in a group, so
     * recompositions hand the button the same instance until the callback or the item changes.
     */
    private fun previewImageOverlay(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        val boxScope = receiver as BoxLayoutScope
        val composer = composerValue as UiComposer
        val changed = (changedValue as Number).toInt()
        // When the caller left the receiver's change state unknown (the bits under mask 6 are
        // zero), the composer is asked whether the box scope changed, and 4 (changed) or 2
        // (unchanged) is merged in. A state already set by the caller is kept as is. Example:
        // changed = 0 with an equal scope gives dirty = 2.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(boxScope)) 4 else 2) else changed
        // Skipping needs the bits under 0x13 to equal exactly 18: the lowest bit clear and the
        // bits worth 2 and 16 set. In the example above, dirty = 2 masks to 2, not 18, so the body
        // still runs. Only when this test holds and the composer also reports that it is skipping
        // is the whole group skipped.
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            // Skipping keeps what the group emitted on the last pass; nothing below runs, so no
            // remembered value is read or replaced and no child is recomposed.
            composer.skipToGroupEnd()
        } else {
            // align is called on the box scope receiver, which is why this block needs a
            // BoxLayoutScope; any other receiver fails the cast at the top before anything is
            // emitted.
            val modifier = boxScope.align(
                androidx.compose.foundation.layout.a.k(ModifierRoot.INSTANCE, 8f),
                Alignments.topEnd
            )
            // The group brackets the remembered click action so its slot sits at the same position
            // on every pass. It is closed with endGroup(false) before the button is emitted, so
            // the button's own slots stay outside it.
            composer.startGroup(1919745152)
            val onSelect = second as Function1<*, *>?
            val selectChanged = composer.changed(onSelect)
            // The item may be null. Both the callback and the item act as keys, and or-ing the two
            // changed results evaluates both calls, so the composer records the current value of
            // each on every pass instead of stopping at the first change.
            val item = first as PreviewItem?
            val invalid = selectChanged or composer.changed(item)
            var action = composer.rememberedValue()
            // The action is rebuilt when a key changed or on first composition, when the slot
            // still holds the EMPTY marker. Otherwise the instance stored on the last pass is
            // reused, so the button receives a stable callback.
            if (invalid || action === ComposerMarkers.EMPTY) {
                action = PreviewSelectAction(onSelect, 6, item)
                composer.updateRememberedValue(action)
            }
            val onClick = action as Function0<*>
            composer.endGroup(false)
            // Changed bits of 0 leave the change state of every argument to be worked out inside
            // selectButton.
            PreviewControls.selectButton(onClick, modifier, composer, 0)
        }
        return Unit
    }

    /**
     * Block 12 draws the credits bar: a bordered row holding a clickable title, a clickable
     * balance cell with an icon and the credit count, and an add-credits icon whose action
     * navigates through the navigator held in first. It has no skip test, so every call rebuilds
     * it; the receiver is only cast and the changed bits only converted.
     */
    private fun creditsBarPrimary(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        // The cast only checks the receiver type; nothing below reads the visibility scope.
        receiver as VisibilityScope
        val composer = composerValue as UiComposer
        (changedValue as Number).toInt()
        val root = ModifierRoot.INSTANCE
        val barModifier = androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.c(root, 1.0f), 90f)
        // The theme colors are read through the composer twice, once for the surface behind the
        // bar and once for the outline of its border, so a theme change reaches both on the next
        // composition.
        val colorsKey = ThemeLocals.colors
        val withBackground = androidx.compose.foundation.a.b(
            barModifier,
            (composer.consume(colorsKey) as AppColors).surface,
            BasicShapes.rectangle
        )
        // The 16f margin is reused further down when the credits icon's modifier is built, so
        // changing it affects the icon as well as the bar.
        val margin = 16f
        val withMargin = androidx.compose.foundation.layout.a.o(withBackground, margin, 0.0f, margin, margin, 2)
        // One corner radius feeds both the clip and the border shape, so the clipped content and
        // the drawn outline follow the same rounded shape; editing this value changes both
        // together.
        val cornerRadius = 10f
        // The clip is applied first and the border is then added to the clipped modifier, with a
        // width of 1f and the theme outline color.
        val withBorder = DrawModifiers.border(
            DrawModifiers.clip(withMargin, RoundedShapes.rounded(cornerRadius)),
            1f,
            (composer.consume(colorsKey) as AppColors).outline,
            RoundedShapes.rounded(cornerRadius)
        )
        val horizontalPadding = 24f
        val rowModifier = androidx.compose.foundation.layout.a.o(withBorder, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
        val centerVertically = Alignments.centerVertically
        // The row spreads its children with spaceBetween and centres them vertically; the measure
        // policy is built fresh on each pass because the bar has no skip test.
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, centerVertically, composer, 54)
        // Emits the layout node of the row
        val keyHash = composer.compoundKeyHash
        // The composite key hash, the current locals and the materialized modifier are all
        // gathered before the node starts, because the setters below write them into the node
        // being created or reused.
        val locals = composer.currentLocals()
        val materialized = ModifierSupport.materialize(composer, rowModifier)
        val factory = NodeOps.factory
        // On first insertion a node is created from the factory; on recomposition the existing
        // node is reused, and the setters that follow bring it up to date. The order start, create
        // or use, set, children, end must be kept for the composer to match nodes.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
        val setLocals = NodeOps.setLocals
        NodeUpdater.set(composer, locals, setLocals)
        val setKeyHash = NodeOps.setKeyHash
        // The key hash is written only for a new node or when the hash stored in the slot differs,
        // so an ordinary recomposition with the same hash skips this update.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = NodeOps.setModifier
        NodeUpdater.set(composer, materialized, setModifier)
        // rowScope is a shared object instance rather than the receiver. Its weight calls give the
        // title and the balance cell 2 each and the add icon 1, a 2:2:1 ratio among the weighted
        // children.
        val rowScope = RowScopeObject.INSTANCE
        val title = StringResources.get(2131886226, composer)
        val typographyKey = ThemeLocals.typography
        val captionStyle = (composer.consume(typographyKey) as AppTypography).caption
        val white = BaseColors.white
        val titleModifier = rowScope.weight(root, 2.0f, true)
        // The title's click action has no keys: NoOpAction(5) is built on first composition and
        // reused from the slot afterwards. Blocks 16 and 18 use other tags and other group keys
        // for the same spot.
        composer.startGroup(-1374008408)
        var titleClick = composer.rememberedValue()
        val empty = ComposerMarkers.EMPTY
        if (titleClick === empty) {
            titleClick = NoOpAction(5)
            composer.updateRememberedValue(titleClick)
        }
        val onTitleClick = titleClick as Function0<*>
        composer.endGroup(false)
        TextViews.text(title, androidx.compose.foundation.a.e(titleModifier, false, null, onTitleClick, 7), white, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, captionStyle, composer, 384, 0, 65528)
        // The balance cell takes the same weight as the title and gets its own keyless remembered
        // action, NoOpAction(6), built once like the title's.
        val balanceModifier = rowScope.weight(root, 2.0f, true)
        composer.startGroup(-1373998936)
        var balanceClick = composer.rememberedValue()
        if (balanceClick === empty) {
            balanceClick = NoOpAction(6)
            composer.updateRememberedValue(balanceClick)
        }
        val onBalanceClick = balanceClick as Function0<*>
        composer.endGroup(false)
        val clickableBalance = androidx.compose.foundation.a.e(balanceModifier, false, null, onBalanceClick, 7)
        // The balance cell is a nested row that centres its children, so its icon, gap and count
        // stay together inside the cell's share of the bar.
        val balancePolicy = RowPolicies.rowPolicy(Arrangements.center, centerVertically, composer, 54)
        val balanceKeyHash = composer.compoundKeyHash
        val balanceLocals = composer.currentLocals()
        val balanceMaterialized = ModifierSupport.materialize(composer, clickableBalance)
        // A second node starts inside the bar. It reuses the factory and setters fetched for the
        // outer row and is closed by the endGroup(true) right after the credit count.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, balancePolicy, setMeasurePolicy)
        NodeUpdater.set(composer, balanceLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != balanceKeyHash) {
            KeyHashUpdater.update(balanceKeyHash, composer, balanceKeyHash, setKeyHash)
        }
        NodeUpdater.set(composer, balanceMaterialized, setModifier)
        // The credits icon is drawn through a blend color filter built from white and the blend
        // code 5; the platform filter underneath depends on the API level.
        val creditsIcon = VectorResources.load(2131230995, composer, 6)
        val iconModifier = androidx.compose.foundation.layout.c.j(root, margin)
        val filter: ColorFilter
        // API 29 and later get the filter from BlendFilterFactory. Older API levels convert white
        // to ARGB and map the same code 5 to a PorterDuff mode, so both paths derive the tint from
        // the same color and code.
        if (Build.VERSION.SDK_INT >= 29) {
            filter = BlendFilterFactory.INSTANCE.create(white, 5)
        } else {
            val argb = NodeUpdater.toArgb(white)
            val mode: PorterDuff.Mode = DrawModifiers.toPorterDuffMode(5)
            filter = PorterDuffColorFilter(argb, mode)
        }
        // BlendColorFilter keeps the color and the blend code alongside the platform filter chosen
        // above, and the image receives that wrapper.
        ImageViews.vectorImage(creditsIcon, "credits icon", iconModifier, null, BlendColorFilter(white, 5, filter), composer, 1573296, 56)
        val gap = 8f
        LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.m(root, gap))
        // The credit count is rendered through toString with no formatting applied here. second
        // must be a non-null AccountInfo, or this cast throws during composition.
        TextViews.text((second as AccountInfo).credits.toString(), null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, (composer.consume(typographyKey) as AppTypography).caption, composer, 384, 0, 65530)
        // Closes the balance node; it pairs with the startReusableNode of the balance cell, so the
        // count is its last child.
        composer.endGroup(true)
        // This gap separates the balance cell from the add icon, using the same 8f as the gap
        // between the icon and the count inside the cell.
        LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.m(root, gap))
        val addIcon = VectorResources.load(2131230992, composer, 6)
        val outline = (composer.consume(colorsKey) as AppColors).outline
        // Weight 1 here against 2 for the title and 2 for the balance cell gives the add icon the
        // smallest share of the three weighted children.
        val addModifier = rowScope.weight(androidx.compose.foundation.layout.c.j(root, 48f), 1.0f, true)
        composer.startGroup(-1373951972)
        // The navigator may be null. The add action captures it and is rebuilt when the navigator
        // changes; tag 6 sets it apart from block 18 and the fallback, which use 12 and 20.
        val navigator = first as Navigator?
        val navigatorChanged = composer.changed(navigator)
        var addClick = composer.rememberedValue()
        if (navigatorChanged || addClick === empty) {
            addClick = NavigateAction(6, navigator)
            composer.updateRememberedValue(addClick)
        }
        val onAddClick = addClick as Function0<*>
        composer.endGroup(false)
        // The icon is drawn in the theme outline color with the remembered navigation action
        // attached through its modifier, and with "Add credits" passed as its text.
        IconViews.icon(addIcon, "Add credits", androidx.compose.foundation.a.e(addModifier, false, null, onAddClick, 7), outline, composer, 48, 0)
        // Closes the outer row node. Each startReusableNode in this block is matched by one
        // endGroup(true), the inner node before the outer one.
        composer.endGroup(true)
        return Unit
    }

    /**
     * Block 13 draws the content held in first inside a box offset by the top inset. When second
     * holds a banner message, it then lays a warning banner aligned to the bottom centre of the
     * same box.
     */
    private fun contentWithBanner(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        val padding = receiver as InsetPadding
        val composer = composerValue as UiComposer
        var changed = (changedValue as Number).toInt()
        // Here the receiver's state is merged into changed itself rather than a separate value, so
        // the bits forwarded to the content below carry the result of this comparison.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(padding)) 4 else 2)
        }
        if ((changed and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val root = ModifierRoot.INSTANCE
            // Only the top inset of the padding is used here; the other three values passed are 0.
            val boxModifier = androidx.compose.foundation.layout.a.o(root, 0.0f, padding.top(), 0.0f, 0.0f, 13)
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocals()
            val materialized = ModifierSupport.materialize(composer, boxModifier)
            val factory = NodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, boxPolicy, NodeOps.setMeasurePolicy)
            NodeUpdater.set(composer, locals, NodeOps.setLocals)
            val setKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, NodeOps.setModifier)
            // The content block receives the padding and changed masked with 0xe, which keeps only
            // the three bits that describe the receiver and drops the lowest bit and everything
            // above them.
            val boxScope = androidx.compose.foundation.layout.b.a
            (first as ComposableBlock).invoke(padding, composer, changed and 0xe)
            // The banner sits in its own group, so a banner that appears or disappears does not
            // shift the slots of anything composed after it.
            composer.startGroup(1805730728)
            val message = second as BannerMessage?
            if (message != null) {
                // A null message renders nothing; a non-null one is aligned to the bottom centre
                // of the box, with 24f given on both sides and 8f above.
                val bannerModifier = boxScope.a(root, Alignments.bottomCenter)
                val horizontal = 24f
                BannerViews.banner(
                    message,
                    androidx.compose.foundation.layout.a.o(bannerModifier, horizontal, 8f, horizontal, 0.0f, 8),
                    BannerColors.warning,
                    composer,
                    384
                )
            }
            composer.endGroup(false)
            // Closes the box node after the optional banner group has been closed, keeping the
            // inner-before-outer order.
            composer.endGroup(true)
        }
        return Unit
    }

    /**
     * Block 14 renders the result actions, passing first as the ResultState and second as the
     * action callback. Its modifier is built from a full-width base, 24f on both sides and the
     * bottom navigation inset read from the composer.
     */
    private fun resultActions(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        receiver as ColumnLayoutScope
        val composer = composerValue as UiComposer
        val changed = (changedValue as Number).toInt()
        // This block never asks the composer about the receiver, since it does not read the scope,
        // so skipping depends only on the incoming bits: under mask 0x11 they must equal 16,
        // meaning the lowest bit is clear and the bit worth 16 is set.
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val fullWidth = androidx.compose.foundation.layout.c.c(ModifierRoot.INSTANCE, 1.0f)
            val bottomInset = NavigationInsets.bottom(composer)
            val horizontal = 24f
            val modifier = androidx.compose.foundation.layout.a.o(fullWidth, horizontal, 0.0f, horizontal, bottomInset, 2)
            val onAction = second as Function0<*>?
            ResultViews.actions(first as ResultState?, onAction, modifier, composer, 0)
        }
        return Unit
    }

    /**
     * Block 15 lays out two tool buttons in a row with start arrangement and top alignment. The
     * first is wired to the ToolAction in first and the second to the one in second, each with its
     * own vector icon.
     */
    private fun toolbarButtons(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        receiver as SheetRowScope
        val composer = composerValue as UiComposer
        val changed = (changedValue as Number).toInt()
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val root = ModifierRoot.INSTANCE
            val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.top, composer, 0)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocals()
            val materialized = ModifierSupport.materialize(composer, root)
            val factory = NodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, rowPolicy, NodeOps.setMeasurePolicy)
            NodeUpdater.set(composer, locals, NodeOps.setLocals)
            val setKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, NodeOps.setModifier)
            // Both buttons get the same flags and bitmasks; only the icon resource and the action
            // differ. A null action is handed on as null.
            VectorResources.toolButton(VectorResources.load(2131231050, composer, 6), first as ToolAction?, null, false, null, true, composer, 196608, 28)
            VectorResources.toolButton(VectorResources.load(2131231059, composer, 6), second as ToolAction?, null, false, null, true, composer, 196608, 28)
            composer.endGroup(true)
        }
        return Unit
    }

    /**
     * Block 16 draws the same credits bar as block 12, but the add icon runs a callback held in
     * first instead of navigating.
     */
    private fun creditsBarWithCallback(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        receiver as VisibilityScope
        val composer = composerValue as UiComposer
        (changedValue as Number).toInt()
        val root = ModifierRoot.INSTANCE
        val barModifier = androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.c(root, 1.0f), 90f)
        val colorsKey = ThemeLocals.colors
        val withBackground = androidx.compose.foundation.a.b(
            barModifier,
            (composer.consume(colorsKey) as AppColors).surface,
            BasicShapes.rectangle
        )
        val margin = 16f
        val withMargin = androidx.compose.foundation.layout.a.o(withBackground, margin, 0.0f, margin, margin, 2)
        val cornerRadius = 10f
        val withBorder = DrawModifiers.border(
            DrawModifiers.clip(withMargin, RoundedShapes.rounded(cornerRadius)),
            1f,
            (composer.consume(colorsKey) as AppColors).outline,
            RoundedShapes.rounded(cornerRadius)
        )
        val horizontalPadding = 24f
        val rowModifier = androidx.compose.foundation.layout.a.o(withBorder, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
        val centerVertically = Alignments.centerVertically
        // As in block 12, the outer row spreads title, balance cell and add icon with
        // spaceBetween; the only structural differences from that block are the add action and the
        // group keys.
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, centerVertically, composer, 54)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocals()
        val materialized = ModifierSupport.materialize(composer, rowModifier)
        val factory = NodeOps.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
        val setLocals = NodeOps.setLocals
        NodeUpdater.set(composer, locals, setLocals)
        val setKeyHash = NodeOps.setKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = NodeOps.setModifier
        NodeUpdater.set(composer, materialized, setModifier)
        val rowScope = RowScopeObject.INSTANCE
        val title = StringResources.get(2131886226, composer)
        val typographyKey = ThemeLocals.typography
        val captionStyle = (composer.consume(typographyKey) as AppTypography).caption
        val white = BaseColors.white
        val titleModifier = rowScope.weight(root, 2.0f, true)
        composer.startGroup(-1085737200)
        var titleClick = composer.rememberedValue()
        val empty = ComposerMarkers.EMPTY
        if (titleClick === empty) {
            titleClick = NoOpAction(21)
            composer.updateRememberedValue(titleClick)
        }
        val onTitleClick = titleClick as Function0<*>
        composer.endGroup(false)
        TextViews.text(title, androidx.compose.foundation.a.e(titleModifier, false, null, onTitleClick, 7), white, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, captionStyle, composer, 384, 0, 65528)
        val balanceModifier = rowScope.weight(root, 2.0f, true)
        composer.startGroup(-1085726960)
        var balanceClick = composer.rememberedValue()
        if (balanceClick === empty) {
            balanceClick = NoOpAction(22)
            composer.updateRememberedValue(balanceClick)
        }
        val onBalanceClick = balanceClick as Function0<*>
        composer.endGroup(false)
        val clickableBalance = androidx.compose.foundation.a.e(balanceModifier, false, null, onBalanceClick, 7)
        val balancePolicy = RowPolicies.rowPolicy(Arrangements.center, centerVertically, composer, 54)
        val balanceKeyHash = composer.compoundKeyHash
        val balanceLocals = composer.currentLocals()
        val balanceMaterialized = ModifierSupport.materialize(composer, clickableBalance)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, balancePolicy, setMeasurePolicy)
        NodeUpdater.set(composer, balanceLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != balanceKeyHash) {
            KeyHashUpdater.update(balanceKeyHash, composer, balanceKeyHash, setKeyHash)
        }
        NodeUpdater.set(composer, balanceMaterialized, setModifier)
        val creditsIcon = VectorResources.load(2131230995, composer, 6)
        val iconModifier = androidx.compose.foundation.layout.c.j(root, margin)
        val filter: ColorFilter
        if (Build.VERSION.SDK_INT >= 29) {
            filter = BlendFilterFactory.INSTANCE.create(white, 5)
        } else {
            val argb = NodeUpdater.toArgb(white)
            val mode: PorterDuff.Mode = DrawModifiers.toPorterDuffMode(5)
            filter = PorterDuffColorFilter(argb, mode)
        }
        ImageViews.vectorImage(creditsIcon, "credits icon", iconModifier, null, BlendColorFilter(white, 5, filter), composer, 1573296, 56)
        val gap = 8f
        LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.m(root, gap))
        TextViews.text((second as AccountInfo).credits.toString(), null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, (composer.consume(typographyKey) as AppTypography).caption, composer, 384, 0, 65530)
        composer.endGroup(true)
        LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.m(root, gap))
        val addIcon = VectorResources.load(2131230992, composer, 6)
        val outline = (composer.consume(colorsKey) as AppColors).outline
        val addModifier = rowScope.weight(androidx.compose.foundation.layout.c.j(root, 48f), 1.0f, true)
        composer.startGroup(-1085676924)
        // first is read here as a callback, not a navigator. CallbackAction wraps it with tag 3
        // and is rebuilt whenever the callback differs from the one recorded on the last pass.
        val onAdd = first as Function0<*>?
        val onAddChanged = composer.changed(onAdd)
        var addClick = composer.rememberedValue()
        if (onAddChanged || addClick === empty) {
            addClick = CallbackAction(onAdd, 3)
            composer.updateRememberedValue(addClick)
        }
        val onAddClick = addClick as Function0<*>
        composer.endGroup(false)
        IconViews.icon(addIcon, "Add credits", androidx.compose.foundation.a.e(addModifier, false, null, onAddClick, 7), outline, composer, 48, 0)
        composer.endGroup(true)
        return Unit
    }

    /**
     * Block 17 chooses content by state: a loading state shows a circular progress indicator, a
     * loaded state shows the loaded form offset by the inset, and any other value, null included,
     * throws.
     */
    private fun stateContent(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        val padding = receiver as InsetPadding
        val composer = composerValue as UiComposer
        val changed = (changedValue as Number).toInt()
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val loading = LoadingContent.INSTANCE
            val state = first as ContentState?
            if (state == loading) {
                composer.startGroup(-1807251443)
                ProgressViews.circular(0.0f, 6, 0L, composer, androidx.compose.foundation.layout.c.c)
                composer.endGroup(false)
            } else {
                // A null state reaches this check because null is not a LoadedContent. An empty
                // group is opened and closed before the throw, so this branch leaves no open group
                // of its own behind.
                if (state !is LoadedContent) {
                    composer.startGroup(-1807253183)
                    composer.endGroup(false)
                    throw UnmatchedBranchException(0)
                }
                composer.startGroup(-1807245265)
                val modifier = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.c.c, padding)
                // state is smart-cast to LoadedContent here; second is forwarded to the loaded
                // form as its callback.
                FormViews.loadedContent(state, second as Function0<*>?, modifier, composer, 0)
                composer.endGroup(false)
            }
        }
        return Unit
    }

    /**
     * Block 18 repeats the credits bar of block 12, differing only in its group keys and its
     * action tags: 28 and 29 for the title and balance, 12 for the navigation.
     */
    private fun creditsBarSecondary(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        receiver as VisibilityScope
        val composer = composerValue as UiComposer
        (changedValue as Number).toInt()
        val root = ModifierRoot.INSTANCE
        val barModifier = androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.c(root, 1.0f), 90f)
        val colorsKey = ThemeLocals.colors
        val withBackground = androidx.compose.foundation.a.b(
            barModifier,
            (composer.consume(colorsKey) as AppColors).surface,
            BasicShapes.rectangle
        )
        val margin = 16f
        val withMargin = androidx.compose.foundation.layout.a.o(withBackground, margin, 0.0f, margin, margin, 2)
        val cornerRadius = 10f
        val withBorder = DrawModifiers.border(
            DrawModifiers.clip(withMargin, RoundedShapes.rounded(cornerRadius)),
            1f,
            (composer.consume(colorsKey) as AppColors).outline,
            RoundedShapes.rounded(cornerRadius)
        )
        val horizontalPadding = 24f
        val rowModifier = androidx.compose.foundation.layout.a.o(withBorder, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
        val centerVertically = Alignments.centerVertically
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, centerVertically, composer, 54)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentLocals()
        val materialized = ModifierSupport.materialize(composer, rowModifier)
        val factory = NodeOps.factory
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
        val setLocals = NodeOps.setLocals
        NodeUpdater.set(composer, locals, setLocals)
        val setKeyHash = NodeOps.setKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = NodeOps.setModifier
        NodeUpdater.set(composer, materialized, setModifier)
        val rowScope = RowScopeObject.INSTANCE
        val title = StringResources.get(2131886226, composer)
        val typographyKey = ThemeLocals.typography
        val captionStyle = (composer.consume(typographyKey) as AppTypography).caption
        val white = BaseColors.white
        val titleModifier = rowScope.weight(root, 2.0f, true)
        composer.startGroup(2094327096)
        var titleClick = composer.rememberedValue()
        val empty = ComposerMarkers.EMPTY
        if (titleClick === empty) {
            titleClick = NoOpAction(28)
            composer.updateRememberedValue(titleClick)
        }
        val onTitleClick = titleClick as Function0<*>
        composer.endGroup(false)
        TextViews.text(title, androidx.compose.foundation.a.e(titleModifier, false, null, onTitleClick, 7), white, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, captionStyle, composer, 384, 0, 65528)
        val balanceModifier = rowScope.weight(root, 2.0f, true)
        composer.startGroup(2094336568)
        var balanceClick = composer.rememberedValue()
        if (balanceClick === empty) {
            balanceClick = NoOpAction(29)
            composer.updateRememberedValue(balanceClick)
        }
        val onBalanceClick = balanceClick as Function0<*>
        composer.endGroup(false)
        val clickableBalance = androidx.compose.foundation.a.e(balanceModifier, false, null, onBalanceClick, 7)
        val balancePolicy = RowPolicies.rowPolicy(Arrangements.center, centerVertically, composer, 54)
        val balanceKeyHash = composer.compoundKeyHash
        val balanceLocals = composer.currentLocals()
        val balanceMaterialized = ModifierSupport.materialize(composer, clickableBalance)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, balancePolicy, setMeasurePolicy)
        NodeUpdater.set(composer, balanceLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != balanceKeyHash) {
            KeyHashUpdater.update(balanceKeyHash, composer, balanceKeyHash, setKeyHash)
        }
        NodeUpdater.set(composer, balanceMaterialized, setModifier)
        val creditsIcon = VectorResources.load(2131230995, composer, 6)
        val iconModifier = androidx.compose.foundation.layout.c.j(root, margin)
        val filter: ColorFilter
        if (Build.VERSION.SDK_INT >= 29) {
            filter = BlendFilterFactory.INSTANCE.create(white, 5)
        } else {
            val argb = NodeUpdater.toArgb(white)
            val mode: PorterDuff.Mode = DrawModifiers.toPorterDuffMode(5)
            filter = PorterDuffColorFilter(argb, mode)
        }
        ImageViews.vectorImage(creditsIcon, "credits icon", iconModifier, null, BlendColorFilter(white, 5, filter), composer, 1573296, 56)
        val gap = 8f
        LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.m(root, gap))
        TextViews.text((second as AccountInfo).credits.toString(), null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, (composer.consume(typographyKey) as AppTypography).caption, composer, 384, 0, 65530)
        composer.endGroup(true)
        LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.m(root, gap))
        val addIcon = VectorResources.load(2131230992, composer, 6)
        val outline = (composer.consume(colorsKey) as AppColors).outline
        val addModifier = rowScope.weight(androidx.compose.foundation.layout.c.j(root, 48f), 1.0f, true)
        composer.startGroup(2094383532)
        val navigator = first as Navigator?
        val navigatorChanged = composer.changed(navigator)
        var addClick = composer.rememberedValue()
        if (navigatorChanged || addClick === empty) {
            addClick = NavigateAction(12, navigator)
            composer.updateRememberedValue(addClick)
        }
        val onAddClick = addClick as Function0<*>
        composer.endGroup(false)
        IconViews.icon(addIcon, "Add credits", androidx.compose.foundation.a.e(addModifier, false, null, onAddClick, 7), outline, composer, 48, 0)
        composer.endGroup(true)
        return Unit
    }

    /**
     * Block 19 previews an upload on a black column: a linear progress bar while the upload status
     * is loading, then either a placeholder image or the chosen image, then a white caption from a
     * string resource.
     */
    private fun uploadPreview(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        receiver as InsetPadding
        val composer = composerValue as UiComposer
        val changed = (changedValue as Number).toInt()
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val root = ModifierRoot.INSTANCE
            val fillMax: FillElement = androidx.compose.foundation.layout.c.c
            val columnModifier = androidx.compose.foundation.layout.c.p(
                androidx.compose.foundation.a.b(fillMax, BaseColors.black, BasicShapes.rectangle),
                null,
                3
            )
            val centerHorizontally = Alignments.centerHorizontally
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer, 48)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocals()
            val materialized = ModifierSupport.materialize(composer, columnModifier)
            val factory = NodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
            NodeUpdater.set(composer, locals, NodeOps.setLocals)
            val setKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, NodeOps.setModifier)
            composer.startGroup(-1024565748)
            // The status is compared by equality with the LoadingStatus singleton, and the cast
            // throws if first is null. The surrounding group keeps the optional bar from moving
            // the slots that follow.
            if ((first as UploadState).status == LoadingStatus.INSTANCE) {
                ProgressBars.linear(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
            }
            composer.endGroup(false)
            val imageUri = second as Uri?
            if (imageUri == null) {
                // The two image branches use different group keys, so switching between no uri and
                // a uri replaces the image's remembered state, including its painter, rather than
                // reusing it.
                composer.startGroup(-1696598815)
                // With no uri, a fixed drawable is loaded and shown, its modifier built on 80f.
                ImageViews.painterImage(ResultViews.painter(2131231011, composer, 0), "Image placeholder", androidx.compose.foundation.layout.c.j(root, 80f),
                    null, null, 0.0f, null, composer, 432, 120)
                composer.endGroup(false)
            } else {
                composer.startGroup(-1696293651)
                // With a uri, the painter is remembered from it; both branches pass the same text,
                // "Image placeholder", as the image description.
                ImageViews.painterImage(ImagePainters.remember(imageUri, composer, 0), "Image placeholder",
                    androidx.compose.foundation.layout.a.o(fillMax, 0.0f, 0.0f, 0.0f, 100f, 7), null, null, 0.0f, null,
                    composer, 432, 120)
                composer.endGroup(false)
            }
            val caption = StringResources.get(2131886108, composer)
            val white = BaseColors.white
            TextViews.text(caption, androidx.compose.foundation.layout.a.o(root, 0.0f, 16f, 0.0f, 0.0f, 13), white, 0L, null, null, null, 0L,
                null, TextAlignValue(3), 0L, 0, false, 0, 0, null, null, composer, 432, 0, 130552)
            composer.endGroup(true)
        }
        return Unit
    }

    /**
     * Block 20 is a form column: a toggle bound to the boolean held in second, then a prompt input
     * bound to the string held in first. Each control writes back through a remembered
     * ValueUpdateAction built around its MutableValue.
     */
    private fun settingsForm(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        receiver as InsetPadding
        val composer = composerValue as UiComposer
        val changed = (changedValue as Number).toInt()
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val root = ModifierRoot.INSTANCE
            val fillMax: FillElement = androidx.compose.foundation.layout.c.c
            val spacing = 16f
            val columnModifier = androidx.compose.foundation.layout.a.k(fillMax, spacing)
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocals()
            val materialized = ModifierSupport.materialize(composer, columnModifier)
            val factory = NodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
            NodeUpdater.set(composer, locals, NodeOps.setLocals)
            val setKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, NodeOps.setModifier)
            LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.d(root, 24f))
            val toggleValue = second as MutableValue
            // The held value is cast to Boolean, so the MutableValue in second must hold a
            // non-null boolean whenever this block runs.
            val checked = toggleValue.value as Boolean
            composer.startGroup(-50965669)
            var toggleAction = composer.rememberedValue()
            val empty = ComposerMarkers.EMPTY
            // The toggle's action has no keys, so it is built once, on first composition, around
            // the MutableValue present then, and reused on every later pass.
            if (toggleAction === empty) {
                toggleAction = ValueUpdateAction(toggleValue, 7)
                composer.updateRememberedValue(toggleAction)
            }
            val onToggle = toggleAction as Function1<*, *>
            composer.endGroup(false)
            FormViews.toggleRow(48, composer, onToggle, checked)
            LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.d(root, spacing))
            val promptValue = first as MutableValue
            // The prompt may be null, which the cast to String? allows.
            val prompt = promptValue.value as String?
            composer.startGroup(-50959184)
            // The prompt's action is keyed on its MutableValue, so it is rebuilt when a different
            // holder arrives in first.
            val promptChanged = composer.changed(promptValue)
            var promptAction = composer.rememberedValue()
            if (promptChanged || promptAction === empty) {
                promptAction = ValueUpdateAction(promptValue, 8)
                composer.updateRememberedValue(promptAction)
            }
            val onPromptChange = promptAction as Function1<*, *>
            composer.endGroup(false)
            FormViews.promptInput(prompt, onPromptChange, composer, 0)
            composer.endGroup(true)
        }
        return Unit
    }

    /**
     * Block 21 shows a submit button whose label is a string resource and whose callback is
     * second; it is enabled only while the aspect selection in first has a selected value.
     */
    private fun continueButton(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        val padding = receiver as InsetPadding
        val composer = composerValue as UiComposer
        val changed = (changedValue as Number).toInt()
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.a.j(
                androidx.compose.foundation.layout.c.c(ModifierRoot.INSTANCE, 1.0f),
                padding
            )
            val label = StringResources.get(2131886378, composer)
            // Example: with nothing chosen, selected is null and enabled is false; once an option
            // is chosen and the block recomposes, enabled becomes true. A null first throws at
            // this cast.
            val enabled = (first as AspectSelection).selected != null
            FormViews.submitButton(label, second as Function0<*>?, modifier, null, enabled, false, null, null, null, composer, 0, 488)
        }
        return Unit
    }

    /**
     * Block 22 shows aspect options in two weighted columns inside a row with a remembered scroll
     * state. The left column lists the options ListSlices.first returns for 2, the right those
     * ListSlices.last returns for 3, each as a card whose action passes its option to the callback
     * in second.
     */
    private fun aspectOptionGrid(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        receiver as InsetPadding
        val composer = composerValue as UiComposer
        val changed = (changedValue as Number).toInt()
        // The test is the usual skip test negated, so the body runs unless the bits under 0x11
        // equal 16 and the composer is skipping; the skip itself sits in the else branch at the
        // end.
        if ((changed and 0x11) != 16 || !composer.isSkipping()) {
            val root = ModifierRoot.INSTANCE
            val spacing = 16f
            // The scroll state is obtained through ScrollSupport.rememberState in this block's own
            // composition before the row starts, so it is tied to this block's slot.
            val rowModifier = ScrollSupport.verticalScroll(
                androidx.compose.foundation.layout.a.l(root, 32f, spacing),
                ScrollSupport.rememberState(composer)
            )
            val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.top, composer, 0)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocals()
            val materialized = ModifierSupport.materialize(composer, rowModifier)
            val factory = NodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
            val setLocals = NodeOps.setLocals
            NodeUpdater.set(composer, locals, setLocals)
            val setKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            NodeUpdater.set(composer, materialized, setModifier)
            val rowScope = RowScopeObject.INSTANCE
            // The left and right columns each take weight 1, so they get equal shares of the row
            // apart from the spacer between them.
            val leftModifier = rowScope.weight(root, 1.0f, true)
            val top = Arrangements.top
            val start = Alignments.start
            val leftPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
            val leftKeyHash = composer.compoundKeyHash
            val leftLocals = composer.currentLocals()
            val leftMaterialized = ModifierSupport.materialize(composer, leftModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, leftPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, leftLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != leftKeyHash) {
                KeyHashUpdater.update(leftKeyHash, composer, leftKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, leftMaterialized, setModifier)
            composer.startGroup(2002406058)
            // The loop bounds come from the size of the returned list, so any slice length works
            // and an empty slice emits no cards.
            val leading = ListSlices.first(2, AspectOption.all())
            val leadingCount = leading.size
            val empty = ComposerMarkers.EMPTY
            val selection = first as AspectSelection
            val onSelect = second as Function1<*, *>?
            for (index in 0 until leadingCount) {
                val option = leading[index] as AspectOption
                val selected = selection.selected
                // Every card's action lives in a group under one shared key, so the groups are
                // told apart by order. Keying the action on both the callback and the option
                // catches a different option landing at the same position.
                composer.startGroup(1057568458)
                val invalid = composer.changed(onSelect) or composer.changed(option)
                var action = composer.rememberedValue()
                if (invalid || action === empty) {
                    // Tag 2 marks actions from the left column and 3 those from the right; block 0
                    // uses 0 and 1 for its own two columns.
                    action = OptionSelectAction(onSelect, option, 2)
                    composer.updateRememberedValue(action)
                }
                val onClick = action as Function0<*>
                composer.endGroup(false)
                OptionCards.card(option, selected, onClick, null, composer, 0)
            }
            // Two closes in order: the group of the left loop, then the left column node.
            composer.endGroup(false)
            composer.endGroup(true)
            // A spacer built on the 16f spacing separates the two columns.
            LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.j(root, spacing))
            val rightModifier = rowScope.weight(root, 1.0f, true)
            val rightPolicy = ColumnPolicies.columnPolicy(Arrangements.top, start, composer, 0)
            val rightKeyHash = composer.compoundKeyHash
            val rightLocals = composer.currentLocals()
            val rightMaterialized = ModifierSupport.materialize(composer, rightModifier)
            val rightFactory = NodeOps.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rightFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, rightPolicy, NodeOps.setMeasurePolicy)
            NodeUpdater.set(composer, rightLocals, NodeOps.setLocals)
            val rightSetKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != rightKeyHash) {
                KeyHashUpdater.update(rightKeyHash, composer, rightKeyHash, rightSetKeyHash)
            }
            NodeUpdater.set(composer, rightMaterialized, NodeOps.setModifier)
            composer.startGroup(2002423530)
            val trailing = ListSlices.last(3, AspectOption.all())
            val trailingCount = trailing.size
            for (index in 0 until trailingCount) {
                val option = trailing[index] as AspectOption
                val selected = selection.selected
                composer.startGroup(1057585930)
                val invalid = composer.changed(onSelect) or composer.changed(option)
                var action = composer.rememberedValue()
                if (invalid || action === empty) {
                    action = OptionSelectAction(onSelect, option, 3)
                    composer.updateRememberedValue(action)
                }
                val onClick = action as Function0<*>
                composer.endGroup(false)
                OptionCards.card(option, selected, onClick, null, composer, 0)
            }
            // Three closes in order: the group of the right loop, the right column node and
            // finally the outer row node.
            composer.endGroup(false)
            composer.endGroup(true)
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Block 23 shows the media of the lab output, passing null as the media when output is null;
     * second supplies the action reference. first must be a non-null ImageLabState.
     */
    private fun labMediaSheet(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        receiver as SheetRowScope
        val composer = composerValue as UiComposer
        val changed = (changedValue as Number).toInt()
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val output = (first as ImageLabState).output
            ResultViews.mediaPreview(output?.media, second as ActionReference?, null, 0, 0.0f, composer, 0, 28)
        }
        return Unit
    }

    /**
     * Block 24 builds a titled column with a title from a string resource, a back icon built from
     * the callback in first and a body built from the callback in second.
     */
    private fun settingsScreen(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        receiver as ColumnLayoutScope
        val composer = composerValue as UiComposer
        val changed = (changedValue as Number).toInt()
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Each nested lambda is wrapped by ComposeSupport.lambda under its own constant key,
            // so the same wrapper slot is found on every pass.
            LayoutViews.titledColumn(StringResources.get(2131886207, composer), null, null, true, null,
                ComposeSupport.lambda(1920673293, BackIconContent(first as Function0<*>?, 13), composer), null,
                null, false, ComposeSupport.lambda(1429208940, SettingsBody(1, second as Function1<*, *>?), composer),
                composer, 805506048, 470)
        }
        return Unit
    }

    /**
     * Block 25 renders one chip per tag in the flow scope, showing the tag's label and selected
     * flag, with a remembered ItemAction built from the callback in second and that tag.
     */
    private fun tagChips(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        receiver as FlowLayoutScope
        val composer = composerValue as UiComposer
        val changed = (changedValue as Number).toInt()
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // The items list is cast without checking its element type; each element is cast to
            // TagItem as the loop reads it, so an element of another type fails at that point,
            // after earlier chips were emitted.
            @Suppress("UNCHECKED_CAST")
            for (tag in (first as TagGroup).items as List<TagItem>) {
                val label = tag.label
                // All chips use one group key, so the composer matches their slots by order. The
                // action is keyed on the callback and, by instance, on the tag, so a reordered
                // list rebuilds the action for every position whose tag changed.
                composer.startGroup(1711341590)
                val onToggle = second as Function1<*, *>?
                val invalid = composer.changed(onToggle) or composer.changedInstance(tag)
                var action = composer.rememberedValue()
                if (invalid || action === ComposerMarkers.EMPTY) {
                    action = ItemAction(onToggle, 20, tag)
                    composer.updateRememberedValue(action)
                }
                val onClick = action as Function1<*, *>
                composer.endGroup(false)
                ChipViews.chip(label, tag.selected, onClick, null, composer, 0)
            }
        }
        return Unit
    }

    /**
     * Block 26 runs the content in first and then lays a 5 by 5 grid of clickable cells over it,
     * sized from the constraints.
     */
    private fun gridOverlay(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        val constraintsScope = receiver as ConstraintsScope
        val composer = composerValue as UiComposer
        // The receiver's state is merged into changed, so the content call below is told whether
        // the constraints scope changed.
        var changed = (changedValue as Number).toInt()
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(constraintsScope)) 4 else 2)
        }
        if ((changed and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            (first as ComposableBlock).invoke(constraintsScope, composer, changed and 0xe)
            val constraints = constraintsScope.constraints
            // The width is taken from the constraints only when bounded: the maximum is turned
            // into Dp through the scope's density and then back into pixels. An unbounded width
            // gives positive infinity before the division.
            val boundedWidth = ConstraintsMath.hasBoundedWidth(constraints)
            val density = constraintsScope.density
            val widthPx = DpConversion.toPx(
                if (boundedWidth) density.toDp(ConstraintsMath.maxWidth(constraints)) else Float.POSITIVE_INFINITY,
                composer
            )
            val divisions = 5f
            // Each cell's width is a fifth of the pixel width, rounded to a whole pixel and turned
            // back into Dp. Example: 1082 px gives 216.4, rounded to 216, so the five columns
            // cover 1080 px and 2 px remain at the far edge.
            val cellWidth = DpConversion.toDp(Rounding.roundToInt(widthPx / divisions), composer)
            val heightConstraints = constraintsScope.constraints
            // The height follows the same path from the height constraints, so cells need not be
            // square; a bounded 1920 px height gives 384 px rows.
            val cellHeight = DpConversion.toDp(
                Rounding.roundToInt(
                    DpConversion.toPx(
                        if (ConstraintsMath.hasBoundedHeight(heightConstraints)) density.toDp(ConstraintsMath.maxHeight(heightConstraints)) else Float.POSITIVE_INFINITY,
                        composer
                    ) / divisions
                ),
                composer
            )
            // There are 5 rows and 5 columns, one per division. With 200 px cells, the offsets
            // are 0, 200, 400, 600 and 800 px, so the last row and column end at the edge of
            // the measured area.
            for (row in 0 until 5) {
                // Each row is its own group holding five cell groups, so the slot structure is the
                // same 5 by 5 on every pass.
                composer.startGroup(265490114)
                for (column in 0 until 5) {
                    // Cell indices step by 70 per column and 350 per row. For example, row 1,
                    // column 2 gives 2*70 + 1*350 = 490, and the last cell, row 4, column 4, gives
                    // 1680.
                    val cellIndex = column * 70 + row * 350
                    composer.startGroup(265494267)
                    var action = composer.rememberedValue()
                    // The cell action has no keys: each of the 25 cell slots builds its
                    // CellClickAction once, around the MutableValue held in second at that time,
                    // and reuses it afterwards. The action is given no cell index; only
                    // GridCells.cell receives one.
                    if (action === ComposerMarkers.EMPTY) {
                        action = CellClickAction(second as MutableValue?, 15)
                        composer.updateRememberedValue(action)
                    }
                    val onClick = action as Function0<*>
                    composer.endGroup(false)
                    // The cell's modifier is built from cellWidth and cellHeight, then given
                    // column times cellWidth and row times cellHeight; 48 is passed along with the
                    // index.
                    GridCells.cell(cellIndex, 48, composer,
                        androidx.compose.foundation.layout.a.i(
                            androidx.compose.foundation.layout.c.k(ModifierRoot.INSTANCE, cellWidth, cellHeight),
                            column * cellWidth,
                            row * cellHeight
                        ), onClick)
                }
                composer.endGroup(false)
            }
        }
        return Unit
    }

    /**
     * Block 27 renders the error panel only when first is an ErrorStatus; for any other status,
     * null included, it emits nothing. The panel's column uses the background gradient from the
     * theme's gradient set and system bars padding.
     */
    private fun errorContent(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        receiver as ColumnLayoutScope
        val composer = composerValue as UiComposer
        val changed = (changedValue as Number).toInt()
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val status = first as ScreenStatus?
            if (status is ErrorStatus) {
                val root = ModifierRoot.INSTANCE
                val columnModifier = androidx.compose.foundation.layout.a.l(
                    ModifierSupport.systemBarsPadding(
                        androidx.compose.foundation.a.a(
                            androidx.compose.foundation.layout.c.c(root, 1.0f),
                            (composer.consume(ThemeLocals.gradients) as GradientSet).background,
                            null,
                            6
                        )
                    ),
                    24f,
                    16f
                )
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = ModifierSupport.materialize(composer, columnModifier)
                val factory = NodeOps.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
                NodeUpdater.set(composer, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                val fullWidth = androidx.compose.foundation.layout.c.c(root, 1.0f)
                // second is forwarded as the panel's callback, together with the full-width
                // modifier built just above.
                SettingsViews.errorPanel(second as Function0<*>?, status, fullWidth, composer, 384)
                composer.endGroup(true)
            }
        }
        return Unit
    }

    /**
     * Dispatches on kind; every branch returns Unit, so the lambda's result never depends on which
     * block ran. Selectors 12, 16 and 18 and the else branch all draw the credits bar.
     */
    override fun invoke(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        // EMPTY and the root modifier are fetched once for the inline branches; the private block
        // methods fetch their own.
        val empty = ComposerMarkers.EMPTY
        val root = ModifierRoot.INSTANCE
        when (kind) {
            // Block 0 mirrors block 22 with a 32f spacer before the row: options from the same two
            // slices appear as setting tiles, the selection is read from an OptionSelection, and
            // the actions are tagged 0 and 1.
            0 -> {
                receiver as InsetPadding
                val composer = composerValue as UiComposer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) != 16 || !composer.isSkipping()) {
                    val outer = 32f
                    LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.j(root, outer))
                    val spacing = 16f
                    val rowModifier = ScrollSupport.verticalScroll(
                        androidx.compose.foundation.layout.a.l(root, outer, spacing),
                        ScrollSupport.rememberState(composer)
                    )
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.top, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierSupport.materialize(composer, rowModifier)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    NodeUpdater.set(composer, locals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    NodeUpdater.set(composer, materialized, setModifier)
                    val rowScope = RowScopeObject.INSTANCE
                    val leftModifier = rowScope.weight(root, 1.0f, true)
                    val top = Arrangements.top
                    val start = Alignments.start
                    val leftPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0)
                    val leftKeyHash = composer.compoundKeyHash
                    val leftLocals = composer.currentLocals()
                    val leftMaterialized = ModifierSupport.materialize(composer, leftModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, leftPolicy, setMeasurePolicy)
                    NodeUpdater.set(composer, leftLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != leftKeyHash) {
                        KeyHashUpdater.update(leftKeyHash, composer, leftKeyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, leftMaterialized, setModifier)
                    composer.startGroup(-1745002475)
                    val leading = ListSlices.first(2, AspectOption.all())
                    val leadingCount = leading.size
                    // first is read here as an OptionSelection, where block 22 reads an
                    // AspectSelection; both are only asked for selected, and each tile receives
                    // that same value.
                    val selection = first as OptionSelection
                    val onSelect = second as Function1<*, *>?
                    for (index in 0 until leadingCount) {
                        val option = leading[index] as AspectOption
                        val selected = selection.selected
                        composer.startGroup(-886955083)
                        val invalid = composer.changed(onSelect) or composer.changed(option)
                        var action = composer.rememberedValue()
                        if (invalid || action === empty) {
                            action = OptionSelectAction(onSelect, option, 0)
                            composer.updateRememberedValue(action)
                        }
                        val onClick = action as Function0<*>
                        composer.endGroup(false)
                        SettingsViews.optionTile(option, selected, onClick, null, composer, 0)
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                    LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.j(root, spacing))
                    val rightModifier = rowScope.weight(root, 1.0f, true)
                    val rightPolicy = ColumnPolicies.columnPolicy(Arrangements.top, start, composer, 0)
                    val rightKeyHash = composer.compoundKeyHash
                    val rightLocals = composer.currentLocals()
                    val rightMaterialized = ModifierSupport.materialize(composer, rightModifier)
                    val rightFactory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rightFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, rightPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, rightLocals, NodeOps.setLocals)
                    val rightSetKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != rightKeyHash) {
                        KeyHashUpdater.update(rightKeyHash, composer, rightKeyHash, rightSetKeyHash)
                    }
                    NodeUpdater.set(composer, rightMaterialized, NodeOps.setModifier)
                    composer.startGroup(-1744985003)
                    val trailing = ListSlices.last(3, AspectOption.all())
                    val trailingCount = trailing.size
                    for (index in 0 until trailingCount) {
                        val option = trailing[index] as AspectOption
                        val selected = selection.selected
                        composer.startGroup(-886937611)
                        val invalid = composer.changed(onSelect) or composer.changed(option)
                        var action = composer.rememberedValue()
                        if (invalid || action === empty) {
                            // Tag 1 marks the right column's actions, as 0 marks the left's; both
                            // are rebuilt when the callback or the option at that position
                            // changes.
                            action = OptionSelectAction(onSelect, option, 1)
                            composer.updateRememberedValue(action)
                        }
                        val onClick = action as Function0<*>
                        composer.endGroup(false)
                        SettingsViews.optionTile(option, selected, onClick, null, composer, 0)
                    }
                    composer.endGroup(false)
                    composer.endGroup(true)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Block 1 fills the box with a column holding an overline from a string resource in
            // the accent color, a headline from first in the primary color, and, after a 24f
            // spacer, the content block in second.
            1 -> {
                receiver as BoxLayoutScope
                val composer = composerValue as UiComposer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMax: FillElement = androidx.compose.foundation.layout.c.c
                    val bottomSpacing = 24f
                    val horizontal = 32f
                    val columnModifier = androidx.compose.foundation.layout.a.n(fillMax, horizontal, 40f, horizontal, bottomSpacing)
                    val centerHorizontally = Alignments.centerHorizontally
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierSupport.materialize(composer, columnModifier)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    // Uppercasing with Locale.ROOT keeps the result independent of the device
                    // locale; under a Turkish locale, for example, a lowercase i would otherwise
                    // become a dotted capital.
                    val overline = StringResources.get(2131886327, composer).uppercase(Locale.ROOT)
                    val typographyKey = ThemeLocals.typography
                    val overlineStyle = (composer.consume(typographyKey) as AppTypography).overline
                    val colorsKey = ThemeLocals.colors
                    TextViews.text(overline, null, (composer.consume(colorsKey) as AppColors).accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, overlineStyle, composer, 0, 0, 65530)
                    LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.d(root, 8f))
                    val headlineStyle = (composer.consume(typographyKey) as AppTypography).headline
                    val primary = (composer.consume(colorsKey) as AppColors).primary
                    val centered = TextAlignValue(3)
                    // first may be null, which the cast to String? lets through to the text call.
                    TextViews.text(first as String?, null, primary, 0L, null, null, null, 0L, null, centered, 0L, 0, false, 0, 0, null, headlineStyle,
                        composer, 0, 0, 65018)
                    // The content block is invoked after this spacer with changed bits of 0, so it
                    // decides for itself whether to skip.
                    LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.d(root, bottomSpacing))
                    (second as ComposableBlock).invoke(composer, 0)
                    composer.endGroup(true)
                }
                return Unit
            }
            // Block 2 chooses by list state: a loaded list shows a lazy grid, a loading list shows
            // a loader, and anything else, null included, throws.
            2 -> {
                val padding = receiver as InsetPadding
                val composer = composerValue as UiComposer
                val changed = (changedValue as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val listState = first as ListState?
                    if (listState is ListLoaded) {
                        composer.startGroup(967906002)
                        // The grid's bottom value adds 52 to the inset's bottom, so an inset of 24
                        // gives 76; both sides use 24f.
                        val bottom = padding.bottom() + 52
                        val side = 24f
                        val contentPadding = androidx.compose.foundation.layout.a.c(side, side, bottom, 2)
                        composer.startGroup(1970898236)
                        val stateChanged = composer.changed(listState)
                        val onOpen = second as Function1<*, *>?
                        val invalid = stateChanged or composer.changed(onOpen)
                        var itemsBlock = composer.rememberedValue()
                        // The grid content is an ItemAction over the loaded state and the open
                        // callback, rebuilt when either changes, so a new list reaches the grid
                        // through a new lambda.
                        if (invalid || itemsBlock === empty) {
                            itemsBlock = ItemAction(1, listState, onOpen)
                            composer.updateRememberedValue(itemsBlock)
                        }
                        val gridContent = itemsBlock as Function1<*, *>
                        composer.endGroup(false)
                        GridViews.lazyGrid(null, null, contentPadding, false, null, null, null, false, gridContent, composer, 0, 251)
                        composer.endGroup(false)
                    } else {
                        // As in block 17, an empty group is opened and closed before throwing for
                        // a state that is neither loaded nor loading.
                        if (listState !is ListLoading) {
                            composer.startGroup(1970883426)
                            composer.endGroup(false)
                            throw UnmatchedBranchException(0)
                        }
                        composer.startGroup(1970912734)
                        LoaderViews.loader(androidx.compose.foundation.layout.c.c, null, composer, 6, 2)
                        composer.endGroup(false)
                    }
                }
                return Unit
            }
            // Block 3 lists two style cards in a column, each with a title and description from
            // string resources and a StyleSelectAction around the callback in second, tagged 0 for
            // the first card and 1 for the second.
            3 -> {
                receiver as InsetPadding
                val composer = composerValue as UiComposer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMax: FillElement = androidx.compose.foundation.layout.c.c
                    val spacing = 16f
                    val columnModifier = androidx.compose.foundation.layout.a.k(fillMax, spacing)
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierSupport.materialize(composer, columnModifier)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    val animatedTitle = StringResources.get(2131886559, composer)
                    val animatedDescription = StringResources.get(2131886560, composer)
                    val labState = first as ImageLabState
                    val currentSettings: StoredImageLabSettings? = labState.settings
                    val isAnimated = currentSettings?.style == "animated"
                    val settings: StoredImageLabSettings? = labState.settings
                    // "animated" is also shown as chosen while no style is set
                    val animatedSelected: Boolean
                    // Worked cases: no settings or a null style selects only the animated card;
                    // "animated" also selects only animated; "realistic" selects only realistic;
                    // any other style, such as "sketch", selects neither card.
                    if (!isAnimated) {
                        val style = settings?.style
                        animatedSelected = style == null || style.length == 0
                    } else {
                        animatedSelected = true
                    }
                    composer.startGroup(-1665491304)
                    val onStyle = second as Function1<*, *>?
                    val styleChanged = composer.changed(onStyle)
                    var animatedAction = composer.rememberedValue()
                    if (styleChanged || animatedAction === empty) {
                        animatedAction = StyleSelectAction(0, onStyle)
                        composer.updateRememberedValue(animatedAction)
                    }
                    val onAnimated = animatedAction as Function0<*>
                    composer.endGroup(false)
                    StyleCards.card(animatedTitle, animatedDescription, animatedSelected, onAnimated, composer, 0)
                    LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.d(root, spacing))
                    val realisticTitle = StringResources.get(2131886562, composer)
                    val realisticDescription = StringResources.get(2131886563, composer)
                    val realisticSelected = settings?.style == "realistic"
                    composer.startGroup(-1665473287)
                    // changed is asked again for the second card because each call compares
                    // against, and records into, its own slot; reusing the earlier result would
                    // leave this slot without a recorded value.
                    val styleChangedAgain = composer.changed(onStyle)
                    var realisticAction = composer.rememberedValue()
                    if (styleChangedAgain || realisticAction === empty) {
                        realisticAction = StyleSelectAction(1, onStyle)
                        composer.updateRememberedValue(realisticAction)
                    }
                    val onRealistic = realisticAction as Function0<*>
                    composer.endGroup(false)
                    StyleCards.card(realisticTitle, realisticDescription, realisticSelected, onRealistic, composer, 0)
                    composer.endGroup(true)
                }
                return Unit
            }
            // Block 4 shows an action button whose label is a string resource; the status in first
            // sets its enabled and loading flags, and a press runs a ClickAction remembered around
            // the callback in second.
            4 -> {
                receiver as ColumnLayoutScope
                val composer = composerValue as UiComposer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val label = StringResources.get(2131886235, composer)
                    val status = (first as CheckoutState).status
                    // The two flags are always opposite: a null or non-loading status gives
                    // enabled true and loading false, and a LoadingStatus gives enabled false and
                    // loading true.
                    val enabled = status == null || status !is LoadingStatus
                    val loading = status != null && status is LoadingStatus
                    val modifier = androidx.compose.foundation.layout.a.l(
                        ModifierSupport.systemBarsPadding(androidx.compose.foundation.layout.c.c(root, 1.0f)),
                        24f,
                        16f
                    )
                    composer.startGroup(432548688)
                    val onClick = second as Function0<*>?
                    val clickChanged = composer.changed(onClick)
                    var action = composer.rememberedValue()
                    if (clickChanged || action === empty) {
                        action = ClickAction(onClick, 10)
                        composer.updateRememberedValue(action)
                    }
                    val onPress = action as Function0<*>
                    composer.endGroup(false)
                    ButtonViews.actionButton(label, onPress, modifier, enabled, loading, null, null, composer, 0, 96)
                }
                return Unit
            }
            // Block 5 is a column with a title from a string resource and a name input showing the
            // name in first, with the column's bottom value taken from the inset.
            5 -> {
                val padding = receiver as InsetPadding
                val composer = composerValue as UiComposer
                val changed = (changedValue as Number).toInt()
                val dirty = if ((6 and changed) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val horizontal = 32f
                    val columnModifier = androidx.compose.foundation.layout.a.n(root, horizontal, 8f, horizontal, padding.bottom())
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierSupport.materialize(composer, columnModifier)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    val heading = StringResources.get(2131886249, composer)
                    val titleStyle = (composer.consume(ThemeLocals.typography) as AppTypography).title
                    TextViews.text(heading, null, (composer.consume(ThemeLocals.colors) as AppColors).primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 0, 0, 65530)
                    val inputModifier = androidx.compose.foundation.layout.a.o(
                        androidx.compose.ui.platform.a.a(root, StringResources.get(2131886821, composer)),
                        0.0f, 0.0f, 0.0f, 16f, 7
                    )
                    val name = (first as NameState).name
                    val hint = StringResources.get(2131886248, composer)
                    // The callback in second is handed to the input directly, with no remembered
                    // wrapper, unlike block 7, which wraps its callback in a TextUpdateAction.
                    ComposeSupport.nameInput(second as Function1<*, *>?, name, hint, inputModifier, composer, 0)
                    composer.endGroup(true)
                }
                return Unit
            }
            // Block 6 draws one suggestion thumbnail: a box built from the values 90f and 70f with
            // a 2f border in the accent color when it is the selected suggestion and transparent
            // otherwise, holding the suggestion's image with crop scaling and a 4f rounded clip.
            6 -> {
                val suggestion = receiver as Suggestion
                val composer = composerValue as UiComposer
                val changed = (changedValue as Number).toInt()
                // The suggestion's change test depends on the bit worth 8 in changed: clear means
                // changed is used, set means changedInstance.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (if ((8 and changed) == 0) composer.changed(suggestion) else composer.changedInstance(suggestion)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The position is the suggestion's index in the editor's list, or -1 if it is
                    // absent. Example: a held index of 2 highlights the third suggestion, and an
                    // absent suggestion is highlighted only if the held value is -1.
                    val position = (first as PromptEditorState).suggestions.items.indexOf(suggestion)
                    val width = 90f
                    val height = 70f
                    val sizeModifier = androidx.compose.foundation.layout.c.k(root, width, height)
                    val borderWidth = 2f
                    composer.startGroup(-858994942)
                    // The held index must be a non-null Number; toInt truncates it before the
                    // comparison.
                    val borderColor = if (((second as MutableValue).value as Number).toInt() == position) {
                        (composer.consume(ThemeLocals.colors) as AppColors).accent
                    } else {
                        BaseColors.transparent
                    }
                    composer.endGroup(false)
                    val boxModifier = DrawModifiers.border(sizeModifier, borderWidth, borderColor, RoundedShapes.rounded(6f))
                    val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierSupport.materialize(composer, boxModifier)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    // The painter is remembered from the suggestion's image url, and the
                    // suggestion's title is passed as the image description.
                    val painter = ImagePainters.remember(suggestion.imageUrl, composer, 0)
                    val crop = ContentScales.crop
                    val imageModifier = androidx.compose.foundation.layout.c.k(root, width, height)
                        .then(androidx.compose.foundation.layout.c.c)
                    val inset = 4f
                    // The 4f inset also serves as the corner radius of the clip, while the outer
                    // border uses 6f.
                    val clipped = DrawModifiers.clip(androidx.compose.foundation.layout.a.k(imageModifier, inset), RoundedShapes.rounded(inset))
                    ImageViews.painterImage(painter, suggestion.title, clipped, null, crop, 0.0f, null, composer, 24576, 104)
                    composer.endGroup(true)
                }
                return Unit
            }
            // Block 7 mirrors block 5 for the prompt: a title and a text input showing the text in
            // first, with the callback in second wrapped in a TextUpdateAction tagged 3.
            7 -> {
                val padding = receiver as InsetPadding
                val composer = composerValue as UiComposer
                val changed = (changedValue as Number).toInt()
                val dirty = if ((6 and changed) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val horizontal = 32f
                    val columnModifier = androidx.compose.foundation.layout.a.n(root, horizontal, 8f, horizontal, padding.bottom())
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ModifierSupport.materialize(composer, columnModifier)
                    val factory = NodeOps.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, columnPolicy, NodeOps.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, NodeOps.setModifier)
                    val heading = StringResources.get(2131886246, composer)
                    val titleStyle = (composer.consume(ThemeLocals.typography) as AppTypography).title
                    TextViews.text(heading, null, (composer.consume(ThemeLocals.colors) as AppColors).primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 0, 0, 65530)
                    val inputModifier = androidx.compose.foundation.layout.a.o(
                        androidx.compose.ui.platform.a.a(root, StringResources.get(2131886821, composer)),
                        0.0f, 0.0f, 0.0f, 16f, 7
                    )
                    val text = (first as PromptEditorState).text
                    val hint = StringResources.get(2131886245, composer)
                    composer.startGroup(-1261597261)
                    val onTextChange = second as Function1<*, *>?
                    val changeChanged = composer.changed(onTextChange)
                    var action = composer.rememberedValue()
                    if (changeChanged || action === empty) {
                        action = TextUpdateAction(3, onTextChange)
                        composer.updateRememberedValue(action)
                    }
                    val onChange = action as Function1<*, *>
                    composer.endGroup(false)
                    // The input receives the remembered wrapper, which is rebuilt whenever the
                    // callback in second changes, together with the hint and the modifier built
                    // above.
                    TextInputs.input(onChange, text, hint, inputModifier, composer, 0)
                    composer.endGroup(true)
                }
                return Unit
            }
            // Block 8 builds the appearance settings: a top bar with its own colors, then an
            // "Appearance" heading and a theme picker separated by spacers.
            8 -> {
                receiver as ColumnLayoutScope
                val composer = composerValue as UiComposer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val barHeight = AppBarDefaults.height
                    val transparent = BaseColors.transparent
                    val unspecified = BaseColors.unspecified
                    val scheme = composer.consume(ColorSchemes.local) as AppColorScheme
                    // The bar colors are resolved from scheme tokens on the first call for a given
                    // scheme and stored on it in cachedBarColors; later calls for the same scheme
                    // reuse that object instead of resolving the tokens again.
                    var barColors = scheme.cachedBarColors
                    if (barColors == null) {
                        val containerHeight = AppBarTokens.containerHeight
                        val container = ColorSchemes.fromToken(scheme, 35)
                        val scrolledContainer = ColorSchemes.fromToken(scheme, AppBarTokens.scrolledContainerColor)
                        val navigationIcon = ColorSchemes.fromToken(scheme, AppBarTokens.navigationIconColor)
                        val titleColor = ColorSchemes.fromToken(scheme, AppBarTokens.titleColor)
                        val actionIcon = ColorSchemes.fromToken(scheme, AppBarTokens.actionIconColor)
                        barColors = AppBarColors(container, scrolledContainer, navigationIcon, titleColor, actionIcon)
                        scheme.cachedBarColors = barColors
                    }
                    // The cached object is left as is; the bar uses a copy built from transparent
                    // and four unspecified values.
                    val colors = barColors.copy(transparent, unspecified, unspecified, unspecified, unspecified)
                    // The settings state may be null; it goes into the title lambda, and the back
                    // callback in second goes into the navigation icon, each wrapped under a
                    // constant key.
                    val settingsState = first as SettingsState?
                    val title = ComposeSupport.lambda(-728286648, TitleContent(2, settingsState), composer)
                    val onBack = second as Function0<*>?
                    AppBars.topBar(title, null, ComposeSupport.lambda(-1864231094, NavigationIcon(onBack, 1), composer), null, 0.0f, null, colors, composer, 390)
                    val spacing = 16f
                    LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.d(root, spacing))
                    TextViews.text("Appearance", androidx.compose.foundation.layout.a.m(root, spacing, 0.0f, 2), 0L, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.consume(TypeScales.local) as TypeScale).section, composer, 54, 0, 65532)
                    val smallGap = 8f
                    // Two 8f spacers back to back put 16f between the heading and the picker, the
                    // same as the 16f spacer above the heading.
                    LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.d(root, smallGap))
                    LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.d(root, smallGap))
                    ThemeOptions.picker(6, 2, 0L, composer, androidx.compose.foundation.layout.a.m(root, spacing, 0.0f, 2))
                    LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.d(root, smallGap))
                }
                return Unit
            }
            // Block 9 has no skip test; on every call it renders the detail section for the model
            // in first with the actions in second, and only casts the back stack entry.
            9 -> {
                receiver as androidx.navigation.NavBackStackEntry
                val composer = composerValue as UiComposer
                (changedValue as Number).toInt()
                val actions = second as DetailActions?
                BannerViews.detailSection(first as DetailModel?, null, actions, composer, 0)
                return Unit
            }
            10 -> return previewImageOverlay(receiver, composerValue, changedValue)
            // Block 11 wraps a scaffold around content built from the uri in second, with a
            // navigation icon built from the back callback in first; both are wrapped lambdas with
            // constant keys.
            11 -> {
                receiver as ColumnLayoutScope
                val composer = composerValue as UiComposer
                val changed = (changedValue as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMax: FillElement = androidx.compose.foundation.layout.c.c
                    val onBack = first as Function0<*>?
                    val navigation = ComposeSupport.lambda(1155629763, NavigationIcon(onBack, 2), composer)
                    val uri = second as Uri?
                    ScreenScaffolds.scaffold(fillMax, navigation, null, null, ComposeSupport.lambda(1509121545, UriContent(0, uri), composer), composer, 24630, 12)
                }
                return Unit
            }
            // Selectors 12, 16 and 18 draw credits bars that differ only in the add action and in
            // their group keys and tags.
            12 -> return creditsBarPrimary(receiver, composerValue, changedValue)
            13 -> return contentWithBanner(receiver, composerValue, changedValue)
            14 -> return resultActions(receiver, composerValue, changedValue)
            15 -> return toolbarButtons(receiver, composerValue, changedValue)
            16 -> return creditsBarWithCallback(receiver, composerValue, changedValue)
            17 -> return stateContent(receiver, composerValue, changedValue)
            18 -> return creditsBarSecondary(receiver, composerValue, changedValue)
            19 -> return uploadPreview(receiver, composerValue, changedValue)
            20 -> return settingsForm(receiver, composerValue, changedValue)
            21 -> return continueButton(receiver, composerValue, changedValue)
            22 -> return aspectOptionGrid(receiver, composerValue, changedValue)
            23 -> return labMediaSheet(receiver, composerValue, changedValue)
            24 -> return settingsScreen(receiver, composerValue, changedValue)
            25 -> return tagChips(receiver, composerValue, changedValue)
            26 -> return gridOverlay(receiver, composerValue, changedValue)
            27 -> return errorContent(receiver, composerValue, changedValue)
            else -> {
                // Any selector outside 0 to 27, negative ones included, draws the credits bar; it
                // differs from blocks 12 and 18 only in its group keys, its NoOpClick tags 10 and
                // 11 and its NavigateAction tag 20.
                receiver as VisibilityScope
                val composer = composerValue as UiComposer
                (changedValue as Number).toInt()
                val barModifier = androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.c(root, 1.0f), 90f)
                val colorsKey = ThemeLocals.colors
                val withBackground = androidx.compose.foundation.a.b(
                    barModifier,
                    (composer.consume(colorsKey) as AppColors).surface,
                    BasicShapes.rectangle
                )
                val margin = 16f
                val withMargin = androidx.compose.foundation.layout.a.o(withBackground, margin, 0.0f, margin, margin, 2)
                val cornerRadius = 10f
                val withBorder = DrawModifiers.border(
                    DrawModifiers.clip(withMargin, RoundedShapes.rounded(cornerRadius)),
                    1f,
                    (composer.consume(colorsKey) as AppColors).outline,
                    RoundedShapes.rounded(cornerRadius)
                )
                val horizontalPadding = 24f
                val rowModifier = androidx.compose.foundation.layout.a.o(withBorder, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, centerVertically, composer, 54)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = ModifierSupport.materialize(composer, rowModifier)
                val factory = NodeOps.factory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                NodeUpdater.set(composer, locals, setLocals)
                val setKeyHash = NodeOps.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                NodeUpdater.set(composer, materialized, setModifier)
                val rowScope = RowScopeObject.INSTANCE
                val title = StringResources.get(2131886226, composer)
                val typographyKey = ThemeLocals.typography
                val captionStyle = (composer.consume(typographyKey) as AppTypography).caption
                val white = BaseColors.white
                val titleModifier = rowScope.weight(root, 2.0f, true)
                composer.startGroup(2059067994)
                var titleClick = composer.rememberedValue()
                // The EMPTY fetched at the start of invoke serves as the marker here; the title
                // action is built once and reused.
                if (titleClick === empty) {
                    titleClick = NoOpClick(10)
                    composer.updateRememberedValue(titleClick)
                }
                val onTitleClick = titleClick as Function0<*>
                composer.endGroup(false)
                TextViews.text(title, androidx.compose.foundation.a.e(titleModifier, false, null, onTitleClick, 7), white, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 384, 0, 65528)
                val balanceModifier = rowScope.weight(root, 2.0f, true)
                composer.startGroup(2059077466)
                var balanceClick = composer.rememberedValue()
                if (balanceClick === empty) {
                    balanceClick = NoOpClick(11)
                    composer.updateRememberedValue(balanceClick)
                }
                val onBalanceClick = balanceClick as Function0<*>
                composer.endGroup(false)
                val clickableBalance = androidx.compose.foundation.a.e(balanceModifier, false, null, onBalanceClick, 7)
                val balancePolicy = RowPolicies.rowPolicy(Arrangements.center, centerVertically, composer, 54)
                val balanceKeyHash = composer.compoundKeyHash
                val balanceLocals = composer.currentLocals()
                val balanceMaterialized = ModifierSupport.materialize(composer, clickableBalance)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, balancePolicy, setMeasurePolicy)
                NodeUpdater.set(composer, balanceLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != balanceKeyHash) {
                    KeyHashUpdater.update(balanceKeyHash, composer, balanceKeyHash, setKeyHash)
                }
                NodeUpdater.set(composer, balanceMaterialized, setModifier)
                val creditsIcon = VectorResources.load(2131230995, composer, 6)
                val iconModifier = androidx.compose.foundation.layout.c.j(root, margin)
                val filter: ColorFilter
                if (Build.VERSION.SDK_INT >= 29) {
                    filter = BlendFilterFactory.INSTANCE.create(white, 5)
                } else {
                    val argb = NodeUpdater.toArgb(white)
                    val mode: PorterDuff.Mode = DrawModifiers.toPorterDuffMode(5)
                    filter = PorterDuffColorFilter(argb, mode)
                }
                ImageViews.vectorImage(creditsIcon, "credits icon", iconModifier, null, BlendColorFilter(white, 5, filter), composer, 1573296, 56)
                val gap = 8f
                LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.m(root, gap))
                TextViews.text((second as AccountInfo).credits.toString(), null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, (composer.consume(typographyKey) as AppTypography).caption, composer, 384, 0, 65530)
                composer.endGroup(true)
                LayoutViews.spacer(composer, androidx.compose.foundation.layout.c.m(root, gap))
                val addIcon = VectorResources.load(2131230992, composer, 6)
                val outline = (composer.consume(colorsKey) as AppColors).outline
                val addModifier = rowScope.weight(androidx.compose.foundation.layout.c.j(root, 48f), 1.0f, true)
                composer.startGroup(2059124430)
                val navigator = first as Navigator?
                val navigatorChanged = composer.changed(navigator)
                var addClick = composer.rememberedValue()
                if (navigatorChanged || addClick === empty) {
                    // The navigation action is rebuilt only when the navigator in first changes,
                    // as in blocks 12 and 18.
                    addClick = NavigateAction(20, navigator)
                    composer.updateRememberedValue(addClick)
                }
                val onAddClick = addClick as Function0<*>
                composer.endGroup(false)
                IconViews.icon(addIcon, "Add credits", androidx.compose.foundation.a.e(addModifier, false, null, onAddClick, 7), outline, composer,
                    48, 0)
                composer.endGroup(true)
                return Unit
            }
        }
    }
}
