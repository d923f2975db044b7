package unnamed

import ai.brarazo.mobile.AppUnderTest
import ai.brarazo.mobile.driver.StartBackend
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication

/** The main screen's upsell request (the first commit's CoroutineLauncher, index 1) over the storage the component shares. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class UpsellRequestTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    @Test
    fun theUpsellStoresTheActionForTheUpsellScreenAndOpensIt() {
        val app = AppUnderTest()
        // As the main screen builds it: the main view model's callback storage and the home's nav controller.
        val storage = ViewModelHolder(ViewModelProvider(app.activity)[UrlSelectionViewModel::class.java])
        val navController = NavHostController(app.activity).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph("home") { composable("home") {}; composable("upsell_subscription") {} }
        }
        val goOn = {}
        UpsellHandler(app.activity.lifecycleScope, storage, navController, 1).invoke(goOn)
        app.idle()
        assertEquals("upsell_subscription", navController.currentDestination?.route)
        assertSame(goOn, storage.callback)
        // The upsell screen's view model holds the same storage.
        assertSame(storage, ViewModelProvider(app.activity)[SubscriptionUpsellViewModel::class.java].continuation)
    }
}
