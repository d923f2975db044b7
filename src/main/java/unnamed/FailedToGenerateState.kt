package unnamed

/**
 * State of an item whose generation failed, with flags for the offered actions.
 */
public data class FailedToGenerate(
    val id: String,
    override val prompt: String,
    override val style: String,
    override val type: MediaTypeEntity,
    val canRetry: Boolean,
    override val createAnotherVisible: Boolean,
    val canDelete: Boolean,
) : FailedBase() {

    // The id is printed in its typed wrapper form
    override fun toString(): String =
        "FailedToGenerate(id=" + GenerationId(id) + ", prompt=" + prompt + ", style=" + style +
            ", type=" + type + ", canRetry=" + canRetry + ", createAnotherVisible=" + createAnotherVisible +
            ", canDelete=" + canDelete + ")"
}
