/*
 * Builds plain UI state objects. build copies its arguments into a MediaItemState, with toolType
 * stored as styleName. describeStyle derives its flags from optional stored video settings. The
 * settings decide whether the content is video or image and whether generation is enabled. A blank
 * styleId always disables generation.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings

object MediaItemBuilder {
    fun build(
        item: ResultItem,
        timeText: String,
        creditCost: Int?,
        taskState: RecoverTaskState,
        toolType: ResultItem,
    ): MediaItemState =
        MediaItemState(
            item = item,
            timeText = timeText,
            creditCost = creditCost,
            taskState = taskState,
            styleName = toolType,
        )

    fun describeStyle(
        styleId: String,
        curation: StoredVideoSettings?,
        previewState: RecoverTaskState,
        forgotPasswordState: RecoverTaskState?,
        profileHandleState: GenerationState?,
    ): DescribeStyleState {
        // With no settings, isImage is false even though contentType below falls back to Image.
        val isImage = curation != null && !curation.isTransform
        val thumbUri = curation?.thumbnailUri
        val card = curation?.curatedStyle
        val contentType =
            if (curation?.isTransform == true) {
                MediaType.Video
            } else {
                MediaType.Image
            }
        // For example, transform settings with a null mediaUri disable generation even for a
        // non-blank styleId. Without transform, only the styleId matters.
        val isGenerateEnabled =
            if (curation?.isTransform == true) {
                curation.mediaUri != null && !styleId.isBlankText()
            } else {
                !styleId.isBlankText()
            }
        return DescribeStyleState(
            styleId,
            isImage,
            thumbUri,
            previewState,
            forgotPasswordState,
            profileHandleState,
            card,
            contentType,
            isGenerateEnabled,
        )
    }
}
