/*
 * Keeps the stored list of subscription purchase tokens in step with the customer's subscriptions.
 * The fetch asks Purchases for customer info and clears the list when no subscription is active.
 * Otherwise it reads the stored list, adds the last purchased token if it is new and stores the
 * result. A PurchasesException is tracked in analytics and returned as a failure. Single tokens
 * can also be cached directly, and the fetch can run on the injected dispatcher or through the
 * continuation-taking companion form.
 */
package unnamed

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitCustomerInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SubscriptionPurchaseTokens(
    private val billingConnection: BillingConnection,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val analyticsTracker: AnalyticsTracker,
    private val featureFlagsProvider: FeatureFlagsProvider,
    private val userPreferences: UserPreferencesStore
) {
    suspend fun fetchPurchaseTokens(): Result<List<String>> {
        // Only PurchasesException is caught; any other exception propagates to the caller.
        try {
            val activeSubscriptions = Purchases.sharedInstance.awaitCustomerInfo().activeSubscriptions

            if (activeSubscriptions.isEmpty()) {
                //there are no active subscriptions in the app. lets make sure to clear the current purchase tokens.
                userPreferences.storePurchaseTokens(emptyList())
                return Result.success(emptyList())
            }

            var adapterList: MutableList<String> = mutableListOf()

            val tokens = PreferenceValueFlow(
                userPreferences.dataStore.readPreference(UserPreferencesStore.subsTokensKey),
                2
            ).first()
            // A non-empty stored list is read again and copied so it can be appended to; an empty
            // one leaves the fresh empty list.
            if (tokens.isNotEmpty()) {
                adapterList = PreferenceValueFlow(
                    userPreferences.dataStore.readPreference(UserPreferencesStore.subsTokensKey),
                    2
                ).first().toMutableList()
            }

            // A missing subscription record and a null token both become the empty string.
            val lastPurchasedToken =
                userPreferences.subscriptionFlow().first()?.purchaseToken ?: ""

            // With no last token the list is returned as read and not written back.
            if (lastPurchasedToken.isEmpty()) {
                return Result.success(adapterList)
            }

            Logger.info("CacheSubscriptionPurchaseTokensUseCase: last purchased token received")
            // Example: stored [a, b] and last token c give [a, b, c]; last token a leaves [a, b],
            // which is still stored again.
            if (!adapterList.contains(lastPurchasedToken)) {
                adapterList.add(lastPurchasedToken)
            }

            userPreferences.storePurchaseTokens(adapterList)
            return Result.success(adapterList)
        } catch (error: PurchasesException) {
            error.printStackTrace()
            val billingError = error.error

            val rcError = RCSubscriptionPurchaseError(
                billingError.message,
                billingError.code.name,
                billingError.code.description
            )

            analyticsTracker.track(rcError)

            print("Error: ${billingError.code}")
            print("Message: ${billingError.message}")
            print("Underlying Error: ${billingError.underlyingErrorMessage}")
            analyticsTracker.track(
                RcGetCustomerErrorEvent(
                    error.error.message,
                    error.error.code.name,
                    error.error.code.description
                )
            )
            return Result.failure(error)
        }
    }

    /**
     * Adds the token of a purchase (of the [subscriptionType] entitlement) to the stored tokens, once.
     */
    suspend fun cachePurchaseToken(subscriptionType: String, purchaseToken: String) {
        Logger.info("CacheSubscriptionPurchaseTokensUseCase: $subscriptionType token received")
        val tokens = PreferenceValueFlow(
            userPreferences.dataStore.readPreference(UserPreferencesStore.subsTokensKey),
            2
        ).first().toMutableList()
        // A token already present causes no write, so repeated calls with the same token store
        // nothing.
        if (!tokens.contains(purchaseToken)) {
            tokens.add(purchaseToken)
            userPreferences.storePurchaseTokens(tokens)
        }
    }

    /**
     * Runs the fetch on the injected dispatcher and resumes the caller with its Result.
     */
    suspend fun runInBackground(): Result<List<String>> = withContext(coroutineDispatchers.dispatcher) {
        return@withContext fetchPurchaseTokens()
    }

    companion object {
        /** fetchPurchaseTokens in its compiled call form: the result, or the suspension marker. */
        fun fetchPurchaseTokens(owner: SubscriptionPurchaseTokens, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
            (suspend { owner.fetchPurchaseTokens() }).startCoroutineUninterceptedOrReturn(continuation)
    }
}
