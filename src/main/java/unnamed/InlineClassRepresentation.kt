package unnamed

/**
 *  Represents an inline class by the name and type of its underlying property.
 */
class InlineClassRepresentation(

    /**
     * Name of the underlying property
     */
    val underlyingPropertyName: Name,

    /**
     * Type of the underlying property
     */
    val underlyingType: Type
) : Representation() {
    /**
     * Lists both underlying property name and type for debugging output.
     */
    override fun toString() = "InlineClassRepresentation(underlyingPropertyName=$underlyingPropertyName, underlyingType=$underlyingType)"
}
