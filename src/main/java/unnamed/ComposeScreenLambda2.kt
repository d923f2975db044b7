/*
 * Renders one of seven screens from a single four-argument composable lambda, choosing by variant
 * and casting the four captured values to the types that screen expects. Variants 0 and 3 keep
 * derived values in the composer's remembered slots and rebuild a value only when one of its
 * inputs reports a change or the slot still holds EmptySlot.marker. The other variants pass their
 * captures straight to the screen. The receiver and changed arguments are not read, and every
 * branch returns Unit.
 */
package unnamed

import android.content.Context

class ComposeScreenLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: FunctionLike,
    val variant: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * A capture whose runtime type does not match what the chosen variant casts it to fails with
     * ClassCastException at that cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, argument: Any?, composerArg: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                val sheetNavController = argument as NavigationController
                val composer = composerArg as ComposeContext
                // Remembered callbacks for the featured sheet
                composer.startReplaceGroup(1163077928)
                val actions = first as FeaturedActions
                val actionsChanged = composer.changedInstance(actions)
                val context = second as Context
                // Using or rather than || runs both change checks on every pass, so the number of
                // checks stays the same whatever the first one returns.
                val openChanged = actionsChanged or composer.changedInstance(context)
                var openValue = composer.rememberedValue()
                val empty = EmptySlot.marker
                // On first composition the slot holds the marker, so a BoundLambda over actions
                // and context is built and stored; later passes reuse it until actions or context
                // changes.
                if (openChanged || openValue === empty) {
                    openValue = BoundLambda(actions, 6, context)
                    composer.updateRememberedValue(openValue)
                }
                val onOpen = openValue as Function1<Any?, Unit>
                composer.endGroup(false)
                composer.startReplaceGroup(1163087100)
                val navChanged = composer.changedInstance(sheetNavController)
                var navigateValue = composer.rememberedValue()
                // The navigation reference depends only on the controller, so only a new
                // controller replaces it.
                if (navChanged || navigateValue === empty) {
                    val reference = BoundFunctionRef(
                        1, sheetNavController, FeaturedNavigation::class.java, "navigateToFeaturedMemory",
                        "navigateToFeaturedMemory(Landroidx/navigation/NavController;Ljava/lang/String;Landroidx/navigation/NavOptions;)V",
                        1, 0
                    )
                    composer.updateRememberedValue(reference)
                    navigateValue = reference
                }
                val onNavigate = navigateValue as Function1<Any?, Unit>
                composer.endGroup(false)
                composer.startReplaceGroup(1163089973)
                // actions is checked again because each replace group compares its own inputs; a
                // change seen in the first group does not carry over to this one.
                val actionsChangedAgain = composer.changedInstance(actions)
                val sheetState = third as FeaturedSheetState
                val stateChanged = actionsChangedAgain or composer.changed(sheetState)
                val onResult = fourth as Function1<Any?, Unit>
                val selectChanged = stateChanged or composer.changed(onResult)
                var selectValue = composer.rememberedValue()
                if (selectChanged || selectValue === empty) {
                    selectValue = CapturedLambda(actions, sheetState, onResult, 1)
                    composer.updateRememberedValue(selectValue)
                }
                val onSelect = selectValue as Function1<Any?, Unit>
                composer.endGroup(false)
                FeaturedSheetContent.content(onOpen, onNavigate, onSelect, null, null, composer, 0)
                return Unit
            }
            1 -> {
                val composer = composerArg as ComposeContext
                val action = fourth as RouteAction
                LinkedScreen.content(first as RouteAction, second as RouteAction, third as RouteAction, action, null, composer, 0)
                return Unit
            }
            2 -> {
                val composer = composerArg as ComposeContext
                val handler = fourth as RouteHandler
                FeaturedNavigation.featuredScreen(first as RouteCallback, second as ScreenEvent, third as Function0<Unit>, handler, null, composer, 0)
                return Unit
            }
            3 -> {
                val backStackEntry = argument as BackStackEntry
                val composer = composerArg as ComposeContext
                // The parent entry is looked up again only when the entry changes
                composer.startReplaceGroup(-1242674445)
                val entryChanged = composer.changed(backStackEntry)
                var parentValue = composer.rememberedValue()
                // A null parent is remembered too, so the provider runs again only for a new entry
                // and not on every recomposition.
                if (entryChanged || parentValue === EmptySlot.marker) {
                    parentValue = (fourth as ParentEntryProvider).invoke() as BackStackEntry?
                    composer.updateRememberedValue(parentValue)
                }
                val parentEntry = parentValue as BackStackEntry?
                composer.endGroup(false)
                // With no parent entry nothing is drawn for this destination and no view-model
                // groups are opened.
                if (parentEntry != null) {
                    composer.startReplaceableGroup(1890788296)
                    val factory = EntryViewModelFactory.create(parentEntry, composer)
                    composer.startReplaceableGroup(1729797275)
                    val viewModel = ViewModelLookup.get(SharedEntryViewModel::class.java, parentEntry, factory, parentEntry.creationExtras(), composer)
                    // The two groups are closed innermost first, matching the order they were
                    // opened.
                    composer.endGroup(false)
                    composer.endGroup(false)
                    val sharedViewModel = viewModel as SharedEntryViewModel
                    val action = first as ScreenAction
                    val reference = third as BoundFunctionRef
                    SharedEntryScreen.content(action, second as Function0<Unit>, reference, sharedViewModel, composer, 0)
                }
                return Unit
            }
            4 -> {
                val composer = composerArg as ComposeContext
                val action = fourth as ScreenAction
                DualRouteScreen.content(first as RouteListener, second as RouteListener, third as ScreenAction, action, null, composer, 0)
                return Unit
            }
            5 -> {
                val backStackEntry = argument as BackStackEntry
                val composer = composerArg as ComposeContext
                val bundle = backStackEntry.arguments()
                val string = bundle?.getString("VideoTypeArg")
                // A missing bundle or argument falls back to FlipBook; a string that names no
                // VideoType makes valueOf throw IllegalArgumentException.
                val videoType = VideoType.valueOf(string ?: "FlipBook")
                val launcher = second as LauncherHandle
                val callback = third as RouteCallback
                VideoTypeScreen.content(videoType, first as ScreenHandler, launcher, callback, fourth as Function0<Unit>, null, composer, 0)
                return Unit
            }
            else -> {
                // Reached for variant 6 and for any other value outside 0 to 5.
                val composer = composerArg as ComposeContext
                val callback = fourth as RouteCallback
                TripleRouteScreen.content(first as RouteCallback, second as RouteCallback, third as Function0<Unit>, callback, null, composer, 0)
                return Unit
            }
        }
    }
}
