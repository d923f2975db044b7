/*
 * Renders dialog button bars and a preview overlay through one three-argument composable lambda,
 * with dispatchIndex choosing the body and the two Any? fields changing role. Bodies 0 and 1 read
 * a DialogController and a tj5 selection from them, while body 2 reads a Function1 callback and a
 * PreviewItem. Bodies 0 and 1 draw a message body, then a confirm button and a dismiss button. The
 * actions of both buttons are cached in the composer and rebuilt when an input changes. Body 2
 * places a fullscreen icon button and an action button at two alignments of the box scope, each
 * padded by 8.
 */
package unnamed

import ai.brarazo.mobile.R

import androidx.compose.foundation.layout.a
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class DialogAndPreviewContent private constructor(
    val dispatchIndex: Int,
    val onValueChange: Function1<*, *>,
    val styleIndex: Int,
    val dialogState: Any?,
    val dialogCallback: Any?
) : lv2 {

    /**
     * Always selects body 2, storing the callback in dialogState and the item in dialogCallback.
     */
    constructor(onValueChange: Function1<*, *>, styleIndex: Int, callback: Function1<*, *>, item: PreviewItem) : this(2, onValueChange, styleIndex, callback, item)

    /**
     * The index must be 0 or 1. Any other value reaches body 2, which casts dialogState to
     * Function1 and fails on a DialogController.
     */
    constructor(onValueChange: Function1<*, *>, controller: DialogController, styleIndex: Int, selection: tj5, dispatchIndex: Int) : this(dispatchIndex, onValueChange, styleIndex, controller, selection)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val changed: Int
        when (dispatchIndex) {
            0 -> {
                val buttonBar = p1 as ButtonBar
                val composer = p2 as a11
                changed = (p3 as Number).toInt()
                val selection = dialogCallback as tj5
                val message = v42.F(-1369038874, DialogMessageContent(styleIndex, selection, 0), composer)
                // Shifts the caller's flags for the body: for changed = 6, 6 shl 3 = 48, 48 and
                // 112 = 48, and 48 or 6 = 54.
                buttonBar.body(message, composer, changed shl 3 and 112 or 6)
                val confirmText = xh3.V(R.string.action_confirm, composer)
                composer.Q(136818530)
                val valueChange = onValueChange
                // Using or instead of || makes composer.f run for both the callback and the
                // controller on every pass, even when the first already reports a change.
                val valueChanged = composer.f(valueChange)
                val controller = dialogState as DialogController
                val invalid = valueChanged or composer.f(controller)
                var remembered = composer.G()
                val empty = t01.a
                // Creates the callback again only when its inputs changed
                if (invalid || remembered === empty) {
                    remembered = DialogConfirmAction(valueChange, controller, selection, 2)
                    composer.a0(remembered)
                }
                val function0 = remembered as Function0<*>
                composer.p(false)
                // The confirm and dismiss buttons share these flags: for changed = 6, 6 shl 6 =
                // 384, and 384 and 896 = 384.
                val buttonChanged = changed shl 6 and 896
                buttonBar.confirmButton(buttonChanged, composer, confirmText, function0)
                val dismissText = xh3.V(R.string.action_dismiss, composer)
                composer.Q(136824499)
                val hideTarget = dialogState as DialogController
                val hideChanged = composer.f(hideTarget)
                var rememberedHide = composer.G()
                // The hide reference has the controller as its only input, unlike the confirm
                // action above.
                if (hideChanged || rememberedHide === empty) {
                    rememberedHide = HideFunctionReference(0, hideTarget, DialogController::class.java, "hide", "hide()V", 0, 24)
                    composer.a0(rememberedHide)
                }
                val hide = rememberedHide as ws3
                composer.p(false)
                buttonBar.dismissButton(buttonChanged, composer, dismissText, hide as Function0<*>)
                return Unit
            }
            1 -> {
                val buttonBar = p1 as ButtonBar
                val composer = p2 as a11
                changed = (p3 as Number).toInt()
                val selection = dialogCallback as tj5
                // Bodies 0 and 1 differ only in their group constants, the DialogMessageContent
                // index (0 or 1), the DialogConfirmAction index (2 or 3) and the hide reference
                // class.
                val message = v42.F(-994860016, DialogMessageContent(styleIndex, selection, 1), composer)
                buttonBar.body(message, composer, changed shl 3 and 112 or 6)
                val confirmText = xh3.V(R.string.action_confirm, composer)
                composer.Q(-1589640850)
                val valueChange = onValueChange
                val valueChanged = composer.f(valueChange)
                val controller = dialogState as DialogController
                val invalid = valueChanged or composer.f(controller)
                var remembered = composer.G()
                val empty = t01.a
                if (invalid || remembered === empty) {
                    remembered = DialogConfirmAction(valueChange, controller, selection, 3)
                    composer.a0(remembered)
                }
                val function0 = remembered as Function0<*>
                composer.p(false)
                val buttonChanged = changed shl 6 and 896
                buttonBar.confirmButton(buttonChanged, composer, confirmText, function0)
                val dismissText = xh3.V(R.string.action_dismiss, composer)
                composer.Q(-1589634881)
                val hideTarget = dialogState as DialogController
                val hideChanged = composer.f(hideTarget)
                var rememberedHide = composer.G()
                if (hideChanged || rememberedHide === empty) {
                    rememberedHide = HideMethodReference(0, hideTarget, DialogController::class.java, "hide", "hide()V", 0, 13)
                    composer.a0(rememberedHide)
                }
                val hide = rememberedHide as ws3
                composer.p(false)
                buttonBar.dismissButton(buttonChanged, composer, dismissText, hide as Function0<*>)
                return Unit
            }
            else -> {
                val boxScope = p1 as sb0
                val composer = p2 as a11
                changed = (p3 as Number).toInt()
                // Skips the content when nothing changed and the composer allows skipping
                if (((if ((changed and 6) == 0) changed or (if (composer.f(boxScope)) 4 else 2) else changed) and 0x13) == 18 && composer.x()) {
                    composer.K()
                } else {
                    val painter = ue4.F(R.drawable.ic_fullscreen, composer, 6)
                    val modifier = hx4.d
                    val aligned = boxScope.a(modifier, i42.v)
                    val padding = 8f
                    var paddedModifier: kx4 = a.k(aligned, padding)
                    composer.Q(-551857848)
                    val valueChange = onValueChange
                    val valueChanged = composer.f(valueChange)
                    val index = styleIndex
                    // The fullscreen action is keyed on both onValueChange and styleIndex, so a
                    // new index rebuilds OpenFullscreenAction.
                    val invalid = valueChanged or composer.d(index)
                    var remembered = composer.G()
                    val empty = t01.a
                    if (invalid || remembered === empty) {
                        remembered = OpenFullscreenAction(index, valueChange)
                        composer.a0(remembered)
                    }
                    val function0 = remembered as Function0<*>
                    composer.p(false)
                    IconButtons.imageIconButton(painter, "open image in fullscreen", paddedModifier, 0L, function0, null, composer, 48, 40)
                    // The same base modifier and padding of 8 are reused, this time with alignment
                    // i42.x, for the second button.
                    paddedModifier = a.k(boxScope.a(modifier, i42.x), padding)
                    composer.Q(-551844279)
                    val callback = dialogState as Function1<*, *>
                    val callbackChanged = composer.f(callback)
                    val item = dialogCallback as PreviewItem
                    val callbackInvalid = callbackChanged or composer.f(item)
                    var rememberedAction = composer.G()
                    if (callbackInvalid || rememberedAction === empty) {
                        // Rebuilt when the callback or the item changes. CallbackWithItemLambda
                        // receives index 2 and the item.
                        rememberedAction = CallbackWithItemLambda(callback, 2, item)
                        composer.a0(rememberedAction)
                    }
                    val function1 = rememberedAction as Function0<*>
                    composer.p(false)
                    PreviewActionButtons.actionButton(function1, paddedModifier, composer, 0)
                }
                return Unit
            }
        }
    }
}
