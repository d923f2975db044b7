package unnamed

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.AppUnderTest
import ai.brarazo.mobile.driver.StartBackend
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * My library and a memory's detail as their screens drive them: the view models the component
 * builds, signed in through the app's login, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MyLibraryTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    private val backend get() = StartBackend.backend

    private lateinit var app: AppUnderTest

    private fun until(what: String, condition: () -> Boolean) {
        repeat(400) {
            if (condition()) return
            app.idle(1)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Signs in as a new user [name] who has [memories] (id to type), each polled [polls] times. */
    private fun signIn(name: String, memories: List<Pair<String, String>>, polls: Int): BackendStandIn.Account {
        app = AppUnderTest()
        val account = BackendStandIn.Account("u-$name", "$name@example.test", "secret-pw", verified = true)
        backend.accounts[account.id] = account
        memories.forEachIndexed { i, (id, type) ->
            backend.memories[id] = BackendStandIn.Memory(id, account.id, type, "A fox in snow", "Watercolor", "2026-01-01T00:00:${10 + i}Z", polls)
        }
        app.signIn(account.email, account.password)
        return account
    }

    private fun <T : androidx.lifecycle.ViewModel> viewModel(type: Class<T>, extras: CreationExtras = app.activity.defaultViewModelCreationExtras): T =
        ViewModelProvider(ViewModelStore(), app.activity.defaultViewModelProviderFactory, extras)[type]

    /** Signs in with one memory of [polls] polls and opens its detail. */
    private fun openMemory(polls: Int): Pair<MemoryDetailViewModel, BackendStandIn.Memory> {
        signIn("ann$polls", listOf("m-$polls" to "flipbook"), polls)
        val memory = backend.memories["m-$polls"]!!
        val extras = MutableCreationExtras(app.activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf("memoryId" to memory.id)) }
        val model = viewModel(MemoryDetailViewModel::class.java, extras)
        // The sheet collects the state while it shows.
        model.viewModelScope.launch { model.uiState.collect { } }
        return model to memory
    }

    @Test
    fun detailPollsUntilDoneThenUpscalesAtItsCostAndShowsTheRefusal() {
        val (model, memory) = openMemory(polls = 0)
        until("the generating memory") { model.uiState.value is GeneratingItem }
        app.await { model.memoryReleaseCoroutine() }
        val media = model.uiState.value as GeneratedMedia
        assertEquals(memory.id, media.id.value)
        assertTrue(media.videoPlayerResource?.parsedUri.toString().endsWith("${memory.id}.mp4"))
        assertEquals(listOf(VideoResolution.FULL_HD, VideoResolution.QUAD_HD), media.availableUpscaleResolutions.options)

        // A 6 s video: a credit per started 10 s at 1080p, per started 5 s at 4K.
        val cost = oe(1, model, MemoryDetailViewModel::class.java, "calculateUpscaleCost", "", 0, 28)
        assertEquals(CreditsCost(1), cost(VideoResolution.FULL_HD))
        assertEquals(CreditsCost(2), cost(VideoResolution.QUAD_HD))

        val account = backend.accounts[memory.ownerId]!!
        ds4(model, 0)(VideoResolution.FULL_HD)
        until("the upscale") { memory.upscaleScale == 2 && model.uiState.value.let { it is GeneratedMedia && it.isUpscaleInProgress } }
        assertEquals(99, account.credits)

        account.credits = 0
        ds4(model, 0)(VideoResolution.QUAD_HD)
        until("the refusal") { model.errorState.value is TaskState.Error }
        assertTrue((model.errorState.value as TaskState.Error).message!!.contains("Not enough credits"))
    }

    @Test
    fun libraryPagesFiltersAndRefreshesTheUsersMedia() {
        signIn("bo", (1..25).map { "v-$it" to if (it % 5 == 0) "motion" else "flipbook" }, 3)
        val library = viewModel(LibraryViewModel::class.java)
        val items = { library.uiState.value.usersLibrary.map { (it as ai.brarazo.mobile.core.network.dto.MediaDto).mediaId } }
        // The screen's first composition loads the first page, scrolling past 70% the next.
        val loadMore = ViewModelCallRef(0, library, LibraryViewModel::class.java, "getUsersLibrary", "getUsersLibrary()V", 0, 25)
        loadMore()
        until("the first page") { items().size == 20 }
        assertEquals("v-25", items().first())
        loadMore()
        until("the second page") { items().size == 25 }

        // The filter sheet's apply: the library is fetched again with the picked tags.
        DispatchFunctionRef(1, library, LibraryViewModel::class.java, "refreshTableBasedOnFilters", "", 0, 1)(listOf(FilterItem("type", "motion", true)))
        until("the filtered library") { items() == listOf("v-25", "v-20", "v-15", "v-10", "v-5") }

        // Pull to refresh: a memory made meanwhile shows at the top.
        backend.memories["v-26"] = BackendStandIn.Memory("v-26", "u-bo", "motion", null, null, "2026-01-01T00:01:00Z")
        ViewModelAction(9, library)()
        until("the refreshed library") { items().firstOrNull() == "v-26" && !library.uiState.value.isRefreshing }
        assertEquals(6, items().size)
    }
}
