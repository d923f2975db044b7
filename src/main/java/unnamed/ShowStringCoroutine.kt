/*
 * Shows the localised image-saved string through this MessageDisplay.
 */
package unnamed

import ai.brarazo.mobile.R

import android.content.Context

suspend fun MessageDisplay.showStringCoroutine(context: Context) {
    val str = context.getString(R.string.toast_image_saved)
    showMessage(str)
}
