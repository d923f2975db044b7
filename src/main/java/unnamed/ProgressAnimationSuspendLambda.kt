/*
 * After joining the listener's job, blinks the progress bar by switching its alpha between 1 and 0
 * every 500 ms until cancelled, and finally leaves it hidden.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun progressAnimation(listener: ImageListener?, progressBar: ProgressBarHolder) {
    listener?.let { ComposeUiUtils.joinJob(it) }
    try {
        while (true) {
            progressBar.alpha.setValue(1.0f)
            delay(500L)
            progressBar.alpha.setValue(0.0f)
            delay(500L)
        }
    } finally {
        progressBar.alpha.setValue(0.0f)
    }
}
