/*
 * Builds a Basic credential from the app id and secret and sends it with the code to the token
 * call through safeApiCall. A successful response is copied into a StoredPinterestOauth,
 * serialized to JSON and written under PINTEREST_OAUTH_KEY in the DataStore. A failed call returns
 * a failed Result before any storage is touched.
 */
package unnamed

import ai.brarazo.mobile.core.network.dto.PinterestTokenResponse
import ai.brarazo.mobile.core.preferences.model.StoredPinterestOauth
import android.util.Base64
import androidx.datastore.preferences.core.edit
import kotlin.text.Charsets

/**
 * Exchanges a Pinterest authorization code for an access token and stores the resulting
 * Pinterest OAuth credentials in the preferences.
 */
class PinterestOauthLambda(
    private val repository: RefreshUserUseCase,
    private val authCode: String
) {
    suspend operator fun invoke(): Result<Unit> {
        val appProperties = repository.appProperties
        val id = appProperties.pinterestAppId
        val secret = appProperties.pinterestToken
        // Basic authorization value: base64 of "<id>:<secret>"
        val basic = JsonStrings.concat(id, ":", secret).toByteArray(Charsets.UTF_8)
        // NO_WRAP keeps the encoded value on a single line with no trailing newline, as a header
        // value needs.
        val base64 = Base64.encodeToString(basic, Base64.NO_WRAP)

        val result: Result<PinterestTokenResponse> = safeApiCall {
            repository.getPinterestAccessToken(authorization = base64, authorizationCode = authCode)
        }
        if (result.isFailure) {
            // The fallback Error is used only when the failure carries no exception.
            return Result.failure(
                result.exceptionOrNull() ?: Error("Failed to get Pinterest access token token")
            )
        }

        // Destructuring is positional, so the response's component order must match the
        // constructor parameter order on the next line.
        val (accessToken, refreshToken, responseType, tokenType, expiresIn, refreshTokenExpiresIn, scope) = result.getOrThrow()
        val pinterestOauth = StoredPinterestOauth(accessToken, refreshToken, responseType, tokenType, expiresIn, refreshTokenExpiresIn, scope)
        val preferences = repository.preferences
        AppLogger.debug("storePinterestOauth")
        val json = JsonAdapters.forClass(preferences.json, StoredPinterestOauth::class).toJson(pinterestOauth)
        // An exception thrown by edit propagates out of invoke instead of becoming a failed
        // Result.
        preferences.dataStore.edit { prefs -> prefs[UserPreferences.PINTEREST_OAUTH_KEY] = json }
        return Result.success(Unit)
    }
}
