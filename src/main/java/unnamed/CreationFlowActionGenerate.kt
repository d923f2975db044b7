/*
 * An analytics event named creation_flow_action_generate that carries sixteen generation settings.
 * The settings are passed to the superclass as a map with snake_case keys. Equality and hashing
 * compare every one of the sixteen fields, and toString lists them, so two events built from the
 * same settings compare equal and hash alike.
 */
package unnamed

/**
 * The property map is built once, from the constructor arguments. To add a field, add it to this
 * map and to equals, hashCode and toString, or they fall out of step.
 */
class CreationFlowActionGenerate(
    val creditsCost: Int,
    val videoType: String,
    val modelVersion: Int,
    val videoDuration: Int,
    val audioReactivity: Int,
    val showInitialImage: Boolean,
    val retainInitialImage: Boolean,
    val boomerang: Boolean,
    val selectableAspectRatio: String,
    val selectedSongDuration: Int,
    val videoEvolve: Int,
    val motionMagnitude: Int,
    val motionVersion: Int,
    val transformVersion: Int,
    val modelSelected: String,
    val hasMedia: Boolean,
) : AnalyticsEvent(
    "creation_flow_action_generate",
    JsonEncoder.mapOf(
        "credits_cost" to creditsCost,
        "video_type" to videoType,
        "model_version" to modelVersion,
        "video_duration" to videoDuration,
        "audio_reactivity" to audioReactivity,
        "show_initial_image" to showInitialImage,
        "retain_initial_image" to retainInitialImage,
        "boomerang" to boomerang,
        "selectable_aspect_ratio" to selectableAspectRatio,
        "selected_song_duration" to selectedSongDuration,
        "video_evolve" to videoEvolve,
        "motion_magnitude" to motionMagnitude,
        "motion_version" to motionVersion,
        "transform_version" to transformVersion,
        "model_selected" to modelSelected,
        "has_media" to hasMedia,
    ),
) {
    /**
     * Fields are compared in declaration order, and the first mismatch returns false. Two events
     * are equal only when all sixteen fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreationFlowActionGenerate) return false

        if (creditsCost != other.creditsCost) return false
        if (videoType != other.videoType) return false
        if (modelVersion != other.modelVersion) return false
        if (videoDuration != other.videoDuration) return false
        if (audioReactivity != other.audioReactivity) return false
        if (showInitialImage != other.showInitialImage) return false
        if (retainInitialImage != other.retainInitialImage) return false
        if (boomerang != other.boomerang) return false
        if (selectableAspectRatio != other.selectableAspectRatio) return false
        if (selectedSongDuration != other.selectedSongDuration) return false
        if (videoEvolve != other.videoEvolve) return false
        if (motionMagnitude != other.motionMagnitude) return false
        if (motionVersion != other.motionVersion) return false
        if (transformVersion != other.transformVersion) return false
        if (modelSelected != other.modelSelected) return false
        return hasMedia == other.hasMedia
    }

    /**
     * Folds the fields in the same order as equals, with the usual multiply-by-31 step, so equal
     * events give equal hashes; Int overflow simply wraps. An Int hashes to its own value, so a
     * creditsCost of 5 followed by a videoType with hash h gives 31 * 5 + h = 155 + h. Booleans
     * contribute Java's 1231 for true and 1237 for false.
     */
    override fun hashCode(): Int {
        var result = creditsCost.hashCode()
        result = 31 * result + videoType.hashCode()
        result = 31 * result + modelVersion.hashCode()
        result = 31 * result + videoDuration.hashCode()
        result = 31 * result + audioReactivity.hashCode()
        result = 31 * result + showInitialImage.hashCode()
        result = 31 * result + retainInitialImage.hashCode()
        result = 31 * result + boomerang.hashCode()
        result = 31 * result + selectableAspectRatio.hashCode()
        result = 31 * result + selectedSongDuration.hashCode()
        result = 31 * result + videoEvolve.hashCode()
        result = 31 * result + motionMagnitude.hashCode()
        result = 31 * result + motionVersion.hashCode()
        result = 31 * result + transformVersion.hashCode()
        result = 31 * result + modelSelected.hashCode()
        result = 31 * result + hasMedia.hashCode()
        return result
    }

    /**
     * Built by plain concatenation, so string fields appear without quotes.
     */
    override fun toString(): String {
        return "CreationFlowActionGenerate(creditsCost=" + creditsCost + ", videoType=" + videoType +
            ", modelVersion=" + modelVersion + ", videoDuration=" + videoDuration +
            ", audioReactivity=" + audioReactivity + ", showInitialImage=" + showInitialImage +
            ", retainInitialImage=" + retainInitialImage + ", boomerang=" + boomerang +
            ", selectableAspectRatio=" + selectableAspectRatio + ", selectedSongDuration=" + selectedSongDuration +
            ", videoEvolve=" + videoEvolve + ", motionMagnitude=" + motionMagnitude +
            ", motionVersion=" + motionVersion + ", transformVersion=" + transformVersion +
            ", modelSelected=" + modelSelected + ", hasMedia=" + hasMedia + ")"
    }
}
