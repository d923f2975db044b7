/*
 * Wraps a composable content block as a two-argument composable whose layout depends on kind.
 * Every kind skips when ch and 3 equals 2 and the composer allows skipping. Kind 0 draws content
 * directly; kind 1 puts it in a padded box with a background; kind 2 draws it with a value read
 * from the sr7.b local. Kind 3 wraps a new kind 2, and the default kind wraps a new kind 3, so the
 * default reaches content through kinds 3 and 2 in turn.
 */
package unnamed

import kotlin.Unit

class ContentLambda(@JvmField val content: ix0, @JvmField val kind: Int) : Function2<Any?, Any?, Unit> {

    override fun invoke(p: Any?, ch: Any?): Unit {
        when (kind) {
            0 -> {
                val composer = p as a11
                // A value of 2 in the low two bits means no input changed, so K() keeps the
                // previous output.
                if (((ch as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    content.invoke(composer, 0)
                }
                return Unit
            }
            1 -> {
                val composer = p as a11
                if (((ch as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    // The background colour is read from the sr7.c local and combined with
                    // mk6.a(16).
                    val background = androidx.compose.foundation.a.b(
                        androidx.compose.foundation.layout.c.o(androidx.compose.foundation.layout.c.q(hx4.d)),
                        (composer.k(sr7.c) as jw3).f, mk6.a(16)
                    )
                    val padding = 24f
                    // Padding is 24 at start, end and bottom and 32 at top.
                    val padded = androidx.compose.foundation.layout.a.n(background, padding, 32f, padding, padding)
                    val measurePolicy = jb0.e(i42.e, false)
                    val keyHash = composer.P
                    val locals = composer.m()
                    val materialized = z78.p(composer, padded)
                    val factory = p01.b
                    // Starts a layout node: the composer creates one when inserting and otherwise
                    // reuses the existing node.
                    composer.U()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.d0()
                    }
                    sf.N(composer, measurePolicy, p01.f)
                    sf.N(composer, locals, p01.e)
                    val setKeyHash = p01.g
                    // The key hash is written only when inserting or when the stored value
                    // differs.
                    if (composer.O || composer.G() != keyHash) {
                        g35.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    sf.N(composer, materialized, p01.d)
                    content.invoke(composer, 0)
                    // Closes the node opened by U() after content has been drawn inside it.
                    composer.p(true)
                }
                return Unit
            }
            2 -> {
                val composer = p as a11
                if (((ch as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    kq7.a((composer.k(sr7.b) as ky3).l, content, composer, 0)
                }
                return Unit
            }
            3 -> {
                val composer = p as a11
                if (((ch as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    // Wraps a kind 2 instance under key 1650697372 and provides a value from br7.a
                    // for nt0.h around it.
                    v42.b(br7.a.a(nt0.h), v42.F(1650697372, ContentLambda(content, 2), composer), composer, 56)
                }
                return Unit
            }
            else -> {
                val composer = p as a11
                if (((ch as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    // All 36 colour slots get the same colour kt0.j.
                    val color = kt0.j
                    hl4.a(
                        st0(
                            color, color, color, color, color, color, color, color, color, color, color, color,
                            color, color, color, color, color, color, color, color, color, color, color, color,
                            color, color, color, color, color, color, color, color, color, color, color, color
                        ),
                        d07.a, null, v42.F(-1610509988, ContentLambda(content, 3), composer), composer, 3120
                    )
                }
                return Unit
            }
        }
    }

}
