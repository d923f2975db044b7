/*
 * Holds a string key with an optional long value.
 */
package unnamed

data class Preference(
  val key: String,
  val value: Long?
)
