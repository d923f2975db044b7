package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import kotlinx.coroutines.CoroutineScope

// Names the built view models use for types and compiled lambdas that stand elsewhere under other
// names, joined here.

// EditorViewModel: the outcome of the last generation start, the settings a start takes, and the
// store its draft is read from and removed through (its first part is the component's
// createChatRepository, the purchase tokens' sync).
typealias TaskSuccess<T> = ResultWrapper.Success<T>
typealias TaskFailure = ResultWrapper.Failure
typealias ModelType = StyleSuggestion
typealias VideoDraftUseCase = DataStoreRepository

/** The stored settings and the last start to the create entry's state (kind 1). */
@Suppress("UNUSED_PARAMETER")
fun CombineStateLambda(arity: Int, kind: Int, completion: Any?): suspend (Any?, Any?) -> Any? = { settings, status ->
    MainActivityCreateState(status is TaskSuccess<*>, status is TaskFailure, settings as StoredVideoSettings?)
}

/** Removes the stored draft through the view model's draft store. */
@Suppress("UNUSED_PARAMETER")
fun RemoveDraftLambda(viewModel: EditorViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    clearVideoSettings(viewModel.getGeneratedVideoSettingsUseCase)
}

/**
 * The last start's outcome under the name the function-reference adapters read it by; consuming the
 * create snackbar clears it, and deleteDraft is removeDraft.
 */
val EditorViewModel.selectedImage: kotlinx.coroutines.flow.MutableStateFlow<Any?> get() = _state

fun EditorViewModel.consumeCreateSnackbar() {
    _state.value = null
}

fun EditorViewModel.deleteDraft() = removeDraft()

// CreditsViewModel: the subscription it shows (the component passes createAnalytics(), the same
// ObserveSubscriptionUseCase over the session store), its state, and the billing requests holder.
typealias SubscriptionUseCase = ObserveSubscriptionUseCase

/** The credits screen: not yet loaded, or its credits, packs, selected pack, subscription, loading, error and flags. */
sealed class CreditsState {
    object Initial : CreditsState()

    data class Ready(
        val credits: Any?,
        val packs: List<CreditsPack>,
        val selectedPack: CreditsPack?,
        val subscription: Any?,
        val isLoading: Boolean,
        val errorMessage: String?,
        val flags: Any?,
    ) : CreditsState()
}

/** The billing requests the screens share (binding 49): the products to buy, which MainActivity buys. */
class BillingRequests {
    val productIds = kotlinx.coroutines.flow.MutableSharedFlow<String>(extraBufferCapacity = 1)

    fun request(productId: String): Boolean = productIds.tryEmit(productId)
}

typealias BillingEventHolder = BillingRequests

/** The activity the view models call back into; MainActivity clears it when it is destroyed. */
class CurrentActivityProvider {
    var target: android.app.Activity? = null

    fun <R> withActivity(block: (android.app.Activity) -> R): R = block(checkNotNull(target) { "No current activity" })

    fun check(query: (android.app.Activity) -> Any?): Any? = withActivity(query)
}

/** The queries run against the current activity, by kind: 1 tells whether some activity resolves [intent]. */
class IntentQuery(val intent: android.content.Intent, val kind: Int) : (android.app.Activity) -> Any? {
    override fun invoke(activity: android.app.Activity): Any? = when (kind) {
        1 -> intent.resolveActivity(activity.packageManager) != null
        else -> throw IllegalArgumentException("kind $kind")
    }
}

// MemoryDetailViewModel: its arguments, its state's read-only type, the lazily built cache
// download (LazyHandle.of), and the watermarked-video download's task states, which are TaskState's.
typealias SavedStateArgs = androidx.lifecycle.SavedStateHandle
typealias ReadOnlyState = kotlinx.coroutines.flow.StateFlow<Any?>
typealias LazyProvider = dagger.Lazy<Any>
typealias FlowSource = kotlinx.coroutines.flow.Flow<Any?>

object DownloadInProgress {
    val INSTANCE: TaskState = TaskState.Loading
}

object DownloadCompleted {
    val INSTANCE: TaskState = TaskState.Success
}

fun DownloadError(message: String?): TaskState = TaskState.Error(message)

/** The error a screen shows: the failed task state. */
typealias UiError = TaskState.Error

// MainActivityViewModel, SettingsViewModel and SubscriptionViewModel take their
// observeSubscriptionUseCase by this name.
typealias UseCase = ObserveSubscriptionUseCase

/** The upsell's pending continuation, shared by the main and upsell view models (18, 40); the upsell request stores it. */
class UpsellContinuation {
    var callback: (() -> Unit)? = null
}

typealias SubscriptionUpsellCallbackStorage = UpsellContinuation

// DescribeIdeaViewModel's use cases, as the component builds them (provider 4): the profile store,
// the session repository and the two suggestion holders (variant 1 observes, variant 0 loads the
// curated list).
typealias StoreIdeaDescriptionUseCase = PreferencesRepository
typealias StoreIdeaDescriptionUseCaseImpl = PreferencesRepository
typealias GetPromptFromImageUseCase = VideoTransformRepository
typealias ObserveIdeaSuggestionUseCase = RepositoryHolder
typealias GetCuratedSuggestionsUseCase = RepositoryHolder
// The holders get their repository from the component binding cast to AccountRepository.
typealias SuggestionsRepository = AccountRepository

// MemoryPreviewViewModel's use cases, as provider 45 builds them.
typealias GetPreviewFramesUseCase = PreviewFramePoller
typealias MemoriesStatusPollingUseCase = MemoriesPollingManager
typealias CreateUserVideoUseCase = VideoGenerator

// SubscriptionViewModel: its running job, and the purchase status it starts at.
typealias JobHandle = kotlinx.coroutines.Job

/** Where a purchase stands; the view model starts at NONE. */
enum class PurchaseStatus {
    NONE,
}

/** The subscription observer SubscriptionViewModel takes (provider 41 passes createAnalytics()). */
typealias BlockHolder = ObserveSubscriptionUseCase
