/*
 * An analytics event for a subscription purchase error, sending its message, name and code
 * description as string properties.
 */
package unnamed

data class RCSubscriptionPurchaseError(
    val errorMessage: String,
    val errorName: String,
    val errorCodeDescription: String
) : AnalyticsEvent(
    eventName = "rc_subscription_purchase_error",
    properties = mapOf(
        "error" to errorMessage,
        "errorName" to errorName,
        "errorCodeDescription" to errorCodeDescription
    )
)
