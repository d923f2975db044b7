/*
 * Holds everything the library screen shows in one immutable value, with a shared starting value
 * that callers can copy with changed fields.
 */
package unnamed

data class LibraryState(
    val credits: Int,
    val memoryListItems: LibraryListItems,
    val user: ImageLabScope?,
    val isCreationFlowInProgress: Boolean,
    val canPurchaseCredits: Boolean,
    val isRefreshing: Boolean,
    val usersLibrary: List<Any>,
    val selectedFilters: List<Any>,
    val sortAndFilterText: String
) {
    companion object {
        /**
         * The starting state has zero credits, no user and empty lists, yet isRefreshing is true.
         */
        val EMPTY = LibraryState(
            credits = 0,
            memoryListItems = LibraryListItems(emptyList()),
            user = null,
            isCreationFlowInProgress = false,
            canPurchaseCredits = false,
            isRefreshing = true,
            usersLibrary = emptyList(),
            selectedFilters = emptyList(),
            sortAndFilterText = ""
        )
    }
}
