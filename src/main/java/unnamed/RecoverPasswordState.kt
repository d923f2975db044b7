package unnamed

import android.util.Patterns

/**
 * UI state for recovering a password
 *
 * **Properties**:
 * - [emailInput]: The email input address
 * - [recoverTaskState]: The current state of the recover task
 */
data class RecoverPasswordState(
    val emailInput: String,
    private val recoverTaskState: RecoverTaskState?,
) {
    /**
     * Stays false once a RecoverTaskSent state is set, even for a well-formed address.
     */
    val isEmailValid: Boolean
        get() = Patterns.EMAIL_ADDRESS.matcher(emailInput)
            .matches() && recoverTaskState !is RecoverTaskSent

    /**
     * An empty input never matches the pattern, so isEmailValid starts false.
     */
    companion object {
        val EMPTY =
            RecoverPasswordState(emailInput = "", recoverTaskState = null)
    }
}
