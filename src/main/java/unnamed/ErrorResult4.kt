/*
 * Recover-task state that carries a throwable and prints as Error.
 */
package unnamed

data class ErrorResult4(val throwable: Throwable) : RecoverTaskState() {
    override fun toString(): String = "Error(throwable=$throwable)"
}
