/*
 * Submits a non-null token through the user's token service; a null token returns success without
 * that call.
 */
package unnamed

class TokenFetchCoroutine(
    private val token: String?,
    private val user: UserMetadata,
) {

    suspend fun run(): Result<Unit> {
        return if (token != null) {
            (user.tokenService as StoreIdeaDescriptionUseCaseImpl).submitToken(token, null)
        } else {
            Result.success(Unit)
        }
    }

}
