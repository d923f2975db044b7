/*
 * Exports the log file on the log files' dispatcher, then opens a share chooser with the file
 * attached as a stream. It does nothing when logging is disabled.
 */
package unnamed

import android.content.Intent

import androidx.core.content.FileProvider

import java.io.File

internal suspend fun shareLogFileCoroutine(viewModel: EventEmitter) {
    if (!(viewModel.logConfig as LogConfig).isEnabled) return
    val logFiles = viewModel.logFiles
    val file = withDispatcher(
        (logFiles.dispatchers as DefaultDispatcherProvider).dispatcher,
        ExportLogFileTask(logFiles, null)
    ) as File

    val context = viewModel.context

    // The authority must match a FileProvider declared under the package name plus ".provider", or
    // getUriForFile throws.
    val fileUri = FileProvider.getUriForFile(
        context,
        context.applicationContext.packageName + ".provider",
        file
    )

    val emailIntent = Intent(Intent.ACTION_SEND)
    emailIntent.type = "text/plain"
    emailIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Lumora Log file")
    // The read grant lets the receiving app open the content URI. NEW_TASK is needed because the
    // context may not be an activity.
    emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    val chooser = Intent.createChooser(emailIntent, "Share Lumora Log File")
    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    context.startActivity(chooser)
}
