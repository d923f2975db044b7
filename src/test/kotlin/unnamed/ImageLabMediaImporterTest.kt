/*
 * Checks that an image lab import stores a shared picture as the reference of its image type,
 * picks an aspect ratio from the picture's size, and refuses a GIF. Pictures are encoded from
 * blank bitmaps, written to the app's cache directory and shared as content URIs through the app's
 * FileProvider, so the importer reads them by URI and type. Each test first puts the stored image
 * lab settings in a known state, then reads them back through settings(), which blocks on the same
 * repository the code under test writes.
 */
package unnamed

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.AppUnderTest
import ai.brarazo.mobile.BrarazoApplication
import ai.brarazo.mobile.driver.StartBackend
import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.ByteArrayOutputStream
import java.io.File

/** The image lab's reference images: only JPEG, PNG and WebP are kept, with the aspect ratio nearest to the picture's. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ImageLabMediaImporterTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    /**
     * Both fields are set in startApp before each test; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var app: BrarazoApplication
    private lateinit var repository: DataStoreRepository

    @Before
    fun startApp() {
        StartBackend.grantInstallPermissions()
        // Robolectric builds the application class the manifest names; the cast fails at once if
        // that is not BrarazoApplication.
        app = RuntimeEnvironment.getApplication() as BrarazoApplication
        // The repository whose createPreferences the importer and view model write to, and which
        // settings() reads.
        repository = ((app.component.c() as ApplicationInjector) as AppComponent).createDiskCache()
        // The device's extension table, which the file provider types its files by.
        for ((extension, type) in listOf("png" to "image/png", "jpg" to "image/jpeg", "gif" to "image/gif")) {
            // Robolectric's MimeTypeMap starts with no mappings, and FileProvider reports
            // application/octet-stream for an unknown extension, so without these the GIF would
            // not be typed image/gif.
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(extension, type)
        }
    }

    // The file provider keeps its roots per authority for the whole run, so the cases share one test.
    private fun shared(name: String, bytes: ByteArray): Uri =
        FileProvider.getUriForFile(app, app.packageName + ".provider", File(app.cacheDir, name).apply { writeBytes(bytes) })

    /**
     * Encodes a blank ARGB_8888 bitmap of width by height at quality 90 and shares it under name;
     * the extension in name, not format, decides the type the provider reports, so the two must
     * agree, e.g. ("wide.png", 1900, 1000, PNG).
     */
    private fun picture(name: String, width: Int, height: Int, format: Bitmap.CompressFormat): Uri =
        shared(name, ByteArrayOutputStream().also { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 90, it) }.toByteArray())

    /**
     * Returns null when nothing is stored, hence the ?. at each use.
     */
    private fun settings() = runBlocking { repository.createPreferences.getImageLabSettings() }

    @Test
    fun pngAndJpegReferencesAreKeptWithTheNearestAspectRatioAndOtherTypesRefused() = runBlocking {
        // Stores the default settings, so nothing from an earlier run decides the assertions.
        repository.createPreferences.saveSettings(StoredImageLabSettings())
        // 1900 / 1000 is 1.9, which the test expects to resolve to HorizontalWideAngle.
        val wide = picture("wide.png", 1900, 1000, Bitmap.CompressFormat.PNG)
        assertTrue(ImageLabMediaImporter(repository, "style", wide).run().isSuccess)
        assertEquals(wide, settings()?.styleReferenceImageUri)
        assertEquals(AspectRatio.HorizontalWideAngle, settings()?.selectableAspectRatio)

        // 750 / 1000 is 0.75, expected to resolve to Portrait; the style reference stored before
        // is not checked again.
        val tall = picture("tall.jpg", 750, 1000, Bitmap.CompressFormat.JPEG)
        assertTrue(ImageLabMediaImporter(repository, "composition", tall).run().isSuccess)
        assertEquals(AspectRatio.Portrait, settings()?.selectableAspectRatio)

        // The file holds only a six-byte GIF header; the expected message names image/gif, the
        // type mapped for .gif in startApp.
        val gif = shared("moving.gif", "GIF89a".toByteArray())
        val refused = ImageLabMediaImporter(repository, "controlnet", gif).run()
        assertEquals("Unsupported file format: image/gif", refused.exceptionOrNull()?.message)
        // A refused import leaves the controlnet reference unset.
        assertNull(settings()?.controlnetReferenceImageUri)
    }

    /**
     * The image lab view model the component builds for an image type: its upload stores the defaults, then the picture,
     * and sends it to the backend, whose asset key is kept as the reference the generations send.
     */
    @Test
    fun anUploadStoresTheDefaultSettingsThenThePictureAsTheReferenceOfItsImageType() {
        // A verified account, so the sign-in below succeeds and the upload is made as this user.
        StartBackend.backend.accounts["lab"] = BackendStandIn.Account("lab", "lab@example.test", "secret1", verified = true)
        val ui = AppUnderTest()
        ui.signIn("lab@example.test", "secret1")
        // Clears the stored settings, so the defaults asserted below are the ones the upload
        // itself stores.
        runBlocking { repository.createPreferences.saveSettings(null as StoredImageLabSettings?) }
        // The view model reads its image type from the default-arguments bundle under k2ImageType,
        // as a navigation argument arrives.
        val extras = MutableCreationExtras(ui.activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf("k2ImageType" to "composition")) }
        // A fresh ViewModelStore yields a new view model built by the activity's factory with
        // these extras.
        val lab = ViewModelProvider(ViewModelStore(), ui.activity.defaultViewModelProviderFactory, extras)[ImageLabViewModel::class.java]
        // Starts an upload, then checks up to 200 times, letting the app run between checks, for
        // the state to leave Loading, and returns that state; a state still Loading after 200
        // rounds fails the test.
        fun upload(uri: Uri): Any? {
            lab.startUpload(uri)
            repeat(200) { if (lab._uploadState.value !is Loading) return lab._uploadState.value; ui.idle(1) }
            throw AssertionError("the upload did not end")
        }

        // 600 / 1000 is 0.6, expected to resolve to VerticalWideAngle.
        val tall = picture("lab-tall.png", 600, 1000, Bitmap.CompressFormat.PNG)
        assertEquals(SuccessResult(tall), upload(tall))
        assertEquals("pinterestWorkflow", settings()?.selectedFlow)
        assertEquals(tall, settings()?.compositionReferenceImageUri)
        assertEquals(AspectRatio.VerticalWideAngle, settings()?.selectableAspectRatio)
        // The stored asset key is looked up among the backend's memories; a missing key gives null
        // and fails the assertion.
        assertEquals("image", StartBackend.backend.memories[settings()?.compositionAssetKey]?.videoType)
    }
}
