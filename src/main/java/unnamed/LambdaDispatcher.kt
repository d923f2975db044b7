/*
 * Implements one function object whose behaviour is fixed by the integer variant given at
 * construction, so a single class stands in for many unrelated one-argument lambdas. Each branch
 * casts its argument to the type it expects, so passing the wrong type for a variant throws a
 * ClassCastException. The branches configure navigation arguments and deep-link patterns, extract
 * list keys and split lists with predicates, map a cached memory to a UI state, build a cached
 * memory from a video response, and clip drawn content. Configuration branches return Unit, and
 * the others return the value they compute.
 */
package unnamed

import ai.brarazo.mobile.core.network.dto.RatingResponse
import ai.brarazo.mobile.core.network.dto.SceneData
import ai.brarazo.mobile.core.network.dto.SettingsUsedResponse
import ai.brarazo.mobile.core.network.dto.UserVideoResponse
import ai.brarazo.mobile.core.network.dto.VideoVersionResponse
import kotlin.Pair
import kotlin.Unit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Shared body of several one-argument lambdas, picked by [variant]. */
class LambdaDispatcher(
    val variant: Int
) :
    (Any?) -> Any? {
    /**
     * Any variant not listed, including negative values and anything above 28, reaches the else
     * branch, which sets up a non-nullable string argument.
     */
    override fun invoke(arg: Any?): Any? {
        return when (variant) {
            0 -> {
                val spec = arg as NavArgumentSpec
                spec.setType(NavArgTypes.stringType)
                // Variants 0, 19 and 27 are identical: a string argument marked nullable, with no
                // default value set.
                spec.argument.nullable = true
                Unit
            }
            1 -> {
                val spec = arg as NavArgumentSpec
                spec.setType(NavArgTypes.boolType)
                val argument = spec.argument
                // Variants 1 and 2 are identical: a boolean argument defaulting to false, with
                // hasDefaultValue set alongside the value.
                argument.defaultValue = false
                argument.hasDefaultValue = true
                Unit
            }
            2 -> {
                val spec = arg as NavArgumentSpec
                spec.setType(NavArgTypes.boolType)
                val argument = spec.argument
                argument.defaultValue = false
                argument.hasDefaultValue = true
                Unit
            }
            3 -> {
                (arg as MemoryVideo).key()
            }
            4 -> {
                (arg as PageEntry).key
            }
            5 -> {
                // The result is the negation of StringMatchKt.isBlank on memoryId, so as a filter
                // it keeps only memories whose id is not blank.
                !StringMatchKt.isBlank((arg as CachedMemory).memoryId)
            }
            6 -> {
                (arg as CachedMemory).memoryId
            }
            7 -> {
                val video = arg as CachedMemory
                val status = video.progress
                // ErrorInfo2 becomes GeneratingState carrying that status's progress,
                // ProgressPending becomes UploadingMemoryState, and CompletedVideoStatus becomes
                // CompletedState. Any other status throws IllegalStateException, so a new status
                // type needs a case here.
                when (status) {
                    is ErrorInfo2 -> GeneratingState(video.memoryId, video.prompt, video.previewImageUrl, status.progress)
                    is ProgressPending -> UploadingMemoryState(video.memoryId, video.prompt)
                    is CompletedVideoStatus -> {
                        val links = video.downloadLinks
                        val quadHd = links.quadHd
                        val fullHd = links.fullHd
                        // The quad-HD link's resolution wins, then full-HD, else null; the HD link
                        // is never consulted. For example, with only fullHd present, its
                        // resolution is used.
                        val resolution = if (quadHd != null) quadHd.resolution else fullHd?.resolution
                        CompletedState(
                            video.memoryId,
                            video.prompt,
                            video.aspectRatio,
                            video.duration,
                            resolution,
                            video.previewImageUrl
                        )
                    }
                    else -> throw IllegalStateException("unsupported video status: $status")
                }
            }
            8 -> {
                (arg as MemoryVideo) is GeneratingState
            }
            9 -> {
                (arg as MemoryVideo) !is GeneratingState
            }
            10 -> {
                val dto = arg as UserVideoResponse
                // A response without memoryId aborts the whole mapping with
                // IllegalArgumentException instead of producing a partial record.
                val memoryId = dto.memoryId
                    ?: throw IllegalArgumentException("memoryId must not be null")
                val su: SettingsUsedResponse = dto.settingsUsed
                // A missing prompt or style becomes an empty string.
                val s = su.prompt ?: ""
                val i = su.style ?: ""
                val lengthSeconds = su.lengthSeconds
                // A missing length gives a zero duration; otherwise the seconds come from
                // MathUtils.roundToInt.
                val seconds = if (lengthSeconds != null) MathUtils.roundToInt(lengthSeconds) else 0
                val q = seconds.toDuration(DurationUnit.SECONDS)
                // Width / height first, then the response's ratio text, then the settings' ratio text.
                val width = dto.width
                val height = dto.height
                // A zero height yields Infinity, or NaN when the width is also 0. Such a value, or
                // one that is not positive, is dropped so the text fallbacks apply.
                val ratio = (if (width != null && height != null) width.toFloat() / height.toFloat() else null)
                    ?.takeIf { it.isFinite() && it > 0f }
                    ?: dto.aspectRatio?.let { AspectRatioParser.parse(it, " / ") }
                    ?: su.aspectRatio?.let { AspectRatioParser.parse(it, ":") }
                // With no usable ratio from any source, a square ratio of 1.0 is used. For
                // example, width 1920 and height 1080 give about 1.78, and the text fallbacks are
                // skipped.
                val ar = ratio ?: 1.0f
                // A missing progress defaults to 0.0 and a missing status to "pending" before
                // ProgressFactory builds the status.
                val rs = ProgressFactory.create(dto.progress ?: 0.0f, dto.status ?: "pending")
                // Only "done" and "pending" are recognised; any other text, or null, leaves the
                // processing status null.
                val ms = when (dto.processingStatus) {
                    "done" -> ProcessingStatus.DONE
                    "pending" -> ProcessingStatus.PENDING
                    else -> null
                }
                // videoUrl becomes the HD link, and versions with resolution codes 2 and 4 become
                // the full-HD and quad-HD links. If several versions share a code, the first one
                // wins, and a version without a url yields no link.
                val dd = dto.videoUrl?.let { url -> DownloadLink(VideoResolution.HD, url) }
                val versions = dto.versions
                val d2 = versions
                    ?.firstOrNull { version: VideoVersionResponse -> version.resolution == 2 }
                    ?.url
                    ?.let { url -> DownloadLink(VideoResolution.FULL_HD, url) }
                val d4 = versions
                    ?.firstOrNull { version: VideoVersionResponse -> version.resolution == 4 }
                    ?.url
                    ?.let { url -> DownloadLink(VideoResolution.QUAD_HD, url) }
                val dl = DownloadLinks(dd, d2, d4)
                val ratingResponse: RatingResponse? = dto.rating
                val st = Rating(ratingResponse)
                // Without a preview URL, the first item of the first scene in the settings is
                // used. Which entry counts as first depends on the order MapUtils.toPairList
                // returns.
                val sp: String? = dto.previewImageUrl ?: run {
                    val scenePair = su.scenes
                        ?.let { scenes -> MapUtils.toPairList(scenes) }
                        ?.let { pairs -> ListUtils.firstOrNull(pairs) } as Pair<*, *>?
                    val sd = scenePair?.second as SceneData?
                    val itemPair = sd?.items
                        ?.let { items -> MapUtils.toPairList(items) }
                        ?.let { pairs -> ListUtils.firstOrNull(pairs) } as Pair<*, *>?
                    itemPair?.second as String?
                }
                // A missing or unrecognised type falls back to FlipBook.
                val ss = when (su.type) {
                    "motion" -> MediaType2.Motion
                    "transform" -> MediaType2.Transform
                    else -> MediaType2.FlipBook
                }
                // Arguments are positional, so their order must match the CachedMemory
                // constructor.
                CachedMemory(memoryId, dto.videoId, dto.authUserId, s, i, q, ar, dl, rs, ms, sp, dto.watermarkedMediaUrl, ss, st)
            }
            11 -> {
                (arg as DeepLinkSpec).uriPattern = "https://app.example/memory/{memoryId}"
                Unit
            }
            12 -> {
                (arg as DeepLinkSpec).uriPattern = "https://app.example/share/{memoryId}"
                Unit
            }
            13 -> {
                (arg as PageEntry).key
            }
            14, 15, 16 -> {
                arg as Nothing
            }
            17 -> {
                (arg as ListStateValue) is PrimaryListStateValue
            }
            18 -> {
                (arg as ListStateValue) !is PrimaryListStateValue
            }
            19 -> {
                val spec = arg as NavArgumentSpec
                spec.setType(NavArgTypes.stringType)
                spec.argument.nullable = true
                Unit
            }
            20 -> {
                (arg as TypeHolder).value
            }
            21 -> {
                androidx.compose.foundation.layout.a.g(arg as UiModifier)
            }
            22 -> {
                // Variants 22, 25 and 26 only cast and return Unit, so their sole effect is to
                // fail on an argument of the wrong type.
                arg as SemanticsReceiver
                Unit
            }
            23 -> {
                val scope = arg as DrawContentScope
                val drawContext = scope.drawContext()
                val previousSize = drawContext.currentSize()
                // The canvas state and size are saved first so that the finally block can restore
                // both even if drawContent throws.
                drawContext.canvas().save()
                try {
                    // Clip away everything above the top edge while drawing the content.
                    (drawContext.transform as DrawTransformer).clipRect(-Float.MAX_VALUE, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                    scope.drawContent()
                } finally {
                    DrawHelpers.restoreCanvas(drawContext, previousSize)
                }
                Unit
            }
            24 -> {
                (arg as NavArgumentSpec).setType(NavArgTypes.stringType)
                Unit
            }
            25, 26 -> {
                arg as ReceiverScope
                Unit
            }
            27 -> {
                val spec = arg as NavArgumentSpec
                spec.setType(NavArgTypes.stringType)
                spec.argument.nullable = true
                Unit
            }
            28 -> {
                (arg as NavArgumentSpec).setType(NavArgTypes.boolType)
                Unit
            }
            else -> {
                val spec = arg as NavArgumentSpec
                spec.setType(NavArgTypes.stringType)
                spec.argument.nullable = false
                Unit
            }
        }
    }
}
