/*
 * Drives restyle selfie and the media screen through view models built by the activity's factory,
 * each given its arguments as default-arguments extras. The test walks the submit through three
 * states in order: signed out it only shows the credits sheet, signed in without stored settings
 * it fails, and with an aspect ratio stored it generates a picture and charges a credit. The
 * picture's URL is then handed, URL-encoded, to the media screen view model, whose save is awaited
 * to success.
 */
package unnamed

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.AppUnderTest
import ai.brarazo.mobile.BrarazoApplication
import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings
import ai.brarazo.mobile.driver.StartBackend
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Restyle selfie and the media screen through the view models the component builds, signed in
 * against the stand-in: the submit generates through process_media, and the picture is saved.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RestyleSelfieTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    /**
     * Read through a getter, so each use sees the backend StartBackend holds at that moment.
     */
    private val backend get() = StartBackend.backend
    private lateinit var app: AppUnderTest

    /**
     * Checks before each idle, so a condition already true returns at once; after 400 false checks
     * it fails, naming what.
     */
    private fun until(what: String, condition: () -> Boolean) {
        repeat(400) {
            if (condition()) return
            app.idle(1)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * The pairs become the default-arguments bundle the view model reads; bundleOf throws
     * IllegalArgumentException for a value type a Bundle cannot hold.
     */
    private fun <T : ViewModel> model(type: Class<T>, vararg args: Pair<String, Any?>): T {
        val extras = MutableCreationExtras(app.activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf(*args)) }
        return ViewModelProvider(ViewModelStore(), app.activity.defaultViewModelProviderFactory, extras)[type]
    }

    /**
     * Waits on the app until the save completes; null clears the stored settings.
     */
    private fun saveSettings(settings: StoredImageLabSettings?) = app.await {
        ((RuntimeEnvironment.getApplication() as BrarazoApplication).c() as AppComponent).createDiskCache().createPreferences.saveSettings(settings)
    }

    @Test
    fun restyleNeedsCreditsAndStoredSettingsThenGeneratesAPictureThatTheMediaScreenSaves() {
        // Five credits, so the later charge can be seen as 5 to 4.
        val account = BackendStandIn.Account("u-ann", "ann@example.test", "secret-pw", verified = true, credits = 5)
        backend.accounts[account.id] = account
        app = AppUnderTest()
        // With no settings stored, the signed-in submit fails rather than generating.
        saveSettings(null)
        val restyle = model(RestyleSelfieViewModel::class.java)
        // Collecting keeps uiState updating as the screen would while shown; without it the value
        // read below may not change.
        restyle.viewModelScope.launch { restyle.uiState.collect { } }
        // Stands for the credits sheet; onSubmit shows it when there are no credits.
        val creditsSheet = DraftState()
        // Signed out there are no credits: the submit offers them.
        restyle.onSubmit(restyle.uiState.value, creditsSheet)
        assertTrue(creditsSheet.isVisible())

        app.signIn(account.email, account.password)
        // Waits for the signed-in credits to reach the state before submitting.
        until("the credits") { restyle.uiState.value.credits == 5 }
        restyle.onSubmit(restyle.uiState.value, creditsSheet)
        until("the failure") { restyle.uiState.value.generatingState is ErrorResult4 }
        assertEquals("Stored Image lab settings are null", (restyle.uiState.value.generatingState as ErrorResult4).throwable.message)

        saveSettings(StoredImageLabSettings(selectableAspectRatio = AspectRatio.Portrait))
        restyle.onSubmit(restyle.uiState.value, creditsSheet)
        until("the picture") { restyle.uiState.value.generatingState is SuccessResult<*> }
        // single fails if the account has no memory or more than one, so exactly one picture was
        // made.
        val image = backend.memories.values.single { it.ownerId == account.id }
        assertEquals("image" to "selfie", image.videoType to image.subject)
        // One credit charged: 5 becomes 4.
        assertEquals(4, account.credits)
        until("the credits charged") { restyle.uiState.value.credits == 4 }
        val source = (restyle.uiState.value.generatingState as SuccessResult<*>).value as String
        assertEquals(backend.baseUrl + "media/${image.id}.png", source)

        // The URL is encoded because it travels as a single argument in the bundle.
        val media = model(MediaScreenViewModel::class.java, "mediaSource" to java.net.URLEncoder.encode(source, "UTF-8"))
        media.saveImageLocally()
        // Waits until the state is neither unset nor Loading; only then must it be Success.
        until("the saved picture") { media.watermarkState.value != null && media.watermarkState.value != ControlFragmentState.Loading }
        assertEquals(ControlFragmentState.Success, media.watermarkState.value)
    }
}
