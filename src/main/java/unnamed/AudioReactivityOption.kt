/*
 * Renders one option's text label, picking the string source by kind and the entry by index. Every
 * branch passes its text and the style read from composer.k(sr7.c) as jw3 to kq7.b with identical
 * trailing defaults. Returns Unit in every case.
 */
package unnamed

import ai.brarazo.mobile.R

class AudioReactivityOption(val index: Int, val kind: Int) : ComposableFunction3 {
    override fun invoke(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any {
        val composer = rawComposer as a11
        // Worked check: changed 16 gives 16 and 0x11 = 16, so it may skip; changed 17 gives 17 and
        // is drawn.
        val changed = (rawChanged as Number).toInt()
        // Nothing changed and the composer may skip: jump to the end of the group.
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.K()
        } else {
            when (kind) {
                0 -> {
                    kq7.b(
                        xh3.V(
                            when (index) {
                                0 -> R.string.audio_reactive_off
                                3 -> R.string.audio_reactive_bars
                                6 -> R.string.audio_reactive_circles
                                9 -> R.string.audio_reactive_rings
                                else -> error("illegal audio reactivity: $index")
                            }, composer
                        ),
                        null, (composer.k(sr7.c) as jw3).i, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131066
                    )
                }
                1 -> {
                    val names = AppUiUtils.rememberOptionStrings(composer)
                    kq7.b(
                        "${names[index]} - $index", null, (composer.k(sr7.c) as jw3).i, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                    )
                }
                2 -> {
                    val labels = AudioComposeUtils.getAudioFormatLabels(composer)
                    kq7.b(
                        "${labels[index]} - $index", null, (composer.k(sr7.c) as jw3).i, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                    )
                }
                // Kind 3 subtracts 2 from the index, so index 2 reads the first remembered label.
                3 -> {
                    kq7.b(
                        LabelLists.rememberLabels(composer)[index - 2] as String, null,
                        (composer.k(sr7.c) as jw3).i, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131066
                    )
                }
                else -> {
                    val names2 = AppUtils2.rememberStringPair(composer)
                    kq7.b(
                        names2[index - 1] as String, null, (composer.k(sr7.c) as jw3).i, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                    )
                }
            }
        }
        return Unit
    }
}
