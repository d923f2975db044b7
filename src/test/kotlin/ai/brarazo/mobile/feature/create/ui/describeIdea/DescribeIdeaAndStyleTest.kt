package ai.brarazo.mobile.feature.create.ui.describeIdea

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.AppUnderTest
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import ai.brarazo.mobile.driver.StartBackend
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import unnamed.StyleDescribeViewModel
import unnamed.StyleUseCases
import unnamed.Suggestion
import unnamed.execute

/** The idea read from the draft's picture and the curated style, signed in, through the view models the activity builds. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DescribeIdeaAndStyleTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    @Test
    fun aDraftWithoutThumbnailGetsAnIdeaFromTheStandInAndKeepsThePickedCuratedStyle() {
        val app = AppUnderTest()
        StartBackend.backend.accounts["ann"] = BackendStandIn.Account("ann", "ann@example.test", "secret1", verified = true)
        app.signIn("ann@example.test", "secret1")
        val idea = ViewModelProvider(app.activity)[DescribeIdeaViewModel::class.java]
        val store = idea.getGeneratedVideoSettingsUseCase.createPreferences
        val draft = StoredVideoSettings(
            cameraMovement = setOf("None"), videoEvolve = 6, showInitialImage = true, boomerang = false, audioReactivity = 0, isMotion = true,
            isFlipBook = false, isTransform = false, motionMagnitude = 4, motionVersion = 3, transformVersion = 2,
        )
        app.await { store.saveSettings(draft) }

        // No thumbnail: the request goes without a media part (it threw before it was sent).
        assertEquals("A calm landscape at sunset", app.await { idea.getPromptFromImageUseCase.execute(false, "") }.getOrThrow())
        assert(StartBackend.backend.requests.any { it.startsWith("POST /api/interrogate") })

        val style = ViewModelProvider(app.activity)[StyleDescribeViewModel::class.java]
        app.await { StyleUseCases(Suggestion("Watercolor", "soft watercolor painting"))(style) }
        assertEquals("Watercolor", app.await { store.loadSettings() }!!.curatedStyle)
    }
}
