package unnamed

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.driver.StartBackend
import ai.brarazo.mobile.driver.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * My library and a memory's sheet as the user drives them from the start, signed in: the library
 * filtered by a tag and cleared again; the memory opened by its link, upscaled through the upscale
 * dialog, rated low, then lower, with a comment in the rating sheet, generated again and deleted from its bottom
 * bar through its confirmation sheet, each against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MemorySheetTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    @Test
    fun libraryFiltersThenMemorySheetUpscalesRatesRequeuesAndDeletes() {
        val backend = StartBackend.backend
        val account = BackendStandIn.Account("u-cy", "cy@example.test", "secret-pw", verified = true)
        backend.accounts[account.id] = account
        val memory = BackendStandIn.Memory("m-cy", account.id, "flipbook", "A fox in snow", "Watercolor", "2026-01-01T00:00:10Z", 3)
        backend.memories[memory.id] = memory
        val steps = listOf(
            "tap:Cancel", "tap:My Library", "tap:Account", "tap:Sign out", "tap:Sign in", "type:Email=cy@example.test", "tap:Continue",
            "type:Password=secret-pw", "tap:Sign in", "wait:1000",
            "tap:My Library", "wait:1000", "tap:Sort by", "tap:Transform", "tap:Apply", "wait:1200", "tap:Transform", "tap:Clear", "wait:1300",
            "open:https://app.example/memory/m-cy", "wait:1500",
            "tap:Upscale", "tap:Upscale to 4K", "tap:Upscale to 4K", "wait:1000",
            "tap:How was your video?", "tapicon:2", "tapicon:1", "type:Tell us more=It hardly moves", "tap:Send", "wait:1000",
            "tap:Generate again", "wait:500", "tap:Delete?", "tap:Delete", "wait:1000",
        )
        System.setProperty("start.steps", steps.joinToString("\n"))
        val driver = StartDriver()
        driver.run()
        // shown[i] is the screen after step i.
        fun after(step: String, vararg texts: String) {
            val shown = driver.shown[steps.indexOf(step) + 1]
            texts.forEach { assertTrue("$it after $step: $shown", it in shown) }
        }

        // Filtered to a feature the user has no memory of, the library is empty; cleared, it shows the memory.
        after("wait:1200", "Transform", "No media yet")
        assertTrue(driver.shown[steps.indexOf("wait:1300") + 1].none { it == "No media yet" || it == "Transform" })
        after("open:https://app.example/memory/m-cy", "Video options", "Upscale", "Full screen", "Delete?")
        // The dialog offers both resolutions at the memory's cost (6 s: a credit per started 10 s at 1080p, per 5 s at 4K).
        after("tap:Upscale", "Upscale to 1080p", "Costs 1 credits", "Upscale to 4K", "Costs 2 credits", "Cancel")
        assertEquals(4, memory.upscaleScale)
        assertEquals(98, account.credits)
        // A low rating opens the feedback form; its comment goes with the rating picked last.
        after("tapicon:2", "Tell us more", "Send")
        assertEquals(1, memory.rating?.score)
        assertTrue(backend.requests.any { it.startsWith("POST /api/create_video_feedback/m-cy") })
        assertTrue(driver.shown[steps.indexOf("wait:500") + 1].any { it.startsWith("Generating your video…") })
        // Delete asks first; the sheet's button deletes.
        after("tap:Delete?", "This cannot be undone.", "Delete")
        assertNull(backend.memories[memory.id])
        assertTrue(driver.shown.last().none { it == "Video options" })
    }
}
