/*
 * Holds camera movements as a Set, so duplicates collapse.
 */
package unnamed

data class CameraMovementsWrapper(
    val items: Set<CameraMovement>
)
