package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredUserSubscription
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.time.LocalDate

// The subscription screen's names: the stored subscription as the screens read it, the plans, the
// plan actions and feature changes, the pricing from RevenueCat's offerings, and the tasks and
// combiner SubscriptionViewModel runs.

/** Play Billing's client with the context it was built for; the billing use cases hold it. */
class BillingConnection(val billingClient: BillingClient, val context: Context)

// The stored subscription under the names the mapper reads: the product is its type, a past-due
// payment is pending, and the stored state has no separate renewal or cancel flag.
val StoredUserSubscription.productId: String? get() = type
val StoredUserSubscription.productType: String? get() = type
val StoredUserSubscription.isPending: Boolean get() = pastDue
val StoredUserSubscription.isAutoRenewing: Boolean get() = isActive
val StoredUserSubscription.isCanceled: Boolean get() = !isActive
/** Whether the stored subscription claimed its free trial (the mapper's last value). */
val StoredUserSubscription.isAcknowledged: Boolean get() = freeTrialClaimed

/** The user's subscription as the screens see it, mapped from the stored one. */
data class UserSubscription(
    val isActive: Boolean,
    val isPending: Boolean,
    val isAutoRenewing: Boolean,
    val isCanceled: Boolean,
    val tier: PricingTier,
    val period: BillingPeriod,
    val expirationDate: LocalDate?,
    val productId: String,
    val purchaseToken: String?,
    val hasUserPlanSelected: Boolean,
    val hasUsedTrial: Boolean,
)

typealias Plan = UserSubscription

object StringChecks {
    fun matches(text: String, phrase: String, ignoreCase: Boolean): Boolean = text.contains(phrase, ignoreCase)
}

// The mapper's other bodies: completing a deferred, marking a collection done, running an action.
typealias CompletionSink = kotlinx.coroutines.CompletableDeferred<Any?>

class CompletionState {
    var done: Boolean = false
}

class ActionHolder(val onAction: () -> Unit)

/** A stored preference's raw value. */
fun <T> androidx.datastore.core.DataStore<Preferences>.readPreference(key: Preferences.Key<T>): Flow<T?> = data.map { it[key] }

/** A stored preference's value by kind: 2 is a comma-joined list, empty when none is stored. */
fun PreferenceValueFlow(flow: Flow<String?>, kind: Int): Flow<List<String>> {
    require(kind == 2) { "kind $kind" }
    return flow.map { joined -> joined?.split(",")?.filter { it.isNotEmpty() } ?: emptyList() }
}

object PreferenceReads {
    fun <T> observe(store: androidx.datastore.core.DataStore<Preferences>, key: Preferences.Key<T>, default: T): Flow<T> =
        store.data.map { it[key] ?: default }
}

/** The subscription flow mapped by kind: 1 gives the two subscription flags. */
typealias MappedFlow = IndexedMappedFlow

// The subscription screen's states.
object ContentLoading : UiState()

object ContentEmpty : UiState()

typealias ContentState = UiState


object PlanHolderObject {
    val instance: UiState = ContentLoading
}

object ErrorPlanObject {
    val instance: UiState = ContentEmpty
}

/** The screen's content, under the names the combiner gives its parts. */
fun ContentState(
    onboardingSeen: PricingTier?,
    subscriptionReason: BillingPeriod?,
    selectedTier: PricingTier,
    billingPeriod: BillingPeriod,
    availablePlansProgress: FeaturesDiff?,
    restoreError: PlanAction,
    plans: List<PlanSquareModel>,
    currentBundleHandle: String,
    subPricingState: PricingState?,
    spotlightPricingState: PricingState?,
    showSpotlight: Boolean,
): UiState = Content(
    onboardingSeen, subscriptionReason, selectedTier, billingPeriod, availablePlansProgress, restoreError, plans,
    currentBundleHandle, subPricingState, spotlightPricingState, showSpotlight,
)

/** One plan offer as the screen lists it. */
typealias SubscriptionPlan = PlanModel

val PlanModel.tier: PricingTier get() = subscriptionTier
val PlanModel.period: BillingPeriod get() = billingPeriod
val PlanModel.productId: String get() = offerId
/** The plan's offer is the free-trial (default) offer. */
val PlanModel.hasFreeTrial: Boolean get() = isEntitled

/** A plan square: the plan, whether it is selected, and whether it is the current one. */
data class PlanSquareModel(val plan: SubscriptionPlan, val isSelected: Boolean, val isActive: Boolean) {
    val selected: Boolean get() = isSelected
    val featured: Boolean get() = isActive
}

typealias LoadingStateHolder2 = PlanSquareModel

/** What the plan button does for the selected plan. */
abstract class PlanAction

object K2PlansAction : PlanAction()
object CurrentPlanAction : PlanAction()
object SubscribeAction : PlanAction()
object InactivePlanAction : PlanAction()
object NotRenewingAction : PlanAction()
object FreeTrialAction : PlanAction()

data class DowngradeAction(val plan: PricingTier) : PlanAction()

/** The features the selected plan adds, or those it removes from the current plan. */
sealed class FeaturesDiff

data class FeaturesAdded(val plan: PlanFeatures) : FeaturesDiff()

data class FeaturesRemoved(val currentTier: PricingTier, val removed: List<String>, val plan: PlanFeatures) : FeaturesDiff()

typealias Logger2 = FeaturesDiff

val PlanFeatures.features: List<String> get() = included

/** The selected plan's features, as added; null when the pricing has no such plan. */
fun addedFeatures(pricing: PricingInfos, tier: PricingTier, period: BillingPeriod): FeaturesDiff? =
    pricing.forPlan(tier, period)?.included?.let { FeaturesAdded(PlanFeatures(it)) }

typealias PricingInfos = SubscriptionsPricingInfo

fun SubscriptionsPricingInfo.forPlan(tier: PricingTier, period: BillingPeriod): PricingPlan? = findPlan(tier, period)

val PricingPlan.included: List<String> get() = includedFeatures

typealias PricingState = RecoverTaskState

// The terms of service link the screen shows, read from the application properties.
typealias Principal = DefaultApplicationProperties

val DefaultApplicationProperties.principal: String get() = termsUrl

val SubscriptionViewModel.auth: Any get() = appProperties

val SubscriptionViewModel.featureFlags: FeatureFlagsProvider get() = featureFlagsProvider

val DefaultFeatureFlagsProvider.store: DefaultFeatureFlagsProvider get() = this

/** The plans' pricing from RevenueCat's offerings (binding 56); null until loaded. */
class PricingRepository(
    val dispatchers: CoroutineDispatchers,
    val appProperties: AppProperties,
    val purchases: RevenueCatClient,
    val apiCallHandler: Any?,
) {
    val state: MutableStateFlow<SubscriptionsPricingInfo?> = MutableStateFlow(null)
    val prices: MutableStateFlow<SubscriptionsPricingInfo?> get() = state
    val errorChannel: Channel<Any> = Channel(Channel.UNLIMITED)
}

/** The offering's web product id names the package for either build. */
@Suppress("UNUSED_PARAMETER")
fun String.packageNameForTier(isDebug: Boolean): String = this

/** The store products of the subscriptions (binding 41's variant 1 queries them). */
class QuerySubscriptionsUseCase(
    val billingConnection: BillingConnection,
    val dispatchers: CoroutineDispatchers,
    val revenueCat: RevenueCatClient,
    val kind: Int,
) {
    /** The products' offers; a store that is not set up gives a failure. */
    suspend fun queryProducts(productIds: List<String>): Result<List<ProductOffer>> = withContext(dispatchers.io) {
        try {
            fetchProductOffers(productIds)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}

/** Whether a purchase is a new subscription, over the stored user (binding 41). */
class IsANewSubscriptionUseCase(val userPreferences: UserPreferencesStore, val dispatchers: CoroutineDispatchers)

/** A subscription product to query. */
data class SubscriptionProduct(val productId: String)

/** The build the app runs as. */
typealias AppBuildInfo = DefaultApplicationProperties

val DefaultApplicationProperties.isDebuggable: Boolean get() = isDebug

/**
 * What the subscription view model reads through the component: the subscription product ids for
 * the build (over the application properties), or the restore of purchases (over RevenueCat and
 * the stored user).
 */
class ValueProvider private constructor(
    val buildInfo: Any?,
    val dispatchers: CoroutineDispatchers?,
    val revenueCat: RevenueCatClient?,
    val userPreferences: UserPreferencesStore?,
) {
    constructor(appProperties: AppProperties) : this(appProperties, null, null, null)

    constructor(dispatchers: CoroutineDispatchers, revenueCat: RevenueCatClient, userPreferences: UserPreferencesStore) :
        this(null, dispatchers, revenueCat, userPreferences)

    val debugSubscriptionIds: List<SubscriptionProduct> get() = subscriptionIds("test_")
    val releaseSubscriptionIds: List<SubscriptionProduct> get() = subscriptionIds("")

    private fun subscriptionIds(prefix: String): List<SubscriptionProduct> =
        PricingTier.entries.flatMap { tier ->
            BillingPeriod.entries.map { period -> SubscriptionProduct("${prefix}brarazo_${tier.identifier}_${period.identifier}") }
        }
}

/** Combines the subscription screen's eight inputs into its state (see PlanActionCoroutine). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SubscriptionStateCombiner(
    viewModel: SubscriptionViewModel,
    completion: Any?,
): suspend (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Any? = { plan, period, tier, plans, pricing, subPricing, spotlightPricing, showSpotlight ->
    PlanActionCoroutine(viewModel, null).invokeSuspend(
        plan as Plan?,
        period as BillingPeriod?,
        tier as PricingTier?,
        plans as List<SubscriptionPlan>?,
        pricing as PricingInfos?,
        subPricing as PricingState?,
        spotlightPricing as PricingState?,
        showSpotlight as Boolean,
    )
}

/** Loads the subscription plans from the store. */
@Suppress("UNUSED_PARAMETER")
fun LoadSubscriptionsTask(viewModel: SubscriptionViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.planListSync()
}

/** Loads the plans' pricing for each user the screen sees; a failed load is tried again on the next. */
@Suppress("UNUSED_PARAMETER")
fun ObserveUserTask(viewModel: SubscriptionViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.observeUserUseCase().collect {
        runCatching { viewModel.pricingRepository.refreshOfferings() }
    }
}

/** The subscription screen once its plans are loaded. */
typealias SubscriptionUiState = Content

// The plan square's parts: the tier and price of its plan, the tier's label, the price text and
// the click that selects the plan.
val PlanModel.type: PricingTier get() = subscriptionTier
val PlanModel.price: String get() = formattedPrice

object PlanLabels {
    fun nameRes(tier: PricingTier): Int = when (tier) {
        PricingTier.Explorer -> ai.brarazo.mobile.R.string.plan_explorer
        PricingTier.Pro -> ai.brarazo.mobile.R.string.plan_pro
        PricingTier.Artist -> ai.brarazo.mobile.R.string.plan_artist
    }
}

/** The plan's price in the given style and colour, in compiled form. */
object PriceText {
    @Suppress("UNUSED_PARAMETER")
    fun render(price: String, modifier: androidx.compose.ui.Modifier?, style: androidx.compose.ui.text.TextStyle, color: Long, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.composeCall {
            androidx.compose.material3.Text(price, modifier ?: androidx.compose.ui.Modifier, packedColor(color), style = style)
        }
    }
}

/** Hands the square's model to the click callback. */
class SquareClickHandler(private val model: PlanSquareModel, private val onSquareClick: Function1<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSquareClick as (Any?) -> Any?).invoke(model)
    }
}

fun MissingBranchException(code: Int) = UnsupportedOperation(code)

// The style screen's curated style (StoreCuratedStyleUseCase): the picked style suggestion becomes
// the video draft's curated style, which the generation request sends.
typealias StyleSuggestion = Suggestion
typealias fg7 = StyleSuggestion

/** Stores [suggestion]'s id as the video draft's curated style; nothing is stored while no draft is. */
suspend fun SubscriptionApi.submit(suggestion: StyleSuggestion) {
    settingsStore.loadSettings()?.let { settingsStore.saveSettings(it.copy(curatedStyle = suggestion.id)) }
}

/** submit in its compiled call form: Unit, or the suspension marker. */
@JvmName("submitCompiled")
fun SubscriptionApi.submit(suggestion: StyleSuggestion, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
    (suspend { submit(suggestion) }).startCoroutineUninterceptedOrReturn(continuation)

/**
 * Sets RevenueCat up as the app starts, on the server the settings name; the billing use cases and
 * the activity's listener read Purchases.sharedInstance afterwards.
 */
fun configurePurchases(application: android.app.Application, properties: AppProperties) {
    com.revenuecat.purchases.Purchases.proxyURL = java.net.URL(properties.revenueCatUrl)
    com.revenuecat.purchases.Purchases.configure(
        com.revenuecat.purchases.PurchasesConfiguration.Builder(application, properties.revenueCatApiKey).build()
    )
}
