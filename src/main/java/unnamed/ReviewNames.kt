package unnamed

import com.google.android.gms.common.api.Status
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

// The in-app review (Play review): the prompter the view models ask for a review, and the
// library's names as the review request reads them.

typealias ReviewToken = ReviewInfo
typealias ReviewRequestException = ReviewException

/** The review manager, and the review infos requested, handed to the activity that shows the flow. */
class ReviewPrompter(val manager: ReviewManager, val scope: CoroutineScope) {
    val reviewInfos = Channel<ReviewInfo>(Channel.CONFLATED)
}

typealias ReviewHelper = ReviewPrompter
typealias ReviewLauncher = ReviewPrompter
typealias PlayReviewLauncher = ReviewPrompter

/** A failed request's status text. */
val Status.description: String? get() = statusMessage
