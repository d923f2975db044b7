/*
 * Exercises UploadMediaWorker as the application's mediaUploader factory creates it, against the
 * backend that StartBackend starts once for the class. Each test builds a worker from hand-made
 * WorkerParameters, then saves a flip-book draft through the worker's own createPreferences, so
 * the draft the worker updates is the one the test reads back. doWork runs on its own thread, and
 * the test then checks the returned Result, the uploadMediaState flow and the draft's
 * previewFrames. Only the success test signs in first, by posting to the login endpoint and
 * storing the token in the session store. The last test drives downscaleVideo by itself, with
 * video sizes supplied through Robolectric's metadata shadow.
 */
package ai.brarazo.mobile.core.create.util

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.BrarazoApplication
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import ai.brarazo.mobile.driver.StartBackend
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import unnamed.AppComponent
import unnamed.ErrorResult
import unnamed.SuccessResult
import unnamed.UserPreferencesStore
import unnamed.c
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The upload worker as the application's worker factory builds it: the picked media's preview frames go into the draft. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UploadMediaWorkerTest {
    /**
     * Runs once before the tests in this class, so every test talks to the same backend object and
     * its accounts and request log.
     */
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    /**
     * A getter rather than a stored value, so the application is looked up only when a test uses
     * it; with lazy application loading, that lookup is what creates it.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BrarazoApplication

    /**
     * Builds the worker with the factory's createWorker, as WorkManager would, so the worker gets
     * whatever the factory injects.
     */
    private fun worker(): UploadMediaWorker {
        // One future that is already complete with null serves both the progress and the
        // foreground updater, so any such call from the worker returns at once.
        val done = SettableFuture.create<Void>().apply { set(null) }
        // Arguments in order: a fresh id, no input data, no tags, empty runtime extras, run
        // attempt 1, generation 0, a background executor, the task executor, the factory itself
        // and the two updater lambdas.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, Executors.newSingleThreadExecutor(),
            WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), app.mediaUploader, { _, _, _ -> done }, { _, _, _ -> done },
        )
        // The cast throws if the factory returns null or a different worker for this class name.
        return app.mediaUploader.createWorker(app, UploadMediaWorker::class.java.name, params) as UploadMediaWorker
    }

    /** Runs the work off the main thread, as WorkManager does. */
    private fun run(worker: UploadMediaWorker) = Executors.newSingleThreadExecutor().submit(Callable { runBlocking { worker.doWork() } }).get()

    /** A draft of a flip book from a picked picture in the app's cache. */
    private fun draftWithPicture(worker: UploadMediaWorker) = runBlocking {
        // Not a real image: 4096 bytes, each its index wrapped to a byte, so the values run 0 to
        // 127, then -128 to -1, repeating every 256.
        val picture = File(app.cacheDir, "picked.png").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        // Only the flip-book flag is true. The draft starts with no previewFrames, which is what
        // the refusal test still expects after the run.
        worker.createPreferences.saveSettings(
            StoredVideoSettings(
                mediaUri = Uri.fromFile(picture), cameraMovement = setOf("None"),
                videoEvolve = 50, showInitialImage = false, boomerang = false, audioReactivity = 0, isMotion = false, isFlipBook = true,
                isTransform = false, motionMagnitude = 0, motionVersion = 3, transformVersion = 2,
            )
        )
    }

    /** Signs in as the app does after a login: the session's token in the app's preferences. */
    private fun signIn() {
        // A verified account keyed by its id, so the login below succeeds.
        StartBackend.backend.accounts["ann"] = BackendStandIn.Account("ann", "ann@example.test", "secret-1", verified = true)
        // A raw HTTP login against the backend's baseUrl. The path is appended without a slash, so
        // baseUrl has to end in one.
        val login = URL(StartBackend.backend.baseUrl + "api/auth/login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.write("""{"email":"ann@example.test","password":"secret-1"}""".toByteArray())
        // Reading the input stream sends the request. The regex takes the first "token" string
        // value, and the !! fails the test if the response has none.
        val token = Regex("\"token\"\\s*:\\s*\"([^\"]+)\"").find(login.inputStream.reader().readText())!!.groupValues[1]
        // Both casts must hold: the component as AppComponent and its session manager as
        // UserPreferencesStore.
        val session = (app.component.c() as AppComponent).sessionManagerProvider.get() as UserPreferencesStore
        // runBlocking waits until the token is stored, so the worker created next already sees a
        // signed-in session.
        runBlocking { session.storeAuthenticationToken(token) }
    }

    /**
     * Order matters: permissions, sign-in, worker, draft and then run, so the upload carries the
     * token and finds the draft.
     */
    @Test
    fun uploadOfThePickedMediaStoresItsPreviewFramesInTheDraft() {
        StartBackend.grantInstallPermissions()
        signIn()
        val worker = worker()
        draftWithPicture(worker)
        assertEquals(ListenableWorker.Result.success(), run(worker))
        // The upload state must end as SuccessResult, not only the worker's Result.
        assertTrue(worker.uploadMediaState.state.value is SuccessResult<*>)
        // The !! fails if the draft was removed instead of updated.
        val frames = runBlocking { worker.createPreferences.loadSettings() }!!.previewFrames
        assertTrue("frames: $frames", !frames.isNullOrEmpty())
        // Checks that the frames came from the backend: some logged POST mentions
        // get_preview_frames.
        assertTrue(StartBackend.backend.requests.any { it.startsWith("POST") && it.contains("get_preview_frames") })
    }

    /**
     * No sign-in here, and each test gets a fresh application, so no token is stored and the
     * upload is refused.
     */
    @Test
    fun refusedUploadLeavesTheDraftWithoutFramesAndTheStateInError() {
        StartBackend.grantInstallPermissions()
        val worker = worker()
        draftWithPicture(worker)
        assertEquals(ListenableWorker.Result.failure(), run(worker))
        assertTrue(worker.uploadMediaState.state.value is ErrorResult)
        // previewFrames stays null: on failure the worker leaves the draft as it was saved.
        assertEquals(null, runBlocking { worker.createPreferences.loadSettings() }!!.previewFrames)
    }

    @Test
    fun aTransformsVideoWiderThan1080IsDownscaledThroughTheTransformerAndASmallerOneIsUploadedAsPicked() {
        StartBackend.grantInstallPermissions()
        val worker = worker()
        // Files go under cache/picked and are served through the provider with authority
        // packageName + ".provider". The manifest has to expose that folder for getUriForFile to
        // work.
        fun video(name: String, width: Int, height: Int): Uri {
            val file = File(File(app.cacheDir, "picked").apply { mkdirs() }, name).apply { writeBytes(ByteArray(4096) { it.toByte() }) }
            val uri = FileProvider.getUriForFile(app, app.packageName + ".provider", file)
            val source = DataSource.toDataSource(app, uri)
            // Width and height are registered for this exact data source, so a
            // MediaMetadataRetriever reading the same uri reports them.
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "$width")
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "$height")
            return uri
        }
        // The transformer is started on the main looper, which idles while the worker waits for it.
        fun downscale(uri: Uri): Uri? {
            val result = Executors.newSingleThreadExecutor().submit(Callable { runBlocking { worker.downscaleVideo(app, uri) } })
            // Idles repeatedly rather than once, because the transformer may post more main-thread
            // work after each step.
            while (!result.isDone) shadowOf(Looper.getMainLooper()).idle()
            // get() rethrows any failure of downscaleVideo as an ExecutionException.
            return result.get()
        }
        // 1920 is wider than 1080, so downscaling must happen and return a new uri.
        val large = video("large.mp4", 1920, 1080)
        val downscaled = downscale(large)!!
        assertTrue(downscaled.toString(), downscaled.toString().endsWith("/downscaled.mp4"))
        // Under Robolectric, the transformer's output must match the picked file byte for byte.
        assertArrayEquals(app.contentResolver.openInputStream(large)!!.readBytes(), app.contentResolver.openInputStream(downscaled)!!.readBytes())
        val small = video("small.mp4", 640, 360)
        // 640 is not wider than 1080, so the picked uri comes back unchanged.
        assertEquals(small, downscale(small))
    }
}
