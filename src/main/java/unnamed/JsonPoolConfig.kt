/*
 * Size of a JSON pool, read from a system property.
 */
package unnamed

internal abstract class JsonPoolConfig {
  companion object {
    @JvmField
    internal val poolSize: Int = runCatching {
      // If the property is missing or not numeric, the default 1 shl 21 = 2097152 is used.
      System.getProperty("kotlinx.serialization.json.pool.size").toIntOrNull()
    }.getOrNull() ?: (1 shl 21)
  }
}
