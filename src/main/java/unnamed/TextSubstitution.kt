/*
 * Pairs an original text with its substitution. toString shows only the layout cache and the
 * display flag, leaving both texts out.
 */
package unnamed

data class TextSubstitution(
    val original: String,
    var substitution: String,
    var isShowingSubstitution: Boolean = false,
    var layoutCache: ParagraphLayoutCache? = null,
) {
    override fun toString(): String =
        "TextSubstitution(layoutCache=$layoutCache, isShowingSubstitution=$isShowingSubstitution)"
}
