/*
 * Defines the prefixed log tag for BatteryNotLowTracker messages, built through
 * WorkLogger.tagWithPrefix.
 */
package unnamed

@JvmField
val TAG: String = WorkLogger.tagWithPrefix("BatteryNotLowTracker")
