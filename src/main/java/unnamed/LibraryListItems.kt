/*
 * Holds a list of library items as one value compared by content.
 */
package unnamed

data class LibraryListItems(val items: List<LibraryListItem>)
