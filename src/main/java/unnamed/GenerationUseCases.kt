package unnamed

// The video generation use cases, called as VideoGenerator calls them.

suspend operator fun GenerateMotionUseCase.invoke(): Result<String?> = fetchResult()

suspend operator fun VideoTransformRepository.invoke(): Result<String> = transformVideoCoroutine()

// The generation requests' helpers, kept with the create flow's other helpers in ComposeDecoderUtils.

/** The prompt sent for an idea in a style. */
fun buildStyledPrompt(ideaDescription: String, styleDescription: String): String =
    ComposeDecoderUtils.buildStyledPrompt(ideaDescription, styleDescription)

/** The model (checkpoint) sent for a chosen style. */
fun String?.toCheckpointValue(): String = ComposeDecoderUtils.modelNameForStyle(this)

/** The image lab's stored checkpoint (animated, or realistic by default) as the model sent, the video styles' models. */
fun String?.normalizeCheckpoint(): String = ComposeDecoderUtils.modelNameForStyle(if (this == "animated") "Animated" else "Photorealistic")

/** A text field of a generation request (textPart: a null value is sent as "null"). */
fun String?.toRequestBody(): okhttp3.RequestBody = textPart(this)
