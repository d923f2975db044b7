/*
 * Implements many one-argument functions in one class, with kind choosing the branch and the
 * companion holding one shared instance for each kind from 0 to 29. Every branch starts by casting
 * its argument, so an argument of the wrong type throws ClassCastException. Kinds 0 to 12 run side
 * effects or return Unit, a size, the argument itself or a type test. Kinds 13 to 28 mostly form
 * to-and-from pairs that convert packed longs or small value types into tl, sl or vl holders and
 * back, and the else branch turns i37 into tl.
 */
package unnamed

/**
 * Merged single-argument lambdas; [kind] selects which body runs.
 */
class ValueConverter(
    arity: Int,
    @JvmField val kind: Int
) : k04(arity),
    Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        // Any kind not listed, including 29 from the companion and negative values, reaches the
        // i37 branch.
        when (kind) {
            0 -> {
                // Kinds 0 and 1 only cast the argument, which rejects other types, and return
                // Unit.
                value as hb3

                return Unit
            }

            1 -> {
                value as nq7

                return Unit
            }

            2 -> {
                val self = value as Function0<*>

                self.invoke()
                return Unit
            }

            3 -> {
                val self = value as yq6

                // t is read before the c77.d call and compared after it; the rest of this branch
                // runs only when that call changed t.
                val oldValue = self.t
                ((nx7.a as z14).value as c77).d(self, converterFrameUpdate, self.u)

                if (oldValue != self.t) {
                    val layer = self.B
                    if (layer == null) {
                        // Without a layer, a new value of zero does nothing, and any other new
                        // value calls t1().
                        if (self.t != 0L) {
                            self.t1()
                        }
                    } else {
                        layer.g = self.t
                        if (layer.b == null) {
                            // Remaining share of the new value, rounded.
                            layer.h = kl4.c((1.0 - layer.e.a(0)) * self.t)
                        }
                    }
                }

                return Unit
            }

            4 -> {
                val self = value as e16

                return self.r.size
            }

            5 -> {
                val self = value as fh0

                return self
            }

            6 -> {
                val self = value as g27

                return self
            }

            7 -> {
                val self = value as ez5

                return self
            }

            8 -> {
                val self = value as rj1

                return self is fh0
            }

            9 -> {
                val self = value as rj1

                // The safe cast gives null for anything that is not b61, so the result is true
                // exactly then.
                return ((self as? b61) == null)
            }

            10 -> {
                val self = value as rj1

                // The argument must also be fh0, or the cast throws.
                return jt0.A((self as fh0).typeParameters)
            }

            11 -> {
                val self = value as f58

                val descriptor = self.p().c()
                // Kind 11 needs a y08 whose r() is xv1, while kind 12 accepts either an xv1 or a
                // y08.
                return descriptor is y08 && descriptor.r() is xv1
            }

            12 -> {
                val self = value as f58

                val descriptor = self.p().c()
                return descriptor is xv1 || descriptor is y08
            }

            13 -> {
                val self = value as d02

                // Two floats packed into one long: high and low 32 bits.
                val packed = self.a
                // Worked example: packed 0x3F80000040000000 gives tl(1.0, 2.0), from high bits
                // 0x3F800000 and low bits 0x40000000.
                return tl(
                    Float.fromBits((packed shr 32).toInt()),
                    Float.fromBits((packed and 0xffffffffL).toInt())
                )
            }

            14 -> {
                val self = value as tl

                // The mask stops sign extension: for b = -1.0f, the raw bits 0xBF800000 widen to
                // 0xFFFFFFFFBF800000, which would overwrite the high half holding a.
                val packed = (self.a.toRawBits().toLong() shl 32) or
                    (self.b.toRawBits().toLong() and 0xffffffffL)
                return d02(packed)
            }

            15 -> {
                val self = value as b02

                return sl(self.d)
            }

            16 -> {
                val self = value as sl

                return b02(self.a)
            }

            17 -> {
                val self = value as Number

                // Large values can lose precision: 16777217 becomes 16777216.0.
                return sl(self.toFloat())
            }

            18 -> {
                val self = value as sl

                return self.a
            }

            19 -> {
                val self = value as bg3

                // Both halves are read as signed ints: (3L shl 32) or 0xFFFFFFFFL gives tl(3.0,
                // -1.0).
                val packed = self.a
                return tl(
                    (packed shr 32).toInt().toFloat(),
                    (packed and 0xffffffffL).toInt().toFloat()
                )
            }

            20 -> {
                val self = value as tl

                // Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2.
                return bg3(oy3.e(Math.round(self.a), Math.round(self.b)))
            }

            21 -> {
                val self = value as ng3

                val packed = self.a
                return tl(
                    (packed shr 32).toInt().toFloat(),
                    (packed and 0xffffffffL).toInt().toFloat()
                )
            }

            22 -> {
                val self = value as tl

                // Negative sizes are clamped to zero.
                val width = Math.round(self.a)
                val height = Math.round(self.b)
                // Worked example: tl(-2.7, 3.6) rounds to -3 and 4, so bo4.c gets 0 and 4.
                return ng3(bo4.c(if (width < 0) 0 else width, if (height >= 0) height else 0))
            }

            23 -> {
                val self = value as Number

                // toInt truncates toward zero first, so 2.9 gives 2.0 and -2.9 gives -2.0.
                return sl(self.toInt().toFloat())
            }

            24 -> {
                val self = value as sl

                // Truncates toward zero: 3.99 gives 3, NaN gives 0, and out-of-range values clamp
                // to the Int limits.
                return self.a.toInt()
            }

            25 -> {
                val self = value as jb5

                return tl(jb5.d(self.a), jb5.e(self.a))
            }

            26 -> {
                val self = value as tl

                return jb5(zd5.L(self.a, self.b))
            }

            27 -> {
                val self = value as s86

                // Kinds 27 and 28 copy the fields a to d, in order, between s86 and vl.
                return vl(self.a, self.b, self.c, self.d)
            }

            28 -> {
                val self = value as vl

                return s86(self.a, self.b, self.c, self.d)
            }

            else -> {
                val self = value as i37

                return tl(i37.d(self.a), i37.b(self.a))
            }
        }
    }

    /**
     * The instances use arity 1 and kinds 0 to 29 in declaration order; kind 29 has no case of its
     * own and runs the else branch.
     */
    companion object {

        @JvmField
        val converterIdentity = ValueConverter(1, 0)

        @JvmField
        val converterFlagSet = ValueConverter(1, 1)

        @JvmField
        val converterSupplier = ValueConverter(1, 2)

        @JvmField
        val converterFrameUpdate = ValueConverter(1, 3)

        @JvmField
        val converterIndexMap = ValueConverter(1, 4)

        @JvmField
        val converterCommand = ValueConverter(1, 5)

        @JvmField
        val converterCheck = ValueConverter(1, 6)

        @JvmField
        val converterNullable = ValueConverter(1, 7)

        @JvmField
        val converterFilterType = ValueConverter(1, 8)

        @JvmField
        val converterTypeParams = ValueConverter(1, 9)

        @JvmField
        val converterOwnerCheck = ValueConverter(1, 10)

        @JvmField
        val converterOwnerCast = ValueConverter(1, 11)

        @JvmField
        val converterLongToPoint = ValueConverter(1, 12)

        @JvmField
        val converterPointToLong = ValueConverter(1, 13)

        @JvmField
        val converterSizeFromFloat = ValueConverter(1, 14)

        @JvmField
        val converterFloatFromSize = ValueConverter(1, 15)

        @JvmField
        val converterFloatHolder = ValueConverter(1, 16)

        @JvmField
        val converterRectFromPair = ValueConverter(1, 17)

        @JvmField
        val converterPairFromRect = ValueConverter(1, 18)

        @JvmField
        val converterIntPoint = ValueConverter(1, 19)

        @JvmField
        val converterIntPointLong = ValueConverter(1, 20)

        @JvmField
        val converterIntSizeLong = ValueConverter(1, 21)

        @JvmField
        val converterIntSizeFromLong = ValueConverter(1, 22)

        @JvmField
        val converterIntFromFloat = ValueConverter(1, 23)

        @JvmField
        val converterVectorFromLong = ValueConverter(1, 24)

        @JvmField
        val converterLongFromVector = ValueConverter(1, 25)

        @JvmField
        val converterRectFromLong = ValueConverter(1, 26)

        @JvmField
        val converterLongFromRect = ValueConverter(1, 27)

        @JvmField
        val converterRectFromFloats = ValueConverter(1, 28)

        @JvmField
        val converterRectToFloats = ValueConverter(1, 29)
    }

}
