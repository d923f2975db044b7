/*
 * Runs the delegate, then clears loading; if run throws, loading keeps its value.
 */
package unnamed

class LoadingController(
    val delegate: LoadingTask

) {

    val loading: wj5 = hv0.N(false, i42.X)
    public suspend fun execute() {
        delegate.run()
        loading.value = false
    }

}
