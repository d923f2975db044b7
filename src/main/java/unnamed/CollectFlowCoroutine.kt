/*
 * Suspend function that hands each given collector and the stored flow to i58.u.
 */
package unnamed

class CollectFlowCoroutine(
    private val flow: zn7
) : suspend (ck7) -> Unit {

    override suspend fun invoke(collector: ck7) {
        i58.u(collector, flow)
    }
}
