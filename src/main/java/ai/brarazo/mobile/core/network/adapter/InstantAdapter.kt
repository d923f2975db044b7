/*
 * Maps Instant to and from a JSON string of epoch milliseconds, so "1500" reads as 1.5 seconds
 * past the epoch.
 */
package ai.brarazo.mobile.core.network.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant

/**
 * Moshi adapter for java.time.Instant (epoch milliseconds as string).
 */
object InstantAdapter {
    /**
     * A null string reads as the epoch itself, and non-numeric text makes toLong throw.
     */
    @FromJson
    fun fromJson(millis: String?): Instant =
        Instant.ofEpochMilli(millis?.toLong() ?: 0L)

    @ToJson
    fun toJson(instant: Instant): String =
        instant.toEpochMilli().toString()
}
