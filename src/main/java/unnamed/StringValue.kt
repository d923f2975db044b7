/*
 * Wraps one String; with no equals override, instances compare by identity.
 */
package unnamed

class StringValue(val value: String)
