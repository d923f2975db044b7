package unnamed

/**
 * User selects an action type in `creation_flow`.
 *
 * @property actionType the selected action type.
 */
data class CreationFlowActionTypeSelectedEvent(
    val actionType: String
) : AnalyticsEvent(
    "creation_flow_action_type_selected",
    mapOf(
        "action_type" to actionType,
    )
) {
    /**
     * Prints only actionType, without the event name or the property map.
     */
    override fun toString(): String = "CreationFlowActionTypeSelected(actionType=$actionType)"
}
