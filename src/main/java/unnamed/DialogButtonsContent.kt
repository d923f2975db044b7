/*
 * Renders a dialog body and a confirm/dismiss button pair through the composer: variant 0 takes
 * the first branch and any other value takes the second. Both branches keep a state built by py8.x
 * from initialValue and hand it to the body content. They then build confirm and dismiss
 * callbacks, keep them in the composer and rebuild them when their captured values change. The
 * second branch also reads DialogOptions.current for a list body and uses different string ids and
 * action codes.
 */
package unnamed

/** Body and button row of a selection dialog; [variant] picks one of two layouts. */
class DialogButtonsContent(
    val onSelected: (Any?) -> Unit,
    val controller: DialogController,
    val initialValue: Int,
    val variant: Int,
) : lv2 {

    /**
     * o, o1 and o2 must be a DialogScope, an a11 composer and a Number, or the casts throw
     * ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = o as DialogScope
                val composer = o1 as a11
                val changed = (o2 as Number).toInt()
                composer.Q(1380514100)
                var remembered = composer.G()
                val empty = t01.a
                // A new state is built from initialValue only when the value read equals t01.a.
                // Otherwise the stored value is used as it is, so a later initialValue is not read
                // again.
                if (remembered === empty) {
                    remembered = py8.x(initialValue)
                    composer.a0(remembered)
                }
                val selection = remembered as tj5
                composer.p(false)
                val body = v42.F(-916768980, IntStateContent(4, selection), composer)
                // changed is shifted left by 3, masked to 0x70 and then 6 is set; for changed = 5
                // that gives 40 and 0x70 = 32, or 6 = 38.
                DialogScope.body(body, composer, changed shl 3 and 0x70 or 6)
                val confirmText = xh3.V(2131886891, composer)
                composer.Q(1380542256)
                val onSelected = this.onSelected
                val selectedChanged = composer.f(onSelected)
                val controller = this.controller
                val invalid = selectedChanged or composer.f(controller)
                var confirm = composer.G()
                // The confirm callback is rebuilt when composer.f flags onSelected or controller,
                // or when nothing is stored yet; both f calls always run because Boolean or does
                // not short-circuit.
                if (invalid || confirm === empty) {
                    confirm = ConfirmSelection(onSelected, controller, selection, 0)
                    composer.a0(confirm)
                }
                val onConfirm = confirm as () -> Unit
                composer.p(false)
                // changed is shifted by 6 and masked to 0x380, and both buttons share the result;
                // changed = 5 gives 320.
                val buttonFlags = changed shl 6 and 0x380
                scope.primaryButton(buttonFlags, composer, confirmText, onConfirm)
                val dismissText = xh3.V(2131886375, composer)
                composer.Q(1380547114)
                val controllerChanged = composer.f(controller)
                var dismiss = composer.G()
                // Dismiss captures only controller, so a new onSelected alone does not rebuild it.
                if (controllerChanged || dismiss === empty) {
                    dismiss = ControllerAction(controller, 2)
                    composer.a0(dismiss)
                }
                val onDismiss = dismiss as () -> Unit
                composer.p(false)
                scope.secondaryButton(buttonFlags, composer, dismissText, onDismiss)
                return Unit
            }
            else -> {
                val scope = o as DialogScope
                val composer = o1 as a11
                val changed = (o2 as Number).toInt()
                // Read before the selection state and passed into the list body content.
                val options = DialogOptions.current(composer)
                composer.Q(1827364951)
                var remembered = composer.G()
                val empty = t01.a
                if (remembered === empty) {
                    remembered = py8.x(initialValue)
                    composer.a0(remembered)
                }
                val selection = remembered as tj5
                composer.p(false)
                val body = v42.F(-2068720986, ListStateContent(options, 9, selection), composer)
                DialogScope.body(body, composer, changed shl 3 and 0x70 or 6)
                val confirmText = xh3.V(2131886377, composer)
                composer.Q(1827392624)
                val onSelected = this.onSelected
                val selectedChanged = composer.f(onSelected)
                val controller = this.controller
                val invalid = selectedChanged or composer.f(controller)
                var confirm = composer.G()
                if (invalid || confirm === empty) {
                    confirm = ConfirmSelection(onSelected, controller, selection, 1)
                    composer.a0(confirm)
                }
                val onConfirm = confirm as () -> Unit
                composer.p(false)
                val buttonFlags = changed shl 6 and 0x380
                scope.primaryButton(buttonFlags, composer, confirmText, onConfirm)
                val dismissText = xh3.V(2131886375, composer)
                composer.Q(1827397668)
                val controllerChanged = composer.f(controller)
                var dismiss = composer.G()
                if (controllerChanged || dismiss === empty) {
                    dismiss = ControllerAction(controller, 10)
                    composer.a0(dismiss)
                }
                val onDismiss = dismiss as () -> Unit
                composer.p(false)
                scope.secondaryButton(buttonFlags, composer, dismissText, onDismiss)
                return Unit
            }
        }
    }
}
