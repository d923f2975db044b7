/*
 * Dispatches on the integer fixed at construction to apply the captured string to invoke's
 * argument in one of 28 branches. Kinds 0 to 3, 26 and any other value cast the argument to uu6.
 * Kinds 5 to 25 cast it to w17 and pass the string along with one to four rt5 values. Kind 4 tests
 * string equality. Only kind 4 yields a meaningful result, and every other path returns Unit.
 */
package unnamed

/**
 * Shared body of several one-argument lambdas that capture a string; [kind] selects which one runs.
 */
class StringArgLambda(
    val text: String,
    val kind: Int,
) : k04<Any>(1), Function1<Any?, Any> {
    /**
     * The argument is nullable, but every branch casts it to a non-null type, so a null or
     * mismatched argument throws at the cast rather than being skipped.
     */
    override fun invoke(receiver: Any?): Any {
        when (kind) {
            0 -> {
                val semantics = receiver as uu6
                dv6.d.a(semantics, text)
            }
            1 -> {
                val semantics = receiver as uu6
                fv6.d(semantics, text)
                // Kinds 1 and 2 run the same two calls, and the 5 passed here is fixed rather than
                // taken from the string.
                fv6.e(semantics, 5)
            }
            2 -> {
                val semantics = receiver as uu6
                fv6.d(semantics, text)
                fv6.e(semantics, 5)
            }
            3 -> {
                val semantics = receiver as uu6
                dv6.d.a(semantics, text)
                // Kind 3 repeats kind 0's call and then also calls dv6.n.a with a fixed 0.0f.
                dv6.n.a(semantics, 0.0f)
            }
            // Compares by value with ==, so equal contents match even when they are distinct
            // String objects. This is the only branch whose result is not Unit.
            4 -> return (receiver as String) == text
            5 -> {
                val builder = receiver as w17
                // Kinds 5 and 14 make the identical call, as do kinds 12 and 13 and kinds 16 and
                // 17.
                builder.a(text, rt5.b, rt5.b)
            }
            6 -> {
                val builder = receiver as w17
                builder.a(text, rt5.b)
            }
            7 -> {
                val builder = receiver as w17
                builder.a(text, rt5.b)
                builder.a(text, rt5.b)
            }
            8 -> {
                val builder = receiver as w17
                builder.a(text, rt5.b)
                builder.c(text, rt5.b)
            }
            9 -> {
                val builder = receiver as w17
                builder.a(text, rt5.b)
                builder.a(text, rt5.b)
                builder.c(text, rt5.b)
            }
            10 -> {
                val builder = receiver as w17
                builder.c(text, rt5.b)
            }
            11 -> {
                val builder = receiver as w17
                builder.a(text, rt5.b, rt5.b)
                // Kinds 11, 18, 24 and 25 each end with the same b call on yo3.BOOLEAN after their
                // string calls.
                builder.b(yo3.BOOLEAN)
            }
            12 -> {
                val builder = receiver as w17
                builder.c(text, rt5.b, rt5.b)
            }
            13 -> {
                val builder = receiver as w17
                builder.c(text, rt5.b, rt5.b)
            }
            14 -> {
                val builder = receiver as w17
                builder.a(text, rt5.b, rt5.b)
            }
            15 -> {
                val builder = receiver as w17
                builder.a(text, rt5.b, rt5.b, rt5.b)
            }
            16 -> {
                val builder = receiver as w17
                builder.a(text, rt5.b)
                builder.a(text, rt5.b)
                // Differs from kind 9 only in passing rt5.a rather than rt5.b to the final c call.
                builder.c(text, rt5.a)
            }
            17 -> {
                val builder = receiver as w17
                builder.a(text, rt5.b)
                builder.a(text, rt5.b)
                builder.c(text, rt5.a)
            }
            18 -> {
                val builder = receiver as w17
                builder.a(text, rt5.b)
                builder.a(text, rt5.b)
                builder.a(text, rt5.b)
                builder.b(yo3.BOOLEAN)
            }
            19 -> {
                val builder = receiver as w17
                builder.a(text, rt5.b, rt5.b, rt5.b, rt5.b)
            }
            20 -> {
                val builder = receiver as w17
                // Kinds 20 to 22 are the only ones that pass rt5.c.
                builder.c(text, rt5.b, rt5.c)
            }
            21 -> {
                val builder = receiver as w17
                builder.c(text, rt5.c)
            }
            22 -> {
                val builder = receiver as w17
                builder.a(text, rt5.b, rt5.c)
            }
            23 -> {
                val builder = receiver as w17
                builder.c(text, rt5.a)
            }
            24 -> {
                val builder = receiver as w17
                builder.a(text, rt5.b)
                builder.b(yo3.BOOLEAN)
            }
            25 -> {
                val builder = receiver as w17
                builder.a(text, rt5.b)
                builder.a(text, rt5.b)
                builder.b(yo3.BOOLEAN)
            }
            26 -> {
                // Kind 26 makes only the first of kind 1's two calls, without the fixed 5.
                fv6.d(receiver as uu6, text)
            }
            else -> {
                // Reached by any kind outside 0 to 26, negatives included. It passes dv6.D and the
                // string to the receiver's q method.
                val semantics = receiver as uu6
                semantics.q(dv6.D, text)
            }
        }
        // Every branch except kind 4 falls through to here, so those kinds hand Unit back as the
        // Any result.
        return Unit
    }
}
