/*
 * Reads the current video settings once, picks flipbook, motion or transform generation by the
 * first matching flag, and reports each successful generation to analytics under the given
 * generationId. Failures come back as Result values and are logged, a missing settings value also
 * yields a failure, and settings with no matching flag throw.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import kotlinx.coroutines.flow.first

class VideoGenerator(
    val generateFlipbookUseCase: GenerateFlipbookUseCase,
    val generateMotionUseCase: GenerateMotionUseCase,
    val transformVideoUseCase: VideoTransformRepository,
    val analyticsTracker: AnalyticsTracker2,
    val getGeneratedVideoSettingsUseCase: DataStoreRepository
) {

    /**
     * first() takes a single emission and stops collecting; flags are checked in the order
     * flipbook, motion, transform, so settings with both isFlipBook and isMotion true run only the
     * flipbook.
     */
    suspend fun generateVideo(generationId: Int) = getGeneratedVideoSettingsUseCase.buildFlow()
        .first()?.let {
            when {
                it.isFlipBook -> generateFlipbook(generationId, it)
                it.isMotion -> generateMotion(generationId, it)
                it.isTransform -> transformVideo(generationId, it)
                else -> throw IllegalStateException("Invalid video type to generate")
            }.apply {
                // Logs the failure but still returns the same Result to the caller.
                exceptionOrNull()?.let { AppLogger.logger.error(it) }
            }

        } ?: let {
        AppLogger.logger.error("StoredVideoSettings null when trying to generate video")
        ErrorFactory2.failure("StoredVideoSettings is null")
    }

    suspend fun generateFlipbook(generationId: Int, stored: StoredVideoSettings) = let {
        AppLogger.logger.debug("generateFlipBook - stored: $stored")
        generateFlipbookUseCase()
            .onSuccess {
                trackGeneration(FLIPBOOK, generationId, stored)
            }
    }

    suspend fun generateMotion(generationId: Int, stored: StoredVideoSettings) = let {
        AppLogger.logger.debug("generateMotion - stored: $stored")
        generateMotionUseCase()
            .onSuccess {
                trackGeneration(MOTION, generationId, stored)
            }
    }

    /**
     * Each description prefers the curated or suggested value and falls back to the free-text one;
     * the song name comes from userOwnSong before selectedSong.
     */
    fun trackGeneration(
        generationType: String,
        generationId: Int,
        stored: StoredVideoSettings
    ) {
        analyticsTracker.track(
            event = with(stored) {
                GenerationEvent(
                    generationId = generationId,
                    generationType = generationType,
                    ideaDescription = usedIdeaSuggestion ?: ideaDescription,
                    styleDescription = curatedStyle ?: styleDescription,
                    songName = (userOwnSong ?: selectedSong)?.songName,
                    transformVersion = transformVersion
                )
            })
    }

    suspend fun transformVideo(generationId: Int, stored: StoredVideoSettings) = let {
        AppLogger.logger.debug("transformVideo - stored: $stored")
        transformVideoUseCase().onSuccess {
            trackGeneration(TRANSFORM, generationId, stored)
        }
    }
}

/**
 * Generation type strings passed to trackGeneration.
 */
const val FLIPBOOK = "flipbook"
const val MOTION = "motion"
const val TRANSFORM = "transform"
