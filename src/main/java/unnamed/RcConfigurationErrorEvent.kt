/*
 * Analytics event rc_configuration_error, carrying four error strings as parameters. toString,
 * hashCode and equals use the same four fields, so two events with equal text compare equal.
 */
package unnamed

class RcConfigurationErrorEvent(
    @JvmField val errorMessage: String,
    @JvmField val underlyingErrorMessage: String,
    @JvmField val errorCodeDescription: String,
    @JvmField val stacktrace: String
) : AnalyticsEvent(
    "rc_configuration_error",
    mapOf(
        Pair("errorMessage", errorMessage),
        Pair("underlyingErrorMessage", underlyingErrorMessage),
        Pair("errorCodeDescription", errorCodeDescription),
        Pair("stacktrace", stacktrace)
    )
) {

    override fun toString(): String {
        // The printed label is RCConfigurationError, not the class name. HashHelper.finish gets
        // the builder together with stacktrace and the closing parenthesis.
        val sb = StringBuilder("RCConfigurationError(errorMessage=")
        sb.append(this.errorMessage)
        sb.append(", underlyingErrorMessage=")
        sb.append(this.underlyingErrorMessage)
        sb.append(", errorCodeDescription=")
        sb.append(this.errorCodeDescription)
        sb.append(", stacktrace=")
        return HashHelper.finish(sb, this.stacktrace, ")")
    }

    override fun hashCode(): Int {
        // Each field after the first is folded in by HashHelper.hashStep with factor 31, and
        // stacktrace's hash is added last without another multiply.
        val hash = HashHelper.hashStep(
            HashHelper.hashStep(this.errorMessage.hashCode() * 31, 31, this.underlyingErrorMessage),
            31,
            this.errorCodeDescription
        )
        return this.stacktrace.hashCode() + hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RcConfigurationErrorEvent) {
            return false
        }
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.errorMessage != other.errorMessage) {
            return false
        }
        if (this.underlyingErrorMessage != other.underlyingErrorMessage) {
            return false
        }
        if (this.errorCodeDescription != other.errorCodeDescription) {
            return false
        }
        if (this.stacktrace != other.stacktrace) {
            return false
        }
        return true
    }
}
