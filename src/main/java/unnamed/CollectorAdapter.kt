/*
 * Adapts upstream flow values into the shapes downstream collectors expect, choosing the
 * conversion by the integer variant fixed at construction. Each emit call runs one branch of the
 * when on that variant. Some branches drop values by emitting nothing, some turn null into a
 * default, and some pass null on. No state is kept between emits, so every value is mapped on its
 * own.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredPinterestOauth
import ai.brarazo.mobile.core.preferences.model.StoredUser
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream value according to [variant] and hands the result to [downstream].
 */
class CollectorAdapter(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val variant: Int,
) : FlowCollector<Any?> {
    /**
     * Each branch casts value to the type it expects, so a wrong-typed value for the chosen
     * variant throws ClassCastException out of emit.
     */
    override suspend fun emit(value: Any?) {
        when (variant) {
            // A null result or a null url both become an empty string, so downstream never
            // receives null here.
            1 -> downstream.emit((value as UploadResult?)?.url.orEmpty())
            2 -> {
                val constraints = value as Constraints
                // Zero-size constraints are dropped without emitting anything.
                if (!constraints.isZero) {
                    // An unbounded dimension falls back to cx1.u instead of being converted from
                    // maxWidth or maxHeight.
                    val width = if (constraints.hasBoundedWidth) bx1(constraints.maxWidth) else cx1.u
                    val height = if (constraints.hasBoundedHeight) bx1(constraints.maxHeight) else cx1.u
                    downstream.emit(h37(width, height))
                }
            }
            0 -> {
                val size = value as Size
                // Size.Unspecified maps to h37.c. A size with either side below 0.5 maps to null
                // and is skipped, so Size(10.4f, 0.3f) emits nothing.
                val targetSize = if (size == Size.Unspecified) {
                    h37.c
                } else if (size.width >= 0.5f && size.height >= 0.5f) {
                    val width = size.width
                    val height = size.height
                    // Infinite or NaN sides use cx1.u because roundToInt throws on NaN. For
                    // Size(100.6f, 50.2f) the sides round to 101 and 50 before going through bx1.
                    val width2 = if (!width.isInfinite() &&
                        !width.isNaN()
                    ) {
                        bx1(width.roundToInt())
                    } else {
                        cx1.u
                    }
                    val height2 = if (!height.isInfinite() &&
                        !height.isNaN()
                    ) {
                        bx1(height.roundToInt())
                    } else {
                        cx1.u
                    }
                    h37(width2, height2)
                } else {
                    null
                }
                if (targetSize != null) {
                    downstream.emit(targetSize)
                }
            }
            // This branch only filters out nulls and forwards everything else unchanged.
            4 -> {
                if (value != null) {
                    downstream.emit(value)
                }
            }
            5 -> {
                val input = value as StoredPinterestOauth?
                if (input != null) {
                    downstream.emit(InputSource(input.accessToken, input.refreshToken, input.tokenType, input.scope, input.expiresAt, input.refreshTokenExpiresAt, input.userId))
                }
            }
            6 -> {
                val settings = value as StoredVideoSettings?
                val aspectRatio = settings?.aspectRatio ?: AspectRatio.Square
                val uri = settings?.imageUri
                downstream.emit(PreviewFramesPlaceholder(uri, aspectRatio))
            }
            7 -> {
                val status = value as AbstractFile
                // The two flags are always opposites, both taken from a single isFree() call on
                // the cast value.
                downstream.emit(CreditsLens(!status.isFree(), status.isFree()))
            }
            8 -> {
                val status = value as AbstractFile
                downstream.emit(CreditsLensInfo(!status.isFree(), status.isFree()))
            }
            9 -> downstream.emit(value as Boolean)
            // Variants 10 and 11 share this branch and emit only whether settings exist.
            10, 11 -> downstream.emit((value as StoredVideoSettings?) != null)
            // A missing user or null credits count both yield a cost of 0.
            12 -> downstream.emit(CreditsCost((value as StoredUser?)?.credits ?: 0))
            13 -> {
                val list = value as List<SessionIdBox>
                val flattened = ArrayList<Any?>()
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    // Session ids are concatenated in list order, and duplicates are kept.
                    flattened.addAll(element.sessionIds)
                }
                downstream.emit(flattened)
            }
            14 -> {
                val first = (value as List<SessionIdBox>).firstOrNull()
                // Only the first element is checked. The result is true for an empty list, a first
                // box whose start equals end, or a first box with no session ids.
                val emptyList = first == null || first.start == first.end || first.sessionIds.isEmpty()
                downstream.emit(emptyList)
            }
            15 -> {
                val user = value as StoredUser?
                if (user != null) {
                    val links = user.links
                    // Links are optional, so a user without links still produces a scope with null
                    // profile links.
                    val profileLinks = if (links != null) {
                        ProfileLinks(links.spotify, links.tidal, links.instagram, links.soundcloud, links.tiktok, links.website)
                    } else {
                        null
                    }
                    downstream.emit(ImageLabScope(user.id, user.email, user.username, user.credits, user.hasModifiedUsername, user.profileImageUrl, user.addedAt, user.bio, profileLinks, user.createdAt, user.updatedAt))
                } else {
                    downstream.emit(null)
                }
            }
            16 -> downstream.emit((value as String?)?.let { StringValue(it) })
            17 -> downstream.emit((value as String?)?.let { TextValue(it) })
            // A null set becomes an empty set, so downstream always receives a non-null set.
            18 -> downstream.emit((value as Set<*>?) ?: emptySet<Any?>())
            19 -> {
                // Non-null settings are forwarded as the original value, not rebuilt.
                if ((value as StoredVideoSettings?) != null) {
                    downstream.emit(value)
                }
            }
            else -> {
                // This default branch handles every variant not listed above, including 3.
                val videoSettings = value as StoredVideoSettings?
                if (videoSettings != null) {
                    val settingsWrapper = CameraMovementsWrapper(videoSettings.cameraMovements)
                    val durationSeconds = videoSettings.durationSeconds ?: 0
                    val includeComplex = videoSettings.includeComplexCameraMovements ?: false
                    // A missing aspect ratio throws IllegalArgumentException out of emit, unlike
                    // the other optional fields, which get defaults.
                    val aspectRatio = videoSettings.aspectRatio ?: throw IllegalArgumentException("Aspect ratio should have been set by now.")
                    // The primary song wins, and the fallback song is used only when song is null.
                    // Both null gives a null selectedSong.
                    val selectedSong = (videoSettings.song ?: videoSettings.fallbackSong)
                        ?.let { it.toUploadResult() }
                    // This flag is true whenever any waveform is stored, whatever its contents.
                    val hasSongWaveformOverride = videoSettings.waveform != null
                    downstream.emit(GeneratedVideoSettingsState(settingsWrapper, durationSeconds, videoSettings.styleStrength, videoSettings.hasModifiedDurationSeconds, includeComplex, videoSettings.hasModifiedCameraMovements, videoSettings.prompt, aspectRatio, selectedSong, videoSettings.isMusicGenContent, videoSettings.isMusicGenLyricsContext, videoSettings.isMusicGenVocalVolumeOn, videoSettings.musicGenTone, videoSettings.musicGenVocalVolume, videoSettings.musicGenInstrumentalVolume, videoSettings.musicGenLyrics, videoSettings.musicGenDurationSeconds, hasSongWaveformOverride))
                } else {
                    downstream.emit(null)
                }
            }
        }
    }
}
