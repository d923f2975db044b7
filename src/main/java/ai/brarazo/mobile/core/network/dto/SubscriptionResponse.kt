/*
 * Holds a subscription's status, two Long values read from start_date and current_period_end, and
 * its plan; every property is required and non-null.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class SubscriptionResponse(
    @JsonName(name = "status")
    val status: String,
    @JsonName(name = "start_date")
    val startTimestamp: Long,
    @JsonName(name = "current_period_end")
    val currentPeriodEnd: Long,
    @JsonName(name = "plan")
    val plan: SubscriptionPlanResponse,
)
