package unnamed

import ai.brarazo.mobile.core.network.dto.AuthResultTokenResponse
import ai.brarazo.mobile.core.network.dto.LoginRequest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Signs in with email and password, or with a Google auth code: stores the tokens, loads the user
 * and identifies the session. The component builds it for the login and the settings screens, with
 * the same dependencies in two orders.
 */
class CredentialsLoginUseCase(
    val api: ApiService,
    val tokenStorage: UserPreferencesStore,
    val dispatchers: CoroutineDispatchers,
    val sessionStore: SearchUseCase,
    val errorMapper: ApiErrorParser,
    val userRepository: RefreshUserUseCase,
) {
    constructor(
        api: ApiService,
        dispatchers: CoroutineDispatchers,
        sessionStore: SearchUseCase,
        tokenStorage: UserPreferencesStore,
        errorMapper: ApiErrorParser,
        userRepository: RefreshUserUseCase,
    ) : this(api, tokenStorage, dispatchers, sessionStore, errorMapper, userRepository)

    val authApi: ApiService get() = api

    /** LoginFieldErrors, LoginError, UserLoadError or LoginSuccess. */
    suspend operator fun invoke(email: String, password: String): Any =
        CredentialsLoginSuspendLambda(this, email, password).invoke()
}

typealias GoogleLoginUseCase = CredentialsLoginUseCase

suspend fun ApiService.login(email: String, password: String): ResultWrapper<AuthResultTokenResponse> =
    login(LoginRequest(email, password))

/** Runs one API call; its ResultWrapper answer as a Result. */
object RequestExecutor {
    suspend fun <T> execute(block: suspend () -> ResultWrapper<T>): Result<T> = block().toResult()

    /** The same for a call in its compiled form (a suspend lambda taking only the continuation). */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(block: Any): Result<Any?> =
        (suspendCoroutineUninterceptedOrReturn<Any?> { c -> (block as (Any?) -> Any?)(c) } as ResultWrapper<Any?>).toResult()
}
