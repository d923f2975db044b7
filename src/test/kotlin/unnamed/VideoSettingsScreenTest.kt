package unnamed

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.driver.StartBackend
import ai.brarazo.mobile.driver.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import kotlin.concurrent.thread

/**
 * The video settings of a motion, a flip book and a transform of a picked video, reached signed in from the Create tab as
 * tools/start plays it: the upload worker's preview frames, then generate with enough credits, and
 * the memory each generation answered opens; a generation the backend refuses for want of credits
 * opens the insufficient-credits sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VideoSettingsScreenTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    @Test
    fun enoughCreditsSendTheGenerationThenTheMemoryItAnsweredOpens() {
        StartBackend.backend.accounts["ann"] = BackendStandIn.Account("ann", "ann@example.test", "secret11", verified = true, credits = 100)
        StartBackend.backend.memories.clear()
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val signIn = listOf(
            "tap:Cancel", "tap:My Library", "tap:Account", "tap:Sign out", "tap:Sign in", "type:Email=ann@example.test", "tap:Continue",
            "type:Password=secret11", "tap:Sign in", "wait:1000",
        )
        // The driver reads a picked .mp4 as a 1920x1080 video: a transform's upload worker downscales it first.
        val clip = File.createTempFile("clip", ".mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // A type from picked media up to its video settings through the ratio (a new draft has none), Generate, then past
        // the notifications prompt to the memory. The settings list's Continue before a frame is picked starts nothing.
        fun create(type: String, media: File = photo, ratio: String = "16:9") = listOf(
            "tap:Create", "tap:$type", "tap:Choose from gallery", "pick:$media", "wait:2000",
            "type:idea=A fox running through snow", "tap:Continue", "wait:1000", "type:style=Watercolour", "tap:Continue",
            "tap:$ratio", "tap:Continue", "wait:3000", "tap:Continue", "tap:Frame 1", "tap:Generate", "wait:2000", "tap:Not now", "wait:2000",
            "back", "wait:1000",
        )
        val steps = signIn + create("Motion") + create("FlipBook") + create("Transform", clip, "4:3")
        System.setProperty("start.steps", steps.joinToString("\n"))
        val shown = StartDriver().apply { run() }.shown
        fun after(first: Int, step: String) = shown[first + steps.subList(first, steps.size).indexOf(step) + 1]
        val flipBookFirst = signIn.size + create("").size
        val transformFirst = flipBookFirst + create("").size
        // Motion v3 costs five credits a second, six seconds by default; the frames come from the upload worker.
        assertTrue(after(signIn.size, "tap:Frame 1").toString(), after(signIn.size, "tap:Frame 1").containsAll(listOf("Frame 1", "16:9", "100 credits", "Costs 30 credits")))
        assertTrue("Turn on notifications" in after(signIn.size, "tap:Generate"))
        // Each accepted generation's charge shows in the next video settings: the user is reloaded.
        assertTrue(after(flipBookFirst, "tap:Frame 1").toString(), after(flipBookFirst, "tap:Frame 1").containsAll(listOf("70 credits", "Costs 6 credits")))
        // A transform's frames show too: its request sends the frame picked.
        assertTrue(after(transformFirst, "tap:Frame 1").toString(), after(transformFirst, "tap:Frame 1").containsAll(listOf("64 credits", "Costs 36 credits")))
        assertEquals(28, StartBackend.backend.accounts.getValue("ann").credits)
        for (type in listOf("motion", "flipbook", "transform")) {
            val memory = StartBackend.backend.memories.values.single { it.videoType == type }
            // The generation sends the ratio picked; the memory's sheet asks for the memory by the id the generation answered.
            assertEquals(type, if (type == "transform") "4:3" else "16:9", memory.aspectRatio)
            assertTrue(type, StartBackend.backend.requests.any { it.startsWith("GET /api/get_memory/${memory.id} ") })
        }
        assertTrue(after(flipBookFirst, "tap:Not now").toString(), "Video options" in after(flipBookFirst, "tap:Not now"))
    }

    @Test
    fun creditsSpentElsewhereMakeTheBackendRefuseAndTheInsufficientCreditsSheetOpensThenBackLeaves() {
        val account = BackendStandIn.Account("bob", "bob@example.test", "secret11", verified = true, credits = 100)
        StartBackend.backend.accounts[account.id] = account
        val photo = File.createTempFile("photo", ".png").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // Spent on another device once the frames are asked for: the screen still shows the 100 read at sign-in.
        val requests = StartBackend.backend.requests
        val from = requests.size
        thread { while ((from until requests.size).none { "get_preview_frames" in requests[it] }) Thread.sleep(20); account.credits = 10 }
        val steps = listOf(
            "tap:Cancel", "tap:My Library", "tap:Account", "tap:Sign out", "tap:Sign in", "type:Email=bob@example.test", "tap:Continue",
            "type:Password=secret11", "tap:Sign in", "wait:1000", "tap:Create", "tap:Motion", "tap:Choose from gallery", "pick:$photo", "wait:2000",
            "type:idea=A fox", "tap:Continue", "wait:1000", "type:style=Ink", "tap:Continue", "tap:1:1", "tap:Continue", "wait:3000",
            "tap:Frame 1", "tap:Generate", "wait:2000", "back",
        )
        System.setProperty("start.steps", steps.joinToString("\n"))
        val shown = StartDriver().apply { run() }.shown
        assertTrue(shown[steps.indexOf("tap:Frame 1") + 1].toString(), "100 credits" in shown[steps.indexOf("tap:Frame 1") + 1])
        assertTrue((from until requests.size).any { requests[it].startsWith("POST /api/motion/v3/generate_video ") })
        val sheet = shown[steps.lastIndexOf("wait:2000") + 1]
        assertTrue(sheet.toString(), sheet.containsAll(listOf("You are out of credits", "Costs 30 credits", "Buy credits")))
        // Back then leaves the video settings for the ratio, which no longer sends it straight back.
        assertTrue(shown.last().toString(), "Choose an aspect ratio" in shown.last() && "Video settings" !in shown.last())
    }
}
