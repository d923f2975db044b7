package unnamed

// An error result carrying only the exception.
data class ErrorResult(val exception: Throwable) : ActionHandler2() {
    /**
     * Prints as Error(...) instead of the data class default ErrorResult(...).
     */
    override fun toString(): String = "Error(exception=$exception)"
}
