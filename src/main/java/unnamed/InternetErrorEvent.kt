/*
 * Analytics event internet_error, carrying its three strings as parameters, with value equality
 * over those same three fields.
 */
package unnamed

class InternetErrorEvent(
    @JvmField val errorMessage: String,
    @JvmField val additionalInfo: String,
    @JvmField val calledMethod: String
) : AnalyticsEvent(
    "internet_error",
    mapOf(Pair("error", errorMessage), Pair("additional_info", additionalInfo), Pair("called_method", calledMethod))
) {

    override fun toString(): String {
        return HashHelper.finish(
            StringBuilder("InternetError(errorMessage=").append(this.errorMessage).append(", additionalInfo=")
                .append(this.additionalInfo).append(", calledMethod="),
            this.calledMethod,
            ")"
        )
    }

    override fun hashCode(): Int {
        // The hash starts from errorMessage times 31, folds in additionalInfo through
        // HashHelper.hashStep, and then adds calledMethod's hash, so events that compare equal
        // also hash equal.
        val hash = HashHelper.hashStep(this.errorMessage.hashCode() * 31, 31, this.additionalInfo)
        return this.calledMethod.hashCode() + hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InternetErrorEvent) {
            return false
        }
        if (this.errorMessage != other.errorMessage) {
            return false
        }
        if (this.additionalInfo != other.additionalInfo) {
            return false
        }
        if (this.calledMethod != other.calledMethod) {
            return false
        }
        return true
    }
}
