/*
 * Assembles the app's networking in-process, without the dependency component: a base client, a
 * lazily built authorized client with base-URL, auth and logging interceptors and a token
 * authenticator, Moshi with the polymorphic featured-item adapter, and a Retrofit ApiService. Each
 * test gets a fresh BackendStandIn, which records every request as a line such as "GET
 * /api/auth/me Bearer <token>". signIn registers, verifies and logs in, then stores the tokens in
 * the client's own preferences so that later calls carry them. The tests check the bearer header,
 * a single refresh for concurrent expired calls, the anonymous explore call, the debug-only
 * base-URL override, multipart upload and video status polling.
 */
package unnamed

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.core.network.adapter.InstantAdapter
import ai.brarazo.mobile.core.network.adapter.UriJsonAdapter
import ai.brarazo.mobile.core.network.dto.GenerateVideoSceneData
import ai.brarazo.mobile.core.network.dto.LoginRequest
import ai.brarazo.mobile.core.network.dto.RegisterRequest
import ai.brarazo.mobile.core.network.dto.VerifyEmailRequest
import ai.brarazo.mobile.core.network.dto.explore.FeaturedItemResponse
import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.logging.HttpLoggingInterceptor
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientTest {
    /**
     * JUnit creates a new test instance per method, so every test starts with an empty backend on
     * a fresh port.
     */
    private val backend = BackendStandIn()

    @Before
    fun start() {
        backend.start()
    }

    @After
    fun stop() = backend.stop()

    /** The clients, Moshi and Retrofit as the component builds them (SwitchingProvider 1, 6, 7, 9, 12, 16, 25). */
    private inner class Client(apiBaseUrl: String = backend.baseUrl, isDebug: Boolean = true) {
        val context = RuntimeEnvironment.getApplication()
        // The loaded defaults are kept except for apiBaseUrl and isDebug, so one test can build a
        // debug client and a release client aimed at the same URL.
        val properties = DefaultApplicationProperties(DefaultApplicationProperties.load().apply {
            setProperty("apiBaseUrl", apiBaseUrl)
            setProperty("isDebug", isDebug.toString())
        })
        val moshi = Moshi.Builder().add(UriJsonAdapter).add(InstantAdapter)
            .add(PolymorphicJsonAdapterFactory.of(FeaturedItemResponse::class.java, "type")
                .withSubtype(FeaturedItemResponse.FeaturedMemoryResponse::class.java, "memory")
                .withSubtype(FeaturedItemResponse.FeaturedBlogResponse::class.java, "blog"))
            .build()
        // Each store file name carries a random UUID, so two clients never share stored tokens or
        // a base URL.
        val userPreferences = UserPreferencesStore(store("user"), moshi)
        val baseUrlPreferences = BaseUrlStore(store("base_url"))
        val baseClient = HttpClientBuilder()
            .connectTimeout(properties.networkTimeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(properties.networkTimeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(properties.networkTimeoutSeconds, TimeUnit.SECONDS)
            .cache(HttpCache(File(context.cacheDir, "cache_http")))
            .retryOnConnectionFailure(false)
            .build()
        // baseUrl() is read only once, when the lazy first runs, so a base URL stored after this
        // client's first call is not picked up.
        val authorizedClient: HttpClient by lazy {
            val builder = baseClient.newBuilder()
            // A release client never adds the interceptor, so its calls go to apiBaseUrl whatever
            // URL is stored.
            if (properties.isDebug && baseUrlPreferences.baseUrl().isNotEmpty()) {
                builder.addInterceptor(BaseUrlInterceptor(baseUrlPreferences))
            }
            builder.addInterceptor(AuthInterceptor(userPreferences))
                .addInterceptor(LoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .authenticator(TokenAuthenticator(userPreferences, TokenRefresher().also {
                    it.refreshTokenUseCase = RefreshTokenUseCase(0).also { useCase ->
                        useCase.api = api
                        useCase.preferences = userPreferences
                    }
                }))
                .build()
        }
        // ConfigurableBuilder(14) as SwitchingProvider 6 drives it; the authorized client is resolved on the first call.
        val api: ApiService = Retrofit.Builder()
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .callFactory { authorizedClient.newCall(it) }
            .addConverterFactory(JsonConverterFactory(moshi))
            .baseUrl(properties.apiBaseUrl)
            .build()
            .create(ApiService::class.java)

        // The factory is given a file under filesDir/datastore named after the store and a random
        // UUID.
        private fun store(name: String) =
            PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/$name-${UUID.randomUUID()}.preferences_pb") }

        /** Registers, verifies and logs in; stores the tokens as the login use case does. */
        suspend fun signIn(email: String = "ann@example.test"): String {
            api.register(RegisterRequest(email, "secret12", "secret12")).getOrThrow()
            // The verification token is read from the backend itself, so no mail is needed; !!
            // fails if the email was never registered.
            api.verifyEmail(VerifyEmailRequest(backend.verificationToken(email)!!)).getOrThrow()
            val tokens = api.login(LoginRequest(email, "secret12")).getOrThrow()
            userPreferences.storeAuthenticationToken(tokens.token)
            userPreferences.storeRefreshToken(tokens.refreshToken)
            return tokens.token
        }
    }

    @Test
    fun loginStoresTokensAndAnAuthorizedCallCarriesThem() = runBlocking {
        val client = Client()
        val token = client.signIn()
        assertEquals(token, client.userPreferences.authenticationTokenFlow().first())
        val me = client.api.getCurrentUser().getOrThrow()
        assertEquals("ann@example.test", me.user.email)
        // The last request line names the bearer token, which shows that the stored token was
        // attached to the call.
        assertEquals("GET /api/auth/me Bearer $token", backend.requests.last())
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheCallsRetried() = runBlocking {
        val client = Client()
        val oldToken = client.signIn()
        backend.expireAccessTokens()
        // The three calls run in parallel on the IO dispatcher, and each starts with the access
        // token that has just expired.
        val results = (1..3).map { async(Dispatchers.IO) { client.api.getCurrentUser() } }.awaitAll()
        assertTrue(results.toString() + backend.requests, results.all { it is ResultWrapper.Success })
        // Exactly one refresh request: the concurrent failures must share a single refresh rather
        // than each triggering their own.
        assertEquals(1, backend.requests.count { it.startsWith("POST /api/auth/refresh") })
        val newToken = client.userPreferences.authenticationTokenFlow().first()
        assertNotEquals(oldToken, newToken)
        // All three calls are retried and recorded with the new token.
        assertEquals(3, backend.requests.count { it == "GET /api/auth/me Bearer $newToken" })
    }

    @Test
    fun aCallMarkedRequiresAuthFalseCarriesNoToken() = runBlocking {
        val client = Client()
        client.signIn()
        val page = client.api.explore(1, 5).getOrThrow()
        assertEquals(5, page.items.size)
        // A "-" in place of a token shows that the explore call went out without an Authorization
        // header.
        assertEquals("GET /api/explore -", backend.requests.last())
    }

    @Test
    fun theBaseUrlOverrideIsHonouredInADebugBuildOnly() = runBlocking {
        // Both clients are built with this as apiBaseUrl, and the test expects no call made to it
        // to reach the backend.
        val nowhere = "http://127.0.0.1:9/"
        val debug = Client(apiBaseUrl = nowhere, isDebug = true)
        debug.baseUrlPreferences.setBaseUrl(backend.baseUrl)
        assertTrue(debug.api.explore(1, 5) is ResultWrapper.Success)
        val seen = backend.requests.size

        val release = Client(apiBaseUrl = nowhere, isDebug = false)
        release.baseUrlPreferences.setBaseUrl(backend.baseUrl)
        assertTrue(release.api.explore(1, 5) is ResultWrapper.Failure)
        // The release call fails without reaching the backend, so the recorded request count is
        // unchanged.
        assertEquals(seen, backend.requests.size)
    }

    @Test
    fun aPickedFileIsUploadedAsAMultipartPart() = runBlocking {
        val client = Client()
        client.signIn()
        val file = File(client.context.cacheDir, "picked.jpg").apply { writeText("picture bytes") }
        // The part is built from a file URI through the content resolver, as a picked file would
        // be.
        val part = UriUtils.toMediaPart(client.context.contentResolver, android.net.Uri.fromFile(file))
        assertEquals("A calm landscape at sunset", client.api.autofillFromImage(part, null).getOrThrow().idea)
        val body = String(backend.lastRequestBody)
        // The multipart body must name the part "media", keep the original file name and carry the
        // file's bytes.
        assertTrue(body.contains("name=\"media\"; filename=\"picked.jpg\"") && body.contains("picture bytes"))
    }

    @Test
    fun aGeneratedVideoAdvancesAsItIsPolled() = runBlocking {
        val client = Client()
        client.signIn()
        val scenes = mapOf("0" to GenerateVideoSceneData(subject = "a fox in the snow"))
        val memoryId = client.api.generateVideo(scenes, null, null, emptyMap()).getOrThrow().memoryId!!
        // Three successive reads of the same memory: the backend is expected to report pending,
        // pending, then done.
        val polls = (1..3).map { client.api.getMemory(memoryId).getOrThrow().memory!! }
        assertEquals(listOf("pending", "pending", "done"), polls.map { it.status })
        assertEquals("a fox in the snow", polls.last().settingsUsed.promptSubject)
        // The finished media URL is fetched with a plain OkHttpClient, outside the auth stack, and
        // must answer 200.
        assertEquals(200, okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(polls.last().mediaUrl!!).build()).execute().code)
        // Once done, the memory is expected to be the only entry in the user's video list.
        assertEquals(listOf(memoryId), client.api.getUserVideos(1, 20, "").getOrThrow().items.map { it.memoryId })
    }
}
