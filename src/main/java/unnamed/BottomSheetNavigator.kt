package unnamed

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

@Navigator.Name(value = "M3BottomSheetNavigator")
class BottomSheetNavigator : Navigator<NavDestination>() {

    override fun createDestination(): NavDestination {
        // Every destination gets the same SheetProperties(false, 3) and default content.
        return ScreenRoute(this, SheetProperties(false, 3), SheetContentDefaults.content)
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        extras: Navigator.Extras?
    ) {
        // Entries are pushed in list order; navOptions and extras are ignored.
        entries.forEach { entry ->
            state.push(entry)
        }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        // The popped entry stays created while its sheet is still composed; the sheet host ends it (SheetContent).
        if (popUpTo in state.backStack.value) state.prepareForTransition(popUpTo)
        state.pop(popUpTo, savedState)
    }

    /** The back stack state, for the sheet host. */
    val sheetStack: androidx.navigation.NavigatorState get() = state

    fun isTopEntryDestination(i: Int): Boolean {
        // False on an empty back stack; only the top entry is compared.
        return state.backStack.value.isNotEmpty() &&
                state.backStack.value.last().destination.id == i
    }
}
