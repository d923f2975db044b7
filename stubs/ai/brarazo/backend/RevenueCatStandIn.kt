// Stands in for RevenueCat's server, which the RevenueCat SDK asks for customer info and offerings
// and sends receipts to: a small HTTP server on localhost (the app's revenueCatUrl setting points
// the SDK at it). Its offerings list the Play store stand-in's products; a customer owns what the store
// sold them, which stays nothing unless a test completes purchases in that store.
package ai.brarazo.backend

import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.PlayStoreStandIn
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

class RevenueCatStandIn {
    private lateinit var server: HttpServer
    private val moshi = Moshi.Builder().build()
    private val json = moshi.adapter<Any>(Any::class.java)

    /** Products each app user bought, with the receipt's time. */
    private val receipts = ConcurrentHashMap<String, MutableMap<String, Instant>>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): RevenueCatStandIn {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { handle(it) }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.use { String(it.readBytes()) }
        val path = exchange.requestURI.path.removePrefix("/v1")
        val segments = path.split('/').filter { it.isNotEmpty() }
        val (status, value) = when {
            // The product-to-entitlement mapping is always empty here, and the customer built
            // below lists no entitlements whatever was bought, whereas RevenueCat's server answers
            // with the entitlements configured for the app's products.
            segments == listOf("product_entitlement_mapping") -> 200 to mapOf("product_entitlements" to emptyMap<String, Any>())
            segments.size == 2 && segments[0] == "subscribers" -> 200 to customer(decode(segments[1]))
            segments.size == 3 && segments[0] == "subscribers" && segments[2] == "offerings" -> 200 to offerings()
            segments.size == 3 && segments[0] == "subscribers" && segments[2] == "attributes" -> 200 to emptyMap<String, Any>()
            segments == listOf("receipts") -> receipt(json.fromJson(body) as Map<*, *>)
            segments == listOf("diagnostics") -> 200 to emptyMap<String, Any>()
            else -> 404 to mapOf("code" to 7259, "message" to "No such endpoint: $path")
        }
        val bytes = json.toJson(value).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun decode(segment: String) = java.net.URLDecoder.decode(segment, "UTF-8")

    private fun receipt(request: Map<*, *>): Pair<Int, Any> {
        val user = request["app_user_id"] as String
        @Suppress("UNCHECKED_CAST")
        val products = request["product_ids"] as List<String>
        // Product ids are recorded exactly as the request gives them, with no purchase token
        // checked against Google Play, unlike RevenueCat's server, which validates the purchase
        // with the store before granting it.
        products.forEach { receipts.getOrPut(user) { ConcurrentHashMap() }[it] = Instant.now() }
        return 200 to customer(user)
    }

    private fun customer(user: String): Map<String, Any?> {
        val now = Instant.now()
        val owned = receipts[user].orEmpty()
        // Expiry is the receipt time plus 365 days for ids ending in yearly and plus 30 days
        // otherwise, whereas RevenueCat's server reports the expiry that the store gives.
        val subscriptions = owned.filterKeys { id -> PlayStoreStandIn.catalogue.any { it.id == id && it.type == ProductType.SUBS } }
            .mapValues { (id, at) ->
                mapOf(
                    "purchase_date" to at.toString(), "original_purchase_date" to at.toString(),
                    "expires_date" to at.plusSeconds(if (id.endsWith("yearly")) 365 * 86400L else 30 * 86400L).toString(),
                    "store" to "play_store", "is_sandbox" to true, "period_type" to "normal", "ownership_type" to "PURCHASED",
                )
            }
        val nonSubscriptions = owned.filterKeys { id -> PlayStoreStandIn.catalogue.any { it.id == id && it.type == ProductType.INAPP } }
            .mapValues { (id, at) -> listOf(mapOf("id" to "$user-$id", "purchase_date" to at.toString(), "store" to "play_store", "is_sandbox" to true)) }
        return mapOf(
            "request_date" to now.toString(),
            "request_date_ms" to now.toEpochMilli(),
            "subscriber" to mapOf(
                "original_app_user_id" to user,
                "first_seen" to now.toString(),
                "entitlements" to emptyMap<String, Any>(),
                "subscriptions" to subscriptions,
                "non_subscriptions" to nonSubscriptions,
                "other_purchases" to emptyMap<String, Any>(),
            ),
        )
    }

    /**
     * One offering per build: the debug build reads its plans from offering-android-dev, a release
     * build from the current one. The app buys from the current offering's packages, which hold
     * every product on sale, test products included.
     */
    private fun offerings() = mapOf(
        "current_offering_id" to "offering-android",
        "offerings" to listOf(offering("offering-android-dev", "test_", false), offering("offering-android", "", true)),
    )

    private fun offering(identifier: String, prefix: String, current: Boolean): Map<String, Any> {
        val plans = PlayStoreStandIn.catalogue.filter { it.type == ProductType.SUBS && it.id.startsWith("${prefix}brarazo_") }
        val packages = if (current) PlayStoreStandIn.catalogue else plans
        val metadata = listOf("monthly", "yearly").associateWith { period ->
            listOf(plans.filter { it.tags[1] == period }.map {
                mapOf("webProductId" to it.id.removePrefix(prefix), "iapProductId" to it.id, "includedFeatures" to listOf("${it.tags[0]} plan"))
            })
        }
        return mapOf(
            "identifier" to identifier,
            "description" to "Subscription plans",
            "metadata" to metadata,
            "packages" to packages.map { product ->
                mapOf("identifier" to product.id, "platform_product_identifier" to product.id) +
                    (if (product.type == ProductType.SUBS) mapOf("platform_product_plan_identifier" to product.tags[1]) else emptyMap())
            },
        )
    }
}
