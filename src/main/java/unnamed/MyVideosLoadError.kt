/*
 * Analytics event named my_videos_load_error whose parameter map sends errorMessage as error,
 * additionalInfo as additional_info and calledMethod as called_method; equality and toString cover
 * the same three strings.
 */
package unnamed

class MyVideosLoadError(val errorMessage: String, val additionalInfo: String, val calledMethod: String) : AnalyticsEvent(
    "my_videos_load_error",
    JsonEncoder.mapOfPairs(
        Pair("error", errorMessage),
        Pair("additional_info", additionalInfo),
        Pair("called_method", calledMethod),
    ),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyVideosLoadError) return false
        if (errorMessage != other.errorMessage) return false
        if (additionalInfo != other.additionalInfo) return false
        if (calledMethod != other.calledMethod) return false
        return true
    }
    /**
     * Adds calledMethod's hash to what HashHelper.combine builds from errorMessage's hash times
     * 31, the multiplier 31 and additionalInfo.
     */
    override fun hashCode(): Int = calledMethod.hashCode() + HashHelper.combine(errorMessage.hashCode() * 31, 31, additionalInfo)

    override fun toString(): String = "MyVideosLoadError(errorMessage=$errorMessage, additionalInfo=$additionalInfo, calledMethod=" + "$calledMethod" + ")"
}
