/*
 * Packs several single-argument lambdas into one class. The kind fixed at construction picks the
 * branch, and target holds the captured value that the branch casts to the type it needs. Some
 * branches return a looked-up or transformed value, some change state on target, and one just
 * calls the controller. The null checks on the argument or target throw, except in the else
 * branch, where a null holder is ignored.
 */
package unnamed

/** Several single-argument lambdas sharing one class, selected by [kind]. */
class LambdaGroup : (Any?) -> Any? {
    val kind: Int
    var target: Any? = null

    /**
     * kind 8 matches no numbered branch, so this instance always runs the else branch with a null
     * target and returns Unit without side effects.
     */
    constructor() {
        kind = 8
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                arg as f04
                val owner = target as s
                return owner.e.e.invoke() as k27
            }
            1 -> {
                val descriptor = arg as ih0?
                if (descriptor == null) {
                    throw IllegalArgumentException("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils\$1\$1.invoke must not be null")
                }
                (target as tu1).b.a(descriptor)
                return Unit
            }
            2 -> {
                val name = arg as o35
                val module = (target as lz3).k()
                val packageName = oa7.j
                val scope = (module.e0(packageName) as q64).u
                // A null scope calls lz3.a(11) first and only then throws the
                // NullPointerException.
                if (scope == null) {
                    lz3.a(11)
                    throw NullPointerException()
                }
                // Two failures end in AssertionError: a missing classifier and a classifier that
                // is not a zp0.
                val classifier = scope.a(name, d85.FROM_BUILTINS)
                    ?: throw AssertionError("Built-in class " + packageName.c(name) + " is not found")
                if (classifier !is zp0) {
                    throw AssertionError("Must be a class descriptor " + name + ", but was " + classifier)
                }
                return classifier
            }
            3 -> {
                var type = arg as k27?
                val owner = target as x74
                // A null type is returned unchanged. A non-null type is replaced by the result of
                // j with INVARIANT only when owner.e.a.f() is false.
                if (type != null) {
                    if (!owner.e.a.f()) {
                        type = owner.l().j(type, r98.INVARIANT) as k27
                    }
                }
                return type
            }
            4 -> {
                val route = (arg as gr4).a
                val controller = target as u45
                // controller.q() runs before cs4.D gets the route.
                controller.q()
                cs4.D(controller, route)
                return Unit
            }
            5 -> {
                val packed = (arg as ng3).a
                (target as m15).value = ng3(packed)
                return Unit
            }
            // The comparison is by reference, not equals.
            6 -> return (arg as ih0).r() === (target as rj1)
            7 -> {
                val member = arg as ih0
                val visible: Boolean
                // When yu1.e accepts the visibility, the result is false and target is never read.
                // Otherwise target must be non-null, and the member counts as visible only if
                // yu1.c returns null.
                if (!yu1.e(member.visibility)) {
                    val owner = target as zp0?
                    if (owner == null) {
                        yu1.a(3)
                        throw NullPointerException()
                    }
                    visible = yu1.c(yu1.l, member, owner) == null
                } else {
                    visible = false
                }
                return visible
            }
            else -> {
                val flag = arg as Boolean
                val holder = target as qs5?
                if (holder != null) {
                    holder.i = flag
                }
                return Unit
            }
        }
    }
}
