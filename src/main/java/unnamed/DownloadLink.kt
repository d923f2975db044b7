/*
 * Pairs a Resolution with a url; data class equality compares both.
 */
package unnamed

data class DownloadLink(
    val resolution: Resolution, val url: String
)
