/*
 * Dialog body for choosing an upscale resolution, run as a composable lambda inside a button bar
 * scope. It remembers a selection state seeded from the configured options and places the picker
 * content before the buttons. It then adds a confirm button labelled from the current choice,
 * which hands the selection to onSelect, and a cancel button.
 */
package unnamed

import android.content.Context
import java.text.NumberFormat

class UpscaleDialogContent(
    private val context: Context,
    private val onSelect: Function1<*, *>,
    private val config: UpscaleResolutions,
    private val formatter: NumberFormat,
    private val scale: Int,
    private val onDismiss: Function1<*, *>
) : ComposableFunction3 {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val buttonBar = scope as ButtonBar
        val composer = composerArg as a11
        val changed = (changedArg as Number).toInt()
        composer.Q(-2091075998)
        var rememberedSelection = composer.G()
        // The selection state is created only while its slot is empty, so later changes to the
        // options do not reset a choice already made.
        if (rememberedSelection == t01.a) {
            val source = config.options
            rememberedSelection = hv0.N(jt0.H(source), i42.X)
            composer.a0(rememberedSelection)
        }
        val selection = rememberedSelection as m15
        composer.p(false)

        val pickerContent = v42.F(
            -1109626791,
            ResolutionPickerContent(config, formatter, scale, onDismiss, selection),
            composer
        )
        // The scope's changed bits are shifted into the next parameter slot and 6 is added; for
        // example, changed 1 gives (8 and 112) or 6 = 14.
        ButtonBar.wrapContent(pickerContent, composer, (changed shl 3 and 112) or 6)

        val resolution = selection.value as VideoResolution
        // Ordinal 0 throws IllegalStateException and every ordinal above 2 also throws, so only
        // the second and third resolutions can be shown and confirmed.
        val label = when (resolution.ordinal) {
            0 -> throw IllegalStateException("unsupported upscale resolution")
            1 -> context.getString(2131886912)
            2 -> context.getString(2131886915)
            else -> throw UnsupportedOperation(0)
        }

        composer.Q(-2091033720)
        val selectChanged = composer.f(onSelect)
        var rememberedConfirm = composer.G()
        // The confirm handler is rebuilt whenever onSelect changes, and it also captures the
        // selection state.
        if (selectChanged || rememberedConfirm == t01.a) {
            rememberedConfirm = ActionWrapper(onSelect, 19, selection)
            composer.a0(rememberedConfirm)
        }
        val function = rememberedConfirm as Function0<*>
        composer.p(false)
        // Example: changed 2 shifts to 128, which survives the 896 mask, while changed 1 shifts to
        // 64 and is dropped; the cancel button adds 48 on top.
        val buttonChanged = (changed shl 6) and 896
        buttonBar.showTextButton(buttonChanged, composer, label, function)

        val cancelLabel = context.getString(2131886375)
        composer.Q(-2091029435)
        var rememberedCancel = composer.G()
        // The cancel action captures nothing, so it is created once and reused.
        if (rememberedCancel == t01.a) {
            rememberedCancel = SimpleAction(13)
            composer.a0(rememberedCancel)
        }
        val cancel = rememberedCancel as Function0<*>
        composer.p(false)
        buttonBar.showSecondaryButton(buttonChanged or 48, composer, cancelLabel, cancel)
        return Unit
    }
}
