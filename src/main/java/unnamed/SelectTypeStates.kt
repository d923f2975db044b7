package unnamed

/** The select-video-type screen: which types the feature flags offer. */
data class SelectVideoTypeState(val featureFlags: FeatureFlags) {
    companion object {
        val Initial = SelectVideoTypeState(FeatureFlags())
    }
}

/** The select-media-type screen: the chosen video type, the subscription and the feature flags. */
data class SelectMediaTypeState(
    val videoType: VideoType,
    val subscription: Any?,
    val featureFlags: FeatureFlags,
) {
    companion object {
        val Initial = SelectMediaTypeState(VideoType.FlipBook, null, FeatureFlags())
    }
}
