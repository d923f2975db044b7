/*
 * Describes a deserialized declaration that keeps its proto, name resolver, type table, version
 * requirement table and container source alongside the base descriptor data. Both copy hooks from
 * the base type build the new instance through copyWith. copyWith reuses all of that deserialized
 * data and this instance's isVar flag, so a copy differs only in owner, original, kind,
 * annotations and source.
 */
package unnamed

/**
 * A null source is replaced by SourceElement.NONE before it reaches the base constructor.
 */
internal class DeserializedPropertyDescriptor(
    containingDeclaration: ContainingDeclaration,
    originalNullable: OriginalConstructor?,
    annotations: AnnotationList,
    isVar: Boolean,
    kind: DescriptorKind,
    override val proto: ConstructorProto,
    override val nameResolver: NameResolver,
    override val typeTable: TypeTable,
    val versionRequirementTable: VersionRequirementTable,
    override val container: ContainerSource?,
    source: SourceElement?
) : BaseConstructorDescriptor(
    containingDeclaration, originalNullable, annotations,
    /* isVar = */ isVar,
    /* kind = */ kind,
    /* source = */ source ?: SourceElement.NONE
), DeserializedMember {
    /**
     * These four flags are constant false for every instance, copies included.
     */
    override val isSuspend: Boolean get() = false

    override val isExternal: Boolean get() = false

    override val isInline: Boolean get() = false

    override val isExpect: Boolean get() = false

    override fun newCopyTyped(
        annotations: AnnotationList,
        kind: DescriptorKind,
        newOwner: DeclarationOwner,
        original: OriginalFunction?,
        newName: DescriptorName?,
        source: SourceElement
    ): BaseConstructorDescriptor {
        return copyWith(newOwner, original, kind, annotations, source)
    }

    override fun newCopy(
        annotations: AnnotationList,
        kind: DescriptorKind,
        newOwner: DeclarationOwner,
        original: OriginalFunction?,
        newName: DescriptorName?,
        source: SourceElement
    ): FunctionDescriptorBase {
        return copyWith(newOwner, original, kind, annotations, source)
    }

    fun copyWith(
        newOwner: DeclarationOwner,
        original: OriginalFunction?,
        kind: DescriptorKind,
        annotations: AnnotationList,
        source: SourceElement
    ): DeserializedPropertyDescriptor {
        // The casts throw ClassCastException unless newOwner is a ContainingDeclaration and
        // original is null or an OriginalConstructor.
        val descriptor = DeserializedPropertyDescriptor(
            newOwner as ContainingDeclaration, original as OriginalConstructor?, annotations, isVar, kind, proto,
            nameResolver, typeTable, versionRequirementTable, container, source
        )
        // compatibilityMode is not a constructor argument, so it is set after construction to keep
        // the copy in the same mode.
        descriptor.compatibilityMode = compatibilityMode
        return descriptor
    }
}
