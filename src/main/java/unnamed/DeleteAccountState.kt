/*
 * Holds the typed password and the delete progress, and EMPTY starts with no progress.
 */
package unnamed

data class DeleteAccountState(
    val passwordInput: String,
    val deleteState: RecoverTaskState?
) {
    companion object {
        val EMPTY = DeleteAccountState(
            passwordInput = "",
            deleteState = null
        )
    }
}
