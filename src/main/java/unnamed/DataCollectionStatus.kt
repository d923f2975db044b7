/*
 * Holds performance and crash-reporting collection states plus a session sampling rate.
 */
package unnamed

data class DataCollectionStatus(
    val performance: DataCollectionState,
    val crashlytics: DataCollectionState,
    val sessionSamplingRate: Double,
)
