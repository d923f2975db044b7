package unnamed

/**
 * Firebase Installation Authentication ID data
 */
data class FirebaseInstallationId(
    /**
     * The Firebase Installation ID (FID)
     */
    val fid: String?,
    /**
     * Firebase Installation ID auth token
     */
    val authToken: String?
) {
    /**
     * Either field may be null, and then appears as null in the text.
     */
    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
