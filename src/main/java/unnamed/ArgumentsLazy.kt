/*
 * When invoked, turns each type argument of the owner's type into a KTypeProjection, in order. A
 * star projection becomes STAR, and every other argument becomes a ReflectedType wrapped according
 * to its variance. An owner with no type arguments returns DispatcherProvider.empty instead of a
 * list.
 */
package unnamed

import kotlin.reflect.KTypeProjection

/**
 * Computes the type arguments of [owner] as [KTypeProjection]s.
 */
class ArgumentsLazy(
    val owner: ReflectedType,
    val argumentsSupplier: (() -> Any?)?,
) : BaseLambda(0), () -> Any {

    override fun invoke(): Any {
        val owner = this.owner
        val args = owner.type.typeArguments()
        return if (args.isEmpty()) {
            DispatcherProvider.empty
        } else {
            // Computed once and shared by the type providers of all arguments.
            val lazyTypes = lazy(LazyThreadSafetyMode.PUBLICATION, LazyReflectTypeProvider(owner, 0))
            args.mapIndexed { i, item ->
                val argument = item as TypeArgument
                if (argument.isStarProjection()) {
                    KTypeProjection.STAR
                } else {
                    // An argument gets a provider only when argumentsSupplier is non-null;
                    // otherwise its ReflectedType is built with a null provider.
                    val provider = if (argumentsSupplier != null) ArgumentTypeProvider(owner, i, lazyTypes) else null
                    val type = ReflectedType(argument.projectedType(), provider)
                    // Ordinals 0, 1 and 2 select invariant, contravariant and covariant; any other
                    // ordinal throws.
                    when (argument.variance().ordinal) {
                        0 -> KTypeProjection.invariant(type)
                        1 -> KTypeProjection.contravariant(type)
                        2 -> KTypeProjection.covariant(type)
                        else -> throw UnmatchedBranchException(0)
                    }
                }
            }
        }
    }
}
