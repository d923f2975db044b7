package unnamed

/** The update-password screen: current and new password as typed, and the update task. */
data class UpdatePasswordUIState(
    val currentPassword: String,
    val updatedPassword: String,
    val taskState: RecoverTaskState?,
) {
    companion object {
        val Initial = UpdatePasswordUIState("", "", null)
    }
}

typealias UpdatePasswordTaskState = RecoverTaskState
