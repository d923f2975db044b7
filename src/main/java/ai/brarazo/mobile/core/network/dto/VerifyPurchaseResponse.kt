/*
 * Response body holding one required boolean under the JSON key success.
 */
package ai.brarazo.mobile.core.network.dto

import unnamed.JsonClassAnnotation
import unnamed.JsonName

@JsonClassAnnotation(generateAdapter = true)
data class VerifyPurchaseResponse constructor(
  @JsonName(name = "success") val success: Boolean
)
