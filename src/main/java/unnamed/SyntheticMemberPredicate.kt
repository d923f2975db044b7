/*
 * Function reference to Member.isSynthetic that serves as a (Member) -> Boolean predicate. Its
 * name, owner and signature describe that Java method for reflection, and INSTANCE is a shared
 * one-argument instance.
 */
package unnamed

import java.lang.reflect.Member

class SyntheticMemberPredicate(arity: Int) : FunctionReferenceBase(arity), Function1<Member, Boolean> {

    override fun getName(): String {
        return "isSynthetic"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.factory.getOrCreateKotlinClass(Member::class.java)
    }

    override fun getSignature(): String {
        return "isSynthetic()Z"
    }

    override fun invoke(member: Member): Boolean {
        return member.isSynthetic
    }

    companion object {
        @JvmField
        val INSTANCE = SyntheticMemberPredicate(1)
    }
}
