/*
 * A Compose Density that routes sp and dp conversions through a FontScaleConverter, so the font
 * scaling can be nonlinear.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.fontscaling.FontScaleConverter

internal data class DensityWithConverter(
  override val density: Float,
  override val fontScale: Float,
  private val converter: FontScaleConverter
) : Density {
  override fun TextUnit.toDp(): Dp {
    // Only sp values are converted, and any other TextUnit type throws IllegalStateException
    // through error.
    return if (isSp) {
      Dp(converter.convertSpToDp(value))
    } else {
      error("Only Sp can convert to Px")
    }
  }

  override fun Dp.toSp(): TextUnit {
    // The result is always in sp, whatever scale the converter applies.
    return TextUnit(converter.convertDpToSp(value), TextUnitType.Sp)
  }
}
