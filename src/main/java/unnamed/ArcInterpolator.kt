/*
 * Tracks the angle along a quarter ellipse from (startX, startY) to (endX, endY) as a value runs
 * over [rangeStart, rangeEnd]. The angle is spaced by arc length, so the tangent keeps one length;
 * arcMode 3, or either span under 0.001, takes a straight-line path instead. The constructor
 * inverts chord-measured arc length into a 101-entry angle table. update() must run before the
 * derivative getters, since it stores the sine and cosine they read.
 */
package unnamed

import java.util.Arrays
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

class ArcInterpolator(
  arcMode: Int,
  private val rangeStart: Float,
  private val rangeEnd: Float,
  private val startX: Float,
  private val startY: Float,
  private val endX: Float,
  private val endY: Float
) {
  private val invRange: Float
  private val reversed: Boolean
  private val isLinear: Boolean
  private val arcLength: Float
  private val normalizer: Float
  private val pivotX: Float
  private val pivotY: Float
  private val scaleX: Float
  private val scaleY: Float
  private val table: FloatArray
  private var cosAngle = 0f
  private var sinAngle = 0f

  /**
   * The tangent (scaleX·cos, −scaleY·sin) is rescaled to length normalizer, so it has the same
   * length at every angle, and is negated when reversed.
   */
  val derivativeX: Float
    get() {
      val x = this.scaleX * this.cosAngle
      val length = hypot(x.toDouble(), (-this.scaleY * this.sinAngle).toDouble()).toFloat()
      val scale = this.normalizer / length
      val result = x * scale
      return if (this.reversed) -result else result
    }

  val derivativeY: Float
    get() {
      val x = this.scaleX * this.cosAngle
      val y = -this.scaleY * this.sinAngle
      val length = hypot(x.toDouble(), y.toDouble()).toFloat()
      val scale = this.normalizer / length
      val result = y * scale
      return if (this.reversed) -result else result
    }

  init {
    val deltaX = endX - startX
    val deltaY = endY - startY
    // Mode 1 always reverses, mode 4 reverses when deltaY > 0 and mode 5 when deltaY < 0, and any
    // other mode does not reverse.
    this.reversed = if (arcMode != 1) {
      when (arcMode) {
        4 -> deltaY > 0.0f
        5 -> deltaY < 0.0f
        else -> false
      }
    } else {
      true
    }

    val range = rangeEnd - rangeStart
    // Callers need rangeEnd != rangeStart, because a zero range makes invRange infinite in float
    // arithmetic.
    this.invRange = 1 / range
    if (arcMode != 3 && !(Math.abs(deltaX) < 0.001F) && !(Math.abs(deltaY) < 0.001F)) {
      this.table = FloatArray(101)
      this.scaleX = deltaX * (if (this.reversed) -1 else 1)
      this.scaleY = deltaY * (if (this.reversed) 1 else -1).toFloat()
      this.pivotX = if (this.reversed) endX else startX
      this.pivotY = if (this.reversed) startY else endY
      val verticalSpan = startY - endY
      var total = 0.0f
      var previousX = 0.0f
      var previousY = 0.0f
      val sampleCount = ArcSamples.samples().size
      var index = 0

      // accumulate the arc length along a quarter ellipse
      while (index < sampleCount) {
        val angle =
          Math.toRadians(index * 90.0 / (ArcSamples.samples().size - 1).toDouble()).toFloat()
        val x = sin(angle.toDouble()).toFloat() * deltaX
        val y = cos(angle.toDouble()).toFloat() * verticalSpan
        if (index > 0) {
          total += hypot((x - previousX).toDouble(), (y - previousY).toDouble()).toFloat()
          ArcSamples.samples()[index] = total
        }

        ++index
        previousY = y
        previousX = x
      }

      this.arcLength = total
      val samples = ArcSamples.samples()
      for (sampleIndex in samples.indices) {
        samples[sampleIndex] /= total
      }

      val lookup = this.table
      val lookupSize = lookup.size

      // invert the normalized arc length into the lookup table
      for (lookupIndex in 0 until lookupSize) {
        val position = lookupIndex.toFloat() / (lookup.size - 1)
        val sorted = ArcSamples.samples()
        val found = Arrays.binarySearch(sorted, 0, sorted.size, position)
        // binarySearch returns −(insertion point) − 1 on a miss, so insertion here is that point
        // plus one, and the else branch interpolates between the samples on either side. For
        // example, with 11 samples, a position lying 30% of the way from sample 4 to sample 5
        // gives (0.3 + 4) / 10 = 0.43; -1 means the position is below the first sample and maps to
        // 0.
        lookup[lookupIndex] = when {
          found >= 0 -> {
            found
              .toFloat() / (ArcSamples.samples().size - 1)
          }
          found == -1 -> {
            0.0f
          }
          else -> {
            val insertion = -found
            ((position - ArcSamples.samples()[insertion - 2]) / (ArcSamples.samples()[insertion - 1] - ArcSamples.samples()[insertion - 2]) + (insertion - 2)) / (ArcSamples.samples().size - 1).toFloat()
          }
        }
      }

      this.normalizer = this.arcLength * this.invRange
      this.isLinear = false
    } else {
      // Linear mode keeps the straight distance as arcLength, puts the slope per unit of range in
      // pivotX and pivotY, leaves the table at zeros and sets both scales to NaN.
      this.arcLength = hypot(deltaY.toDouble(), deltaX.toDouble()).toFloat()
      this.normalizer = this.arcLength * this.invRange
      this.pivotX = deltaX / range
      this.pivotY = deltaY / range
      this.table = FloatArray(101)
      this.scaleX = Float.NaN
      this.scaleY = Float.NaN
      this.isLinear = true
    }
  }

  fun update(value: Float) {
    val offset = if (this.reversed) {
      this.rangeEnd - value
    } else {
      value - this.rangeStart
    }

    val progress = offset * this.invRange
    val eased: Float
    if (progress <= 0.0f) {
      eased = 0.0f
    } else if (progress >= 1.0f) {
      eased = 1.0f
    } else {
      val lookup = this.table
      val scaled = progress * (lookup.size - 1)
      val index = scaled.toInt()
      val low = lookup[index]
      val high = lookup[index + 1]
      eased = low + (high - low) * (scaled - index)
    }

    // 1.5707964f is π/2 in float, so eased values from 0 to 1 cover a quarter turn.
    val angle: Double = (eased * 1.5707964f).toDouble()
    this.sinAngle = sin(angle).toFloat()
    this.cosAngle = cos(angle).toFloat()
  }

  companion object {
    @JvmField
    var sharedSamples: FloatArray? = null
  }
}
