/*
 * Composable lambda that shows the value of secondsProvider as formatted duration text. The text
 * uses the current content color, horizontal padding and the style resolved from the StyleProvider
 * argument.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.time.toDuration

class TimerTextComposable(val secondsProvider: Function0<*>, val horizontalPadding: Float) : ComposableFunction3 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val style = o as StyleProvider
        val composer = o1 as Composer
        val changed = (o2 as Number).toInt()
        // If the bits of 6 are clear, 4 is added for a changed style and 2 for an unchanged one.
        // The body is skipped only when dirty and 0x13 equals 18 and the composer can skip. For
        // example, changed 16 with the same style gives 18 and may skip, while a new style gives
        // 20 and redraws.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(style)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val text = DurationFormatter.format(
                (secondsProvider.invoke() as Number).toInt().toDuration(TimeUnitKind.SECONDS)
            )
            val color = (composer.consume(ColorLocals.contentColor) as ContentColor).value.toLong()
            val textStyle = style.resolve(composer)
            TextComposable.text(
                text,
                androidx.compose.foundation.layout.c.n(EmptyModifier.instance, horizontalPadding, 0.0f, 2),
                color, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65528
            )
        }
        return Unit
    }
}
