package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await

/**
 * ReviewRequestCoroutine — requests the review flow and passes the received review info
 * on to the helper; failures are logged.
 */
class ReviewRequestCoroutine(val reviewHelper: ReviewHelper) {
    suspend operator fun invoke() {
        try {
            val result = reviewHelper.manager.requestReviewFlow().await()
            val reviewInfo = result as ReviewToken?
            AppLogger.Default.log("Review flow requested: ${reviewInfo}")
            // A null review info throws here and falls into the generic Exception branch, so
            // nothing is sent.
            reviewHelper.reviewInfos.send(reviewInfo!!)
        } catch (e: ReviewRequestException) {
            AppLogger.Default.logError("Error requesting review flow: ${e.status.description}")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.Default.logError("Error requesting review flow: $e")
        }
    }
}
