package unnamed

/**
 * State of an item whose generation is still in progress.
 */
public data class Generating(
    val id: String,
    val name: String,
    val coverImageUrl: String?,
    val progress: Float,
) : GeneratingBase() {
    /**
     * Built from the id: id "abc" gives "Generating-abc".
     */
    override val label: String = "Generating-$id"

    // The id is printed in its typed wrapper form
    override fun toString(): String =
        "Generating(id=" + GenerationId(id) + ", name=" + name + ", coverImageUrl=" + coverImageUrl +
            ", progress=" + progress + ")"
}
