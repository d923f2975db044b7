/*
 * Shares the log file through the system chooser. It reads the file on the IO dispatcher, exposes
 * it through a FileProvider content URI and starts a send intent.
 */
package unnamed

import android.content.Intent
import androidx.core.content.FileProvider
import kotlinx.coroutines.withContext

class ShareLogFileAction(private val owner: ViewModelBase) {
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend operator fun invoke() {
        val logFileSource = owner.logFileSource
        val logFile = withContext(logFileSource.dispatchers.IO) {
            logFileSource.getLogFile()
        }
        val context = owner.context
        // The authority is the package name plus ".provider", and it must match a FileProvider
        // declared for this app.
        val uri = FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".provider",
            logFile
        )

        val share = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, "Share Acme Log file")
            // The read grant lets the chosen app open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(
            Intent.createChooser(share, "Share Acme Log File").apply {
                // NEW_TASK lets startActivity work when the context is not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }
}
