/*
 * Runs the song screen's store-audio effect against the view model that ViewModelProvider builds
 * for the activity. A store with no draft ends in ErrorResult4. The effect shows that failure's
 * message in a snackbar, and dismissing the snackbar moves the status to RecoverTaskSent. The
 * backend is started once for the class.
 */
package unnamed

import ai.brarazo.mobile.AppUnderTest
import ai.brarazo.mobile.driver.StartBackend
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication

/** The song screen's store-audio effect (the first commit's StateErrorCollector) on the view model the component builds. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SongStoreEffectTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    @Test
    fun aFailedStoreShowsItsMessageThenTheStatusGoesBackToIdle() {
        val app = AppUnderTest()
        val model = ViewModelProvider(app.activity)[MusicPlayerViewModel::class.java]
        model.viewModelScope.launch { model.uiState.collect { } }
        // No draft is stored yet, so the picked audio cannot be stored.
        app.await { model.storeAudioUri(Uri.parse("content://nowhere/song.mp3")) }
        app.idle()
        // The cast fails the test at once if the store ended in anything but ErrorResult4.
        val failure = model.uiState.value.storeAudioStatus as ErrorResult4

        val host = SnackbarHostState()
        val effect = SelectSongEventEffect(model, host, mutableStateOf(model.uiState.value), mutableStateOf(null), mutableStateOf(null), null)
        // The effect runs in the activity's lifecycle scope, so it lives only as long as that
        // scope.
        app.activity.lifecycleScope.launch { effect(this) }
        app.idle()
        assertEquals(failure.throwable.message, host.currentSnackbarData?.visuals?.message)
        // The !! fails the test if no snackbar is showing.
        host.currentSnackbarData!!.dismiss()
        app.idle()
        // The snackbar's dismissal is what moves the status away from the error.
        assertEquals(RecoverTaskSent, model.uiState.value.storeAudioStatus)
    }
}
