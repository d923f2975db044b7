/*
 * Loads offerings from the purchases SDK once into the repository's state, turning offering
 * metadata into monthly and yearly plan lists. Debug builds read a dedicated dev offering, and
 * other builds read the current offering. On failure the error is printed, reported on
 * errorChannel as either a configuration error event or an error log, and then rethrown.
 */
package unnamed

import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitOfferings

suspend fun PricingRepository.refreshOfferings() {
    // A non-null state means offerings were already loaded, so later calls return without
    // fetching.
    if (state.value != null) return

    try {
        val offeringsResult = purchases.awaitOfferings()
        val isDebug = (appProperties as AndroidAppProperties).isDebug
        val monthlyPlans = arrayListOf<PricingPlan>()
        val yearlyPlans = arrayListOf<PricingPlan>()

        val metadataFlow = if (isDebug) {
            // A missing offering or missing metadata makes this cast throw, which leads into the
            // catch block below.
            offeringsResult.getOffering("offering-android-dev")?.metadata as Map<String, ArrayList<ArrayList<Any>>>
        } else {
            offeringsResult.current?.metadata as Map<String, ArrayList<ArrayList<Any>>>
        }

        metadataFlow.forEach { (key, value) ->
            println("Key: $key")

            // Only the first inner list of each metadata entry is read; each element is expected
            // to be a map describing one plan.
            value[0].withIndex().forEach metadata@{
                if (key == "credits") {
                    // skip parsing for credits plans
                    return@metadata
                }

                val params = it.value as LinkedHashMap<*, *>
                val webProductId = params["webProductId"].toString()
                val iapProductId = params["iapProductId"].toString()
                val includedFeatures = (params["includedFeatures"] as? List<*>)
                    ?.filterIsInstance<String>() ?: emptyList()

                val actualPackageName = webProductId.packageNameForTier(isDebug)

                val plan = PricingPlan(
                    packageName = actualPackageName,
                    tier = PricingTier.parseTier(iapProductId),
                    period = BillingPeriod.parseBillingPeriod(iapProductId),
                    includedFeatures = includedFeatures,
                )

                // Plans under keys other than monthly or yearly are built but not kept.
                when (key) {
                    "monthly" -> monthlyPlans.add(plan)
                    "yearly" -> yearlyPlans.add(plan)
                }
                println()
            }
        }

        // State is only set after every entry has been parsed.
        state.value = SubscriptionsPricingInfo(monthlyPlans, yearlyPlans)

    } catch (e: Exception) {
        e.printStackTrace()

        if (e is PurchasesException) {
            val rcConfigurationErrorEvent = RcConfigurationErrorEvent(
                errorMessage = e.message,
                underlyingErrorMessage = e.underlyingErrorMessage.orEmpty(),
                errorCodeDescription = e.code.description,
                stacktrace = e.stackTraceToString(),
            )
            // trySend does not suspend, so if the channel cannot accept the event it is dropped.
            errorChannel.trySend(rcConfigurationErrorEvent)
        } else {
            // Logs the exception's cause, or a placeholder Throwable when there is none, and falls
            // back to a fixed text if it has no message.
            val throwable = e.cause ?: Throwable("Empty throwable")
            AppLogger.d(throwable)

            val stackTrace = throwable.stackTraceToString()
            val message = throwable.message ?: "No error message"
            val errorLog = ErrorLog(
                message = message,
                stackTrace = stackTrace,
                tag = "PricingRepository::refresh",
            )

            errorChannel.trySend(errorLog)
        }
        // Rethrowing lets the caller see the failure; state stays null, so a later call will try
        // again.
        throw e
    }
}
