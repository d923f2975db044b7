package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The signed-in user as stored, null when signed out; emits on every change. */
open class ObserveUserUseCase(private val userPreferencesStore: UserPreferencesStore) {
    operator fun invoke(): Flow<StoredUser?> = userPreferencesStore.userFlow()

    fun observe(): Flow<StoredUser?> = invoke()
}

typealias DefaultObserveUserUseCase = ObserveUserUseCase
typealias ObserveUserUseCaseImpl = ObserveUserUseCase
typealias ObserveUser = ObserveUserUseCase

/** The stored subscription as the screens see it; null when there is none or it is a credits product. */
open class ObserveSubscriptionUseCase(private val userPreferencesStore: UserPreferencesStore) {
    operator fun invoke(): Flow<Any?> =
        userPreferencesStore.subscriptionFlow().map { stored -> invokeCompiled(StoredSubscriptionMapper(3, null), stored, null) }

    fun observe(): Flow<Any?> = invoke()

    fun subscriptionFlow(): Flow<UserSubscription?> = invoke().map { it as UserSubscription? }
}

/** The signed-in user's credits; 0 when signed out. */
open class ObserveCreditsUseCase(private val observeUserUseCase: ObserveUserUseCase) {
    operator fun invoke(): Flow<Int> = observeUserUseCase().map { it?.credits ?: 0 }

    fun observe(): Flow<Int> = invoke()
}
