/*
 * A ResultState holding a failure; toString prints only the throwable.
 */
package unnamed

data class ErrorState3(val throwable: Throwable) : ResultState() {
    override fun toString(): String = "Error(throwable=$throwable)"
}
