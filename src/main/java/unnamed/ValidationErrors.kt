/*
 * A ValidationResult holding nullable messages, printed as Errors(messages=[...]).
 */
package unnamed

data class ValidationErrors(val messages: List<String?>) : ValidationResult() {
    override fun toString(): String = "Errors(messages=$messages)"
}
