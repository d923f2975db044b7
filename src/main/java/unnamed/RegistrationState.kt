/*
 * Holds the registration form's raw email and password inputs, their validity flags, an optional
 * error message, and progress and success flags.
 */
package unnamed

data class RegistrationState(
    val emailInput: String,
    val emailValid: Boolean,
    val passwordInput: String,
    val passwordValid: Boolean,
    val errors: String?,
    val isProgress: Boolean,
    val isSuccess: Boolean,
) {

    companion object {
        /**
         * The starting state: empty, invalid inputs, no error, and neither in progress nor
         * succeeded.
         */
        val EMPTY: RegistrationState = RegistrationState("", false, "", false, null,false, false)
    }



    /**
     * Prints a fixed mask in place of the password so logged states do not expose it.
     */
    override fun toString(): String {
        return "RegistrationState(emailInput=$emailInput, emailValid=$emailValid, passwordInput=██, passwordValid=$passwordValid, errors=$errors, isProgress=$isProgress, isSuccess=$isSuccess)"
    }


}
