/*
 * Composes the create sheet's body inside a box that takes weight 1 in the surrounding column. It
 * emits the box node first, then composes its children in order: the option list, the snackbar
 * host along the bottom edge, the dialog host and, only while the state is loading, a centred
 * loading indicator. The option handler is kept across recompositions and is rebuilt only when one
 * of its inputs changes. Every start call on the composer is paired with an end call, so the group
 * structure stays balanced.
 */
package unnamed

import unnamed.CreateOptionSelection as SelectionState

/**
 * Content of the create sheet: a box holding the option list, the snackbar host,
 * the dialog host and, while loading, a progress indicator.
 */
class CreateBottomSheetContent(
    @JvmField val columnScope: ColumnScopeImpl,
    @JvmField val uiState: CreateSheetUiState,
    @JvmField val controller: SheetController,
    @JvmField val optionState: OptionListState,
    @JvmField val actionDispatcher: ActionDispatcher,
    @JvmField val onSelected: Function1<Any?, Any?>,
    @JvmField val selectionState: SelectionState,
    @JvmField val optionsEnabled: Boolean,
    @JvmField val snackbarHost: SnackbarHostController,
    @JvmField val insets: InsetPadding,
    @JvmField val dialogState: DialogState,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as UiComposer
        // Nothing changed and the composer may skip: jump over this group
        if (((changedArg as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = EmptyModifier.instance
            // Weight 1.0 is applied through the column scope, so the box's size depends on the
            // column it is placed in.
            val weighted = ColumnScopeImpl.weight(columnScope, 1.0f)
            val measurePolicy = BoxLayouts.measurePolicy(Alignments.topStart, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentLocalMap()
            val materialized = ModifierHelpers.materialize(composer, weighted)
            val factory = UiNodeSetters.nodeFactory
            // Emit the box layout node and update its properties
            composer.startReusableNode()
            // While inserting (the first composition), a new node is made from the factory; on
            // later passes the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNodeSetters.setLocalMap)
            val setKeyHash = UiNodeSetters.setKeyHash
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids repeating the write on every recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                SharedHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, UiNodeSetters.setModifier)
            val boxScope = androidx.compose.foundation.layout.b.a
            val state = uiState
            val isSignedIn = state.isSignedIn
            val listModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0f)
            // The replace group wraps the remembered handler, so its slot stays at a fixed place
            // in the group structure.
            composer.startReplaceGroup(-1949979027)
            var invalid = composer.changed(optionState)
            invalid = invalid or composer.changed(actionDispatcher)
            invalid = invalid or composer.changed(onSelected)
            invalid = invalid or composer.changed(selectionState)
            // The controller is compared by instance, while the other four inputs use changed.
            invalid = invalid or composer.changedInstance(controller)
            var remembered = composer.rememberedValue()
            // A new CreateOptionHandler is built when any of the five inputs changed or nothing
            // has been remembered yet; otherwise the stored one is reused.
            if (invalid || remembered === ComposerMarkers.empty) {
                remembered = CreateOptionHandler(optionState, actionDispatcher, onSelected, selectionState, controller, 0)
                composer.updateRememberedValue(remembered)
            }
            val optionHandler = remembered as TriFunction
            // This closes the replace group opened for the handler.
            composer.end(false)
            CreateSheetComposables.createOptions(
                controller, isSignedIn, optionHandler, selectionState, listModifier, optionsEnabled, composer, 24576
            )
            // The same value is passed as the first and third float. insets.bottom() + 8 is passed
            // fourth, so it grows with the bottom inset: an inset of 34 gives 42.
            val horizontalPadding = 24f
            val snackbarModifier = boxScope.a(
                androidx.compose.foundation.layout.a.o(
                    modifier, horizontalPadding, 0.0f, horizontalPadding, insets.bottom() + 8, 2
                ),
                Alignments.bottomCenter
            )
            val snackbarContent = SnackbarSingletons.defaultSnackbar
            SnackbarComposables.snackbarHost(snackbarHost, snackbarModifier, snackbarContent, composer, 384)
            // The dialog host is composed on every pass, whatever the loading state.
            DialogComposables.dialogHost(dialogState, composer, 0)
            composer.startReplaceGroup(-1949890652)
            // The indicator is only emitted while isLoading is true. Its replace group is still
            // opened and closed when the indicator is absent, so the group count does not change.
            if (state.isLoading) {
                ProgressComposables.loadingIndicator(
                    androidx.compose.foundation.layout.a.k(
                        ModifierHelpers.decorate(boxScope.a(modifier, Alignments.center)), 16f
                    ),
                    composer,
                    0
                )
            }
            composer.end(false)
            // end(true) closes the box node begun with startReusableNode.
            composer.end(true)
        }
        return Unit
    }
}
