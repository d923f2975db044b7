/*
 * Adds each fake override passed to g to the shared list after calling ng5.r(fakeOverride, null).
 * Any conflict reported to n throws IllegalStateException naming scopeOwner.b.
 */
package unnamed

import java.util.ArrayList

class FakeOverrideCollector(
    val fakeOverrides: ArrayList<ih0>,
    val scopeOwner: zz2
) : er3() {

    override fun g(fakeOverride: ih0) {
        ng5.r(fakeOverride, null)
        fakeOverrides.add(fakeOverride)
    }

    override fun n(fromSuper: ih0, fromCurrent: ih0) {
        throw IllegalStateException("Conflict in scope of ${scopeOwner.b}: $fromSuper vs $fromCurrent")
    }
}
