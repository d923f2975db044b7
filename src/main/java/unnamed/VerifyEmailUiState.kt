package unnamed

/** The verify-email screen: verifying, its error or info message, and whether a resend is sending. */
data class VerifyEmailUiState(
    val isVerifying: Boolean,
    val errorMessage: String?,
    val infoMessage: String?,
    val isSending: Boolean,
) {
    companion object {
        val Initial = VerifyEmailUiState(isVerifying = true, errorMessage = null, infoMessage = null, isSending = false)
    }
}
