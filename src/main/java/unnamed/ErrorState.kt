/*
 * Error state holding a nullable throwable; equality compares only that throwable.
 */
package unnamed

data class ErrorState(
    val throwable: Throwable?,
) : State() {
    override fun toString(): String = "Error(throwable=$throwable)"
}
