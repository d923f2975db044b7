package unnamed

/**
 * The update-password screen: current and new password as typed, and the update task: running
 * (RecoverTaskSent), then SuccessResult or ErrorResult4, whose kinds stand in two hierarchies.
 */
data class UpdatePasswordUIState(
    val currentPassword: String,
    val updatedPassword: String,
    val taskState: Any?,
) {
    companion object {
        val Initial = UpdatePasswordUIState("", "", null)
    }
}

typealias UpdatePasswordTaskState = RecoverTaskState
