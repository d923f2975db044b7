/*
 * A function object whose behaviour is picked by mode. Mode 0 casts its argument to Density
 * without reading it and returns a vertical offset of the rounded grid size. Any other mode snaps
 * a Float target to a multiple of gridSize.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.abs
import kotlin.math.roundToInt

class OffsetOrSnapFunction(private val mode: Int, private val gridSize: Float) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any = when (mode) {
        0 -> {
            t as Density
            // For example, gridSize 12.6 yields IntOffset(0, 13).
            IntOffset(0, gridSize.roundToInt())
        }

        else -> {
                val target = t as Float
                val gridSize = gridSize
                val remainder = target % gridSize

                // Snap the remainder to the closest of -gridSize, 0 and gridSize; the first one wins on ties
                val candidates = listOf(-gridSize, 0f, gridSize)
                var min = candidates.first()
                var distance = abs(min - remainder)
                candidates.drop(1).forEach {
                    val newDistance = abs(it - remainder)
                    if (distance > newDistance) {
                        min = it
                        distance = newDistance
                    }
                }
                // With gridSize 10: target 23 has remainder 3, snaps by 0 and gives 20. Target 27
                // snaps by +10 to 30. Target -7 keeps the dividend's sign in its remainder (-7),
                // and the truncated quotient is 0, so it gives -10.
                gridSize * (target / gridSize).toInt() + min
            }
    }
}
