package unnamed

/**
 * The account calls over ApiService (account deletion, password recovery, verification), which
 * runApiRequest runs on api. kind tells the component's three uses apart.
 */
class AuthRepository(
    @JvmField val api: ApiService,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val kind: Int,
)
