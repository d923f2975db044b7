/*
 * MediaItemBase data entry adding a GenerationId, a Float progress and a nullable preview URL to
 * the overridden shared fields.
 */
package unnamed

data class GeneratingItem(
    val id: GenerationId,
    override val prompt: String,
    override val style: String,
    override val type: MediaType2,
    val progress: Float,
    val previewImageUrl: String?,
    override val createAnotherVisible: Boolean
) :
    MediaItemBase() {

    /**
     * Prints under the name Generating, not GeneratingItem.
     */
    override fun toString(): String =
        "Generating(id=$id, prompt=$prompt, style=$style, type=$type, progress=$progress, " +
            "previewImageUrl=$previewImageUrl, createAnotherVisible=$createAnotherVisible)"
}
