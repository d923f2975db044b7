/*
 * Builds five fixed pieces of Compose content in one class. invoke switches on kind, takes the
 * composer from its second argument and the changed bit mask from its third. Kinds 0 and 1 pass a
 * painter with a tint filter to hv0.a and then emit text. Kind 2 emits a spacer, kind 3 calls
 * ly5.b through the receiver scope, and any other kind emits nothing. Each branch first tests the
 * changed mask, and where the test allows it, calls composer.K() instead of emitting.
 */
package unnamed

import android.graphics.PorterDuffColorFilter
import android.os.Build

class ComposeLambdas(val kind: Int) : lv2 {

  override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
    when (kind) {
      0 -> {
        val composer = composerArg as a11
        val changed = (changedArg as Number).toInt()
        // The test holds only when bit 0x10 is set and bit 0x01 is clear. For example, changed =
        // 0x12 masks to 16, so the skip depends on composer.x(); changed = 0x11 masks to 17, so
        // the content is always emitted.
        if ((changed and 0x11) == 16 && composer.x()) {
          composer.K()
        } else {
          val painter = ue4.F(2131231012, composer, 6)
          val modifier = hx4.d
          val iconModifier = androidx.compose.foundation.layout.c.j(modifier, 144f)
          val colorsLocal = sr7.c
          // The tint is read once and used twice: as j90's colour and as the input to whichever
          // platform filter the SDK check picks. The mode value 5 goes to both.
          val tint = (composer.k(colorsLocal) as jw3).i
          hv0.a(
            painter, "inbox icon", iconModifier, null,
            j90(
              tint, 5,
              if (Build.VERSION.SDK_INT >= 29) k90.a.a(tint, 5)
              else PorterDuffColorFilter(sf.P(tint), r58.V(5))
            ),
            composer, 432, 56
          )
          // The content runs in this order: icon (144f), a 40f spacer, the title, a 16f spacer,
          // then the subtitle.
          aj0.g(composer, androidx.compose.foundation.layout.c.d(modifier, 40f))
          val title = xh3.V(2131886677, composer)
          val typographyLocal = sr7.b
          // The title is coloured from the colors local's field a. The subtitle passes no colour
          // and uses ln7(3) instead.
          val titleStyle = (composer.k(typographyLocal) as ky3).b
          kq7.b(
            title, null, (composer.k(colorsLocal) as jw3).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, titleStyle, composer, 0, 0, 65530
          )
          aj0.g(composer, androidx.compose.foundation.layout.c.d(modifier, 16f))
          val subtitle = xh3.V(2131886676, composer)
          val subtitleStyle = (composer.k(typographyLocal) as ky3).l
          kq7.b(
            subtitle, null, 0L, 0L, null, null, null, 0L, null, ln7(3), 0L, 0, false, 0, 0, null, subtitleStyle,
            composer, 0, 0, 65022
          )
        }
        return Unit
      }
      1 -> {
        val composer = composerArg as a11
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.x()) {
          composer.K()
        } else {
          val painter = ue4.F(2131230982, composer, 6)
          val tint = (composer.k(sr7.c) as jw3).i
          val colorFilter = j90(
            tint, 5,
            if (Build.VERSION.SDK_INT >= 29) k90.a.a(tint, 5)
            else PorterDuffColorFilter(sf.P(tint), r58.V(5))
          )
          // Unlike kind 0, the icon has a null content description and a 24f size.
          hv0.a(painter, null, androidx.compose.foundation.layout.c.j(hx4.d, 24f), null, colorFilter, composer, 432, 56)
          kq7.b(
            xh3.V(2131886716, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, (composer.k(sr7.b) as ky3).q, composer, 0, 0, 65534
          )
        }
        return Unit
      }
      2 -> {
        val composer = composerArg as a11
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.x()) {
          composer.K()
        } else {
          // Only the last side takes 16f, and the other three are 0f.
          aj0.g(composer, androidx.compose.foundation.layout.a.o(z78.r(hx4.d), 0f, 0f, 0f, 16f, 7))
        }
        return Unit
      }
      3 -> {
        val scope = receiver as sb0
        val composer = composerArg as a11
        val changed = (changedArg as Number).toInt()
        // Adds the receiver's change bits only when the caller has not supplied them
        val dirty = if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
        // The receiver bits enter this test. With changed = 0x10 and composer.f(scope) false,
        // dirty is 0x12, which masks to 18, so skipping is possible. If composer.f(scope) is true,
        // dirty is 0x14, which masks to 16, so the content is emitted.
        if ((dirty and 0x13) == 18 && composer.x()) {
          composer.K()
        } else {
          ly5.b(scope.a(hx4.d, i42.t), (composer.k(sr7.c) as jw3).i, 0f, 0L, 0, composer, 0, 28)
        }
        return Unit
      }
      else -> {
        // Kind 4 and any unknown kind land here and only make the skip check.
        val composer = composerArg as a11
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.x()) {
          composer.K()
        }
        return Unit
      }
    }
  }

  companion object {
    /** Icon, title and subtitle of the empty inbox screen. */
    @JvmField
    val INBOX_EMPTY_CONTENT = ComposeLambdas(0)

    /** Icon and text of the notification banner. */
    @JvmField
    val NOTIFICATION_BANNER_CONTENT = ComposeLambdas(1)

    /** Bottom spacer of the scaffold. */
    @JvmField
    val SCAFFOLD_BOTTOM_SPACER = ComposeLambdas(2)

    /** Centered progress indicator of the media indicator. */
    @JvmField
    val MEDIA_LOADING_INDICATOR = ComposeLambdas(3)

    /** Content that draws nothing. */
    @JvmField
    val EMPTY_CONTENT = ComposeLambdas(4)
  }
}
