package unnamed

/**
 * Holds the information for a specific session.
 *
 * @param sessionId The current session id
 * @param firstSessionId The first session id
 * @param sessionIndex Index associated with the session
 * @param eventTimestampUs The timestamp of the session in microseconds
 * @param dataCollectionStatus The data collection status of this session
 * @param firebaseInstallationId The firebase installation id of this session
 * @param firebaseAuthenticationToken The authentication token of this session
 */
data class SessionInfo(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
    val dataCollectionStatus: DataCollectionStatus,
    val firebaseInstallationId: String,
    val firebaseAuthenticationToken: String,
)
