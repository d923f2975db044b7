/*
 * Holds profile screen data. EMPTY sets every reference to null and both flags to false, and
 * initial returns it.
 */
package unnamed

data class ProfileState2(
    val email: String?,
    val subscription: SubscriptionInfo?,
    val canChangePassword: Boolean,
    val canPurchaseCredits: Boolean,
    val user: ImageLabScope?,
    val taskState: RecoverTaskState?
) {
    /**
     * The text starts with "ProfileState", not the class name, and lists all six fields in
     * declaration order.
     */
    override fun toString(): String =
        "ProfileState(email=" + email + ", subscription=" + subscription + ", canChangePassword=" + canChangePassword +
            ", canPurchaseCredits=" + canPurchaseCredits + ", user=" + user + ", taskState=" + taskState + ")"

    companion object {
        @JvmField
        val EMPTY = ProfileState2(null, null, false, false, null, null)

        /** The settings screen's starting state. */
        val initial: ProfileState2 get() = EMPTY
    }
}
