/*
 * runWithLoading sets isLoading and calls delegate.e() when delegate.c() is false; refresh calls
 * delegate.b(), then clears isLoading.
 */
package unnamed

class LoadingStateController(
    val delegate: h17
) {

    val isLoading = hv0.N(false, i42.X)

    suspend fun runWithLoading() {
        isLoading.value = true
        if (!delegate.c()) {
            delegate.e()
        }
    }

    suspend fun refresh() {
        delegate.b()

        isLoading.value = false
    }

    companion object
}
