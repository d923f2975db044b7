/*
 * Runs the press handling of a clickable node as a coroutine, taking the press scope and the
 * packed press offset as arguments. invoke builds a fresh handler for each press, storing the
 * scope and offset in fields, then starts its invokeSuspend. The variant passed at construction
 * picks the node type: 0 means SimpleClickNode and any other value means MultiClickNode, and the
 * two branches otherwise run the same steps. A press runs PressInteractionTask inside a child
 * coroutine scope, but only while the node is enabled and has an interaction source.
 */
package unnamed

/** Press handling for click nodes: runs the press interaction while the node is enabled. */
class PressHandler(
    @JvmField val node: ClickableNodeBase,
    continuation: ContinuationHandle?,
    @JvmField val variant: Int,
) : SuspendLambdaBase(3, continuation), TriFunction {
    @JvmField var label = 0
    /**
     * Filled in by invoke on the new handler before invokeSuspend reads it; it stays null on the
     * instance that only creates handlers.
     */
    @JvmField var pressScope: PressScope? = null
    /**
     * Holds the packed value unwrapped from PackedOffset and is handed unchanged to
     * PressInteractionTask.
     */
    @JvmField var offset = 0L

    override fun invoke(scopeArg: Any?, offsetArg: Any?, continuationArg: Any?): Any? {
        val scope = scopeArg as PressScope
        val packedOffset = offsetArg as PackedOffset
        // The cast of node must match the variant, so a variant other than 0 fails with a
        // ClassCastException if the node is not a MultiClickNode.
        when (variant) {
            0 -> {
                val value = packedOffset.packedValue
                val continuation = continuationArg as ContinuationHandle
                val handler = PressHandler(node as SimpleClickNode, continuation, 0)
                handler.pressScope = scope
                handler.offset = value
                return handler.invokeSuspend(Unit)
            }
            else -> {
                val value = packedOffset.packedValue
                val continuation = continuationArg as ContinuationHandle
                val handler = PressHandler(node as MultiClickNode, continuation, 1)
                handler.pressScope = scope
                handler.offset = value
                return handler.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        // Only labels 0 and 1 are valid; any other value means the coroutine was
                        // resumed before it was started.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = pressScope
                    val offset = offset
                    val clickNode: ClickableNodeBase = node as SimpleClickNode
                    // A disabled node skips everything: label stays 0 and Unit is returned without
                    // starting any interaction.
                    if (clickNode.enabled) {
                        // label becomes 1 before coroutineScope is called, so a resume after
                        // suspension lands in the branch that only checks the result.
                        label = 1
                        val source = clickNode.interactionSource
                        // Without an interaction source there is nothing to report
                        val pressResult: Any? = if (source == null) {
                            Unit
                        } else {
                            ScopeBuilders.coroutineScope(PressInteractionTask(scope, offset, source, clickNode, null), this)
                        }
                        // Only a suspended coroutineScope call returns the marker; Unit, whether
                        // from a missing source or a finished scope, falls through to return Unit.
                        if (pressResult === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
            else -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = pressScope
                    val offset = offset
                    val clickNode: ClickableNodeBase = node as MultiClickNode
                    // This branch does the same enabled check for the MultiClickNode case, again
                    // leaving label at 0 when the node is disabled.
                    if (clickNode.enabled) {
                        label = 1
                        val source = clickNode.interactionSource
                        val pressResult: Any? = if (source == null) {
                            Unit
                        } else {
                            ScopeBuilders.coroutineScope(PressInteractionTask(scope, offset, source, clickNode, null), this)
                        }
                        if (pressResult === suspended) {
                            return suspended
                        }
                    }
                }
                return Unit
            }
        }
    }
}
