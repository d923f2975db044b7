package unnamed

import ai.brarazo.mobile.core.network.dto.UserResponse
import ai.brarazo.mobile.core.preferences.model.StoredUser
import ai.brarazo.mobile.core.preferences.model.StoredUserSubscription
import android.content.Context
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Reloads the current user from the API and keeps it in the session store. The component builds
 * it with its four dependencies, or empty with its fields assigned one by one.
 */
class RefreshUserUseCase() {
    lateinit var api: ApiService
    lateinit var sessionManager: SessionManager
    var userRepository: UserRepository? = null
    var dispatchers: AppDispatchers = AppDispatchers()
    var createPreferences: CreatePreferences? = null
    var featureFlagsProvider: FeatureFlagsProvider? = null
    var context: Context? = null
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null

    // The memory detail's presenter is built the same empty way: the memory, its state, settings and status sources.
    val observeMemory: Any? get() = first
    val stateSource: Any? get() = second
    val settingsSource: Any? get() = third
    val statusSource: Any? get() = fourth

    constructor(
        api: ApiService,
        sessionManager: SessionManager,
        userRepository: UserRepository,
        dispatchers: AppDispatchers,
    ) : this() {
        this.api = api
        this.sessionManager = sessionManager
        this.userRepository = userRepository
        this.dispatchers = dispatchers
    }

    /**
     * The current user; a loaded user is stored, with the subscription the backend holds for them,
     * before it is returned, and the user's feature toggles become the app's flags.
     */
    suspend fun refresh(): Result<UserResponse> = withContext(dispatchers.io) {
        api.getCurrentUser().toResult().onSuccess { response ->
            featureFlagsProvider?.flags?.update { LambdaDispatcher2(19, response)(it) as FeatureFlags }
        }.map { it.user }.onSuccess { user ->
            sessionManager.storeUser(user.toStoredUser())
            sessionManager.storeSubscription(user.toStoredSubscription())
        }
    }

    suspend fun getCurrentUser(): Result<UserResponse> = refresh()

    suspend fun execute(): Result<UserResponse> = refresh()

    suspend operator fun invoke(): Result<UserResponse> = refresh()

    companion object
}

fun UserResponse.toStoredUser(): StoredUser = StoredUser(
    distinctId = distinctId,
    email = email,
    name = name,
    credits = credits,
    hasPassword = hasPassword,
    username = username,
    firstName = firstName,
    lastName = lastName,
    links = links,
    profilePicture = profilePicture,
    bio = bio,
)

/** The subscription the backend holds for the user (its product id is the type), null when none. */
fun UserResponse.toStoredSubscription(): StoredUserSubscription? = subscriptionType?.let { productId ->
    StoredUserSubscription(
        providedByGoogle = paymentGateway == "google", isActive = subscriptionStatus == "active", type = productId,
        tierWithPeriod = subscriptionTier, purchaseToken = purchaseToken, expirationDate = expiryDate,
        freeTrialClaimed = freeTrialClaimed, productPlanIdentifier = null,
    )
}

/** Puts a memory's video back in the generation queue. */
suspend fun RefreshUserUseCase.requeue(memoryId: String): Result<ai.brarazo.mobile.core.network.dto.RequeueVideoResponse> =
    withContext(dispatchers.io) {
        api.requeueVideo(ai.brarazo.mobile.core.network.dto.RequeueVideoRequest(memoryId)).toResult()
    }
