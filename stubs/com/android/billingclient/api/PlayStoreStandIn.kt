// Stands in for the Play Store that Play Billing talks to on a device. Robolectric has no store, so
// the billing client that RevenueCat builds is this one (tools/driver/ShadowBillingClientBuilder
// hands it out). It lists the products of its catalogue and answers every purchase unpaid: the
// purchase flow ends as if the buyer closed it. Only a test's own call to completePurchases() makes
// a purchase go through.
package com.android.billingclient.api

import android.app.Activity
import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class PlayStoreStandIn(private val listener: PurchasesUpdatedListener?) : BillingClient() {
    /** A product of the catalogue; a subscription has one base plan per period, [trial] adds a free first week. */
    class Product(val id: String, val type: String, val title: String, val priceMicros: Long, val tags: List<String> = emptyList(), val trial: Boolean = false)

    companion object {
        private const val CURRENCY = "USD"

        /** The products on sale, as the store's console would list them. */
        val catalogue: List<Product> = buildList {
            for (prefix in listOf("test", "brarazo")) {
                for ((credits, micros) in listOf(100 to 4_990_000L, 500 to 19_990_000L, 1000 to 34_990_000L)) {
                    add(Product("$prefix.credits.$credits", ProductType.INAPP, "$credits credits", micros))
                }
            }
            for (prefix in listOf("test_", "")) {
                for ((tier, monthly) in listOf("explorer" to 9_990_000L, "pro" to 19_990_000L, "artist" to 39_990_000L)) {
                    add(Product("${prefix}brarazo_${tier}_monthly", ProductType.SUBS, "$tier monthly", monthly, listOf(tier, "monthly"), tier == "pro"))
                    add(Product("${prefix}brarazo_${tier}_yearly", ProductType.SUBS, "$tier yearly", monthly * 10, listOf(tier, "yearly")))
                }
            }
        }

        /** Purchases go through only after a test calls this; the store is unpaid otherwise (and again after completePurchases(false)). */
        @JvmStatic var purchasesComplete = false
            private set

        @JvmStatic fun completePurchases(complete: Boolean = true) {
            purchasesComplete = complete
        }

        /** While a test sets this, the store cannot list its products (billing unavailable), as on a device without a store account. */
        @JvmStatic var productsUnavailable = false

        /** Purchases made, kept across clients as the store keeps them. */
        val owned = mutableListOf<Purchase>()

        private fun price(micros: Long) = "$" + "%.2f".format(micros / 1_000_000.0)

        private fun phase(micros: Long, period: String, recurrence: Int, cycles: Int? = null) = JSONObject()
            .put("priceAmountMicros", micros).put("priceCurrencyCode", CURRENCY).put("formattedPrice", if (micros == 0L) "Free" else price(micros))
            .put("billingPeriod", period).put("recurrenceMode", recurrence).apply { cycles?.let { put("billingCycleCount", it) } }

        private fun offer(product: Product, offerId: String?, tags: List<String>, phases: List<JSONObject>) = JSONObject()
            .put("basePlanId", product.tags[1]).apply { offerId?.let { put("offerId", it) } }
            .put("offerIdToken", "${product.id}:${offerId ?: "base"}").put("offerTags", JSONArray(tags)).put("pricingPhases", JSONArray(phases))

        fun details(product: Product): ProductDetails {
            val json = JSONObject().put("productId", product.id).put("type", product.type).put("title", product.title)
                .put("name", product.title).put("description", product.title).put("skuDetailsToken", "token-${product.id}")
            if (product.type == ProductType.INAPP) {
                json.put("oneTimePurchaseOfferDetails", JSONObject().put("priceAmountMicros", product.priceMicros)
                    .put("priceCurrencyCode", CURRENCY).put("formattedPrice", price(product.priceMicros)))
            } else {
                val period = if (product.tags[1] == "monthly") "P1M" else "P1Y"
                val offers = JSONArray().put(offer(product, null, product.tags, listOf(phase(product.priceMicros, period, 1))))
                if (product.trial) {
                    offers.put(offer(product, "trial", product.tags + "trial", listOf(phase(0, "P1W", 2, 1), phase(product.priceMicros, period, 1))))
                }
                json.put("subscriptionOfferDetails", offers)
            }
            return ProductDetails(json.toString())
        }

        private fun ok() = result(BillingResponseCode.OK, "")

        private fun result(code: Int, message: String) = BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()
    }

    private val main = Handler(Looper.getMainLooper())
    private var connected = false

    override fun getConnectionState() = if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    override fun isReady() = connected

    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        main.post { listener.onBillingSetupFinished(ok()) }
    }

    override fun endConnection() {
        connected = false
    }

    /**
     * Every feature is reported as supported here. Play Billing answers feature by feature and
     * gives FEATURE_NOT_SUPPORTED for any the device or store lacks.
     */
    override fun isFeatureSupported(feature: String) = ok()

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val wanted = params.zza().map { (it as QueryProductDetailsParams.Product).zza() to it.zzb() }
        val found = catalogue.filter { (it.id to it.type) in wanted }.map { details(it) }
        main.post {
            if (productsUnavailable) listener.onProductDetailsResponse(result(BillingResponseCode.BILLING_UNAVAILABLE, "No store account"), emptyList())
            else listener.onProductDetailsResponse(ok(), found)
        }
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val type = params.zza()
        val purchases = owned.filter { p -> catalogue.any { it.id in p.products && it.type == type } }
        main.post { listener.onQueryPurchasesResponse(ok(), purchases) }
    }

    override fun queryPurchasesAsync(type: String, listener: PurchasesResponseListener) =
        queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(), listener)

    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) {
        val history = owned.filter { p -> catalogue.any { it.id in p.products && it.type == params.zza() } }
            .map { PurchaseHistoryRecord(it.originalJson, it.signature) }
        main.post { listener.onPurchaseHistoryResponse(ok(), history) }
    }

    override fun queryPurchaseHistoryAsync(type: String, listener: PurchaseHistoryResponseListener) =
        queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType(type).build(), listener)

    /** Opens the purchase flow; unless a test completed purchases, it ends unpaid. */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val products = params.zzh().map { (it as BillingFlowParams.ProductDetailsParams).zza().productId }
        main.post {
            if (!purchasesComplete) {
                listener?.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "Not paid"), null)
            } else {
                val json = JSONObject().put("orderId", "GPA.${UUID.randomUUID()}").put("packageName", activity.packageName)
                    .put("productIds", JSONArray(products)).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString()).put("quantity", 1).put("acknowledged", false)
                    .put("autoRenewing", catalogue.any { it.id in products && it.type == ProductType.SUBS })
                // The signature is empty here. Play signs each purchase's JSON, and that signature
                // is checked against the app's license key.
                val purchase = Purchase(json.toString(), "")
                owned.add(purchase)
                listener?.onPurchasesUpdated(ok(), listOf(purchase))
            }
        }
        return ok()
    }

    /**
     * Acknowledging only answers OK here. The purchase kept in owned still carries acknowledged
     * false. Play instead records the acknowledgement, so later purchase queries report the
     * purchase as acknowledged.
     */
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        main.post { listener.onAcknowledgePurchaseResponse(ok()) }
    }

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        owned.removeAll { it.purchaseToken == params.purchaseToken }
        main.post { listener.onConsumeResponse(ok(), params.purchaseToken) }
    }

    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) {
        // The country is always US here. Play reports the billing country of the user's store
        // account.
        main.post { listener.onBillingConfigResponse(ok(), BillingConfig(JSONObject().put("countryCode", "US").toString())) }
    }

    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) = ok()

    // Alternative billing, external offers and the old SKU queries are not offered by this store.
    private fun unsupported() = result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Not supported")

    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) = unsupported()
    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) = unsupported()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) =
        listener.onAlternativeBillingOnlyTokenResponse(unsupported(), null)
    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) =
        listener.onExternalOfferReportingDetailsResponse(unsupported(), null)
    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) =
        listener.onAlternativeBillingOnlyAvailabilityResponse(unsupported())
    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) = listener.onExternalOfferAvailabilityResponse(unsupported())
    @Deprecated("SKU queries are not offered") override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(unsupported(), null)
}
