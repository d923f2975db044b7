/*
 * Successful image state pairing its painter with the load result, with a fixed toString format.
 */
package unnamed

data class SuccessState(
    override val painter: ImagePainter,
    val result: ImageResult,
) : ImageState() {
    override fun toString(): String = "Success(painter=$painter, result=$result)"
}
