/*
 * An analytics event named my_memory_detail_share_clicked with a single type property. Equality
 * and hashing depend only on that type string, so two clicks with the same type compare equal.
 */
package unnamed

class MemoryDetailShareClickedEvent(
    val type: String,
) : AnalyticsEvent(
    "my_memory_detail_share_clicked",
    mapOf("type" to type),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemoryDetailShareClickedEvent) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "MyMemoryDetailsShareClicked(type=$type)"
    }
}
