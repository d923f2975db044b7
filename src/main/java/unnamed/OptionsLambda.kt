/*
 * One Function1 class whose caseId picks a fixed behaviour, and each companion constant fixes one
 * caseId from 0 to 29. Cases 0 to 2 reconfigure a qu1 and return Unit. Cases 3 to 28 cast the
 * argument, then return a constant, Unit, the argument itself or the result of one call. Any other
 * caseId returns true.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/**
 * The arity goes to Lambda for getArity; every companion constant passes 1.
 */
class OptionsLambda(arity: Int, private val caseId: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    /**
     * Most branches cast value before doing anything else, so an argument of the wrong type throws
     * ClassCastException before any side effect.
     */
    override operator fun invoke(value: Any?): Any? = when(caseId){0 -> {
                // Full configuration: nine calls on the qu1 in the order shown, among them ar0.c
                // through m and nj5.NONE through d.
                value as qu1

                value.g()
                value.e(u62.d)
                value.m(ar0.c)
                value.j()
                value.d(nj5.NONE)
                value.a()
                value.c()
                value.l()
                value.f()
                Unit
            }
            1 -> {
                value as qu1

                // Narrower than case 0: only m and d are called, and d gets
                // nj5.ONLY_NON_SYNTHESIZED instead of NONE.
                value.m(ar0.c)
                value.d(nj5.ONLY_NON_SYNTHESIZED)
                Unit
            }
            2 -> {
                value as qu1

                // Reads value.h(), passes it with at0.h(na7.p, na7.q) to sy6.e and stores the
                // result through value.i, so the new setting depends on the current one.
                value.i(sy6.e(value.h(), at0.h(na7.p, na7.q)))
                Unit
            }
            // Cases 3 and 5 use the o98 only for the cast and return a fixed string: empty here,
            // three dots in case 5.
            3 -> {
                value as o98
                ""
            }
            // Cases 4 and 6 return the argument unchanged once it passes the ConstantValue2 cast.
            4 -> value as ConstantValue2
            5 -> {
                value as o98
                "..."
            }
            6 -> value as ConstantValue2
            7 -> (value as rj1).r_2()
            // The only branch that hands value to a call without casting it first.
            8 -> ue4.o(value)
            9 -> {
                // Answers true for any ls5.
                value as ls5
                true
            }
            10 -> {
                // Cases 10, 22 and 23 do nothing beyond the so5 cast.
                value as so5
                Unit
            }
            11 -> {
                // Splits the aw7's field a into a tl built from aw7.b and aw7.c of it; case 12
                // goes the other way and builds an aw7 from a tl's a and b through ue4.l.
                value as aw7
                val packed = value.a
                tl(aw7.b(packed), aw7.c(packed))
            }
            12 -> {
                value as tl
                aw7(ue4.l(value.a, value.b))
            }
            13 -> {
                value as cx7
                // The result does not depend on the cx7; the same holds for case 18, which returns
                // a82.c.
                ss1.A(0.0f, null, 7)
            }
            // Cases 14 to 17 convert the Number to Int, discard it and return 0; a non-Number
            // argument throws ClassCastException.
            14 -> {
                (value as Number).toInt()
                0
            }
            15 -> {
                (value as Number).toInt()
                0
            }
            16 -> {
                (value as Number).toInt()
                0
            }
            17 -> {
                (value as Number).toInt()
                0
            }
            18 -> {
                value as cx7
                a82.c
            }
            // The argument must be both an o98 and a q98; an o98 that is not a q98 fails on the
            // second cast.
            19 -> (value as o98 as q98).getType()
            20 -> {
                // Returns 0 for any jq0.
                value as jq0
                0
            }
            21 -> {
                // Calls fv6.e on the uu6 with 0, discards its result and returns Unit.
                fv6.e(value as uu6, 0)
                Unit
            }
            22 -> {
                value as so5
                Unit
            }
            23 -> {
                value as so5
                Unit
            }
            // Calls b(false) on the pp2, then returns Unit.
            24 -> {
                (value as pp2).b(false)
                Unit
            }
            // Cases 25 and 26 both map any FocusDirectionKey to up2.b.
            25 -> {
                value as FocusDirectionKey
                up2.b
            }
            26 -> {
                value as FocusDirectionKey
                up2.b
            }
            // Cases 27 and 28 both pass the zp2 to id0.C and return its result.
            27 -> id0.C(value as zp2)
            28 -> id0.C(value as zp2)
            else -> true
        }
/**
 * Each constant is created once, when the companion initializes. Several share a behaviour: 4 and
 * 6, 10, 22 and 23, 14 to 17, 25 and 26, and 27 and 28. caseId 29 falls to the else branch and
 * returns true for any argument, null included.
 */
companion object {
    @JvmField val CONFIGURE_DEFAULTS = OptionsLambda(1, 0)
    @JvmField val CONFIGURE_NON_SYNTHESIZED = OptionsLambda(1, 1)
    @JvmField val CONFIGURE_SYMBOL_FILTER = OptionsLambda(1, 2)
    @JvmField val EMPTY_STRING_PROVIDER = OptionsLambda(1, 3)
    @JvmField val IDENTITY_PASS_THROUGH = OptionsLambda(1, 4)
    @JvmField val ELLIPSIS_PROVIDER = OptionsLambda(1, 5)
    @JvmField val IDENTITY_PASS_THROUGH_2 = OptionsLambda(1, 6)
    @JvmField val RENDER_SELF_RETURN = OptionsLambda(1, 7)
    @JvmField val ITERATOR_OF = OptionsLambda(1, 8)
    @JvmField val TRUE_PREDICATE = OptionsLambda(1, 9)
    @JvmField val UNIT_NOOP_A = OptionsLambda(1, 10)
    @JvmField val PAIR_SPLIT = OptionsLambda(1, 11)
    @JvmField val PAIR_JOIN = OptionsLambda(1, 12)
    @JvmField val ZERO_FLOAT_CREATOR = OptionsLambda(1, 13)
    @JvmField val ZERO_INT_A = OptionsLambda(1, 14)
    @JvmField val ZERO_INT_B = OptionsLambda(1, 15)
    @JvmField val ZERO_INT_C = OptionsLambda(1, 16)
    @JvmField val ZERO_INT_D = OptionsLambda(1, 17)
    @JvmField val COLOR_DEFAULT = OptionsLambda(1, 18)
    @JvmField val TYPE_GETTER = OptionsLambda(1, 19)
    @JvmField val ZERO_INT_E = OptionsLambda(1, 20)
    @JvmField val SET_FIELD_ZERO = OptionsLambda(1, 21)
    @JvmField val UNIT_NOOP_B = OptionsLambda(1, 22)
    @JvmField val UNIT_NOOP_C = OptionsLambda(1, 23)
    @JvmField val DISABLE_FLAG = OptionsLambda(1, 24)
    @JvmField val INT_VALUE_A = OptionsLambda(1, 25)
    @JvmField val INT_VALUE_B = OptionsLambda(1, 26)
    @JvmField val ERROR_CODE = OptionsLambda(1, 27)
    @JvmField val ERROR_CODE_2 = OptionsLambda(1, 28)
    @JvmField val DEFAULT_TRUE = OptionsLambda(1, 29)
}
}
