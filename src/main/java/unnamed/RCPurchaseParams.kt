/*
 * An analytics event named rc_purchase_params whose payload map carries the three constructor
 * values, with value equality over those same values.
 */
package unnamed

class RCPurchaseParams(
    val oldProductId: String,
    val alreadyHasSubscription: Boolean,
    val isDowngrade: Boolean,
) : AnalyticsEvent(
    "rc_purchase_params",
    mapOf(
        "already_has_subscription" to alreadyHasSubscription,
        "old_product_id" to oldProductId,
        "is_downgrade" to isDowngrade,
    ),
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only the three fields are compared; state held by AnalyticsEvent plays no part.
        if (other !is RCPurchaseParams) {
            return false
        }
        if (alreadyHasSubscription != other.alreadyHasSubscription) {
            return false
        }
        if (oldProductId != other.oldProductId) {
            return false
        }
        return isDowngrade == other.isDowngrade
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier chain over alreadyHasSubscription, oldProductId and isDowngrade in
        // that order, so objects that compare equal get equal hashes.
        val result = (alreadyHasSubscription.hashCode() * 31 + oldProductId.hashCode()) * 31
        return isDowngrade.hashCode() + result
    }

    override fun toString(): String {
        return "RCPurchaseParams(alreadyHasSubscription=$alreadyHasSubscription, oldProductId=$oldProductId, isDowngrade=$isDowngrade)"
    }
}
