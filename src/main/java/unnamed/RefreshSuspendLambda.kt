/*
 * Builds a suspend block that only asks the given refresher to refresh.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal fun refreshBlock(refresher: Refresher): suspend CoroutineScope.() -> Unit = {
    refresher.refresh()
}
