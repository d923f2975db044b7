/*
 * A featured blog entry that carries only a URL string.
 */
package unnamed

data class FeaturedBlogLink(val url: String) : FeaturedBlogEntry
