/*
 * Packs thirty unrelated one-argument operations into one function type. Each shared instance in
 * the companion fixes a kind from 0 to 29, and invoke casts its argument to the type that kind
 * expects before acting. Some kinds return a value (a Boolean, a built object or the argument
 * itself). Others only act on the argument and return Unit. An argument of the wrong type fails
 * with ClassCastException at the cast.
 */
package unnamed

import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap

/**
 * Single-argument function whose behaviour is selected by [kind].
 */
class LambdaSwitch(
    arity: Int,
    val kind: Int,
) : k04(arity), Function1<Any?, Any?> {
    /**
     * Each instance passes arity 1 to k04 and differs only in kind, which runs 0 through 29 in
     * declaration order.
     */
    companion object {
        @JvmField
        val IS_LISTED_DECLARATION = LambdaSwitch(1, 0)

        @JvmField
        val APPLY_ZERO = LambdaSwitch(1, 1)

        @JvmField
        val TYPE_OF_CLASS = LambdaSwitch(1, 2)

        @JvmField
        val NEW_CONCURRENT_MAP = LambdaSwitch(1, 3)

        @JvmField
        val NULLABLE_TYPE_OF_CLASS = LambdaSwitch(1, 4)

        @JvmField
        val CLASS_WRAPPER = LambdaSwitch(1, 5)

        @JvmField
        val CLASS_HANDLE = LambdaSwitch(1, 6)

        @JvmField
        val OWNER_MATCHES = LambdaSwitch(1, 7)

        @JvmField
        val NULL_RESULT_FIRST = LambdaSwitch(1, 8)

        @JvmField
        val NULL_RESULT_SECOND = LambdaSwitch(1, 9)

        @JvmField
        val NULL_RESULT_THIRD = LambdaSwitch(1, 10)

        @JvmField
        val MAP_DECLARATION = LambdaSwitch(1, 11)

        @JvmField
        val COLOR_TO_VECTOR = LambdaSwitch(1, 12)

        @JvmField
        val IGNORE_LONG = LambdaSwitch(1, 13)

        @JvmField
        val IS_NOT_EXCLUDED = LambdaSwitch(1, 14)

        @JvmField
        val TRANSFORM_ITEMS = LambdaSwitch(1, 15)

        @JvmField
        val IGNORE_RESULT = LambdaSwitch(1, 16)

        @JvmField
        val IDENTITY = LambdaSwitch(1, 17)

        @JvmField
        val IGNORE_MATRIX = LambdaSwitch(1, 18)

        @JvmField
        val DISCARD_MATRIX = LambdaSwitch(1, 19)

        @JvmField
        val ENTRY_TO_STRING = LambdaSwitch(1, 20)

        @JvmField
        val RESTORE_FROM_LIST = LambdaSwitch(1, 21)

        @JvmField
        val CONFIGURE_BASIC = LambdaSwitch(1, 22)

        @JvmField
        val CONFIGURE_BASIC_EXTENDED = LambdaSwitch(1, 23)

        @JvmField
        val CONFIGURE_MINIMAL = LambdaSwitch(1, 24)

        @JvmField
        val CONFIGURE_NON_SYNTHESIZED = LambdaSwitch(1, 25)

        @JvmField
        val CONFIGURE_ALTERNATE = LambdaSwitch(1, 26)

        @JvmField
        val CONFIGURE_DEFAULT_SET = LambdaSwitch(1, 27)

        @JvmField
        val CONFIGURE_FULL_SET = LambdaSwitch(1, 28)

        @JvmField
        val CONFIGURE_FULL_SET_EXTENDED = LambdaSwitch(1, 29)
    }

    override fun invoke(param: Any?): Any? {
        // Kind 29 has no branch of its own and reaches else, as does any kind outside 0 to 28.
        return when (kind) {
            0 -> {
                val declaration = param as ih0
                // True only when the declaration is a bw2 and jt0.B(q87.f, ik5.v(declaration))
                // returns true; any other ih0 gives false.
                var listed = true
                if (declaration is bw2) {
                    de0.l
                    if (!jt0.B(q87.f as Iterable<*>, ik5.v(declaration))) {
                        listed = false
                    }
                } else {
                    listed = false
                }
                listed
            }

            1 -> {
                fv6.e(param as uu6, 0)
                Unit
            }

            2 -> {
                val classifier = vg0.a(param as Class<*>)
                // Kinds 2 and 4 differ only in the boolean passed to qs3.a: false here, true for
                // kind 4.
                val defaults = o62.d
                qs3.a(classifier, defaults, false, defaults)
            }

            3 -> {
                // The class is only type-checked; each call returns a new, empty
                // ConcurrentHashMap.
                param as Class<*>
                ConcurrentHashMap<Any, Any>()
            }

            4 -> {
                val classifier = vg0.a(param as Class<*>)
                val defaults = o62.d
                qs3.a(classifier, defaults, true, defaults)
            }

            5 -> is3(param as Class<*>)

            6 -> vt3(param as Class<*>)

            7 -> (param as f58).p() is qk0

            8 -> {
                // Kinds 8, 9 and 10 behave the same: a non-bw2 argument fails the cast, and any
                // other call returns null.
                param as bw2
                null
            }

            9 -> {
                param as bw2
                null
            }

            10 -> {
                param as bw2
                null
            }

            11 -> ri7.B(param as ih0)

            12 -> {
                // The kt0 value is first converted with yt0.t; its d component goes to vl first,
                // followed by h, g and e.
                val converted = kt0.a((param as kt0).a, yt0.t)
                val second = kt0.h(converted)
                val third = kt0.g(converted)
                val fourth = kt0.e(converted)
                val first = kt0.d(converted)
                vl(first, second, third, fourth)
            }

            13 -> {
                (param as Number).toLong()
                Unit
            }

            // True for every ix4 that is not an s01.
            14 -> (param as ix4) !is s01

            15 -> jt0.A(param as ym)

            16 -> {
                param as so5
                Unit
            }

            // Returns the argument unchanged, including null.
            17 -> param

            18 -> {
                (param as ll4).a
                Unit
            }

            19 -> {
                (param as ll4).a
                Unit
            }

            20 -> {
                // Formats the entry as "key : value". Object arrays go through Arrays.toString, so
                // an entry ("ids", arrayOf(1, 2)) yields "ids : [1, 2]". A key that is not a
                // String fails the cast.
                val entry = param as Map.Entry<*, *>
                val key = entry.key as String
                var value = entry.value
                val builder = StringBuilder().append(key).append(" : ")
                if (value is Array<*>) {
                    value = Arrays.toString(value)
                }
                builder.append(value).toString()
            }

            21 -> {
                // The list must hold an Int at index 0 and a Float at index 1; the whole list is
                // also handed to rn1 along with 0.
                val list = param as List<*>
                sn1.H
                val intValue = list[0] as Int
                val floatValue = list[1] as Float
                sn1(intValue, floatValue, rn1(0, list))
            }

            22 -> {
                // Kinds 22 to 29 each apply a fixed set of calls to a qu1. Kind 23 adds l() to
                // kind 22's calls, and kind 24 keeps only g().
                val options = param as qu1
                options.g()
                options.e(u62.d)
                Unit
            }

            23 -> {
                val options = param as qu1
                options.g()
                options.e(u62.d)
                options.l()
                Unit
            }

            24 -> {
                val options = param as qu1
                options.g()
                Unit
            }

            25 -> {
                val options = param as qu1
                // This is the only kind that calls d(), passing ONLY_NON_SYNTHESIZED.
                options.e(u62.d)
                options.m(ar0.c)
                options.d(nj5.ONLY_NON_SYNTHESIZED)
                Unit
            }

            26 -> {
                val options = param as qu1
                options.b()
                options.m(ar0.b)
                options.e(pu1.i)
                Unit
            }

            27 -> {
                val options = param as qu1
                options.e(pu1.e)
                Unit
            }

            28 -> {
                val options = param as qu1
                options.e(pu1.i)
                Unit
            }

            else -> {
                // Applies the same pu1.i as kind 28, but calls k() first.
                val options = param as qu1
                options.k()
                options.e(pu1.i)
                Unit
            }
        }
    }
}
