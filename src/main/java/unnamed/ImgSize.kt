/*
 * Holds an image's width, height and url with value equality.
 */
package unnamed

data class ImgSize(val width: Int, val height: Int, val url: String)
