/*
 * An analytics event, rc_get_customer_error, that carries the error message, name and code
 * description.
 */
package unnamed

data class RCGetCustomerError(val errorMessage: String, val errorName: String, val errorCodeDescription: String) :
    AnalyticsEvent("rc_get_customer_error", zj4.g(Pair("error", errorMessage), Pair("errorName", errorName), Pair("errorCodeDescription", errorCodeDescription)))
