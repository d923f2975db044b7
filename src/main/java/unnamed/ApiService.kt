/*
 * Declares the app's HTTP API for Retrofit: each suspend function maps to one endpoint, and
 * Retrofit builds the request from its annotations and parses the reply into a ResultWrapper
 * around the response type, which Retrofit cannot produce without a matching adapter or converter.
 * The calls cover login, registration, token refresh and the email and password flows, profile
 * edits, media and preview-frame uploads, several versioned video-generation variants, and paged
 * feeds. Calls flagged with the Requires-Auth header are the ones made without a signed-in user.
 * The interface holds no state of its own.
 */
package unnamed

import ai.brarazo.mobile.core.network.dto.AuthResultTokenResponse
import ai.brarazo.mobile.core.network.dto.AutofillFromImageResponse
import ai.brarazo.mobile.core.network.dto.CreateVideoFeedbackRequest
import ai.brarazo.mobile.core.network.dto.CuratedPromptsResponse
import ai.brarazo.mobile.core.network.dto.CurrentUserResponse
import ai.brarazo.mobile.core.network.dto.DeleteAccountRequest
import ai.brarazo.mobile.core.network.dto.ForgotPasswordRequest
import ai.brarazo.mobile.core.network.dto.GenerateVideoSceneData
import ai.brarazo.mobile.core.network.dto.GeneratedMotionResponse
import ai.brarazo.mobile.core.network.dto.GeneratedVideoResponse
import ai.brarazo.mobile.core.network.dto.ImageLabMediaResponse
import ai.brarazo.mobile.core.network.dto.LoginGoogleRequest
import ai.brarazo.mobile.core.network.dto.LoginRequest
import ai.brarazo.mobile.core.network.dto.MemoryResponse
import ai.brarazo.mobile.core.network.dto.PageResponse
import ai.brarazo.mobile.core.network.dto.PollForPreviewFramesResponse
import ai.brarazo.mobile.core.network.dto.PreviewFramesResponse
import ai.brarazo.mobile.core.network.dto.ProfilePictureResponse
import ai.brarazo.mobile.core.network.dto.PushTokenRequest
import ai.brarazo.mobile.core.network.dto.PushTokenResponse
import ai.brarazo.mobile.core.network.dto.RefreshTokenRequest
import ai.brarazo.mobile.core.network.dto.RegisterRequest
import ai.brarazo.mobile.core.network.dto.RequeueVideoRequest
import ai.brarazo.mobile.core.network.dto.RequeueVideoResponse
import ai.brarazo.mobile.core.network.dto.SaveImageLabMediaResponse
import ai.brarazo.mobile.core.network.dto.UpdateBioRequest
import ai.brarazo.mobile.core.network.dto.UpdatePasswordRequest
import ai.brarazo.mobile.core.network.dto.UpdateProfileLinksRequest
import ai.brarazo.mobile.core.network.dto.UpdateUsernameRequest
import ai.brarazo.mobile.core.network.dto.UpscaleVideoRequest
import ai.brarazo.mobile.core.network.dto.UpscaleVideoResponse
import ai.brarazo.mobile.core.network.dto.UserLibraryMediaResponse
import ai.brarazo.mobile.core.network.dto.UserVideoResponse
import ai.brarazo.mobile.core.network.dto.VerifyEmailRequest
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * Sent as an ordinary request header with the literal value false; it marks this call as one
     * made without a signed-in user, like the login, register, refresh and password-reset calls
     * that carry it.
     */
    @Headers("Requires-Auth: false")
    @POST("/api/auth/email/verify")
    suspend fun verifyEmail(
        @Body body: VerifyEmailRequest
    ): ResultWrapper<AuthResultTokenResponse>

    @POST("/api/requeue_video")
    suspend fun requeueVideo(@Body requeueVideoRequest: RequeueVideoRequest): ResultWrapper<RequeueVideoResponse>

    @Multipart
    @POST("/api/transform/v1/generate_video")
    suspend fun generateVideoV1(
        @Part("scenes") scenes: Map<String, GenerateVideoSceneData>,
        @PartMap videoSettings: Map<String, @JvmSuppressWildcards RequestBody>,
    ): ResultWrapper<GeneratedVideoResponse>

    /**
     * Public feed that needs no token; paging uses page and page_size, while getUserVideos sends
     * per_page instead.
     */
    @Headers("Requires-Auth: false")
    @GET("/api/explore")
    suspend fun explore(
        @Query("page")
        page: Int,
        @Query("page_size")
        pageSize: Int
    ): ResultWrapper<PageResponse<ExploreItem>>

    /**
     * Retrofit URL-encodes the id into the path segment, so characters such as spaces are escaped.
     */
    @GET("/api/get_memory/{id}")
    suspend fun getMemory(@Path("id") id: String): ResultWrapper<MemoryResponse>

    @Multipart
    @POST("/api/v1/media/process_media")
    suspend fun processMedia(
        @PartMap generationSettings: Map<String, @JvmSuppressWildcards RequestBody>
    ): ResultWrapper<ImageLabMediaResponse>

    @GET("/api/v2/curated_prompts")
    suspend fun getCuratedPrompts(
        @Query("videoType") videoType: String
    ): ResultWrapper<CuratedPromptsResponse>

    @Multipart
    @POST("/api/generate_video")
    suspend fun generateVideo(
        @Part("scenes") scenes: Map<String, GenerateVideoSceneData>,
        @Part audio: MediaPart?,
        @Part userProvidedStartingFrame: MediaPart?,
        @PartMap previewSettings: Map<String, @JvmSuppressWildcards RequestBody>,
    ): ResultWrapper<GeneratedVideoResponse>

    @Headers("Requires-Auth: false")
    @POST("/api/auth/register")
    suspend fun register(
        @Body body: RegisterRequest
    ): ResultWrapper<Unit>

    @Headers("Requires-Auth: false")
    @POST("/api/auth/email/resend")
    suspend fun resendVerifyEmail(
        @Body body: VerifyEmailRequest
    ): ResultWrapper<Unit>

    @PUT("/api/auth/myaccount/password/current")
    suspend fun updatePassword(
        @Body updatePasswordRequest: UpdatePasswordRequest
    ): ResultWrapper<Unit>

    @POST("/api/auth/logout")
    suspend fun logout(): ResultWrapper<Unit>

    /**
     * All three query values are always sent; an empty query string still goes out as q=.
     */
    @GET("/api/get_videos_for_user")
    suspend fun getUserVideos(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("q") query: String,
    ): ResultWrapper<PageResponse<UserVideoResponse>>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root; the slashed and unslashed paths here reach the same address only when
     * the base URL has no path.
     */
    @Multipart
    @POST("api/motion/v3/generate_video")
    suspend fun generateMotionVideoV3(
        @Part("scenes") scenes: Map<String, GenerateVideoSceneData>,
        @PartMap videoSettings: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part userProvidedStartingFrame: MediaPart?,
        @Part audio: MediaPart?
    ): ResultWrapper<GeneratedMotionResponse>

    @GET("/api/auth/me")
    suspend fun getCurrentUser(): ResultWrapper<CurrentUserResponse>

    /**
     * The video part is non-null here, whereas getPreviewFrames accepts a null media part and then
     * omits it.
     */
    @Multipart
    @POST("api/transform/v2/get_preview_frames")
    suspend fun getTransformPreviewFrames(
        @Part userProvidedVideoFile: MediaPart,
        @PartMap previewsSettings: Map<String, @JvmSuppressWildcards RequestBody>,
    ): ResultWrapper<PreviewFramesResponse>

    @PUT("/api/v1/profile/bio")
    suspend fun updateBio(@Body bioRequest: UpdateBioRequest): ResultWrapper<Unit>

    @POST("/api/store_user_push_token")
    suspend fun storePushToken(@Body pushTokenRequest: PushTokenRequest): ResultWrapper<PushTokenResponse>

    @POST("/api/upscale_video")
    suspend fun upscaleVideo(@Body upscaleVideoRequest: UpscaleVideoRequest): ResultWrapper<UpscaleVideoResponse>

    /**
     * Exchanges a Google sign-in result for the app's own tokens, so it too runs without an
     * existing session.
     */
    @Headers("Requires-Auth: false")
    @POST("/api/auth/google/callback-mobile")
    suspend fun loginGoogle(
        @Body body: LoginGoogleRequest
    ): ResultWrapper<AuthResultTokenResponse>

    @POST("/api/auth/myaccount/delete")
    suspend fun deleteAccount(@Body deleteAccountRequest: DeleteAccountRequest): ResultWrapper<Unit>

    @Multipart
    @PUT("/api/v1/profile/picture")
    suspend fun updateProfilePicture(
        @Part media: MediaPart?,
    ): ResultWrapper<ProfilePictureResponse>

    @Multipart
    @POST("/api/get_preview_frames")
    suspend fun getPreviewFrames(
        @Part media: MediaPart?,
        @PartMap previewSettings: Map<String, @JvmSuppressWildcards RequestBody>
    ): ResultWrapper<PreviewFramesResponse>

    @DELETE("/api/delete_video/{video_id}")
    suspend fun deleteVideo(@Path("video_id") videoId: String): ResultWrapper<Unit>

    /**
     * Cursor-paged rather than page-numbered; a null nextCursor or tags is left out of the URL
     * entirely.
     */
    @GET("/api/v1/media/my_media")
    suspend fun getMyMedia(
        @Query("per_page") perPage: Int,
        @Query("nextCursor") nextCursor: String?,
        @Query("tags") tags: String?
    ): ResultWrapper<UserLibraryMediaResponse>

    @Headers("Requires-Auth: false")
    @POST("/api/auth/password/forgot")
    suspend fun forgotPassword(
        @Body body: ForgotPasswordRequest
    ): ResultWrapper<Unit>

    @Multipart
    @POST("api/transform/v2/generate_video")
    suspend fun generateTransformVideoV2(
        @Part("scenes") scenes: Map<String, GenerateVideoSceneData>,
        @PartMap videoSettings: Map<String, @JvmSuppressWildcards RequestBody>,
    ): ResultWrapper<GeneratedVideoResponse>

    @Multipart
    @POST("api/motion/v2/generate_video")
    suspend fun generateMotionVideoV2(
        @Part("scenes") scenes: Map<String, GenerateVideoSceneData>,
        @PartMap videoSettings: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part userProvidedStartingFrame: MediaPart?,
    ): ResultWrapper<GeneratedMotionResponse>

    /**
     * Combines a path id, encoded into the URL, with a JSON body.
     */
    @POST("/api/create_video_feedback/{video_id}")
    suspend fun createVideoFeedback(
        @Path("video_id") videoId: String,
        @Body createVideoFeedbackRequest: CreateVideoFeedbackRequest
    ): ResultWrapper<Unit>

    /**
     * Both image parts are optional and dropped from the form when null.
     */
    @Multipart
    @POST("/api/interrogate_gpt_vision_for_motion_v3")
    suspend fun autofillFromImage(
        @Part media: MediaPart?,
        @Part subject: MediaPart?
    ): ResultWrapper<AutofillFromImageResponse>

    /**
     * Flagged as not needing auth, so this call can go out while the session's access token is
     * missing or rejected.
     */
    @Headers("Requires-Auth: false")
    @POST("/api/auth/refresh")
    suspend fun refreshToken(
        @Body body: RefreshTokenRequest
    ): ResultWrapper<AuthResultTokenResponse>

    /**
     * Takes the memory id as a query value, not as a path segment as getMemory does.
     */
    @GET("/api/poll_for_preview_frames")
    suspend fun pollPreviewFrames(
        @Query("memory_id") memoryId: String
    ): ResultWrapper<PollForPreviewFramesResponse>

    /**
     * Same path as getCurrentUser but with PUT; the reply is the updated user rather than an empty
     * body.
     */
    @PUT("/api/auth/me")
    suspend fun updateUsername(
        @Body usernameRequest: UpdateUsernameRequest
    ): ResultWrapper<CurrentUserResponse>

    @PUT("/api/v1/profile/links")
    suspend fun updateProfileLinks(
        @Body profileLinksRequest: UpdateProfileLinksRequest
    ): ResultWrapper<Unit>

    @Multipart
    @POST("/api/v1/media/save_media")
    suspend fun saveMedia(
        @Part imageSettings: MediaPart?,
    ): ResultWrapper<SaveImageLabMediaResponse>

    @Headers("Requires-Auth: false")
    @POST("/api/auth/login")
    suspend fun login(
        @Body body: LoginRequest
    ): ResultWrapper<AuthResultTokenResponse>

}
