/*
 * Renders an action area as a composable lambda. When kind is 0 it hands onAction to
 * BottomActionBars.BottomActionBar; otherwise it emits a scrollable column of three ActionCards
 * separated by spacers. The column node is created on first insertion and reused on recomposition,
 * and its measure policy, local map, key hash and modifier are then applied through Updaters. Each
 * card's click handler is an ActionInvoker built from onAction and a fixed number. It is cached in
 * the composer's remembered slots inside its own replace group, so it is rebuilt only when
 * onAction changes.
 */
package unnamed

import ai.brarazo.mobile.R

/**
 * kind selects the layout: 0 gives the bottom bar and any other value the card column. onAction
 * goes to the bottom bar unchanged and is wrapped once per card.
 */
class ActionButtonsContent(val kind: Int, val onAction: (Int) -> Unit) : ComposableFunction3 {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as UiComposer
        val changed = (changedArg as Number).toInt()
        // Nothing changed since the last composition
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
            return Unit
        }
        // The bottom bar path returns before any node or group is opened, so it needs no matching
        // end call.
        if (kind == 0) {
            BottomActionBars.BottomActionBar(onAction, composer, 0)
            return Unit
        }
        val modifier = EmptyModifier.INSTANCE
        // The column modifier wraps EmptyModifier in the layout helpers with 32f and 1.0f. It then
        // makes that scrollable with a scroll state remembered by this composer and combines the
        // result with a string resource.
        val columnModifier = androidx.compose.ui.platform.a.a(
            ScrollModifiers.scroll(
                androidx.compose.foundation.layout.c.b(androidx.compose.foundation.layout.a.m(modifier, 32f, 0.0f, 2), 1.0f),
                ScrollModifiers.rememberScrollState(composer)
            ),
            StringResources.stringResource(2131886833, composer)
        )
        // Children are stacked from the top and aligned to the start edge.
        val measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentLocalMap()
        val materializedModifier = ModifierMaterializer.materialize(composer, columnModifier)
        val nodeFactory = NodeSetters.CONSTRUCTOR
        // Column node
        composer.startReusableNode()
        // On first composition inserting is true and a fresh node comes from
        // NodeSetters.CONSTRUCTOR; on recomposition the existing node is reused, so the setters
        // below only update it.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updaters.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
        Updaters.set(composer, localMap, NodeSetters.SET_LOCAL_MAP)
        val keyHashSetter = NodeSetters.SET_KEY_HASH
        // The key hash is written only on insertion or when it differs from the remembered value,
        // which avoids a redundant node update on every recomposition.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            KeyHashes.applyKeyHash(keyHash, composer, keyHash, keyHashSetter)
        }
        Updaters.set(composer, materializedModifier, NodeSetters.SET_MODIFIER)
        val columnScope = ColumnScopeImpl.INSTANCE
        val spacing = 16f
        Spacers.SpacerComposable(composer, androidx.compose.foundation.layout.c.d(modifier, spacing))

        // Each callback has its own replace group so that its remembered slot stays paired with
        // its card. The group is closed with end(false) before the card is emitted.
        composer.startReplaceGroup(-1059254864)
        val firstChanged = composer.changed(onAction)
        var firstAction = composer.rememberedValue()
        val empty = Remembered.EMPTY
        // A new ActionInvoker is made only when onAction is a different instance or the slot is
        // still EMPTY on first composition. Otherwise the cached instance is reused, so the card
        // receives the same lambda across recompositions.
        if (firstChanged || firstAction === empty) {
            firstAction = ActionInvoker(7, onAction)
            composer.updateRememberedValue(firstAction)
        }
        val onFirstAction = firstAction as () -> Unit
        composer.end(false)
        // Every card gets the same weight of 1.0f in the column scope, so the three split the
        // weighted space evenly.
        ActionCards.ActionCard(
            R.drawable.ic_cancel_subscription, R.string.dialog_delete_title, R.string.dialog_delete_message,
            onFirstAction, ColumnScopeImpl.weight(columnScope, 1.0f), composer, 0
        )
        Spacers.SpacerComposable(composer, androidx.compose.foundation.layout.c.d(modifier, spacing))

        composer.startReplaceGroup(-1059238483)
        val secondChanged = composer.changed(onAction)
        var secondAction = composer.rememberedValue()
        if (secondChanged || secondAction === empty) {
            secondAction = ActionInvoker(8, onAction)
            composer.updateRememberedValue(secondAction)
        }
        val onSecondAction = secondAction as () -> Unit
        composer.end(false)
        // Unlike the first card, the second and third also combine their weighted modifier with a
        // string resource.
        ActionCards.ActionCard(
            R.drawable.ic_generate_with_ai, R.string.memory_detail_generate_similar, R.string.memory_detail_generate_similar_description,
            onSecondAction,
            androidx.compose.ui.platform.a.a(ColumnScopeImpl.weight(columnScope, 1.0f), StringResources.stringResource(2131886822, composer)),
            composer, 0
        )
        Spacers.SpacerComposable(composer, androidx.compose.foundation.layout.c.d(modifier, spacing))

        composer.startReplaceGroup(-1059219601)
        val thirdChanged = composer.changed(onAction)
        var thirdAction = composer.rememberedValue()
        if (thirdChanged || thirdAction === empty) {
            thirdAction = ActionInvoker(9, onAction)
            composer.updateRememberedValue(thirdAction)
        }
        val onThirdAction = thirdAction as () -> Unit
        composer.end(false)
        ActionCards.ActionCard(
            R.drawable.ic_remix_shuffle, R.string.action_remix, R.string.action_remix_desc,
            onThirdAction,
            androidx.compose.ui.platform.a.a(ColumnScopeImpl.weight(columnScope, 1.0f), StringResources.stringResource(2131886819, composer)),
            composer, 0
        )
        // A taller 80f spacer ends the list, then end(true) closes the node opened by
        // startReusableNode.
        Spacers.SpacerComposable(composer, androidx.compose.foundation.layout.c.d(modifier, 80f))
        composer.end(true)
        return Unit
    }
}
