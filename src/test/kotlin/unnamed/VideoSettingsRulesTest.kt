/*
 * Checks the video settings that ConfigBuilderCoroutine derives from a draft's settings. It covers
 * the credit cost per second by video type and version, the longest allowed duration, which
 * options show, and how a subscription and the feature flags change them. Each test builds a state
 * through the state helper and reads fields of the VideoSettingsState it returns.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredSong
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The video settings' rules of the first commit's state builder (ConfigBuilderCoroutine), by video type and subscription. */
class VideoSettingsRulesTest {
    /**
     * A fixed Pro monthly subscription; the tests vary only whether it is passed or not.
     */
    private val subscription = UserSubscription(
        true, false, true, false, PricingTier.Pro, BillingPeriod.Monthly, null, "pro_monthly", null, true, false,
    )

    /**
     * Fixes every other input: preview frames pending, 12 user credits and a no-op handler. The
     * cast fails if the builder returns anything but a VideoSettingsState.
     */
    private fun state(settings: GeneratedVideoSettingsState?, subscribed: Boolean, flags: FeatureFlags = FeatureFlags()) =
        ConfigBuilderCoroutine(null).invoke(
            settings, PreviewFramesPending, CreditsCost(12), null, NoOpHandler, VideoSettingsState.DEFAULT.previewFramesPlaceholder,
            if (subscribed) subscription else null, flags, null, null,
        ) as VideoSettingsState

    @Test
    fun motionCostsFiveAPerSecondInV3AndFourInV2AndShowsTheSongOptionsToSubscribers() {
        val song = StoredSong("song-1", "Song")
        val v3 = state(GeneratedVideoSettingsState(videoDuration = 4, isMotion = true, motionVersion = 3, selectedSong = song), true)
        // The cost is duration times the rate: 4 s × 5 = 20 for v3, and 4 s × 4 = 16 for v2 below.
        assertEquals(20, v3.creditsCost.amount)
        // userCredits echoes the CreditsCost(12) the helper passes in, not the cost.
        assertEquals(12, v3.userCredits.amount)
        assertEquals(16, v3.maxDurationSeconds)
        assertTrue(v3.isAudioPickerVisible && v3.isAudioReactivityVisible && v3.isRetainInitialImageVisible && v3.isMotionVersionVisible)
        assertEquals("motion", v3.videoTypeForAnalytics)
        assertEquals(16, state(GeneratedVideoSettingsState(videoDuration = 4, isMotion = true, motionVersion = 2), false).creditsCost.amount)
        // Motion v3 turned off by the flags: no song options, even with a subscription.
        val off = state(GeneratedVideoSettingsState(isMotion = true, motionVersion = 3, selectedSong = song), true, FeatureFlags(enableMotionV3 = false))
        assertFalse(off.isAudioPickerVisible || off.isMotionVersionVisible)
    }

    @Test
    fun transformCostsByVersionAndPicksAVideo() {
        val v1 = state(GeneratedVideoSettingsState(videoDuration = 6, isTransform = true, transformVersion = 1), false)
        // Transform v1 costs 5 a second (6 × 5 = 30), and v2 costs 6 a second (6 × 6 = 36).
        assertEquals(30, v1.creditsCost.amount)
        assertEquals(2, v1.previewsCount)
        assertEquals(MediaType.Video, v1.mediaPickerType)
        val v2 = state(GeneratedVideoSettingsState(videoDuration = 6, isTransform = true, transformVersion = 2), false)
        assertEquals(36, v2.creditsCost.amount)
        assertEquals(1, v2.previewsCount)
    }

    @Test
    fun flipBookCostsItsDurationAndASubscriptionAllowsLongerVideosAndBoomerang() {
        val settings = GeneratedVideoSettingsState(videoDuration = 5, isFlipBook = true)
        val free = state(settings, false)
        // A flip book costs one credit a second, so 5 s costs 5.
        assertEquals(5, free.creditsCost.amount)
        assertEquals(6, free.maxDurationSeconds)
        assertTrue(free.isCameraMovementsVisible && free.canChangeVideoDuration)
        assertFalse(free.isBoomerangVisible || free.isAudioPickerVisible)
        val subscribed = state(settings, true)
        assertEquals(480, subscribed.maxDurationSeconds)
        assertTrue(subscribed.isBoomerangVisible && subscribed.isAudioPickerVisible)
        // A null draft gives back the shared DEFAULT instance itself, whatever the subscription.
        assertSame(VideoSettingsState.DEFAULT, state(null, true))
    }
}
