/*
 * Extends gz5 with a proto-backed property that keeps the proto, name resolver, type and
 * version-requirement tables and container source, exposing them through the bv1 overrides.
 * isExternal is read from the proto's r flags through kl.A with ql2.D instead of the value passed
 * to gz5.
 */
package unnamed

class ProtoProperty(
    containingDeclaration: rj1,
    original: ez5?,
    annotations: ym,
    modality: bx4,
    visibility: xu1,
    isVar: Boolean,
    name: o35,
    kind: hh0,
    isLateInit: Boolean,
    isConst: Boolean,
    isConstExpect: Boolean,
    isExpect: Boolean,
    isExternal: Boolean,
    proto: u06,
    val nameResolver: p35,
    val typeTable: pl0,
    val versionRequirementTable: qs0,
    val containerSource: wo3?
) : gz5(
    containingDeclaration, original, annotations, modality, visibility, isVar, name, kind, z77.a,
    isLateInit, isConst, isExternal, isConstExpect, isExpect
), bv1 {
    val proto: u06

    override val isExternal: Boolean
        get() = kl.A(ql2.D, proto.r, "IS_EXTERNAL_PROPERTY.get(proto.flags)")

    override fun D0(): p35 = nameResolver

    override fun P(): g2 = proto

    override fun o0(): pl0 = typeTable

    override fun p1(
        newOwner: rj1, newModality: bx4,
        newVisibility: xu1, original: ez5?, kind: hh0, newName: o35
    ): gz5 {
        // Only owner, modality, visibility, original, kind and name change. Every other argument
        // comes from this instance, so the copy shares the proto and its tables.
        return ProtoProperty(
            newOwner, original, getAnnotations(), newModality, newVisibility,
            t, newName, kind, B, C,
            isExternal, F, D, proto, nameResolver, typeTable, versionRequirementTable,
            containerSource
        )
    }

    override fun z(): lv1? = containerSource

    init {
        this.proto = proto
    }
}
