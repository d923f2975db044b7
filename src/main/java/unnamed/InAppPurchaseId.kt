/*
 * Gives purchase identifier strings their own type, usually with no wrapper object at runtime.
 */
package unnamed

@JvmInline
value class InAppPurchaseId(val value: String)
