/*
 * Wraps a map that keeps its insertion order.
 */
package unnamed

class MapHolder(val map: LinkedHashMap<String, Any?>)
