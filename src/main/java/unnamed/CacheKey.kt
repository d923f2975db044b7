/*
 * Pairs an identity with a payload as one key whose equality and hash both depend on both parts.
 */
package unnamed

class CacheKey(val identity: CacheIdentity, val payload: CachePayload) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class is compared, so an instance of a subclass never equals a plain CacheKey.
        if (other == null || CacheKey::class.java != other.javaClass) return false
        other as CacheKey
        if (identity != other.identity) return false
        if (payload != other.payload) return false
        return true
    }

    /**
     * Example: identity hash 2 and payload hash 5 give 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int = identity.hashCode() * 31 + payload.hashCode()
}
