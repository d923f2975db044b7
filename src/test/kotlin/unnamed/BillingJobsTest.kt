/*
 * Tests that buy credit packs and subscriptions through the app's own view models inside a
 * launched MainActivity, with the main looper paused so store and RevenueCat answers arrive only
 * while `await` idles it. Each test takes a view model scoped to the activity, starts a collector
 * on its `uiState`, then polls until a usable state appears. A purchase ends cancelled unless the
 * test calls `PlayStoreStandIn.completePurchases()`, and a cancellation is detected through a
 * "PurchaseCancelledError" log line. `launch` clears the log before each test, and `unpaid` resets
 * the store's flags and owned set after it, so no test sees another's purchases.
 */
package unnamed

import ai.brarazo.mobile.driver.StartBackend
import ai.brarazo.mobile.ui.main.MainActivity
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.PlayStoreStandIn
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.awaitCustomerInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Buying credits and subscriptions in the started app, against the unpaid store and RevenueCat stand-ins. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BillingJobsTest {
    companion object {
        /**
         * Runs once before any test of the class, so every test shares one backend.
         */
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    /**
     * Set anew by `launch` before each test; `viewModel()` scopes its view models to this
     * activity.
     */
    private lateinit var activity: MainActivity

    @Before
    fun launch() {
        StartBackend.grantInstallPermissions()
        // Cleared here so `purchaseCancelled` only sees cancellations logged by the current test.
        ShadowLog.clear()
        val app = RuntimeEnvironment.getApplication()
        // Launches with the app's own launcher intent, and `setup()` takes the activity through
        // create, start and resume.
        activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    }

    @After
    fun unpaid() {
        // Restores purchases to ending cancelled, the state `creditPackListAreTheStoresByPrice…`
        // relies on when it never calls `completePurchases`.
        PlayStoreStandIn.completePurchases(false)
        PlayStoreStandIn.productsUnavailable = false
        PlayStoreStandIn.owned.clear()
    }

    /** Idles the main looper, where the store and RevenueCat answer, until [read] gives a value. */
    private fun <T : Any> await(read: () -> T?): T {
        // Thirty seconds of wall-clock time, since looper idling alone does not advance the real
        // clock.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            read()?.let { return it }
            // Advances the paused main looper by 50 ms, running whatever callbacks became due in
            // that span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Gives threads off the main looper, such as the IO coroutine in `customerInfo`, time
            // to progress.
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun customerInfo(): CustomerInfo {
        // Runs on IO so the test thread stays free to idle the main looper that the call waits on.
        // FETCH_CURRENT asks for current info rather than a cached copy.
        val info = GlobalScope.async(Dispatchers.IO) { Purchases.sharedInstance.awaitCustomerInfo(CacheFetchPolicy.FETCH_CURRENT) }
        // `getCompleted` is called only once `isCompleted` is true, because it throws while the
        // job is still active.
        return await { if (info.isCompleted) info.getCompleted() else null }
    }

    private fun purchaseCancelled() = ShadowLog.getLogs().any { it.msg.orEmpty().contains("PurchaseCancelledError") }

    /**
     * The provider returns the same instance for a class on repeated calls with this activity, so
     * the test drives the instance the screen holds.
     */
    private inline fun <reified T : androidx.lifecycle.ViewModel> viewModel() = ViewModelProvider(activity)[T::class.java]

    /** The screen's state is shared while collected, as the screen collects it. */
    private fun androidx.lifecycle.ViewModel.watch(state: kotlinx.coroutines.flow.StateFlow<*>) = viewModelScope.launch { state.collect {} }

    @Test
    fun creditPacksAreTheStoresByPriceAndBuyingOneEndsUnpaid() {
        val viewModel = viewModel<CreditsViewModel>().apply { watch(uiState) }
        // Ready can first arrive with no packs, so the wait also requires at least one.
        val ready = await { (viewModel.uiState.value as? CreditsState.Ready)?.takeIf { it.packs.isNotEmpty() } }
        // Packs are in ascending price order: 100 credits cost $4.99, 500 cost $19.99 and 1000
        // cost $34.99.
        assertEquals(listOf(100, 500, 1000), ready.packs.map { it.credits.amount })
        assertEquals(listOf("$4.99", "$19.99", "$34.99"), ready.packs.map { it.formattedPrice })
        assertEquals(ready.packs[0], ready.selectedPack)
        ActionReference(0, viewModel, CreditsViewModel::class.java, "selectNext", "selectNext()V", 0, 2).invoke()
        assertEquals(ready.packs[1], viewModel.creditPackList.value)
        // From index 1, two steps back land on index 0 rather than wrapping to index 2, so
        // previous stops at the first pack.
        repeat(2) { ActionReference(0, viewModel, CreditsViewModel::class.java, "selectPrevious", "selectPrevious()V", 0, 3).invoke() }
        assertEquals(ready.packs[0], viewModel.creditPackList.value)

        // Without `completePurchases`, the buy ends cancelled: nothing is owned and RevenueCat
        // records no product.
        viewModel.buySelectedPack()
        await { purchaseCancelled().takeIf { it } }
        assertTrue(PlayStoreStandIn.owned.isEmpty())
        assertTrue(customerInfo().allPurchasedProductIds.isEmpty())
    }

    @Test
    fun aFailedPackQueryShowsItsMessageAndTryAgainQueriesAgain() {
        // Set before the view model exists, so its first pack query fails.
        PlayStoreStandIn.productsUnavailable = true
        val viewModel = viewModel<CreditsViewModel>().apply { watch(uiState) }
        // A failed query still yields Ready, with empty packs and an error message.
        val failed = await { (viewModel.uiState.value as? CreditsState.Ready)?.takeIf { it.errorMessage != null } }
        assertTrue(failed.errorMessage, failed.errorMessage!!.startsWith("Failed to load credit packs: "))
        assertTrue(failed.packs.isEmpty())

        PlayStoreStandIn.productsUnavailable = false
        // `retry` queries again now that products are available.
        ActionReference(0, viewModel, CreditsViewModel::class.java, "retry", "retry()V", 0, 4).invoke()
        assertEquals(listOf(100, 500, 1000), await { (viewModel.uiState.value as CreditsState.Ready).packs.takeIf { it.isNotEmpty() } }.map { it.credits.amount })
    }

    @Test
    fun onlyAPurchaseTheTestCompletesReachesRevenueCatForVerification() {
        // Makes the store complete this test's purchase instead of cancelling it.
        PlayStoreStandIn.completePurchases()
        val viewModel = viewModel<CreditsViewModel>().apply { watch(uiState) }
        // Waiting for a selected pack ensures `buySelectedPack` has something to buy.
        await { (viewModel.uiState.value as? CreditsState.Ready)?.selectedPack }
        viewModel.buySelectedPack()
        // Polls because verification lags the purchase; the default first pack of 100 credits maps
        // to product "test.credits.100".
        assertEquals(setOf("test.credits.100"), await { customerInfo().allPurchasedProductIds.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun subscriptionPlansComeFromTheOfferingsAndSubscribingOrRestoringFindsNoPurchase() {
        val viewModel = viewModel<SubscriptionViewModel>().apply { watch(uiState) }
        val monthly = await { viewModel.uiState.value as? Content }
        assertEquals(listOf(PricingTier.Explorer, PricingTier.Pro, PricingTier.Artist), monthly.squareModels.map { it.plan.tier })
        assertEquals(listOf("$9.99", "$19.99", "$39.99"), monthly.squareModels.map { it.plan.formattedPrice })
        // Pro is preselected when the monthly plans first show.
        assertEquals(PricingTier.Pro, monthly.selectedPlan)

        DispatchFunctionRef(1, viewModel, SubscriptionViewModel::class.java, "onPeriodClick", "onPeriodClick(Lunnamed/BillingPeriod;)V", 0, 11)
            .invoke(BillingPeriod.Yearly)
        val yearly = await { (viewModel.uiState.value as? Content)?.takeIf { it.selectedPeriod == BillingPeriod.Yearly } }
        assertTrue(yearly.squareModels.all { it.plan.billingPeriod == BillingPeriod.Yearly })
        // The selected tier survives the period change, so the selection becomes Pro's yearly
        // product.
        assertEquals("test_brarazo_pro_yearly", viewModel.selectedPlan?.productId)

        viewModel.subscribe()
        await { purchaseCancelled().takeIf { it } }
        viewModel.restorePurchases()
        // Restoring ends in RequestDone carrying a CustomerInfo, which shows no purchases after
        // the cancelled subscribe.
        val restored = await { (viewModel.uiState.value as? Content)?.restorePurchaseTaskState as? RequestDone<*> }
        assertTrue((restored.value as CustomerInfo).allPurchasedProductIds.isEmpty())
    }

    @Test
    fun thePlanActionFollowsTheCurrentAndSelectedPlanAndTheFlags() {
        // No collector is needed here, because `invokeSuspend` computes the state directly.
        val viewModel = viewModel<SubscriptionViewModel>()
        // One plan per tier and period, with product ids of the form brarazo_<tier>_<period>.
        val plans = PricingTier.entries.flatMap { tier ->
            BillingPeriod.entries.map { period ->
                PlanModel("o", "brarazo_${tier.identifier}_${period.identifier}", tier, period, "$1", "$1", "USD", "t", tier == PricingTier.Explorer)
            }
        }
        fun user(productId: String, active: Boolean = true) =
            UserSubscription(active, false, active, !active, PricingTier.Pro, BillingPeriod.Monthly, null, productId, null, true, false)
        // Note the argument order: the subscription, then the selected period, then the tier.
        fun action(plan: UserSubscription?, tier: PricingTier?, period: BillingPeriod?) =
            (PlanActionCoroutine(viewModel, null).invokeSuspend(plan, period, tier, plans, null, null, null, false) as Content).planAction

        viewModel.featureFlagsProvider.flags.value = FeatureFlags(enableK2PlansMobile = false)
        val proMonthly = user("brarazo_pro_monthly")
        // With nothing selected, a subscriber sees their current plan.
        assertEquals(CurrentPlanAction, action(proMonthly, null, null))
        // The same tier on another period is an upgrade of that tier.
        assertEquals(UpgradeAction(PricingTier.Pro), action(proMonthly, PricingTier.Pro, BillingPeriod.Yearly))
        // Another tier is a plain subscribe while deprecated purchases are off.
        assertEquals(SubscribeAction, action(proMonthly, PricingTier.Artist, BillingPeriod.Monthly))

        viewModel.featureFlagsProvider.flags.value = FeatureFlags(enableK2PlansMobile = false, enableDeprecatedPurchases = true)
        // Once deprecated purchases are on, a lower tier is a downgrade, an inactive subscription
        // gives the inactive action, and no subscription on Explorer offers a free trial.
        assertEquals(DowngradeAction(PricingTier.Explorer), action(user("brarazo_artist_monthly"), PricingTier.Explorer, BillingPeriod.Monthly))
        assertEquals(InactivePlanAction, action(user("brarazo_artist_monthly", active = false), PricingTier.Artist, BillingPeriod.Yearly))
        assertEquals(FreeTrialAction, action(null, PricingTier.Explorer, BillingPeriod.Monthly))

        viewModel.featureFlagsProvider.flags.value = FeatureFlags()
        // With the default flags, the K2 plans action applies even with no subscription or
        // selection.
        assertEquals(K2PlansAction, action(null, null, null))
    }
}
