/*
 * The creation flow UI layer. CreationFlowNavHost collects the navigation controller's current
 * entry as state and keeps the latest click callbacks. A remembered derived state decides whether
 * the entry is shown. When it is, the entry is rendered through CreationFlowContent, which hosts
 * the destination inside a content surface. ConfirmButton and ScreenContent are thin adapters that
 * pass their arguments to a header row and an icon button.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/** Composables of the creation flow, shown for the current destination of [AppNavController]. */
object CreationScreens {
    @Composable
    fun CreationFlowContent(
        navController: AppNavController,
        destination: ComposableNode,
        creationFlowInProgress: () -> Unit,
        generatingVideosCount: () -> Unit,
        onCreateClick: () -> Unit,
        onMyLibraryClick: () -> Unit,
        modifier: Modifier,
    ) {
        // The destination, controller, library callback and count callback are captured in the
        // wrapped lambda that renders inside the surface.
        MiscUtils.ContentSurface(
            androidx.compose.foundation.layout.c.c(modifier, 1f),
            0L,
            ComposableLambdaWrapper(-1, ComposeContentLambda2(destination, navController, onMyLibraryClick, generatingVideosCount), true),
            currentComposer, 0,
        )
    }

    @Composable
    fun CreationFlowNavHost(
        navController: AppNavController,
        creationFlowInProgress: () -> Unit,
        onMyLibraryClick: () -> Unit,
        generatingVideosCount: () -> Unit,
        onCreateClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The state starts as null, so entry.value is null until the flow emits its first entry.
        val entry = StateFactory.collectAsState(navController.currentEntryFlow, initialState = null)
        // rememberUpdatedState lets later reads see the newest callback even if the caller passes
        // a new lambda on recomposition.
        val onCreateClick = StateFactory.rememberUpdatedState(onCreateClick)
        val onMyLibraryClick = StateFactory.rememberUpdatedState(onMyLibraryClick)
        // Keyed on navController, so the derived state is rebuilt only when a different controller
        // is passed. It recomputes when the entry it reads changes.
        val showContent =
            remember(navController) { StateFactory.derivedStateOf(EntryVisibilityLambda(entry, 2)) }
        if (showContent.value) {
            // The cast to ComposableNode throws if the entry is any other type, so this branch
            // relies on showContent being true only for such entries.
            CreationFlowContent(
                navController = navController,
                destination = entry.value as ComposableNode,
                creationFlowInProgress = creationFlowInProgress,
                generatingVideosCount = generatingVideosCount,
                onCreateClick = onCreateClick.value,
                onMyLibraryClick = onMyLibraryClick.value,
                modifier = modifier,
            )
        }
    }

    @Composable
    fun ConfirmButton(
        title: String,
        highlighted: Boolean,
        modifier: Modifier = Modifier,
        actions: ComposableLambdaWrapper,
    ) {
        HeaderBars.HeaderRow(
            HeaderTitleLambda(0, title, highlighted),
            modifier,
            WrappedContentLambda(actions, 2),
        )
    }

    /**
     * Exact, case-sensitive route names; a name matches only if it equals one of these three
     * strings.
     */
    val knownNames = setOf(
        "explore-feed",
        "SelectK2OptionType",
        "MyLibrary",
    )

    @Composable
    fun ScreenContent(
        scope: ButtonScope,
        spec: ButtonSpec,
        selected: Boolean,
        onClick: () -> Unit,
        content: ComposableLambdaWrapper,
        modifier: Modifier,
        enabled: Boolean = true,
    ) {
        // The spec is split into its primary and secondary values; the remaining arguments pass
        // through unchanged.
        CreationButtons.IconButton(
            scope,
            spec.primaryValue(),
            spec.secondaryValue(),
            selected,
            onClick,
            content,
            modifier,
            enabled,
        )
    }
}
