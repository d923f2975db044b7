package unnamed

suspend fun runDragGesture(
    session: DragSession,
    node: DragNode,
    anchor: DragAnchor,
    listener: DragListener,
    scope: GestureScope
) {
    // The start position is taken before the gesture is awaited
    session.startPosition = node.positionOf(anchor)
    // The update action gets session and anchor, so the startPosition set above is available to
    // it.
    session.awaitGesture(
        NodeGestureAction(node, listener, scope, 5),
        NodeUpdateAction(node, session, anchor, 3)
    )
}
