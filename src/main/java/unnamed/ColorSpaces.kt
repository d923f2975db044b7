/*
 * Converts color spaces in both directions between the shared ColorSpaceModel and the Android
 * platform ColorSpace. The sixteen named constants map one to one onto ColorSpace.Named entries.
 * Custom RGB models are rebuilt from their primaries, their white point and either parametric
 * transfer values or oetf/eotf functions. Anything else becomes sRGB in either direction, so a
 * custom non-RGB space does not survive a round trip.
 */
package unnamed

import android.graphics.ColorSpace
import java.util.function.DoubleUnaryOperator

/** Convert from the common [ColorSpaceModel] to the platform [ColorSpace]. */
internal fun ColorSpaceModel.toAndroidColorSpace(): ColorSpace {
  // Equality against the named constants is checked before the type test, so a constant that is
  // also an RgbColorSpaceModel takes the named branch.
  return when (this) {
    ColorSpaceConstants.SRGB -> ColorSpace.get(ColorSpace.Named.SRGB)
    ColorSpaceConstants.ACES -> ColorSpace.get(ColorSpace.Named.ACES)
    ColorSpaceConstants.ACESCG -> ColorSpace.get(ColorSpace.Named.ACESCG)
    ColorSpaceConstants.ADOBE_RGB -> ColorSpace.get(ColorSpace.Named.ADOBE_RGB)
    ColorSpaceConstants.BT2020 -> ColorSpace.get(ColorSpace.Named.BT2020)
    ColorSpaceConstants.BT709 -> ColorSpace.get(ColorSpace.Named.BT709)
    ColorSpaceConstants.CIE_LAB -> ColorSpace.get(ColorSpace.Named.CIE_LAB)
    ColorSpaceConstants.CIE_XYZ -> ColorSpace.get(ColorSpace.Named.CIE_XYZ)
    ColorSpaceConstants.DCI_P3 -> ColorSpace.get(ColorSpace.Named.DCI_P3)
    ColorSpaceConstants.DISPLAY_P3 -> ColorSpace.get(ColorSpace.Named.DISPLAY_P3)
    ColorSpaceConstants.EXTENDED_SRGB -> ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB)
    ColorSpaceConstants.LINEAR_EXTENDED_SRGB -> ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB)
    ColorSpaceConstants.LINEAR_SRGB -> ColorSpace.get(ColorSpace.Named.LINEAR_SRGB)
    ColorSpaceConstants.NTSC_1953 -> ColorSpace.get(ColorSpace.Named.NTSC_1953)
    ColorSpaceConstants.PRO_PHOTO_RGB -> ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB)
    ColorSpaceConstants.SMPTE_C -> ColorSpace.get(ColorSpace.Named.SMPTE_C)
    is RgbColorSpaceModel -> {
      val whitePoint = primaryWhite.toXyz()
      val transParamsModel = transferParameters
      // The parameters go in the platform order a to f, then gamma. When they are null, the
      // function-based constructor below is used instead.
      val transParams = transParamsModel?.let {
        ColorSpace.Rgb.TransferParameters(it.a, it.b, it.c, it.d, it.e, it.f, it.gamma)
      }
      if (transParams != null) {
        ColorSpace.Rgb(name, primaries, whitePoint, transParams)
      } else {
        // Without parametric values, the platform space wraps the model's oetf and eotf lambdas
        // and is bounded by the model's minValue and maxValue.
        ColorSpace.Rgb(
          name,
          primaries,
          whitePoint,
          DoubleUnaryOperator { oetf.invoke(it) },
          DoubleUnaryOperator { eotf.invoke(it) },
          minValue,
          maxValue
        )
      }
    }
    else -> ColorSpace.get(ColorSpace.Named.SRGB)
  }
}

/** Convert from the platform [ColorSpace] to the common [ColorSpaceModel]. */
internal fun ColorSpace.fromAndroidColorSpace(): ColorSpaceModel {
  // Named platform spaces are recognised by their id matching the Named ordinal. Any other id goes
  // to the custom branch.
  return when (this.id) {
    ColorSpace.Named.SRGB.ordinal -> ColorSpaceConstants.SRGB
    ColorSpace.Named.ACES.ordinal -> ColorSpaceConstants.ACES
    ColorSpace.Named.ACESCG.ordinal -> ColorSpaceConstants.ACESCG
    ColorSpace.Named.ADOBE_RGB.ordinal -> ColorSpaceConstants.ADOBE_RGB
    ColorSpace.Named.BT2020.ordinal -> ColorSpaceConstants.BT2020
    ColorSpace.Named.BT709.ordinal -> ColorSpaceConstants.BT709
    ColorSpace.Named.CIE_LAB.ordinal -> ColorSpaceConstants.CIE_LAB
    ColorSpace.Named.CIE_XYZ.ordinal -> ColorSpaceConstants.CIE_XYZ
    ColorSpace.Named.DCI_P3.ordinal -> ColorSpaceConstants.DCI_P3
    ColorSpace.Named.DISPLAY_P3.ordinal -> ColorSpaceConstants.DISPLAY_P3
    ColorSpace.Named.EXTENDED_SRGB.ordinal -> ColorSpaceConstants.EXTENDED_SRGB
    ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> ColorSpaceConstants.LINEAR_EXTENDED_SRGB
    ColorSpace.Named.LINEAR_SRGB.ordinal -> ColorSpaceConstants.LINEAR_SRGB
    ColorSpace.Named.NTSC_1953.ordinal -> ColorSpaceConstants.NTSC_1953
    ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> ColorSpaceConstants.PRO_PHOTO_RGB
    ColorSpace.Named.SMPTE_C.ordinal -> ColorSpaceConstants.SMPTE_C
    else -> if (this is ColorSpace.Rgb) {
      val transParamsModel = transferParameters
      val whitePoint = this.whitePoint
      // A white point held as three XYZ values is reduced to xy by dividing by X+Y+Z. For example,
      // (0.9505, 1.0, 1.089) sums to 3.0395, which gives x≈0.3127 and y≈0.3290.
      val whitePointModel = if (whitePoint.size == 3) {
        val x = whitePoint[0] / (whitePoint[0] + whitePoint[1] + whitePoint[2])
        val y = whitePoint[1] / (whitePoint[0] + whitePoint[1] + whitePoint[2])
        WhitePointModel(x, y)
      } else {
        WhitePointModel(whitePoint[0], whitePoint[1])
      }
      // The platform's g becomes the model's gamma. A space without parametric values leaves this
      // null.
      val transParams = transParamsModel?.let {
        TransferParametersModel(
          gamma = it.g,
          a = it.a,
          b = it.b,
          c = it.c,
          d = it.d,
          e = it.e,
          f = it.f
        )
      }
      // Only the range of component 0 is kept, and the platform id is passed through.
      RgbColorSpaceModel(
        name,
        primaries,
        whitePointModel,
        transform,
        { x -> oetf.applyAsDouble(x) },
        { x -> eotf.applyAsDouble(x) },
        getMinValue(0),
        getMaxValue(0),
        transParams,
        this.id
      )
    } else {
      // Non-RGB spaces with no named id become sRGB.
      ColorSpaceConstants.SRGB
    }
  }
}
