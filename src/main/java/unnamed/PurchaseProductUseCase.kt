/*
 * Starts a store purchase of a RevenueCat package and, on success, caches the purchase token for
 * each active entitlement. purchaseProduct reads the stored subscription and passes it to
 * buildPurchaseParams, which calls isDowngrade to choose a Google replacement mode. The params
 * then go to the callback-based purchaseWith. Failures from the error callback or from thrown
 * exceptions are reported through logPurchaseError. The success callback launches
 * handleActiveEntitlements in a new scope on the io dispatcher, so caching can still be running
 * after purchaseProduct returns.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredUserSubscription
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.PurchaseResult
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesTransactionException
import com.revenuecat.purchases.models.GoogleReplacementMode
import com.revenuecat.purchases.purchaseWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PurchaseProductUseCase(
    private val activity: vw0,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val analyticsTracker: AnalyticsTracker2,
    private val revenueCat: RevenueCatClient,
    private val preferences: UserPreferencesStore,
    private val cachePurchaseTokensUseCase: SubscriptionPurchaseTokens,
) {

    private suspend fun buildPurchaseParams(subscription: StoredUserSubscription?, pkg: Package): PurchaseParams {
        // True only when the stored type is non-null and lacks "credits". A null subscription or
        // type gives null == false, which is false, so credit packs and first purchases are
        // treated as new purchases.
        val hasExistingSubscription = subscription?.type?.contains("credits") == false
        val oldProductId = if (hasExistingSubscription) subscription?.type else ""
        // isDowngrade reads the stored subscription from preferences itself rather than using the
        // subscription argument.
        val isDowngrade = isDowngrade(pkg)

        AppLogger.debug("buildPurchaseParams: alreadyHasSubscription=$hasExistingSubscription oldProductId=$oldProductId isDowngrade=$isDowngrade")
        analyticsTracker.track(RCPurchaseParams(oldProductId = oldProductId ?: "null", alreadyHasSubscription = hasExistingSubscription, isDowngrade = isDowngrade))

        return PurchaseParams.Builder(activity, pkg).apply {
            // The old product and replacement mode are set only when an existing non-credit
            // subscription is being replaced by a subscription product. Otherwise a plain purchase
            // is built.
            if (oldProductId != null && oldProductId.isNotEmpty() && pkg.product.type == ProductType.SUBS) {
                oldProductId(oldProductId)
                // Use DEFERRED for downgrades, WITHOUT_PRORATION for upgrades
                val replacementMode = if (isDowngrade) {
                    GoogleReplacementMode.DEFERRED
                } else {
                    GoogleReplacementMode.WITHOUT_PRORATION
                }
                googleReplacementMode(replacementMode)
            }
        }.build()
    }

    /**
     * Determines if the purchase is a downgrade based on the type of the existing subscription
     * and the identifier of the new package.
     */
    private suspend fun isDowngrade(pkg: Package): Boolean {
        val activeSubscription = preferences.subscriptionFlow().first()
        val subscriptionType = activeSubscription?.type ?: ""
        val newProductType = pkg.identifier

        // Plain substring checks that rank artist above pro above explorer. For example, a stored
        // "artist_yearly" with a package identifier "pro_monthly" hits the first branch and
        // returns true. An empty stored type always falls through to false.
        return when {
            subscriptionType.contains("artist") && newProductType.contains("pro") -> true // Artist to Pro
            subscriptionType.contains("artist") && newProductType.contains("explorer") -> true // Artist to Explorer
            subscriptionType.contains("pro") && newProductType.contains("explorer") -> true // Pro to Explorer
            else -> false
        }
    }

    /**
     * Sends the error code name, description and message to analytics, and also logs the
     * underlying error message.
     */
    private fun logPurchaseError(e: PurchasesError) {
        analyticsTracker.track(
            RCSubscriptionPurchaseError(
                errorMessage = e.message,
                errorName = e.code.name,
                errorCodeDescription = e.code.description,
            )
        )
        AppLogger.error(
            "Purchase Error: ${e.code}, Message: ${e.message}, Underlying Error: ${e.underlyingErrorMessage}"
        )
    }

    suspend fun purchaseProduct(pkg: Package): Result<Package?> {
        try {
            AppLogger.debug("PurchaseProductUseCase: $pkg")
            val activeSubscription = preferences.subscriptionFlow().first()

            val params = buildPurchaseParams(activeSubscription, pkg)
            // Returns without waiting for the purchase flow to finish, so the outcome arrives only
            // through the two callbacks.
            Purchases.sharedInstance.purchaseWith(
                params,
                onError = { error, _ ->
                    logPurchaseError(error)
                },
                onSuccess = { purchase, customerInfo ->
                    CoroutineScope(coroutineDispatchers.io()).launch {
                        // A null purchase skips caching entirely, since there is no transaction to
                        // take a token from.
                        purchase?.let { handleActiveEntitlements(PurchaseResult(it, customerInfo)) }
                    }
                }
            )
        } catch (e: PurchasesTransactionException) {
            logPurchaseError(e.error)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Errors are only reported; the package is handed back either way
        return Result.success(pkg)
    }

    private suspend fun handleActiveEntitlements(result: PurchaseResult) {
        // Every active entitlement gets the same transaction token, keyed by its entitlement
        // identifier. Two active entitlements therefore mean two cache writes carrying one token.
        for ((_, entitlementInfo) in result.customerInfo.entitlements.active) {
            withContext(coroutineDispatchers.io()) {
                if (entitlementInfo.isActive) {
                    AppLogger.debug("Product activation found: ${entitlementInfo.productIdentifier}")
                    cachePurchaseTokensUseCase.cachePurchaseToken(
                        subscriptionType = entitlementInfo.identifier,
                        purchaseToken = result.storeTransaction.purchaseToken,
                    )
                }
            }
        }
    }
}
