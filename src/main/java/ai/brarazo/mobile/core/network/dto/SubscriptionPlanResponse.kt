/*
 * Holds a plan's nickname and interval strings from JSON; both are required and non-null.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class SubscriptionPlanResponse(
    @JsonName(name = "nickname")
    val nickname: String,
    @JsonName(name = "interval")
    val interval: String
)
