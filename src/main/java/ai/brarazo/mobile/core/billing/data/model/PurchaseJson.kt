/*
 * Holds one purchase record read from JSON, each property bound to the JSON key of the same name.
 */
package ai.brarazo.mobile.core.billing.data.model

import unnamed.pl3
import unnamed.yl3

/**
 * autoRenewing is the only property with a default, which the adapter's mask handling depends on.
 */
@yl3(generateAdapter = true)
data class PurchaseJson(
    @pl3(name = "orderId")
    val orderId: String,
    @pl3(name = "packageName")
    val packageName: String,
    @pl3(name = "productId")
    val productId: String,
    @pl3(name = "purchaseTime")
    val purchaseTime: Long,
    @pl3(name = "purchaseState")
    val purchaseState: Int,
    @pl3(name = "purchaseToken")
    val purchaseToken: String,
    @pl3(name = "quantity")
    val quantity: Int,
    @pl3(name = "autoRenewing")
    val autoRenewing: Boolean? = null,
    @pl3(name = "acknowledged")
    val acknowledged: Boolean
)
