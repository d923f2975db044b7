package unnamed

import ai.brarazo.mobile.core.network.dto.PinterestBoardsResponse
import ai.brarazo.mobile.core.network.dto.PinterestPinsResponse
import ai.brarazo.mobile.core.network.dto.PinterestTokenResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit endpoints of the service on secondaryApiBaseUrl: the Pinterest OAuth code exchange, the
 * user's boards and pins. Each call carries its own Authorization header (the client adds none).
 */
interface SecondaryApiService {

    @FormUrlEncoded
    @POST("v5/oauth/token")
    suspend fun exchangeAuthorizationCode(
        @Header("Authorization") authorization: String,
        @Field("grant_type") grantType: String,
        @Field("code") code: String,
        @Field("redirect_uri") redirectUri: String,
    ): ResultWrapper<PinterestTokenResponse>

    @GET("v5/boards")
    suspend fun getBoards(@Header("Authorization") authorization: String): ResultWrapper<PinterestBoardsResponse>

    /** A null bookmark asks for the first page. */
    @GET("v5/pins")
    suspend fun getMedia(
        @Header("Authorization") authorization: String,
        @Query("bookmark") bookmark: String?,
    ): ResultWrapper<PinterestPinsResponse>
}
