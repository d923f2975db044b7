/*
 * Wraps one URL string, with the value equality and copy that a data class provides.
 */
package unnamed

data class UrlAnnotation(val url: String)
