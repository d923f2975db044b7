/*
 * Holds a parent scope plus the image drawing settings as one value object. Alignment calls go
 * straight to the parent scope. Equality and hashing cover all eight fields, so two instances with
 * the same settings compare equal and hash alike.
 */
package unnamed

internal class SubcomposeImageScope(
    private val parentScope: ParentScope,
    private val painter: DrawPainter,
    private val contentDescription: String?,
    private val alignment: ContentAlignment,
    private val contentScale: ScaleMode,
    private val alpha: Float,
    private val colorFilter: TintFilter?,
    private val clipToBounds: Boolean,
) : ParentScope {

    override fun align(modifier: ModifierChain, alignment: ContentAlignment): ModifierChain =
        parentScope.align(modifier, alignment)

    override fun hashCode(): Int {
        var result = parentScope.hashCode()
        result = 31 * result + painter.hashCode()
        // The nullable hashCode extension gives 0 for a null contentDescription or colorFilter, so
        // absent values hash without failing.
        result = 31 * result + contentDescription.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + colorFilter.hashCode()
        result = 31 * result + clipToBounds.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubcomposeImageScope) return false
        if (parentScope != other.parentScope) return false
        if (painter != other.painter) return false
        if (contentDescription != other.contentDescription) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        // Float compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // how alpha's hash is computed above.
        if (alpha.compareTo(other.alpha) != 0) return false
        if (colorFilter != other.colorFilter) return false
        if (clipToBounds != other.clipToBounds) return false
        return true
    }

    override fun toString(): String {
        // Lists every field in declaration order.
        return "RealSubcomposeAsyncImageScope(" +
            "parentScope=$parentScope, " +
            "painter=$painter, " +
            "contentDescription=$contentDescription, " +
            "alignment=$alignment, " +
            "contentScale=$contentScale, " +
            "alpha=$alpha, " +
            "colorFilter=$colorFilter, " +
            "clipToBounds=$clipToBounds)"
    }
}
