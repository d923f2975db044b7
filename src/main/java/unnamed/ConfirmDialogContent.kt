/*
 * Fills a ButtonBar dialog with a TimePickerContent backed by a remembered TimePickerState. OK
 * passes that state to onConfirm and then dismisses, while cancel only dismisses.
 */
package unnamed

import ai.brarazo.mobile.R

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

@Composable
fun ButtonBar.ConfirmDialogContent(
    titleRes: Int,
    messageRes: Int,
    context: Context,
    onConfirm: (TimePickerState) -> Unit,
    onDismiss: DraftState,
) {
    // The state is rebuilt only when either resource id changes.
    val timePickerState = remember(titleRes, messageRes) {
        TimePickerState(titleRes, messageRes)
    }

    showContent {
        TimePickerContent(timePickerState)
    }

    showTextButton(context.getString(R.string.dialog_confirm_ok)) {
        onConfirm(timePickerState)
        onDismiss.dismiss()
    }

    showOutlinedButton(stringResource(R.string.dialog_cancel)) {
        onDismiss.dismiss()
    }
}
