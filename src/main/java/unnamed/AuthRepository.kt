package unnamed

/**
 * The account calls over ApiService (account deletion, password recovery, verification), which
 * runApiRequest runs on api. kind tells the component's three uses apart.
 */
class AuthRepository(
    @JvmField val api: ApiService,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val kind: Int,
)

/**
 * The account call of this kind with [text]: 0 deletes the account (the password confirms it), 2
 * asks for a password-reset email to the address.
 */
suspend operator fun AuthRepository.invoke(text: String): ResultWrapper<Unit> = when (kind) {
    0 -> api.deleteAccount(ai.brarazo.mobile.core.network.dto.DeleteAccountRequest(text))
    2 -> api.forgotPassword(ai.brarazo.mobile.core.network.dto.ForgotPasswordRequest(text))
    else -> throw IllegalStateException("No account call of kind $kind takes one text")
}
