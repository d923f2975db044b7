/*
 * Draws one button of a bar in one of four styles; every button gets the same modifier built with
 * a fraction of 1.0. Each show method remembers a ButtonBarClick built from the bar's state, the
 * caller's onClick and a style number (4 primary, 2 secondary, 3 text, 1 outlined). Recompositions
 * reuse that handler until an input changes. The compact flag chooses the colours for every style
 * except primary, and the outlined style has its own compact outline colours. showContent passes a
 * content block on to shared rendering code.
 */
package unnamed

class ButtonBar(@JvmField val state: ButtonBarState, @JvmField val compact: Boolean) {

    @JvmField
    val modifier: kx4 = androidx.compose.foundation.layout.c.c(hx4.d, 1.0f)

    /**
     * Bits 0x0e of changed belong to text and bits 0x70 to onClick; only the text bits are handed
     * to the button.
     */
    fun showPrimaryButton(changed: Int, composer: a11, text: String, onClick: () -> Unit) {
        // Two groups open here, and the two p(false) calls close them: one after the handler is
        // remembered and one after the button is drawn.
        composer.Q(-1575931694)
        composer.Q(1079434170)
        val state = this.state
        // The click handler is created again when the state or onClick changed
        val invalid = composer.f(state) or
            (((changed and 0x70) xor 0x30) > 32 && composer.f(onClick) || (changed and 0x30) == 32)
        // Example for changed and 0x70: 0x20 forces a new handler, 0x00 or 0x40 makes the composer
        // compare onClick with its stored value, and 0x10 or 0x30 treat onClick as unchanged.
        var remembered = composer.G()
        if (invalid || remembered === t01.a) {
            remembered = ButtonBarClick(state, onClick, 4)
            composer.a0(remembered)
        }
        val onClicked = remembered as Function0<*>
        composer.p(false)
        PrimaryButton.render(text, onClicked, modifier, false, false, null, null, composer, changed and 0xe, 120)
        composer.p(false)
    }

    fun showSecondaryButton(changed: Int, composer: a11, text: String, onClick: () -> Unit) {
        composer.Q(861051080)
        composer.Q(-21552738)
        val state = this.state
        // The click handler is created again when the state or onClick changed
        val invalid = composer.f(state) or
            (((changed and 0x70) xor 0x30) > 32 && composer.f(onClick) || (changed and 0x30) == 32)
        var remembered = composer.G()
        if (invalid || remembered === t01.a) {
            remembered = ButtonBarClick(state, onClick, 2)
            composer.a0(remembered)
        }
        val onClicked = remembered as Function0<*>
        composer.p(false)
        val colors: aw3
        // Each colour branch opens its own group with a distinct key, so switching compact keeps
        // the two branches apart.
        if (compact) {
            composer.Q(-667874755)
            colors = ButtonColorSets.compactColors(24576, composer)
            composer.p(false)
        } else {
            composer.Q(-667752584)
            colors = ButtonColorSets.defaultColors(composer)
            composer.p(false)
        }
        SecondaryButton.render(text, onClicked, modifier, false, false, null, null, colors, composer, changed and 0xe, 120)
        composer.p(false)
    }

    fun showTextButton(changed: Int, composer: a11, text: String, onClick: () -> Unit) {
        composer.Q(774143894)
        composer.Q(2035626686)
        val state = this.state
        // The click handler is created again when the state or onClick changed
        val invalid = composer.f(state) or
            (((changed and 0x70) xor 0x30) > 32 && composer.f(onClick) || (changed and 0x30) == 32)
        var remembered = composer.G()
        if (invalid || remembered === t01.a) {
            remembered = ButtonBarClick(state, onClick, 3)
            composer.a0(remembered)
        }
        val onClicked = remembered as Function0<*>
        composer.p(false)
        val colors: aw3
        if (compact) {
            composer.Q(-1319816099)
            colors = ButtonColorSets.compactColors(24576, composer)
            composer.p(false)
        } else {
            composer.Q(-1319693928)
            colors = ButtonColorSets.defaultColors(composer)
            composer.p(false)
        }
        PlainTextButton.render(text, onClicked, modifier, null, false, false, null, colors, null, composer, changed and 0xe, 376)
        composer.p(false)
    }

    fun showOutlinedButton(changed: Int, composer: a11, text: String, onClick: () -> Unit) {
        composer.Q(-827236555)
        composer.Q(-924516117)
        val state = this.state
        // The click handler is created again when the state or onClick changed
        val invalid = composer.f(state) or
            (((changed and 0x70) xor 0x30) > 32 && composer.f(onClick) || (changed and 0x30) == 32)
        var remembered = composer.G()
        if (invalid || remembered === t01.a) {
            remembered = ButtonBarClick(state, onClick, 1)
            composer.a0(remembered)
        }
        val onClicked = remembered as Function0<*>
        composer.p(false)
        val colors: aw3
        if (compact) {
            composer.Q(1405031723)
            // Unlike the secondary and text buttons, the outlined button uses a separate compact
            // outline colour set.
            colors = ButtonColorSets.compactOutlineColors(composer)
            composer.p(false)
        } else {
            composer.Q(1405158699)
            colors = ButtonColorSets.defaultColors(composer)
            composer.p(false)
        }
        BorderedButton.render(text, onClicked, modifier, colors, false, false, null, null, null, composer, changed and 0xe, 496)
        composer.p(false)
    }

    companion object {
        @JvmStatic
        fun showContent(content: ix0, composer: a11, changed: Int) {
            composer.Q(2127690598)
            t41.r(changed and 0xe, content, composer, false)
        }
    }

}
