/*
 * Builds the media-type screen state from the chosen video type, the subscription and the feature
 * flags, and reports each picked media to analytics. copyImageToAppCache goes straight to its use
 * case and returns that use case's Result unchanged.
 */
package ai.brarazo.mobile.feature.create.ui.selectMediaType

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import unnamed.AnalyticsTracker
import unnamed.CopyImageToAppCacheUseCase
import unnamed.CopyImageToAppCacheUseCaseImpl
import unnamed.FeatureFlagsProvider
import unnamed.Logger
import unnamed.ObserveSubscriptionUseCase
import unnamed.SelectMediaTypeState
import unnamed.VideoType
import unnamed.toStateFlow
import unnamed.debug

class SelectMediaTypeViewModel(
    observeSubscriptionUseCase: ObserveSubscriptionUseCase,
    copyImageToAppCacheUseCase: CopyImageToAppCacheUseCaseImpl,
    featureFlagsProvider: FeatureFlagsProvider,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {
    /** The analytics a picked media is reported to. */
    val eventTracker get() = analyticsTracker

    private val copyImageToAppCache: CopyImageToAppCacheUseCase = copyImageToAppCacheUseCase
    override fun onCleared() {
        Logger.debug("onCleared")
    }

    /**
     * Starts at VideoType.FlipBook. uiState reads it through a read-only asStateFlow view.
     */
    private val videoTypeFlow: MutableStateFlow<VideoType> =
        MutableStateFlow(VideoType.FlipBook)

    suspend fun copyImageToAppCache(uri: Uri): Result<Uri> {
        return copyImageToAppCache.invoke(uri)
    }

    /**
     * The first state needs one value from each of the three inputs. After that, any single change
     * produces a new SelectMediaTypeState.
     */
    val uiState = combine(
        videoTypeFlow.asStateFlow(),
        observeSubscriptionUseCase.invoke(),
        featureFlagsProvider.featureFlags,
    ) { videoType, subscription, featureFlags ->
        SelectMediaTypeState(videoType, subscription, featureFlags)
    }.toStateFlow(viewModelScope, SelectMediaTypeState.Initial)

    /** The camera's capture target, set before the captured picture is selected. */
    val uriState = MutableStateFlow<Uri?>(null)

    /** A captured picture counts as a picked media. */
    @Suppress("UNUSED_PARAMETER")
    fun onUriSelected(uri: Uri) {
        // The URI itself is ignored. Every call tracks one MediaPickedEvent, so selecting twice
        // reports two events.
        analyticsTracker.track(unnamed.MediaPickedEvent.instance)
    }
}
