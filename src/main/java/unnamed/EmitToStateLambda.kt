/*
 * Wraps each incoming value, together with the handler, in an input-loop block and passes it on.
 */
package unnamed

class EmitToStateLambda(private val source: InputHandler) {
    suspend fun emit(value: ck7) {
        val newValue = InputLoopBlock(value, source, null)
        j36.s(newValue)
    }
}
