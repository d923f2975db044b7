/*
 * Emits one of two UI bodies for a GeneratedMedia through a composer (a11), chosen by id. Id 0
 * builds a layout node from a measure policy, a local map and a materialized modifier. It then
 * emits the title, a 16f spacer and a resource string formatted with media.detail. Other ids emit
 * an icon whose tint is picked by media.upscaled. Both bodies return Unit.
 */
package unnamed

import android.graphics.PorterDuffColorFilter
import android.os.Build

class GeneratedMediaContent(@JvmField val media: GeneratedMedia, @JvmField val id: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        when (id) {
            0 -> {
                val composer = composerValue as a11
                // Example: a changed value of 6 gives 6 and 3 = 2, so if x() is true only K()
                // runs; a value of 1 gives 1 and the body is emitted.
                if (((changedValue as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val modifier = hx4.d
                    val measurePolicy = du0.a(gs.c, i42.B, composer, 0)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = z78.p(composer, modifier)
                    val constructor = p01.b
                    composer.U()
                    // O chooses between handing the constructor to l and calling d0(); when O is
                    // set the key hash below is also written without comparing.
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.d0()
                    }
                    sf.N(composer, measurePolicy, p01.f)
                    sf.N(composer, localMap, p01.e)
                    val setKeyHash = p01.g
                    // Otherwise the hash is written only when the value from G() differs from
                    // compositeKeyHash.
                    if (composer.O || composer.G() != compositeKeyHash) {
                        g35.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    sf.N(composer, materialized, p01.d)
                    val formatArgs = arrayOfNulls<Any>(1)
                    val title = media.title
                    val typographyLocal = sr7.b
                    val titleStyle = (composer.k(typographyLocal) as ky3).d
                    // The title takes its colour from field a of the sr7.c value and style d of
                    // the typography value; the second text passes 0L for colour and uses style i.
                    kq7.b(title, null, (composer.k(sr7.c) as jw3).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, titleStyle, composer, 0, 0, 65530)
                    aj0.g(composer, androidx.compose.foundation.layout.c.d(modifier, 16f))
                    formatArgs[0] = media.detail
                    kq7.b(xh3.W(2131886875, formatArgs, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, (composer.k(typographyLocal) as ky3).i, composer, 0, 0, 65534)
                    composer.p(true)
                }
            }
            else -> {
                val composer = composerValue as a11
                if (((changedValue as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val icon = ue4.F(2131231070, composer, 6)
                    // The tint depends on whether the media has been upscaled.
                    val tint: Long
                    if (media.upscaled) {
                        // Each branch opens Q with its own key and closes with p(false), so both
                        // paths make the same pair of calls.
                        composer.Q(-231501128)
                        tint = (composer.k(sr7.c) as jw3).i
                        composer.p(false)
                    } else {
                        composer.Q(-231383142)
                        tint = (composer.k(sr7.c) as jw3).c
                        composer.p(false)
                    }
                    // The value 5 goes both to j90 and to the platform filter: API 29 and above
                    // build it with k90.a.a, older versions use PorterDuffColorFilter with
                    // sf.P(tint) and r58.V(5).
                    hv0.a(icon, "upscale icon", null, null,
                            j90(tint, 5,
                                    if (Build.VERSION.SDK_INT >= 29) k90.a.a(tint, 5)
                                    else PorterDuffColorFilter(sf.P(tint), r58.V(5))), composer, 48, 60)
                }
            }
        }
        return Unit
    }
}
