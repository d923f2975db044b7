package unnamed

import androidx.compose.runtime.mutableIntStateOf
import kotlin.ranges.IntRange

class TimePickerState(val maxMinutes: Int, initialMinutes: Int) {

    /**
     * The currently selected hour part.
     */
    val hours = mutableIntStateOf(initialMinutes / 60);
    /**
     * initialMinutes is split without clamping; 75 gives 1 h 15 m.
     */
    val minutes = mutableIntStateOf(initialMinutes % 60);

        val hourRange: IntRange = 0..maxMinutes / 60

        /**
         * Minutes run over [3..maxMinutes] when [maxMinutes] is under an hour, else over [0..59].
         */
        val minuteRange: IntRange = if (maxMinutes < 60) (3..maxMinutes) else (0..59)

    /**
     * True only when maxMinutes is 60 or more.
     */
    val hasMultipleHours: Boolean = hourRange.count() > 1

fun setTime(hour: Int, minute: Int) {
    // Clamps the total, then splits it. With maxMinutes 150, setTime(3, 10) gives 190, clamped to
    // 150, so 2 h 30 m.
    val time =  (hour * 60 + minute).coerceIn(3, maxMinutes)
    val hour = time /60
    hours.intValue = hour
    val min =   time % 60
    minutes.intValue = min
    Logger.instance.log("picked: ${hours.value} : ${minutes.value}")
}}
