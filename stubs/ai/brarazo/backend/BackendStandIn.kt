// Stands in for the app's backend API (the service ApiService talks to): a small HTTP server on
// localhost that keeps its state in memory. Generation is not rendered: a finished memory points
// at a small placeholder file that this server serves. It also stands in for Pinterest's sign-in
// service (its sign-in page and code exchange) and API (boards and pins), which are not rebuilt.
package ai.brarazo.backend

import ai.brarazo.mobile.core.network.dto.AuthResultTokenResponse
import ai.brarazo.mobile.core.network.dto.AutofillFromImageResponse
import ai.brarazo.mobile.core.network.dto.CreateVideoFeedbackRequest
import ai.brarazo.mobile.core.network.dto.CreditsResponse
import ai.brarazo.mobile.core.network.dto.CuratedPromptsResponse
import ai.brarazo.mobile.core.network.dto.CurrentUserResponse
import ai.brarazo.mobile.core.network.dto.DeleteAccountRequest
import ai.brarazo.mobile.core.network.dto.FeatureTogglesResponse
import ai.brarazo.mobile.core.network.dto.FeaturedStyleResponse
import ai.brarazo.mobile.core.network.dto.FeaturedSubjectResponse
import ai.brarazo.mobile.core.network.dto.ForgotPasswordRequest
import ai.brarazo.mobile.core.network.dto.GeneralStyleResponse
import ai.brarazo.mobile.core.network.dto.GeneratedMotionResponse
import ai.brarazo.mobile.core.network.dto.GeneratedVideoResponse
import ai.brarazo.mobile.core.network.dto.ImageLabMediaObject
import ai.brarazo.mobile.core.network.dto.ImageLabMediaResponse
import ai.brarazo.mobile.core.network.dto.LoginGoogleRequest
import ai.brarazo.mobile.core.network.dto.LoginRequest
import ai.brarazo.mobile.core.network.dto.MemoryBodyResponse
import ai.brarazo.mobile.core.network.dto.MemoryResponse
import ai.brarazo.mobile.core.network.dto.MediaDto
import ai.brarazo.mobile.core.network.dto.PageResponse
import ai.brarazo.mobile.core.network.dto.PinterestBoardsResponse
import ai.brarazo.mobile.core.network.dto.PinterestPinsResponse
import ai.brarazo.mobile.core.network.dto.PinterestTokenResponse
import ai.brarazo.mobile.core.network.dto.PollForPreviewFramesResponse
import ai.brarazo.mobile.core.network.dto.PreviewFramesResponse
import ai.brarazo.mobile.core.network.dto.ProfilePictureResponse
import ai.brarazo.mobile.core.network.dto.PushTokenRequest
import ai.brarazo.mobile.core.network.dto.PushTokenResponse
import ai.brarazo.mobile.core.network.dto.RatingResponse
import ai.brarazo.mobile.core.network.dto.RefreshTokenRequest
import ai.brarazo.mobile.core.network.dto.RegisterRequest
import ai.brarazo.mobile.core.network.dto.RequeueVideoRequest
import ai.brarazo.mobile.core.network.dto.RequeueVideoResponse
import ai.brarazo.mobile.core.network.dto.SaveImageLabMediaResponse
import ai.brarazo.mobile.core.network.dto.SettingsUsedResponse
import ai.brarazo.mobile.core.network.dto.TagDto
import ai.brarazo.mobile.core.network.dto.UpdateBioRequest
import ai.brarazo.mobile.core.network.dto.UpdatePasswordRequest
import ai.brarazo.mobile.core.network.dto.UpdateProfileLinksRequest
import ai.brarazo.mobile.core.network.dto.UpdateUsernameRequest
import ai.brarazo.mobile.core.network.dto.UpscaleVideoRequest
import ai.brarazo.mobile.core.network.dto.UpscaleVideoResponse
import ai.brarazo.mobile.core.network.dto.UserLibraryMediaResponse
import ai.brarazo.mobile.core.network.dto.UserResponse
import ai.brarazo.mobile.core.network.dto.UserVideoResponse
import ai.brarazo.mobile.core.network.dto.VerifyEmailRequest
import ai.brarazo.mobile.core.network.dto.VideoVersionResponse
import ai.brarazo.mobile.core.network.dto.explore.FeaturedItemResponse.FeaturedBlogResponse
import ai.brarazo.mobile.core.network.dto.explore.FeaturedItemResponse.FeaturedMemoryResponse
import ai.brarazo.mobile.core.network.dto.explore.FeaturedItemUserResponse
import ai.brarazo.mobile.core.network.dto.explore.FeaturedMemoryBodyResponse
import ai.brarazo.mobile.core.preferences.model.LinksResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.lang.reflect.Type
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

/**
 * The backend stand-in. start() binds 127.0.0.1 on the given port (0 picks a free one); baseUrl
 * is then the address to give the app as its apiBaseUrl.
 */
class BackendStandIn(private val port: Int = 0) {
    class Account(
        val id: String,
        var email: String,
        var password: String,
        var verified: Boolean = false,
        var username: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var bio: String? = null,
        var links: LinksResponse? = null,
        var picture: String? = null,
        var credits: Int = 100,
        var pushToken: String? = null,
        var hasPassword: Boolean = true,
        var featureToggles: FeatureTogglesResponse =
            FeatureTogglesResponse(enableMotionV3 = true, enableBrarazoV2 = true, enableDeprecatedPurchases = false, enableK2PlansMobile = true),
        /** The store product of the account's active subscription, none unless a test sets one (as a verified purchase would). */
        var subscription: String? = null,
    )

    class Memory(
        val id: String,
        val ownerId: String,
        val videoType: String,
        val subject: String?,
        val style: String?,
        val createdAt: String = Instant.now().toString(),
        var polls: Int = 0,
        var upscalePolls: Int = -1,
        var rating: RatingResponse? = null,
        var upscaleScale: Int = 0,
        /** The audio the generation was asked with: the uploaded file's part name, or the featured song's id. */
        var audio: String? = null,
        /** The aspect ratio ("w:h") and the length in seconds the generation was asked with. */
        var aspectRatio: String = "1:1",
        var duration: Float = 6f,
    )

    private class Session(val accountId: String, var expiresAt: Long)

    private val moshi = Moshi.Builder().build()
    private lateinit var server: HttpServer
    val accounts = ConcurrentHashMap<String, Account>()
    val memories = ConcurrentHashMap<String, Memory>()
    private val accessTokens = ConcurrentHashMap<String, Session>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val verificationTokens = ConcurrentHashMap<String, String>()
    /** Requests seen, as "METHOD path Authorization-header", newest last. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    /** The body of the last request, as received. */
    @Volatile var lastRequestBody: ByteArray = ByteArray(0)
    /** Seconds an access token lives. */
    var tokenSeconds: Long = 3600
    /** Polls a memory takes to finish. */
    var pollsToFinish: Int = 3

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): BackendStandIn {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                reply(exchange, 500, mapOf("message" to e.toString()))
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** Ends every session's access token now, as if its lifetime were over. */
    fun expireAccessTokens() = accessTokens.values.forEach { it.expiresAt = 0 }

    fun verificationToken(email: String): String? =
        verificationTokens.entries.firstOrNull { accounts[it.value]?.email == email }?.key

    // ---- HTTP plumbing

    private class Call(val exchange: HttpExchange, val body: ByteArray, val query: Map<String, String>) {
        val method: String get() = exchange.requestMethod
        val path: String get() = exchange.requestURI.path
    }

    private class Reply(val status: Int, val value: Any?, val type: Type? = null)

    private fun <T> read(call: Call, type: Class<T>): T =
        moshi.adapter(type).fromJson(String(call.body)) ?: throw IllegalArgumentException("Empty body")

    private fun reply(exchange: HttpExchange, status: Int, value: Any?, type: Type? = null) {
        val json = when (value) {
            null -> "{}"
            is ByteArray -> null
            else -> moshi.adapter<Any>(type ?: if (value is Map<*, *>) Map::class.java else value.javaClass).toJson(value)
        }
        val bytes = (value as? ByteArray) ?: json!!.toByteArray()
        exchange.responseHeaders.add("Content-Type", if (value is ByteArray) contentType(exchange.requestURI.path) else "application/json")
        if (status == 401) exchange.responseHeaders.add("WWW-Authenticate", "Bearer")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun contentType(path: String) = if (path.endsWith(".mp4")) "video/mp4" else "image/png"

    private fun error(status: Int, code: String, message: String) =
        Reply(status, mapOf("errors" to listOf(mapOf("code" to code, "message" to message)), "message" to message))

    private fun handle(exchange: HttpExchange) {
        val body = exchange.requestBody.use { it.readBytes() }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val call = Call(exchange, body, query)
        lastRequestBody = body
        requests.add("${call.method} ${call.path} ${exchange.requestHeaders.getFirst("Authorization") ?: "-"}")
        val result = route(call)
        reply(exchange, result.status, result.value, result.type)
    }

    private fun account(call: Call): Account? {
        val token = call.exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") ?: return null
        val session = accessTokens[token] ?: return null
        if (session.expiresAt < System.currentTimeMillis()) return null
        return accounts[session.accountId]
    }

    private fun route(call: Call): Reply {
        val p = call.path
        val m = call.method
        if (p.startsWith("/media/")) return Reply(200, placeholder(p))
        when {
            m == "POST" && p == "/api/auth/register" -> return register(read(call, RegisterRequest::class.java))
            m == "POST" && p == "/api/auth/email/verify" -> return verify(read(call, VerifyEmailRequest::class.java))
            m == "POST" && p == "/api/auth/email/resend" -> return resend(read(call, VerifyEmailRequest::class.java))
            m == "POST" && p == "/api/auth/login" -> return login(read(call, LoginRequest::class.java))
            m == "POST" && p == "/api/auth/refresh" -> return refresh(read(call, RefreshTokenRequest::class.java))
            m == "POST" && p == "/api/auth/password/forgot" -> {
                println("Password reset asked for ${read(call, ForgotPasswordRequest::class.java).email}")
                return Reply(200, null)
            }
            m == "POST" && p == "/api/auth/google/callback-mobile" -> return googleLogin(read(call, LoginGoogleRequest::class.java))
            // The secondary service (secondaryApiBaseUrl): Pinterest's sign-in page, OAuth, boards and pins.
            m == "GET" && p.endsWith("/oauth/") -> return pinterestAuthorize(call)
            m == "POST" && p.endsWith("/v5/oauth/token") -> return pinterestToken(call)
            m == "GET" && p.endsWith("/v5/boards") -> return pinterestSignedIn(call) ?: pinterestBoardsReply()
            // The bookmark is read as a plain offset into the pins, and one that is not a number
            // starts again at the first pin. Pinterest's own bookmarks are opaque cursors.
            m == "GET" && p.endsWith("/v5/pins") -> return pinterestSignedIn(call) ?: pinterestPins(call.query["bookmark"]?.toIntOrNull() ?: 0)
            m == "GET" && p == "/api/explore" -> return explore(call.query["page"]?.toInt() ?: 1, call.query["page_size"]?.toInt() ?: 10)
        }
        val me = account(call) ?: return error(401, "UNAUTHORIZED", "Not signed in or token expired")
        val memoryPath = Regex("/api/(get_memory|delete_video|create_video_feedback)/([^/]+)").matchEntire(p)
        return when {
            m == "POST" && p == "/api/auth/logout" -> {
                val token = call.exchange.requestHeaders.getFirst("Authorization")!!.removePrefix("Bearer ")
                accessTokens.remove(token)
                refreshTokens.values.removeIf { it == me.id }
                Reply(200, null)
            }
            m == "GET" && p == "/api/auth/me" -> Reply(200, currentUser(me))
            m == "PUT" && p == "/api/auth/me" -> {
                val request = read(call, UpdateUsernameRequest::class.java)
                val username = request.username
                // A username is 3 to 30 letters, digits, dots or underscores, and one account's alone.
                if (username != null && !Regex("[A-Za-z0-9._]{3,30}").matches(username)) {
                    return error(400, "INVALID_USERNAME", "Usernames are 3 to 30 letters, digits, dots or underscores")
                }
                if (username != null && accounts.values.any { it !== me && it.username.equals(username, ignoreCase = true) }) {
                    return error(400, "USERNAME_TAKEN", "This username is taken")
                }
                me.firstName = request.firstName
                me.lastName = request.lastName
                me.username = request.username
                Reply(200, currentUser(me))
            }
            m == "PUT" && p == "/api/auth/myaccount/password/current" -> {
                val request = read(call, UpdatePasswordRequest::class.java)
                when {
                    request.currentPassword != me.password -> error(400, "INVALID_CURRENT_PASSWORD", "Wrong current password")
                    request.newPassword != request.newPasswordConfirmation -> error(400, "PASSWORDS_DO_NOT_MATCH", "Passwords do not match")
                    else -> {
                        me.password = request.newPassword
                        Reply(200, null)
                    }
                }
            }
            m == "POST" && p == "/api/auth/myaccount/delete" -> {
                if (read(call, DeleteAccountRequest::class.java).password != me.password) {
                    error(400, "INVALID_PASSWORD", "Wrong password")
                } else {
                    accounts.remove(me.id)
                    memories.values.removeIf { it.ownerId == me.id }
                    accessTokens.values.removeIf { it.accountId == me.id }
                    refreshTokens.values.removeIf { it == me.id }
                    Reply(200, null)
                }
            }
            m == "PUT" && p == "/api/v1/profile/bio" -> {
                me.bio = read(call, UpdateBioRequest::class.java).bio
                Reply(200, null)
            }
            m == "PUT" && p == "/api/v1/profile/links" -> {
                me.links = read(call, UpdateProfileLinksRequest::class.java).links
                Reply(200, null)
            }
            m == "PUT" && p == "/api/v1/profile/picture" -> {
                me.picture = baseUrl + "media/profile-${me.id}.png"
                Reply(200, ProfilePictureResponse(me.picture))
            }
            m == "GET" && p == "/api/credits" -> Reply(200, CreditsResponse(me.credits))
            m == "GET" && p == "/api/get_videos_for_user" -> userVideos(me, call)
            m == "GET" && memoryPath?.groupValues?.get(1) == "get_memory" -> {
                val memory = memories[memoryPath.groupValues[2]]?.takeIf { it.ownerId == me.id }
                    ?: return error(404, "NOT_FOUND", "No such memory")
                memory.polls++
                if (memory.upscalePolls >= 0) memory.upscalePolls++
                Reply(200, MemoryResponse(memoryBody(memory), null))
            }
            m == "DELETE" && memoryPath?.groupValues?.get(1) == "delete_video" -> {
                memories[memoryPath.groupValues[2]]?.takeIf { it.ownerId == me.id }
                    ?: return error(404, "NOT_FOUND", "No such memory")
                memories.remove(memoryPath.groupValues[2])
                Reply(200, null)
            }
            m == "POST" && memoryPath?.groupValues?.get(1) == "create_video_feedback" -> {
                val memory = memories[memoryPath.groupValues[2]] ?: return error(404, "NOT_FOUND", "No such memory")
                memory.rating = RatingResponse(Instant.now().toString(), read(call, CreateVideoFeedbackRequest::class.java).score)
                Reply(200, null)
            }
            m == "POST" && p.endsWith("/generate_video") -> generate(me, p, call)
            m == "POST" && p.endsWith("/get_preview_frames") -> {
                val identifier = UUID.randomUUID().toString()
                Reply(200, PreviewFramesResponse(identifier, previewFrames(identifier)))
            }
            m == "GET" && p == "/api/poll_for_preview_frames" -> {
                val id = call.query["memory_id"] ?: UUID.randomUUID().toString()
                Reply(200, PollForPreviewFramesResponse(id, id, 512, 512, 24.0, previewFrames(id), "preview"))
            }
            m == "POST" && p == "/api/upscale_video" -> {
                val request = read(call, UpscaleVideoRequest::class.java)
                val memory = memories[request.memoryId]?.takeIf { it.ownerId == me.id }
                    ?: return error(404, "NOT_FOUND", "No such memory")
                if (status(memory) != "done") return error(400, "MEMORY_NOT_READY", "The video is still generating")
                // An upscale costs a credit per started 10 s of video at 2x, per started 5 s at 4x.
                val seconds = settingsUsed(memory).duration ?: 0f
                val cost = kotlin.math.ceil(seconds / (if (request.scaleMultiplier == 4) 5f else 10f)).toInt()
                if (me.credits < cost) return error(402, "NOT_ENOUGH_CREDITS", "Not enough credits")
                me.credits -= cost
                memory.upscaleScale = request.scaleMultiplier
                memory.upscalePolls = 0
                Reply(200, UpscaleVideoResponse(UUID.randomUUID().toString(), memory.id))
            }
            m == "POST" && p == "/api/requeue_video" -> {
                val memory = memories[read(call, RequeueVideoRequest::class.java).memoryId]
                    ?: return error(404, "NOT_FOUND", "No such memory")
                memory.polls = 0
                Reply(200, RequeueVideoResponse(UUID.randomUUID().toString(), memory.id))
            }
            m == "POST" && p == "/api/store_user_push_token" -> {
                me.pushToken = read(call, PushTokenRequest::class.java).pushToken
                println("Push token stored for ${me.email}")
                Reply(200, PushTokenResponse(true, "Push token stored"))
            }
            m == "GET" && p == "/api/v2/curated_prompts" -> Reply(200, curatedPrompts())
            m == "POST" && p == "/api/interrogate_gpt_vision_for_motion_v3" ->
                Reply(200, AutofillFromImageResponse("A calm landscape at sunset"))
            m == "POST" && p == "/api/v1/media/process_media" -> processMedia(me, call)
            m == "POST" && p == "/api/v1/media/save_media" -> {
                // An upload is a file part; the image it keeps is the user's, its id the asset key that generations name.
                if ("filename=" !in String(call.body)) return error(400, "INVALID_FORM", "A file is required")
                Reply(200, SaveImageLabMediaResponse(labMedia(me)))
            }
            m == "GET" && p == "/api/v1/media/my_media" -> {
                // The user's images and videos, newest first, a page at a time; the cursor is the next offset.
                val tags = call.query["tags"]?.split(',')?.filter { it.isNotEmpty() }.orEmpty()
                val mine = memories.values.filter { it.ownerId == me.id && (tags.isEmpty() || tags.any { tag -> tag.equals(it.videoType, ignoreCase = true) }) }
                    .sortedByDescending { it.createdAt }
                val from = call.query["nextCursor"]?.toIntOrNull() ?: 0
                val perPage = call.query["per_page"]?.toInt() ?: 20
                val medias = mine.drop(from).take(perPage).map { memory ->
                    val image = memory.videoType == "image"
                    val source = if (image) baseUrl + "media/${memory.id}.png" else mediaUrl(memory)
                    MediaDto(memory.id, memory.id, memory.createdAt, 512, progress(memory), source,
                        baseUrl + "media/${memory.id}.png", memory.id, status(memory), listOf(TagDto("type", memory.videoType, null)),
                        null, if (image) "image" else "video", 512)
                }
                Reply(200, UserLibraryMediaResponse(medias, (from + perPage).takeIf { it < mine.size }?.toString()))
            }
            else -> error(404, "NOT_FOUND", "No endpoint $m $p")
        }
    }

    // ---- accounts and tokens

    private fun register(request: RegisterRequest): Reply {
        if (accounts.values.any { it.email.equals(request.email, ignoreCase = true) }) {
            return error(400, "EMAIL_ALREADY_IN_USE", "This email is already registered")
        }
        if (request.password != request.passwordConfirmation) {
            return error(400, "PASSWORDS_DO_NOT_MATCH", "Passwords do not match")
        }
        val account = Account(UUID.randomUUID().toString(), request.email, request.password, username = request.username)
        accounts[account.id] = account
        sendVerification(account)
        return Reply(200, null)
    }

    private fun sendVerification(account: Account) {
        val token = UUID.randomUUID().toString().replace("-", "")
        verificationTokens[token] = account.id
        println("Email verification token for ${account.email}: $token")
    }

    private fun verify(request: VerifyEmailRequest): Reply {
        val account = verificationTokens.remove(request.token)?.let { accounts[it] }
            ?: return error(400, "EMAIL_VERIFICATION_TOKEN_INVALID_OR_EXPIRED", "Invalid or expired token")
        account.verified = true
        return Reply(200, issueTokens(account))
    }

    private fun resend(request: VerifyEmailRequest): Reply {
        val account = accounts.values.firstOrNull { it.email == request.token }
            ?: verificationTokens[request.token]?.let { accounts[it] }
            ?: return error(400, "EMAIL_VERIFICATION_TOKEN_INVALID_OR_EXPIRED", "Invalid or expired token")
        sendVerification(account)
        return Reply(200, null)
    }

    private fun login(request: LoginRequest): Reply {
        val account = accounts.values.firstOrNull { it.email.equals(request.email, ignoreCase = true) && it.password == request.password }
            ?: return error(401, "INVALID_CREDENTIALS", "Wrong email or password")
        if (!account.verified) return error(403, "EMAIL_NOT_VERIFIED", "Email not verified")
        return Reply(200, issueTokens(account))
    }

    /**
     * Google's ID token stands for the Google account it was issued to (Google itself is not asked):
     * its first sign-in creates a verified account with no password of its own.
     */
    private fun googleLogin(request: LoginGoogleRequest): Reply {
        if (request.token.isBlank()) return error(400, "INVALID_GOOGLE_TOKEN", "Invalid Google token")
        val email = request.token + "@google.example.test"
        val account = accounts.values.firstOrNull { it.email == email }
            ?: Account(UUID.randomUUID().toString(), email, UUID.randomUUID().toString(), verified = true, hasPassword = false).also { accounts[it.id] = it }
        return Reply(200, issueTokens(account))
    }

    private fun refresh(request: RefreshTokenRequest): Reply {
        val accountId = refreshTokens.remove(request.refreshToken)
            ?: return error(401, "INVALID_REFRESH_TOKEN", "Invalid refresh token")
        val account = accounts[accountId] ?: return error(401, "INVALID_REFRESH_TOKEN", "Invalid refresh token")
        return Reply(200, issueTokens(account))
    }

    private fun issueTokens(account: Account): AuthResultTokenResponse {
        val token = "at-" + UUID.randomUUID()
        val refreshToken = "rt-" + UUID.randomUUID()
        accessTokens[token] = Session(account.id, System.currentTimeMillis() + tokenSeconds * 1000)
        refreshTokens[refreshToken] = account.id
        return AuthResultTokenResponse(token, refreshToken)
    }

    private fun currentUser(account: Account) = CurrentUserResponse(
        UserResponse(
            distinctId = account.id, uuid = account.id, credits = account.credits,
            name = listOfNotNull(account.firstName, account.lastName).joinToString(" ").ifEmpty { null },
            email = account.email, subscriptionStatus = account.subscription?.let { "active" },
            paymentGateway = account.subscription?.let { "google" }, subscriptionType = account.subscription,
            expiryDate = account.subscription?.let { java.util.Date.from(Instant.now().plusSeconds(30 * 86400L)).toString() },
            subscriptionTier = account.subscription?.removePrefix("brarazo_"), purchaseToken = account.subscription?.let { "token-$it" },
            freeTrialClaimed = false,
            hasPassword = account.hasPassword, onboardingCompletedAt = null, username = account.username,
            firstName = account.firstName, lastName = account.lastName, links = account.links,
            profilePicture = account.picture, bio = account.bio,
        ),
        account.featureToggles,
    )

    // ---- memories

    private fun generate(me: Account, path: String, call: Call): Reply {
        val videoType = when {
            "/motion/" in path -> "motion"
            "/transform/" in path -> "transform"
            else -> "flipbook"
        }
        val text = String(call.body)
        val form = Regex("name=\"([^\"]+)\"[^\r\n]*\r\n(?:[^\r\n]+\r\n)*\r\n([^\r]*)\r\n").findAll(text)
            .associate { it.groupValues[1] to it.groupValues[2] }
        // The published cost the app shows: a credit per second of video for a flip book, 4 or 5 for
        // motion v2 or v3, 5 or 6 for transform v1 or v2 (the version sent, else the endpoint's). A transform names
        // no length (its video's own): it is charged and kept at the memory's default, six seconds.
        val seconds = form["length"]?.toIntOrNull()
            ?: Regex("\"length\"\\s*:\\s*(\\d+)").findAll(form["scenes"].orEmpty()).sumOf { it.groupValues[1].toInt() }
                .takeIf { it > 0 } ?: 6
        val version = form["version"]?.toIntOrNull() ?: Regex("/v(\\d+)/").find(path)?.groupValues?.get(1)?.toInt()
        val perSecond = when (videoType) {
            "motion" -> mapOf(2 to 4, 3 to 5)[version] ?: 0
            "transform" -> mapOf(1 to 5, 2 to 6)[version] ?: 0
            else -> 1
        }
        val cost = seconds * perSecond
        if (me.credits < cost) return error(402, "NOT_ENOUGH_CREDITS", "Not enough credits")
        me.credits -= cost
        fun field(name: String) = Regex("\"$name\"\\s*:\\s*\"([^\"]*)\"").find(text)?.groupValues?.get(1)
        val memory = Memory(newMemoryId(), me.id, videoType, form["subject"] ?: field("subject"), form["style"] ?: field("style"))
        memory.audio = Regex("name=\"(userProvidedAudioFile)\"").find(text)?.groupValues?.get(1) ?: form["featuredAudioId"]
        form["aspectRatio"]?.let { memory.aspectRatio = it }
        memory.duration = seconds.toFloat()
        memories[memory.id] = memory
        return if (videoType == "motion") {
            Reply(200, GeneratedMotionResponse(UUID.randomUUID().toString(), memory.id))
        } else {
            Reply(200, GeneratedVideoResponse(memory.id))
        }
    }

    private val memoryCount = java.util.concurrent.atomic.AtomicInteger()

    /** Memories are numbered as they are made: memory-1, memory-2, ... (their share links read /share/memory-N). */
    private fun newMemoryId() = "memory-" + memoryCount.incrementAndGet()

    private fun status(memory: Memory) = if (memory.polls >= pollsToFinish) "done" else "pending"

    private fun progress(memory: Memory) = minOf(1f, memory.polls.toFloat() / pollsToFinish)

    private fun mediaUrl(memory: Memory) = if (status(memory) == "done") baseUrl + "media/${memory.id}.mp4" else null

    private fun versions(memory: Memory) =
        if (memory.upscalePolls >= pollsToFinish) {
            listOf(VideoVersionResponse(memory.upscaleScale, baseUrl + "media/${memory.id}-${memory.upscaleScale}x.mp4"))
        } else {
            null
        }

    private fun upscaleStatus(memory: Memory) = when {
        memory.upscalePolls < 0 -> null
        memory.upscalePolls >= pollsToFinish -> "done"
        else -> "pending"
    }

    private fun settingsUsed(memory: Memory) =
        SettingsUsedResponse(memory.subject, memory.style, memory.duration, null, memory.aspectRatio, memory.videoType)

    private fun memoryBody(memory: Memory) = MemoryBodyResponse(
        memory.id, memory.id, memory.ownerId, status(memory), upscaleStatus(memory), progress(memory),
        settingsUsed(memory), mediaUrl(memory), mediaUrl(memory), versions(memory),
        baseUrl + "media/${memory.id}.png", memory.createdAt, memory.rating,
    )

    private fun userVideos(me: Account, call: Call): Reply {
        val page = call.query["page"]?.toInt() ?: 1
        val perPage = call.query["per_page"]?.toInt() ?: 20
        val q = call.query["q"].orEmpty()
        val mine = memories.values.filter { it.ownerId == me.id && it.videoType != "image" }
            .filter { q.isEmpty() || (it.subject ?: "").contains(q, ignoreCase = true) }
            .sortedByDescending { it.createdAt }
        val items = mine.drop((page - 1) * perPage).take(perPage).map { memory ->
            // Each listing is a poll: running memories advance one step.
            memory.polls++
            if (memory.upscalePolls >= 0) memory.upscalePolls++
            // 512 pixels wide, as high as the ratio makes it.
            val (w, h) = memory.aspectRatio.split(':').map { it.toFloat() }
            UserVideoResponse(
                memory.id, memory.id, memory.ownerId, status(memory), upscaleStatus(memory), progress(memory),
                512f, 512f * h / w, memory.aspectRatio.replace(":", " / "), settingsUsed(memory), mediaUrl(memory), mediaUrl(memory), versions(memory),
                baseUrl + "media/${memory.id}.png", memory.createdAt, memory.rating,
            )
        }
        val totalPages = maxOf(1, (mine.size + perPage - 1) / perPage)
        val type = Types.newParameterizedType(PageResponse::class.java, UserVideoResponse::class.java)
        return Reply(200, PageResponse(items, page, totalPages), type)
    }

    private fun previewFrames(id: String) = (0 until 4).associate { "$it" to baseUrl + "media/$id-frame-$it.png" }

    /**
     * An image generation: the multipart form's fields (imageArgs[...], flow[...]) name the subject,
     * the style and the size; each image costs one credit. The image itself is the placeholder.
     */
    private fun processMedia(me: Account, call: Call): Reply {
        val form = Regex("name=\"([^\"]+)\"[^\r\n]*\r\n(?:[^\r\n]+\r\n)*\r\n([^\r]*)\r\n").findAll(String(call.body))
            .associate { it.groupValues[1] to it.groupValues[2] }
        val width = form["imageArgs[width]"]?.toIntOrNull() ?: return error(400, "INVALID_FORM", "imageArgs[width] is required")
        val height = form["imageArgs[height]"]?.toIntOrNull() ?: return error(400, "INVALID_FORM", "imageArgs[height] is required")
        // A reference names an image the user uploaded (save_media's asset key).
        form.filterKeys { Regex("imageArgs\\[\\w+Reference]\\[0]").matches(it) }.values.firstOrNull { memories[it]?.ownerId != me.id }
            ?.let { return error(400, "UNKNOWN_ASSET", "No uploaded media $it") }
        if (me.credits < 1) return error(402, "NOT_ENOUGH_CREDITS", "Not enough credits")
        me.credits -= 1
        val memory = Memory(newMemoryId(), me.id, "image", form["imageArgs[subject]"], form["imageArgs[style]"], polls = pollsToFinish)
        memories[memory.id] = memory
        val media = ImageLabMediaObject(memory.id, memory.id, memory.subject, memory.style, form["imageArgs[curatedStyle]"], memory.createdAt,
            height, width, 1f, baseUrl + "media/${memory.id}.png", baseUrl + "media/${memory.id}.png", "done",
            listOfNotNull(form["flow[name]"]?.let { TagDto("flow", it, null) }), null, "image")
        return Reply(200, ImageLabMediaResponse(listOf(media)))
    }

    private fun labMedia(me: Account): ImageLabMediaObject {
        val memory = Memory(newMemoryId(), me.id, "image", null, null, polls = pollsToFinish)
        memories[memory.id] = memory
        return ImageLabMediaObject(memory.id, memory.id, null, null, null, memory.createdAt, 512, 512, 1f,
            baseUrl + "media/${memory.id}.png", baseUrl + "media/${memory.id}.png", "done", emptyList(), null, "image")
    }

    // ---- Pinterest (the secondary service): its sign-in page, the code exchange, boards and pins

    class PinterestPin(val id: String, val boardId: String, val title: String, val imageUrl: String)

    class PinterestBoard(val id: String, val name: String, val description: String, val pins: List<PinterestPin>)

    /** Codes the sign-in page gave, each with the app (client id) and the redirect it was given for. */
    private val pinterestCodes = ConcurrentHashMap<String, Pair<String, String>>()
    private val pinterestTokens = ConcurrentHashMap.newKeySet<String>()
    /** Pins a page of /v5/pins holds. */
    var pinterestPageSize: Int = 25

    /** The Pinterest account the sign-in page signs in: a board of the featured feed's memories and one of the curated styles. */
    val pinterestBoards: List<PinterestBoard> by lazy {
        val featured = (1..EXPLORE_ITEMS).filter { it % 6 != 0 }.take(5)
            .map { PinterestPin("pin-explore-$it", "board-featured", "Featured idea $it", baseUrl + "media/explore-$it.png") }
        val prompts = curatedPrompts()
        val styles = prompts.featuredStyles.map { PinterestPin("pin-style-${it.name}", "board-styles", it.name, it.imageUrl) } +
            prompts.generalStyles.map { PinterestPin("pin-style-${it.name}", "board-styles", it.name, it.imageUrl) }
        listOf(
            PinterestBoard("board-featured", "Featured memories", "Memories from the explore feed", featured),
            PinterestBoard("board-styles", "Styles", "The curated styles", styles),
        )
    }

    /** The sign-in page: it signs the account in at once and sends the browser back to the app's redirect with a code. */
    private fun pinterestAuthorize(call: Call): Reply {
        val clientId = call.query["client_id"].orEmpty()
        val redirect = call.query["redirect_uri"].orEmpty()
        if (clientId.isEmpty() || redirect.isEmpty() || call.query["response_type"] != "code") {
            return error(400, "invalid_request", "client_id, redirect_uri and response_type=code are required")
        }
        val code = UUID.randomUUID().toString().replace("-", "")
        pinterestCodes[code] = clientId to redirect
        call.exchange.responseHeaders.add("Location", redirect + "?code=" + code + (call.query["state"]?.let { "&state=$it" } ?: ""))
        return Reply(302, null)
    }

    /** A code is good once, for the app (Basic client id) and the redirect it was given for. */
    private fun pinterestToken(call: Call): Reply {
        val form = String(call.body).split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        // Only the client id before the colon is compared; the client secret is never checked,
        // unlike Pinterest, which refuses a wrong secret.
        val basic = call.exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Basic ")
            ?.let { runCatching { String(java.util.Base64.getDecoder().decode(it)) }.getOrNull() }
        val given = form["code"]?.let { pinterestCodes.remove(it) }
        // Only the authorization-code grant is taken. The refresh token in the reply is never
        // stored, so a refresh_token grant, which Pinterest's token endpoint accepts, gets
        // invalid_grant here.
        if (form["grant_type"] != "authorization_code" || given == null || given.first != basic?.substringBefore(':') ||
            given.second != form["redirect_uri"]) {
            return error(400, "invalid_grant", "Unknown or used code, or another app or redirect")
        }
        val token = "pa-" + UUID.randomUUID()
        pinterestTokens.add(token)
        return Reply(200, PinterestTokenResponse(token, "pr-" + UUID.randomUUID(), "authorization_code", "bearer", 2592000, 31536000, "boards:read,pins:read"))
    }

    /**
     * A Pinterest token stays good for as long as the server runs. The lifetime named in the token
     * reply is never checked, unlike Pinterest, whose access tokens stop working once that
     * lifetime ends.
     */
    private fun pinterestSignedIn(call: Call): Reply? =
        if (call.exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") in pinterestTokens) null
        else error(401, "UNAUTHORIZED", "Not signed in to Pinterest")

    private fun pinterestBoardsReply() = Reply(200, PinterestBoardsResponse(pinterestBoards.map { board ->
        ai.brarazo.mobile.core.network.dto.PinterestBoardItem(
            ai.brarazo.mobile.core.network.dto.Media(board.pins.map { it.imageUrl }, board.pins.first().imageUrl), "PUBLIC", board.pins.size,
            0, board.name, 0, ai.brarazo.mobile.core.network.dto.Owner(PINTEREST_USER), "2026-01-01T00:00:00", board.description,
            board.id, "2026-01-01T00:00:00",
        )
    }, null))

    /** The account's pins, a page from [from]; the bookmark is the next page's start. */
    private fun pinterestPins(from: Int): Reply {
        val all = pinterestBoards.flatMap { it.pins }
        val page = all.drop(from).take(pinterestPageSize).map { pin ->
            val size = ai.brarazo.mobile.core.network.dto.ImageSize(64, 64, pin.imageUrl)
            ai.brarazo.mobile.core.network.dto.PinterestBoardIInfo(
                null, pin.title, ai.brarazo.mobile.core.network.dto.PinMedia("image", ai.brarazo.mobile.core.network.dto.Images(size, size, size, size)),
                null, ai.brarazo.mobile.core.network.dto.BoardOwner(PINTEREST_USER), "2026-01-01T00:00:00", null, true, pin.id, false, null,
                true, emptyList(), pin.title, "#336699", "image", pin.id, "", pin.boardId,
            )
        }
        return Reply(200, PinterestPinsResponse(page, (from + pinterestPageSize).takeIf { it < all.size }?.toString()))
    }

    // ---- explore and prompts

    private fun explore(page: Int, pageSize: Int): Reply {
        val author = FeaturedItemUserResponse("artist-1", "Local Artist", baseUrl + "media/artist-1.png", null)
        fun memory(n: Int, related: List<FeaturedMemoryResponse>) = FeaturedMemoryResponse(author,
            FeaturedMemoryBodyResponse("explore-$n", baseUrl + "media/explore-$n.mp4", baseUrl + "media/explore-$n.png",
                SettingsUsedResponse("Featured idea $n", "Featured style $n", 6f, null, "1:1", "flipbook")), related)
        // Enough items for several pages; each memory lists the next two as related.
        val all: List<Any> = (1..EXPLORE_ITEMS).map { n ->
            if (n % 6 == 0) {
                FeaturedBlogResponse(baseUrl + "blog/$n") to "blog"
            } else {
                memory(n, listOf(n + 1, n + 2).filter { it % 6 != 0 }.map { memory(it, emptyList()) }) to "memory"
            }
        }.map { (item, type) ->
            // The feed is polymorphic: each item says its kind under "type".
            @Suppress("UNCHECKED_CAST")
            (moshi.adapter<Any>(item.javaClass).toJsonValue(item) as Map<String, Any?>) + ("type" to type)
        }
        val items = all.drop((page - 1) * pageSize).take(pageSize)
        return Reply(200, mapOf("items" to items, "currentPage" to page, "totalPages" to maxOf(1, (all.size + pageSize - 1) / pageSize)))
    }

    private fun curatedPrompts() = CuratedPromptsResponse(
        listOf(FeaturedStyleResponse("Watercolor", baseUrl + "media/style-watercolor.png", "soft watercolor painting")),
        listOf(FeaturedSubjectResponse("Ocean", "waves rolling onto a quiet beach")),
        listOf(GeneralStyleResponse("Cinematic", "cinematic lighting, film grain", baseUrl + "media/style-cinematic.png")),
    )

    // ---- media

    private val placeholderPng: ByteArray by lazy {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, 0x336699 + (x shl 10) + y)
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** Generated media are this placeholder: a small image (served for video paths too). */
    private fun placeholder(path: String): ByteArray = placeholderPng

    companion object {
        /** The explore feed's items: three pages of the app's page size. */
        private const val EXPLORE_ITEMS = 50

        /** The Pinterest account's name. */
        private const val PINTEREST_USER = "local-pinner"

        /** Starts the stand-in on the port given as first argument (default 8080) and keeps running. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: 8080
            val server = BackendStandIn(port).start()
            println("Backend stand-in listening on ${server.baseUrl}")
        }
    }
}
