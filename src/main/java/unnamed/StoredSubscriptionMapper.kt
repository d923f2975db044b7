/*
 * One class runs four suspend bodies, and variant picks which. invoke builds a new instance with
 * p3 as the continuation and runs it at once. Variant 1 captures p1 and maps a stored subscription
 * to a UserSubscription, or to null. The other variants act on the captured object: 0 completes a
 * sink with null, 2 sets a done flag, and 3 invokes an action.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredUserSubscription
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlin.Unit

// One class carries several suspend bodies; variant selects which one runs.
class StoredSubscriptionMapper : SuspendBlock, ThreeArgFunction {
    val variant: Int
    var captured: Any? = null

    /**
     * This constructor always gives variant 1; invoke sets captured after construction.
     */
    constructor(arity: Int, completion: ContinuationRef?) : super(arity, completion) {
        variant = 1
    }

    constructor(captured: Any?, completion: ContinuationRef?, variant: Int) : super(3, completion) {
        this.variant = variant
        this.captured = captured
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            // Variants 0, 2 and 3 carry this instance's captured object into the new one and
            // ignore p1 and p2.
            0 -> return StoredSubscriptionMapper(captured, p3 as ContinuationRef, 0).invokeSuspend(Unit)
            1 -> {
                // Variant 1 takes its input from p1, not from the current captured value.
                val mapper = StoredSubscriptionMapper(3, p3 as ContinuationRef)
                mapper.captured = p1
                return mapper.invokeSuspend(Unit)
            }
            2 -> return StoredSubscriptionMapper(captured, p3 as ContinuationRef, 2).invokeSuspend(Unit)
            else -> return StoredSubscriptionMapper(captured, p3 as ContinuationRef, 3).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // localDate stays null when there is no expiration date, and mapped stays null when a
        // check below fails.
        var localDate: LocalDate? = null
        var mapped: Any? = null
        when (variant) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                (captured as CompletionSink).complete(null)
                return Unit
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                val storedUserSubscription = captured as StoredUserSubscription?
                if (storedUserSubscription != null) {
                    val productId = storedUserSubscription.productId
                    if (productId != null) {
                        val productType = storedUserSubscription.productType
                        // A null productType gives null, and null != true holds, so it is mapped.
                        // Only a type that matches "credits" is skipped, returning null.
                        if (productType?.let { StringChecks.matches(it, "credits", false) } != true) {
                            val logger = Logging.logger
                            val expirationDate = storedUserSubscription.expirationDate
                            logger.debug("******** subscription.expirationDate: $expirationDate")
                            // Plan and interval are both derived from productId alone.
                            val plan = PlanType.fromProductId(productId)
                            val interval = PlanInterval.fromProductId(productId)
                            if (expirationDate != null) {
                                try {
                                    logger.debug("******** convertToLocalDate: $expirationDate")
                                    // Tries the "EEE MMM dd HH:mm:ss zzz yyyy" pattern with the
                                    // default locale first.
                                    localDate = LocalDate.parse(expirationDate, DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", Locale.getDefault()))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // The fallback parses the string as an ISO zoned date-time. If
                                    // that also fails, the exception propagates out of
                                    // invokeSuspend.
                                    localDate = ZonedDateTime.parse(expirationDate).toLocalDate()
                                }
                            }
                            mapped = UserSubscription(
                                storedUserSubscription.isActive,
                                storedUserSubscription.isPending,
                                storedUserSubscription.isAutoRenewing,
                                storedUserSubscription.isCanceled,
                                plan,
                                interval,
                                localDate,
                                productId,
                                storedUserSubscription.purchaseToken,
                                storedUserSubscription.isActive,
                                storedUserSubscription.isAcknowledged
                            )
                        }
                    }
                }
                // Null in every skip case above, otherwise the built UserSubscription.
                return mapped
            }

            2 -> {
                ResultChecks.throwOnFailure(result)
                (captured as CompletionState).done = true
                return Unit
            }

            else -> {
                ResultChecks.throwOnFailure(result)
                (captured as ActionHolder).onAction.invoke()
                return Unit
            }
        }
    }
}
