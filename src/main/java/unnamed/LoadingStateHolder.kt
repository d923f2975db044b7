/*
 * Keeps a Compose loading flag around a Loader: load raises the flag and fetches only when the
 * delegate is not yet loaded, and awaitLoading clears the flag once the delegate's load returns.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy

class LoadingStateHolder(
    private val delegate: Loader
) {
    private val isLoading = mutableStateOf(false, referentialEqualityPolicy())

    suspend fun awaitLoading() {
        delegate.load()
        isLoading.value = false
    }

    fun showLoading(): Boolean = isLoading.value

    suspend fun load() {
        isLoading.value = true
        if (!delegate.isLoaded()) {
            delegate.fetch()
        }
    }
}
