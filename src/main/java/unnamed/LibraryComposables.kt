/*
 * Builds the library and home screens as composable functions that all follow one protocol. Each
 * function opens a restart group on the composer. It then combines the caller's change bits with
 * the composer's own comparisons into a dirty mask. If every tracked argument reads "same" and the
 * composer allows skipping, it skips its body; otherwise it emits layout nodes. Callbacks and
 * small state holders are cached in remembered slots and rebuilt only when the inputs they capture
 * change. Each function ends by storing a restart block so the runtime can call it again with the
 * same arguments. LibraryRoute resolves a LibraryViewModel and turns its methods into callbacks
 * for LibraryContent, and ItemList falls back to EmptyMediaState when nothing is loaded.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityNodeInfo
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor
import java.lang.reflect.Member
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class LibraryComposables {

    companion object {
        const val DEFAULT_FLAGS: Int = 0

        /**
         * Header row with a title, an optional subtitle and a divider below.
         */
        @JvmStatic
        fun LibraryHeader(subtitle: String?, modifier: UiModifier, composer: UiComposer, changed: Int) {
            // The fixed key lets the runtime match this call to the slots it filled on the
            // previous pass. It must not change between compositions.
            composer.startRestartGroup(-1564083201)
            // Each parameter owns three bits of the change mask, starting at bit 1. If the caller
            // left the subtitle bits (mask 6) at zero, the composer is asked, and 4 (changed) or 2
            // (same) is stored. The modifier slot (bits 4-5) is forced to 0x30 without any
            // comparison.
            val dirty = (if ((changed and 6) == 0) (if (composer.changed(subtitle)) 4 else 2) or changed else changed) or 0x30
            val usedModifier: UiModifier
            // Skipping needs bit 0 clear, the subtitle slot at 2, and bit 4 set, which the forced
            // 0x30 always supplies. Example: changed 0 with an unchanged subtitle gives 2 or 0x30
            // = 50, and 50 and 0x13 = 18, so the body is skipped whenever the composer is
            // skipping.
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                // On a skip the caller's modifier is kept for the restart block. When the body
                // runs, usedModifier becomes the root modifier, and that is what the restart block
                // later receives.
                usedModifier = modifier
            } else {
                val root = ModifierRoot.INSTANCE
                val top = Arrangements.top
                val start = UiDefaults.start
                // The outer column stacks children from the top with start alignment. Its policy
                // is computed before the node opens because the setters below write it into the
                // node.
                val columnPolicy = Columns.measurePolicy(top, start, composer, 0)
                // The compound key hash, local map and materialized modifier are read before the
                // node is opened, so they describe this call site. They are written into the node
                // right after it is created or reused.
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentLocalMap()
                val columnModifier = Modifiers.materialize(composer, root)
                val create = UiNodeSetters.create
                // A fresh node is created only while inserting for the first time; otherwise the
                // existing node is reused. The setters below then update the node in place, so
                // every pass writes the same four properties in the same order.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(create)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                NodeUpdates.set(composer, columnPolicy, setMeasurePolicy)
                val setLocals = UiNodeSetters.setLocals
                NodeUpdates.set(composer, columnLocals, setLocals)
                val setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash
                // The key hash is written only on insertion or when it differs from the stored
                // value, so recomposing at the same position skips the write.
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    CompositeKeys.updateHash(columnHash, composer, columnHash, setCompositeKeyHash)
                }
                val setModifier = UiNodeSetters.setModifier
                NodeUpdates.set(composer, columnModifier, setModifier)
                val rowModifier = androidx.compose.foundation.layout.c.c(root, 1.0f)
                val centerVertically = UiDefaults.centerVertically
                // The row places its children 12 apart and centres them vertically. The same
                // create-or-reuse and setter sequence follows for it, nested inside the column.
                val rowPolicy = Rows.measurePolicy(Arrangements.spacedBy(12f), centerVertically, composer, 54)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocalMap()
                val materializedRow = Modifiers.materialize(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(create)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, rowPolicy, setMeasurePolicy)
                NodeUpdates.set(composer, rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    CompositeKeys.updateHash(rowHash, composer, rowHash, setCompositeKeyHash)
                }
                NodeUpdates.set(composer, materializedRow, setModifier)
                val rowScope = RowScopeObject.INSTANCE
                val titleColumnModifier = androidx.compose.foundation.layout.a.m(root, 0.0f, 20f, 1)
                // The title column places its own children 4 apart. It is a third nested node,
                // inside the row.
                val titlePolicy = Columns.measurePolicy(Arrangements.spacedByAligned(4f, centerVertically), start, composer, 6)
                val titleHash = composer.compoundKeyHash
                val titleLocals = composer.currentLocalMap()
                val materializedTitle = Modifiers.materialize(composer, titleColumnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(create)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, titlePolicy, setMeasurePolicy)
                NodeUpdates.set(composer, titleLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != titleHash) {
                    CompositeKeys.updateHash(titleHash, composer, titleHash, setCompositeKeyHash)
                }
                NodeUpdates.set(composer, materializedTitle, setModifier)
                // The title text comes from a string resource and uses the theme's header style
                // and title color. Only the subtitle depends on the arguments.
                val title = ComposeUtils.stringResource(2131886253, composer)
                val typography = ThemeLocals.typography
                val titleStyle = (composer.consume(typography) as ThemeTypography).headerStyle
                val colors = ThemeLocals.colors
                Texts.text(
                    title, null, (composer.consume(colors) as ThemeColors).title, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530
                )
                // Closes the title column node. The subtitle below is emitted into the row, after
                // that column.
                composer.end(true)
                // Wrapping the optional subtitle in a replace group keeps the slot layout stable
                // whether or not a subtitle is shown.
                composer.startReplaceGroup(518830508)
                if (subtitle != null) {
                    val subtitleStyle = (composer.consume(typography) as ThemeTypography).headerStyle
                    val subtitleColor = (composer.consume(colors) as ThemeColors).subtitle
                    // The subtitle fills the rest of the row through a weight of 1. It forwards
                    // its own change bits (dirty and 0xe), so the text call can skip when the
                    // subtitle string did not change.
                    Texts.text(
                        subtitle, rowScope.weight(root, 1.0f, true), subtitleColor, 0L, null, null, null, 0L, null,
                        TextAlignment(6), 0L, 2, false, 1, 0, null, subtitleStyle, composer, dirty and 0xe, 3120, 54776
                    )
                }
                composer.end(false)
                // Closes the row, so the divider that follows lands in the outer column below the
                // row.
                composer.end(true)
                Dividers.divider(0, 3, 0L, composer, null)
                // Closes the outer column opened at the top.
                composer.end(true)
                usedModifier = root
            }
            // endRestartGroup returns a scope only when this call may need recomposing. The block
            // stored there re-invokes the function with the subtitle, the chosen modifier and the
            // original caller flags.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = HeaderRestart(changed, 1, usedModifier, subtitle)
            }
        }

        /**
         * Placeholder shown when the library has no media.
         */
        @JvmStatic
        fun EmptyMediaState(modifier: UiModifier, composer: UiComposer, changed: Int) {
            // Only the modifier is tracked here, in slot 0 (mask 6).
            composer.startRestartGroup(-1425719955)
            val dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            // Skipping needs bit 0 clear and the modifier slot at 2. Example: changed 0 with an
            // equal modifier gives dirty 2, and 2 and 3 = 2, so the body is skipped.
            if ((dirty and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val centerHorizontally = UiDefaults.centerHorizontally
                // Children are stacked from the top and centred horizontally. The caller's
                // modifier is materialized onto this column.
                val columnPolicy = Columns.measurePolicy(Arrangements.top, centerHorizontally, composer, 48)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentLocalMap()
                val columnModifier = Modifiers.materialize(composer, modifier)
                val create = UiNodeSetters.create
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(create)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, columnPolicy, UiNodeSetters.setMeasurePolicy)
                NodeUpdates.set(composer, columnLocals, UiNodeSetters.setLocals)
                val setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    CompositeKeys.updateHash(columnHash, composer, columnHash, setCompositeKeyHash)
                }
                NodeUpdates.set(composer, columnModifier, UiNodeSetters.setModifier)
                val root = ModifierRoot.INSTANCE
                // Children in order are a spacer, the illustration, a second spacer and the
                // message text. The numbers passed here and below set their sizes.
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.d(root, 60f))
                ComposeHelpers.image(
                    Painters.painterResource(2131230994, composer, 0), "Empty state illustration",
                    androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.m(root, 200f), 80f), null,
                    null, 0.0f, null, composer, 432, 120
                )
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.d(root, 16f))
                // The message takes the empty-state style from the theme but a fixed color
                // constant rather than a theme color.
                val messageStyle = (composer.consume(ThemeLocals.typography) as ThemeTypography).emptyStateStyle
                Texts.text(
                    "No media yet", null, ColorConstants.emptyText, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, messageStyle, composer, 390, 0, 65530
                )
                // Closes the column node opened above.
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures the modifier and the caller flags so the runtime can
                // run this function again.
                scope.block = EmptyStateRestart(modifier, changed, 6)
            }
        }

        /**
         * Horizontally scrolling row of suggestion chips, optionally led by a tag line chip.
         */
        @JvmStatic
        fun SuggestionList(
            onSuggestionClick: (Suggestion) -> Unit,
            highlightedSuggestionId: String?,
            suggestions: Suggestions,
            modifier: UiModifier,
            tagLine: String?,
            tagLineClick: (() -> Unit)?,
            composer: UiComposer,
            changed: Int
        ) {
            var chipClick = tagLineClick
            // Six parameters share the mask, three bits each, from slot 0 (onSuggestionClick) to
            // slot 5 (tagLineClick). Callbacks are compared by instance and the other values by
            // equality.
            composer.startRestartGroup(1374015530)
            // The composer is asked only about slots the caller left at zero. Otherwise the
            // caller's own bits for that slot are kept.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onSuggestionClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(highlightedSuggestionId)) 32 else 16)
            }
            // The modifier slot (3) is forced to 0xc00, so it never triggers recomposition on its
            // own. tagLine and tagLineClick fill slots 4 and 5 the same way.
            var dirty2 = (if ((changed and 0x180) == 0) dirty or (if (composer.changed(suggestions)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.changed(tagLine)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.changedInstance(tagLineClick)) 131072 else 65536)
            }
            val usedModifier: UiModifier
            // Skipping needs bit 0 clear and every tracked slot reading "same". 74898 is 0x12492,
            // which is the low flag of slots 0 through 5.
            if ((0x12493 and dirty2) == 74898 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val root = ModifierRoot.INSTANCE
                // The row scrolls horizontally with a remembered scroll state, so the scroll
                // position survives recompositions caused by new suggestions.
                val scrollModifier = NodeUtils.horizontalScroll(root, NodeUtils.rememberScrollState(composer))
                val rowPolicy = Rows.measurePolicy(RowArrangements.start, UiDefaults.top, composer, 0)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocalMap()
                val rowModifier = Modifiers.materialize(composer, scrollModifier)
                val create = UiNodeSetters.create
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(create)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, rowPolicy, UiNodeSetters.setMeasurePolicy)
                NodeUpdates.set(composer, rowLocals, UiNodeSetters.setLocals)
                val setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    CompositeKeys.updateHash(rowHash, composer, rowHash, setCompositeKeyHash)
                }
                NodeUpdates.set(composer, rowModifier, UiNodeSetters.setModifier)
                // The same 8 goes to the leading and trailing spacers, so both ends of the row get
                // equal space.
                val edgeSpace = 8f
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.m(root, edgeSpace))
                composer.startReplaceGroup(700076506)
                val empty = ComposerConstants.empty
                // The tag line chip appears only for a non-null, non-empty tagLine, so an empty
                // string behaves exactly like null.
                if (tagLine != null && tagLine.length > 0) {
                    val borderWidth = 1f
                    composer.startReplaceGroup(700081354)
                    // The tag line chip counts as highlighted when highlightedSuggestionId equals
                    // the fixed id "autofill_from_image". A single highlight id can therefore
                    // select either this chip or a suggestion, and it gets the theme accent
                    // border.
                    val borderColor = if (highlightedSuggestionId == "autofill_from_image") {
                        (composer.consume(ThemeLocals.colors) as ThemeColors).accent
                    } else {
                        ColorConstants.unselectedBorder
                    }
                    composer.end(false)
                    // Both kinds of chip use a border of width 1 and the rounded shape built from
                    // 32. Only the border color differs between highlighted and plain chips.
                    val chipModifier = Borders.border(root, borderWidth, borderColor, CornerShapes.rounded(32))
                    composer.startReplaceGroup(700087391)
                    // Without a tagLineClick the chip still needs a click action. A no-op is
                    // stored once in the remembered slot and the same instance is reused on later
                    // passes.
                    if (chipClick == null) {
                        composer.startReplaceGroup(700088011)
                        var remembered = composer.rememberedValue()
                        if (remembered === empty) {
                            remembered = NoOpAction(3)
                            composer.updateRememberedValue(remembered)
                        }
                        chipClick = remembered as () -> Unit
                        composer.end(false)
                    }
                    composer.end(false)
                    // The label content is remembered under a fixed key and receives the highlight
                    // id and the tag line, so it can style itself for the highlighted case.
                    Chips.chip(
                        chipClick, chipModifier,
                        Lambdas.rememberLambda(1518660204, ChipLabel(highlightedSuggestionId, 3, tagLine), composer),
                        composer, 384
                    )
                }
                composer.end(false)
                composer.startReplaceGroup(700113633)
                // One chip is emitted per item, in list order. An empty list emits none, leaving
                // only the two spacers and the optional tag chip.
                val items = suggestions.items
                val size = items.size
                for (index in 0 until size) {
                    val suggestion = items[index]
                    val borderWidth = 1f
                    // Every iteration opens groups under the same keys, so the composer matches
                    // chips to slots by position in the list, not by suggestion id.
                    composer.startReplaceGroup(700118220)
                    // A suggestion chip gets the accent border only when its id equals
                    // highlightedSuggestionId. A null highlight id therefore highlights no
                    // suggestion with a non-null id.
                    val borderColor = if (highlightedSuggestionId == suggestion.id) {
                        (composer.consume(ThemeLocals.colors) as ThemeColors).accent
                    } else {
                        ColorConstants.unselectedBorder
                    }
                    composer.end(false)
                    val chipModifier = androidx.compose.ui.platform.a.a(
                        Borders.border(root, borderWidth, borderColor, CornerShapes.rounded(32)),
                        ComposeUtils.stringResource(2131886837, composer)
                    )
                    composer.startReplaceGroup(395338509)
                    // The click action is rebuilt if onSuggestionClick changed (slot 0 reads 4) or
                    // this suggestion differs from the one stored at this position. Otherwise the
                    // cached action is reused, which lets the chip skip.
                    val invalid = ((dirty2 and 0xe) == 4) or composer.changed(suggestion)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === empty) {
                        remembered = CapturedAction(onSuggestionClick, 9, suggestion)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.end(false)
                    Chips.chip(
                        onClick, chipModifier,
                        Lambdas.rememberLambda(344418249, ChipLabel(suggestion, 4, highlightedSuggestionId), composer),
                        composer, 384
                    )
                }
                // Closes the replace group around the loop, then the trailing spacer and the row
                // node close the layout.
                composer.end(false)
                Spacers.spacer(composer, androidx.compose.foundation.layout.c.m(root, edgeSpace))
                composer.end(true)
                usedModifier = root
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block receives the original tagLineClick, not the no-op substitute.
                // A restarted call with null therefore substitutes the no-op again from the
                // remembered slot.
                scope.block = SuggestionListRestart(
                    onSuggestionClick, highlightedSuggestionId, suggestions, usedModifier, tagLine, tagLineClick, changed
                )
            }
        }

        /**
         * Clickable thumbnail of a single library item.
         */
        @JvmStatic
        fun LibraryItemRow(
            thumbnailUrl: String?,
            itemId: String?,
            isDraft: Boolean,
            onItemClick: LaunchCallback,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            // Five parameters are tracked: thumbnailUrl, itemId, isDraft, onItemClick and
            // modifier, in slots 0 to 4.
            composer.startRestartGroup(-597572676)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(thumbnailUrl)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(itemId)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // The Boolean is compared with changedFlag, and its slot (bits 7-9) reads 256 when
                // it changed.
                dirty = dirty or (if (composer.changedFlag(isDraft)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            // 9362 is 0x2492: bit 0 clear and slots 0 to 4 all reading "same" are needed before
            // the body may be skipped.
            if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The id is URL-encoded as UTF-8 before it goes into the click action. URLEncoder
                // turns spaces into '+' and escapes '/', so "a b/c" becomes "a+b%2Fc". A null id
                // becomes the empty string.
                val encodedId = itemId?.let { URLEncoder.encode(it, StandardCharsets.UTF_8.toString()) } ?: ""
                val background = androidx.compose.foundation.a.b(
                    modifier, (composer.consume(ThemeLocals.colors) as ThemeColors).itemBackground, PlainShapes.rectangle
                )
                composer.startReplaceGroup(-1239820809)
                // The open action is rebuilt if isDraft changed (slot 2 reads 256), onItemClick
                // changed (slot 3 reads 2048) or the encoded id differs from the stored one.
                // thumbnailUrl is not checked because the action does not capture it.
                val invalid = ((dirty and 0x380) == 256) or (((dirty and 0x1c00) == 2048) or composer.changed(encodedId))
                var remembered = composer.rememberedValue()
                if (invalid || remembered === ComposerConstants.empty) {
                    // OpenItemAction captures the callback, the encoded id and the draft flag, so
                    // the click uses the values from the pass that built it.
                    remembered = OpenItemAction(onItemClick, encodedId, isDraft)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.end(false)
                val boxModifier = androidx.compose.foundation.layout.a.d(
                    androidx.compose.foundation.a.e(background, false, null, onClick, 7), 1.0f
                )
                // The thumbnail sits in a box aligned to the top start. The box uses the same
                // create-or-reuse node sequence as the other layouts.
                val boxPolicy = Boxes.measurePolicy(UiDefaults.topStart, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentLocalMap()
                val materializedBox = Modifiers.materialize(composer, boxModifier)
                val create = UiNodeSetters.create
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(create)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(composer, boxPolicy, UiNodeSetters.setMeasurePolicy)
                NodeUpdates.set(composer, boxLocals, UiNodeSetters.setLocals)
                val setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    CompositeKeys.updateHash(boxHash, composer, boxHash, setCompositeKeyHash)
                }
                NodeUpdates.set(composer, materializedBox, UiNodeSetters.setModifier)
                // The painter is remembered from an image request built for thumbnailUrl. The
                // image has no content description and is clipped to rounded corners built from 8
                // with the thumbnail content scale.
                ComposeHelpers.image(
                    ImagePainters.rememberPainter(ImageRequests.request(thumbnailUrl, composer), composer, 0), null,
                    Borders.clip(androidx.compose.foundation.layout.c.c, CornerShapes.rounded(8)), null,
                    ContentScales.thumbnail, 0.0f, null, composer, 24624, 104
                )
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block passes the same five arguments and caller flags back in.
                scope.block = ItemRestart(thumbnailUrl, itemId, isDraft, onItemClick, modifier, changed)
            }
        }

        /**
         * Two-column grid of library items; shows the empty state when nothing is loaded or loading.
         */
        @JvmStatic
        fun ItemList(
            itemList: ItemPage,
            onItemClick: LaunchCallback,
            isLoadingMoreData: Boolean,
            fetchMoreItems: () -> Unit,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(1475679870)
            // itemList is compared by instance, so a new ItemPage with equal contents still counts
            // as changed and rebuilds the grid content.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(itemList)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onItemClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedFlag(isLoadingMoreData)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(fetchMoreItems)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            // 9362 is 0x2492: skipping needs all five slots reading "same" and bit 0 clear.
            if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Shifting by 9 moves the modifier slot (bits 13-15) to bits 4-6, which is the
                // grid's second slot. Example: a changed modifier sets 0x4000, 0x4000 shr 9 =
                // 0x20, and 0x20 and 0x70 = 0x20.
                val modifierFlags = dirty shr 9
                // The latest fetchMoreItems is wrapped in a state holder, and the grid content
                // captures that holder rather than the lambda itself.
                val latestFetch = ComposeHelpers.rememberUpdatedState(fetchMoreItems, composer)
                composer.startReplaceGroup(-974788368)
                var remembered = composer.rememberedValue()
                val empty = ComposerConstants.empty
                if (remembered === empty) {
                    // requestedSize starts at 0 and is created once for this call site. It is
                    // passed to the grid content together with the threshold.
                    remembered = States.intState(0)
                    composer.updateRememberedValue(remembered)
                }
                val requestedSize = remembered as IntState
                composer.end(false)
                val items = itemList.items
                val size = items.size
                composer.startReplaceGroup(-974786432)
                // The threshold is recomputed only when the item count changes. toInt truncates,
                // so 10 items give 7, 3 items give 2 (from 2.1) and an empty list gives 0.
                val sizeChanged = composer.changedInt(size)
                var rememberedThreshold = composer.rememberedValue()
                if (sizeChanged || rememberedThreshold === empty) {
                    // Load more once scrolling passes 70% of the loaded items.
                    rememberedThreshold = (items.size * 0.7).toInt()
                    composer.updateRememberedValue(rememberedThreshold)
                }
                val threshold = (rememberedThreshold as Number).toInt()
                composer.end(false)
                composer.startReplaceGroup(-974783549)
                // The empty state is shown only when there are no items and no load is running.
                // The grid below is emitted in every case, so both can be present at once.
                if (items.isEmpty() && !isLoadingMoreData) {
                    EmptyMediaState(
                        androidx.compose.foundation.layout.a.k(
                            androidx.compose.foundation.a.b(
                                androidx.compose.foundation.layout.c.c, ColorConstants.emptyBackground, PlainShapes.rectangle
                            ), 16f
                        ), composer, 6
                    )
                }
                composer.end(false)
                // The grid uses two fixed columns with 5 between columns and between rows.
                val columns = GridColumns(2)
                val spacing = 5f
                val horizontalSpacing = Arrangements.spacedBy(spacing)
                val verticalSpacing = Arrangements.spacedBy(spacing)
                composer.startReplaceGroup(-974770130)
                // The grid content is rebuilt if onItemClick changed (slot 1 reads 32), itemList
                // is another instance, the threshold changed, or the holder for fetchMoreItems
                // changed.
                val invalid = ((dirty and 0x70) == 32) or
                    (composer.changedInstance(itemList) or composer.changedInt(threshold) or composer.changed(latestFetch))
                var rememberedContent = composer.rememberedValue()
                if (invalid || rememberedContent === empty) {
                    val content = ItemGridContent(threshold, onItemClick, itemList, latestFetch, requestedSize)
                    composer.updateRememberedValue(content)
                    rememberedContent = content
                }
                val gridContent = rememberedContent as (Any?) -> Unit
                composer.end(false)
                // The change flags forward the modifier slot into the grid's second slot. The
                // constant 0x1b0000 fills slots 5 and 6, which hold the two arrangements.
                Grids.verticalGrid(
                    columns, modifier, null, null, false, horizontalSpacing, verticalSpacing, null, false, gridContent,
                    composer, (modifierFlags and 0x70) or 0x1b0000, 412
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures all five arguments and the caller flags.
                scope.block = ItemRestart(itemList, onItemClick, isLoadingMoreData, fetchMoreItems, modifier, changed)
            }
        }

        /**
         * Navigation host of the home screen, starting at the "home" route.
         */
        @JvmStatic
        fun HomeNavigation(
            navController: AppNavController,
            shouldDockBackground: Boolean,
            launchCreateFlow: LaunchCallback,
            createFlowStarter: CreateFlowStarter,
            modifier: UiModifier,
            displayNavigationBar: Boolean,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(681543408)
            // navController occupies slot 0 and is compared by instance. The following slots hold
            // shouldDockBackground, launchCreateFlow, createFlowStarter and modifier.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(navController)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedFlag(shouldDockBackground)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(launchCreateFlow)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(createFlowStarter)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            // displayNavigationBar takes slot 5 (bits 16-18), and the result goes into dirty2,
            // which all later checks use.
            val dirty2 = if ((0x30000 and changed) == 0) dirty or (if (composer.changedFlag(displayNavigationBar)) 131072 else 65536) else dirty
            // 74898 is 0x12492, so skipping needs bit 0 clear and all six slots reading "same".
            if ((0x12493 and dirty2) == 74898 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The Android Context comes from a composition local and is captured by the graph
                // builder below.
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                composer.startReplaceGroup(-2008776241)
                val navChanged = composer.changed(navController) or composer.changedFlag(displayNavigationBar)
                var remembered = composer.rememberedValue()
                val empty = ComposerConstants.empty
                if (navChanged || remembered === empty) {
                    // The action is remembered per navController instance and displayNavigationBar value.
                    remembered = NavigateHomeAction(0, navController, displayNavigationBar)
                    composer.updateRememberedValue(remembered)
                }
                val navigateHome = remembered as () -> Unit
                // The enter and exit transitions each get their own replace group. Each is created
                // once, when its slot is still empty, and is never rebuilt.
                var rememberedEnter = ComposerGroups.restartReplaceGroup(composer, false, -2008756500)
                if (rememberedEnter === empty) {
                    rememberedEnter = NavTransition(28)
                    composer.updateRememberedValue(rememberedEnter)
                }
                val enterTransition = rememberedEnter as NavTransition
                var rememberedExit = ComposerGroups.restartReplaceGroup(composer, false, -2008754803)
                if (rememberedExit === empty) {
                    rememberedExit = NavTransition(29)
                    composer.updateRememberedValue(rememberedExit)
                }
                val exitTransition = rememberedExit as NavTransition
                composer.end(false)
                composer.startReplaceGroup(-2008738915)
                // The graph builder is rebuilt if displayNavigationBar (131072),
                // shouldDockBackground (32), launchCreateFlow (256) or createFlowStarter (2048)
                // changed by slot. It is also rebuilt if navController or context is another
                // instance, or navigateHome differs. The modifier is not part of this check.
                val invalid = ((0x70000 and dirty2) == 131072) or ((dirty2 and 0x70) == 32) or
                    composer.changedInstance(navController) or ((dirty2 and 0x380) == 256) or
                    composer.changed(navigateHome) or composer.changedInstance(context) or ((dirty2 and 0x1c00) == 2048)
                var rememberedGraph = composer.rememberedValue()
                if (invalid || rememberedGraph === empty) {
                    // The builder captures every input except the modifier, which goes straight to
                    // the nav host instead.
                    val graph = HomeGraphBuilder(
                        shouldDockBackground, displayNavigationBar, navController, navigateHome, createFlowStarter,
                        launchCreateFlow, context
                    )
                    composer.updateRememberedValue(graph)
                    rememberedGraph = graph
                }
                val graphBuilder = rememberedGraph as (Any?) -> Unit
                composer.end(false)
                // The start destination is the literal route "home". navController's slot is
                // forwarded as is, and the modifier slot is moved. Example: a changed modifier
                // sets 0x4000, 0x4000 shr 6 = 0x100, and 0x100 and 0x380 = 0x100, the host's third
                // slot.
                NavHosts.navHost(
                    navController, "home", modifier, null, null, enterTransition, exitTransition, null, null, null,
                    graphBuilder, composer, (dirty2 and 0xe) or 0x1b0030 or ((dirty2 shr 6) and 0x380), 0
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures all six arguments and the caller flags.
                scope.block = HomeNavigationRestart(
                    navController, shouldDockBackground, launchCreateFlow, createFlowStarter, modifier,
                    displayNavigationBar, changed
                )
            }
        }

        /**
         * Library destination: resolves the view model and wires its actions into [LibraryContent].
         */
        @JvmStatic
        fun LibraryRoute(
            navigateToWelcome: NavAction,
            onProfileClick: NavAction,
            onNavigateToCreate: NavAction,
            onNavigateToSettings: NavAction,
            onPersonalInformationClick: NavAction,
            onAccountSettingsClick: NavAction,
            onPlansAndBillingClick: NavAction,
            onLibraryItemClick: LibraryItemAction,
            viewModel: LibraryViewModel?,
            composer: UiComposer,
            changed: Int
        ) {
            // Eight callbacks fill slots 0 to 7, each compared by instance, and slot 8 is kept for
            // the view model.
            composer.startRestartGroup(853179090)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(navigateToWelcome)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onProfileClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onNavigateToCreate)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onNavigateToSettings)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPersonalInformationClick)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAccountSettingsClick)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlansAndBillingClick)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onLibraryItemClick)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                // The view model slot (bits 25-27) is set to "same" without asking the composer.
                dirty = dirty or 0x2000000
            }
            val usedViewModel: LibraryViewModel?
            if ((0x2492493 and dirty) == 38347922 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                usedViewModel = viewModel
            } else {
                // The defaults section decides whether the passed view model is used or a new one
                // is resolved from the owner.
                composer.startDefaults()
                val defaultsDirty: Int
                val resolved: LibraryViewModel
                // If the caller set bit 0 and the defaults are still valid, the defaults group is
                // skipped and the passed viewModel is used. The !! makes a null viewModel throw a
                // NullPointerException on this path.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    // 0xf1ffffff clears bits 25-27, the view model slot, so later checks on
                    // defaultsDirty never see it.
                    defaultsDirty = dirty and 0xf1ffffff.toInt()
                    resolved = viewModel!!
                } else {
                    composer.startReplaceableGroup(1890788296)
                    // Resolution needs a ViewModelStoreOwner from the composition. Without one,
                    // this throws IllegalStateException with the given message.
                    val owner = LocalOwners.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = ViewModelFactories.create(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    // Owners that provide default creation extras pass them on; any other owner
                    // gets empty extras.
                    val extras: ViewModelExtras = if (owner is ExtrasProvider) owner.defaultExtras() else EmptyExtras.INSTANCE
                    // The view model is obtained from the owner's store by class, using the
                    // factory and extras built above.
                    val created = ViewModels.get(LibraryViewModel::class.java, owner, factory, extras, composer)
                    composer.end(false)
                    composer.end(false)
                    resolved = created as LibraryViewModel
                    defaultsDirty = dirty and 0xf1ffffff.toInt()
                }
                usedViewModel = resolved
                composer.endDefaults()
                // The view model's uiState is read through a collected state, and its current
                // value is cast to LibraryState on every pass.
                val uiState = FlowStates.collectAsState(resolved.uiState, composer)
                val handler = composer.consume(PlatformLocals.handler) as PlatformHandler
                val state = uiState.value as LibraryState
                // refreshing is read as a plain property once per pass.
                val refreshing = resolved.refreshing
                composer.startReplaceGroup(200470027)
                // Each callable reference below is remembered per view model instance, so it is
                // rebuilt only when a different view model is resolved.
                val loadChanged = composer.changedInstance(resolved)
                var remembered = composer.rememberedValue()
                val empty = ComposerConstants.empty
                if (loadChanged || remembered === empty) {
                    // The reference names getUsersLibrary with the JVM descriptor ()V, meaning no
                    // arguments and no result. That matches the () -> Unit cast where it is passed
                    // on.
                    remembered = ViewModelCallRef(
                        0, resolved, LibraryViewModel::class.java, "getUsersLibrary", "getUsersLibrary()V", 0, 25
                    )
                    composer.updateRememberedValue(remembered)
                }
                val loadLibraryRef = remembered as CallableRef
                composer.end(false)
                composer.startReplaceGroup(200471689)
                val filtersChanged = composer.changedInstance(resolved)
                var rememberedFilters = composer.rememberedValue()
                if (filtersChanged || rememberedFilters === empty) {
                    // The descriptor (Ljava/util/List;)V means one List argument and no result,
                    // which is why the reference is later cast to (List<*>) -> Unit.
                    rememberedFilters = ViewModelListCallRef(
                        1, resolved, LibraryViewModel::class.java, "updateFilters", "updateFilters(Ljava/util/List;)V", 0, 0
                    )
                    composer.updateRememberedValue(rememberedFilters)
                }
                val updateFiltersRef = rememberedFilters as CallableRef
                composer.end(false)
                composer.startReplaceGroup(200476982)
                val refreshChanged = composer.changedInstance(resolved)
                var rememberedRefresh = composer.rememberedValue()
                if (refreshChanged || rememberedRefresh === empty) {
                    rememberedRefresh = ViewModelListCallRef(
                        1, resolved, LibraryViewModel::class.java, "refreshTableBasedOnFilters",
                        "refreshTableBasedOnFilters(Ljava/util/List;)V", 0, 1
                    )
                    composer.updateRememberedValue(rememberedRefresh)
                }
                val refreshWithFiltersRef = rememberedRefresh as CallableRef
                composer.end(false)
                composer.startReplaceGroup(200464748)
                val actionChanged = composer.changedInstance(resolved)
                var rememberedAction = composer.rememberedValue()
                if (actionChanged || rememberedAction === empty) {
                    rememberedAction = ViewModelAction(9, resolved)
                    composer.updateRememberedValue(rememberedAction)
                }
                val onRefresh = rememberedAction as () -> Unit
                composer.end(false)
                composer.startReplaceGroup(200484919)
                // The platform action depends on both the view model and the platform handler, so
                // a change in either rebuilds it.
                val handlerChanged = composer.changedInstance(resolved) or composer.changedInstance(handler)
                var rememberedHandler = composer.rememberedValue()
                if (handlerChanged || rememberedHandler === empty) {
                    rememberedHandler = CapturedAction(resolved, 23, handler)
                    composer.updateRememberedValue(rememberedHandler)
                }
                val onPlatformAction = rememberedHandler as () -> Unit
                composer.end(false)
                composer.startReplaceGroup(200488989)
                // The sign-out action also captures navigateToWelcome. It is rebuilt when that
                // callback's slot in defaultsDirty reads 4 (changed).
                val welcomeChanged = composer.changedInstance(resolved) or ((defaultsDirty and 0xe) == 4)
                var rememberedWelcome = composer.rememberedValue()
                if (welcomeChanged || rememberedWelcome === empty) {
                    rememberedWelcome = CapturedAction(resolved, 24, navigateToWelcome)
                    composer.updateRememberedValue(rememberedWelcome)
                }
                val onSignOut = rememberedWelcome as () -> Unit
                composer.end(false)
                // The flags map this function's slots onto LibraryContent's. For example,
                // onProfileClick moves from bits 4-6 to 7-9 through shl 3, and onLibraryItemClick
                // moves from bits 22-24 to bits 1-3 of the second mask through shr 21.
                LibraryContent(
                    state, refreshing, onProfileClick, onRefresh, onPersonalInformationClick, onAccountSettingsClick,
                    onPlansAndBillingClick, onPlatformAction, onSignOut, updateFiltersRef as (List<*>) -> Unit,
                    onLibraryItemClick, refreshWithFiltersRef as (List<*>) -> Unit, onNavigateToCreate,
                    onNavigateToSettings, loadLibraryRef as () -> Unit, composer,
                    ((defaultsDirty shl 3) and 0x380) or (0xe000 and defaultsDirty) or (0x70000 and defaultsDirty) or
                        (0x380000 and defaultsDirty),
                    ((defaultsDirty shr 21) and 0xe) or (defaultsDirty and 0x380) or (defaultsDirty and 0x1c00)
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block receives usedViewModel, which is the resolved instance when
                // the body ran, together with the caller flags.
                scope.block = LibraryRouteRestart(
                    navigateToWelcome, onProfileClick, onNavigateToCreate, onNavigateToSettings,
                    onPersonalInformationClick, onAccountSettingsClick, onPlansAndBillingClick, onLibraryItemClick,
                    usedViewModel, changed, 1
                )
            }
        }

        /**
         * Library screen body: sort sheet, pull-to-refresh state and the scaffolded content.
         */
        @JvmStatic
        fun LibraryContent(
            state: LibraryState,
            refreshing: Boolean,
            onProfileClick: NavAction,
            onRefresh: () -> Unit,
            onPersonalInformationClick: NavAction,
            onAccountSettingsClick: NavAction,
            onPlansAndBillingClick: NavAction,
            onPlatformAction: () -> Unit,
            onSignOut: () -> Unit,
            onUpdateFilters: (List<*>) -> Unit,
            onLibraryItemClick: LibraryItemAction,
            onRefreshWithFilters: (List<*>) -> Unit,
            onNavigateToCreate: NavAction,
            onNavigateToSettings: NavAction,
            loadLibrary: () -> Unit,
            composer: UiComposer,
            changed: Int,
            changed1: Int
        ) {
            // Fifteen parameters need two masks: changed covers slots 0 to 9, and changed1 covers
            // the last five.
            composer.startRestartGroup(-2053580332)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedFlag(refreshing)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onProfileClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRefresh)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPersonalInformationClick)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onAccountSettingsClick)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlansAndBillingClick)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlatformAction)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSignOut)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onUpdateFilters)) 536870912 else 268435456)
            }
            // The second mask repeats the same three-bit scheme for onLibraryItemClick,
            // onRefreshWithFilters, onNavigateToCreate, onNavigateToSettings and loadLibrary.
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.changedInstance(onLibraryItemClick)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onRefreshWithFilters)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onNavigateToCreate)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(onNavigateToSettings)) 2048 else 1024)
            }
            val dirty2 = if ((changed1 and 0x6000) == 0) dirty1 or (if (composer.changedInstance(loadLibrary)) 16384 else 8192) else dirty1
            // Both masks must read "same" in every slot: 306783378 is 0x12492492 and 9362 is
            // 0x2492. Bit 0 of the first mask must also be clear.
            if ((dirty and 0x12492493) == 306783378 && (dirty2 and 0x2493) == 9362 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-1597525142)
                // menuExpanded starts false and is created once for this call site.
                var remembered = composer.rememberedValue()
                val empty = ComposerConstants.empty
                val policy = UiDefaults.structuralPolicy
                if (remembered === empty) {
                    remembered = ComposeHelpers.mutableStateOf(false, policy)
                    composer.updateRememberedValue(remembered)
                }
                val menuExpanded = remembered as MutableValue
                composer.end(false)
                // The coroutine scope is remembered through a holder, and the three sheet actions
                // launch their work in it.
                val rememberedScope = composer.rememberedValue()
                val scope = ((if (rememberedScope === empty) {
                    CompositeKeys.rememberScopeHolder(Scopes.create(kotlin.coroutines.EmptyCoroutineContext, composer), composer)
                } else {
                    rememberedScope
                }) as ScopeHolder).scope
                // The refresh state tracks state.loading and onRefresh. Shifting by 6 moves
                // onRefresh's slot (bits 10-12) to bits 4-6. For example, a changed callback sets
                // 0x800, and 0x800 shr 6 = 0x20.
                val pullRefreshState = PullRefresh.rememberState(state.loading, onRefresh, composer, (dirty shr 6) and 0x70)
                composer.startReplaceGroup(-1597518551)
                var rememberedFirst = composer.rememberedValue()
                // firstLoad starts true and is handed to the screen content.
                if (rememberedFirst === empty) {
                    rememberedFirst = ComposeHelpers.mutableStateOf(true, policy)
                    composer.updateRememberedValue(rememberedFirst)
                }
                val firstLoad = rememberedFirst as MutableValue
                composer.end(false)
                composer.startReplaceGroup(-507409882)
                // The sheet state and its controller are created once, so sheet visibility
                // survives recomposition.
                val sheetState = Sheets.rememberState(6, 2, composer, true)
                composer.startReplaceGroup(-380545517)
                var rememberedSheet = composer.rememberedValue()
                if (rememberedSheet === empty) {
                    rememberedSheet = SheetController(sheetState)
                    composer.updateRememberedValue(rememberedSheet)
                }
                val sheetController = rememberedSheet as SheetController
                composer.end(false)
                composer.end(false)
                composer.startReplaceGroup(-1597514014)
                val sheetChanged = composer.changed(sheetController)
                var rememberedHide = composer.rememberedValue()
                // The hide action is keyed only on the controller, while the show and dismiss
                // actions below also compare the scope instance. The three SheetAction instances
                // differ only in their integer argument.
                if (sheetChanged || rememberedHide === empty) {
                    rememberedHide = SheetAction(scope, sheetController, 2)
                    composer.updateRememberedValue(rememberedHide)
                }
                val hideSheet = rememberedHide as () -> Unit
                var rememberedSort = ComposerGroups.restartReplaceGroup(composer, false, -1597508464)
                if (rememberedSort === empty) {
                    // The sort order starts as "Newest" and is created once.
                    rememberedSort = ComposeHelpers.mutableStateOf("Newest", policy)
                    composer.updateRememberedValue(rememberedSort)
                }
                val sortOrder = rememberedSort as MutableValue
                composer.end(false)
                composer.startReplaceGroup(-1597505714)
                val showChanged = composer.changedInstance(scope) or composer.changed(sheetController)
                var rememberedShow = composer.rememberedValue()
                if (showChanged || rememberedShow === empty) {
                    rememberedShow = SheetAction(scope, sheetController, 0)
                    composer.updateRememberedValue(rememberedShow)
                }
                val showSheet = rememberedShow as () -> Unit
                composer.end(false)
                composer.startReplaceGroup(-1597502806)
                // The sort sheet is composed only while the controller reports itself visible;
                // otherwise its replace group stays empty.
                if (sheetController.visible.value as Boolean) {
                    val selectedSort = sortOrder.value as String
                    // The sheet's options come from the current state's sortOptions on each pass.
                    val options = OptionList(state.sortOptions)
                    composer.startReplaceGroup(-1597488222)
                    val dismissChanged = composer.changedInstance(scope) or composer.changed(sheetController)
                    var rememberedDismiss = composer.rememberedValue()
                    if (dismissChanged || rememberedDismiss === empty) {
                        rememberedDismiss = SheetAction(scope, sheetController, 1)
                        composer.updateRememberedValue(rememberedDismiss)
                    }
                    val onDismiss = rememberedDismiss as () -> Unit
                    composer.end(false)
                    composer.startReplaceGroup(-1597495837)
                    // The select handler is rebuilt if onUpdateFilters changed (0x20000000),
                    // onRefreshWithFilters changed (slot 1 of the second mask reads 32), or the
                    // hide action differs.
                    val selectChanged = ((dirty and 0x70000000) == 536870912) or composer.changed(hideSheet) or
                        ((dirty2 and 0x70) == 32)
                    var rememberedSelect = composer.rememberedValue()
                    if (selectChanged || rememberedSelect === empty) {
                        // The handler captures both filter callbacks, the hide action and the sort
                        // order state, so a selection can update filters, refresh and close the
                        // sheet.
                        rememberedSelect = SortSelectionHandler(onUpdateFilters, hideSheet, onRefreshWithFilters, sortOrder)
                        composer.updateRememberedValue(rememberedSelect)
                    }
                    val onSelect = rememberedSelect as (Any?, Any?) -> Unit
                    composer.end(false)
                    SortSheets.sheet(sheetController, selectedSort, options, onDismiss, onSelect, null, composer, 0)
                }
                composer.end(false)
                // The scaffold's content lambda is remembered under a fixed key. It captures the
                // state, the callbacks, the local states and the refresh state built above.
                Scaffolds.scaffold(
                    null, null, null,
                    Lambdas.rememberLambda(
                        -7516704,
                        LibraryScreenContent(
                            state, onProfileClick, onPersonalInformationClick, onAccountSettingsClick,
                            onPlansAndBillingClick, onPlatformAction, onSignOut, menuExpanded, onNavigateToCreate,
                            onNavigateToSettings, showSheet, firstLoad, pullRefreshState, onLibraryItemClick, refreshing,
                            loadLibrary
                        ), composer
                    ), composer, 3072, 7
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block receives all fifteen arguments and both caller masks.
                scope.block = LibraryContentRestart(
                    state, refreshing, onProfileClick, onRefresh, onPersonalInformationClick, onAccountSettingsClick,
                    onPlansAndBillingClick, onPlatformAction, onSignOut, onUpdateFilters, onLibraryItemClick,
                    onRefreshWithFilters, onNavigateToCreate, onNavigateToSettings, loadLibrary, changed, changed1
                )
            }
        }

        /**
         * Dialog asking whether to discard the current draft.
         */
        @JvmStatic
        fun ConfirmDraftRemoval(
            closeCreateFlow: () -> Unit,
            removeDraft: () -> Unit,
            state: DraftDialogState,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(135289510)
            // Three slots are used: the two callbacks by instance and the dialog state by
            // equality.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(closeCreateFlow)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(removeDraft)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(state)) 256 else 128)
            }
            // 146 is 0x92: bit 0 clear and slots 0 to 2 reading "same" allow a skip.
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // The dialog's title comes from a string resource, and its buttons come from a
                // remembered lambda holding both callbacks. Shifting by 6 moves the state slot to
                // the dialog's first slot, so a changed state (0x100) becomes 4.
                Dialogs.dialog(
                    state, null, false, null, ComposeUtils.stringResource(2131886201, composer), null,
                    Lambdas.rememberLambda(894203530, DraftDialogButtons(closeCreateFlow, removeDraft, 3), composer),
                    composer, ((dirty shr 6) and 0xe) or 0x180000, 46
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures both callbacks, the state and the caller flags.
                scope.block = DraftRemovalRestart(closeCreateFlow, removeDraft, state, changed, 1)
            }
        }

        /**
         * Theme color for content, accented when [highlighted].
         */
        @JvmStatic
        fun pickContentColor(highlighted: Boolean, composer: UiComposer): Long {
            // Each branch has its own replace group, so switching highlighted swaps one group for
            // the other instead of reusing its slots.
            composer.startReplaceGroup(-2041506662)
            val color: Long
            if (highlighted) {
                composer.startReplaceGroup(1371560870)
                // Colors are read from the theme as packed Long values and returned unchanged.
                color = (composer.consume(ThemeLocals.colors) as ThemeColors).accent
                composer.end(false)
            } else {
                composer.startReplaceGroup(1371607463)
                color = (composer.consume(ThemeLocals.colors) as ThemeColors).standard
                composer.end(false)
            }
            composer.end(false)
            return color
        }

        /**
         * API level 29 is Android 10, so this returns false on every earlier release.
         */
        @JvmStatic
        fun isAtLeastApi29(): Boolean {
            return Build.VERSION.SDK_INT >= 29
        }

    }
}
