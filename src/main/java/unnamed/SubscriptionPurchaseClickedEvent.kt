/*
 * Analytics event subscription_purchase_clicked with type and tier as parameters, compared and
 * hashed by those two strings.
 */
package unnamed

class SubscriptionPurchaseClickedEvent(
    @JvmField val type: String,
    @JvmField val tier: String
) : AnalyticsEvent("subscription_purchase_clicked", mapOf(Pair("type", type), Pair("tier", tier))) {

    override fun toString(): String {
        return HashHelper.finish(StringBuilder("SubscriptionPurchaseClicked(type=").append(this.type).append(", tier="), this.tier, ")")
    }

    override fun hashCode(): Int {
        // For type "a" and tier "b", the hash is 97 * 31 + 98 = 3105.
        val hash = this.type.hashCode() * 31
        return this.tier.hashCode() + hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SubscriptionPurchaseClickedEvent) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        if (this.tier != other.tier) {
            return false
        }
        return true
    }
}
