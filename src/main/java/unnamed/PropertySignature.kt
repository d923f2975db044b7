/*
 * Holds a property's getter and optional setter signatures; its own signature is the getter's.
 */
package unnamed

public class PropertySignature(
    public val getterSignature: MemberSignature,
    public val setterSignature: MemberSignature?
) : SignatureBase() {
    override fun getSignature(): String {
        return this.getterSignature.signature
    }
}
