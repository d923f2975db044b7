package unnamed

/**
 * Runs [action] whenever an event is received; the event itself is ignored.
 */
class ActionHandler4(val action: () -> Unit, val variant: Int) {
    /**
     * Both variant branches call action, so variant never changes behavior.
     */
    fun onEvent(event: ActionEvent) {
        when (variant) {
            0 -> action()
            else -> action()
        }
    }
}
