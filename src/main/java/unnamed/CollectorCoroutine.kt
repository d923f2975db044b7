/*
 * Runs a two-state suspending block that awaits source.e once and then returns Unit. State 0 moves
 * the label to 1 before the call, so a suspension resumes in state 1, which only checks the
 * resumed result. Any other label throws.
 */
package unnamed

import kotlin.Unit

class CollectorCoroutine(@JvmField val source: h17, completion: b81?) :
    vj7(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as fa1
        return (p(o1 as b81, scope) as CollectorCoroutine).t(Unit)
    }

    override fun p(completion: b81?, value: Any?): b81 =
        CollectorCoroutine(source, completion)

    override fun t(o: Any?): Any? {
        val suspended = ga1.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                kh6.b(o)
                label = 1
                if (source.e(this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                kh6.b(o)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }

}
