/*
 * Gives some ApiService endpoints the other names their callers use, then offers several in
 * compiled call form for hand-written state machines. The suspend aliases only pass their
 * arguments on in order. Each compiled form wraps the suspend call in a lambda and starts it with
 * callWith on the caller's continuation. The call then either returns its answer at once, or
 * returns the suspension marker and later resumes that continuation with the answer.
 */
package unnamed

import ai.brarazo.mobile.core.network.dto.CreateVideoFeedbackRequest
import ai.brarazo.mobile.core.network.dto.GenerateVideoSceneData
import ai.brarazo.mobile.core.network.dto.LoginRequest
import ai.brarazo.mobile.core.network.dto.UpdatePasswordRequest
import ai.brarazo.mobile.core.network.dto.VerifyEmailRequest
import okhttp3.RequestBody
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// ApiService's endpoints under the other names their callers use.

suspend fun ApiService.generateFlipbook(
    scenes: Map<String, GenerateVideoSceneData>,
    audio: MediaPart?,
    userProvidedStartingFrame: MediaPart?,
    previewSettings: Map<String, RequestBody>,
) = generateVideo(scenes, audio, userProvidedStartingFrame, previewSettings)

suspend fun ApiService.autofillPrompt(media: MediaPart?, subject: MediaPart?) = autofillFromImage(media, subject)

suspend fun ApiService.getVideosPage(perPage: Int, nextCursor: String?, tags: String?) = getMyMedia(perPage, nextCursor, tags)

suspend fun ApiService.sendVerifyEmail(body: VerifyEmailRequest) = resendVerifyEmail(body)

suspend fun ApiService.generateImage(generationSettings: Map<String, RequestBody>) = processMedia(generationSettings)

// The same endpoints in their compiled call form, as the state machines (ApiCallCoroutine) call
// them: the caller's continuation last; the answer, or the suspension marker.

private fun callWith(continuation: Continuation<Any?>, call: suspend () -> Any?): Any? =
    call.startCoroutineUninterceptedOrReturn(continuation)

/**
 * The two-argument call inside is ApiService's own suspend endpoint, not this three-argument
 * wrapper, so the wrapper does not call itself.
 */
fun ApiService.createVideoFeedback(videoId: String, body: CreateVideoFeedbackRequest, continuation: Continuation<Any?>): Any? =
    callWith(continuation) { createVideoFeedback(videoId, body) }

fun ApiService.login(body: LoginRequest, continuation: Continuation<Any?>): Any? =
    callWith(continuation) { login(body) }

fun ApiService.updatePassword(body: UpdatePasswordRequest, continuation: Continuation<Any?>): Any? =
    callWith(continuation) { updatePassword(body) }

/**
 * A suspend function compiles with a trailing Continuation parameter, so this overload's JVM
 * signature matches the suspend generateFlipbook above; the distinct JVM name keeps the two from
 * clashing.
 */
@JvmName("generateFlipbookCompiled")
fun ApiService.generateFlipbook(
    scenes: Map<String, GenerateVideoSceneData>,
    audio: MediaPart?,
    userProvidedStartingFrame: MediaPart?,
    previewSettings: Map<String, RequestBody>,
    continuation: Continuation<Any?>,
): Any? = callWith(continuation) { generateFlipbook(scenes, audio, userProvidedStartingFrame, previewSettings) }

/**
 * Needs its own JVM name for the same reason as generateFlipbook: the suspend autofillPrompt
 * compiles to this signature.
 */
@JvmName("autofillPromptCompiled")
fun ApiService.autofillPrompt(media: MediaPart?, subject: MediaPart?, continuation: Continuation<Any?>): Any? =
    callWith(continuation) { autofillPrompt(media, subject) }

/**
 * Needs its own JVM name because the suspend getVideosPage compiles to this signature.
 */
@JvmName("getVideosPageCompiled")
fun ApiService.getVideosPage(perPage: Int, nextCursor: String?, tags: String?, continuation: Continuation<Any?>): Any? =
    callWith(continuation) { getVideosPage(perPage, nextCursor, tags) }

/**
 * These two go to SecondaryApiService, the service PinterestRepository holds, not to ApiService;
 * the arguments pass through unchanged.
 */
fun SecondaryApiService.exchangeAuthorizationCode(
    authorization: String,
    grantType: String,
    code: String,
    redirectUri: String,
    continuation: Continuation<Any?>,
): Any? = callWith(continuation) { exchangeAuthorizationCode(authorization, grantType, code, redirectUri) }

fun SecondaryApiService.getMedia(authorization: String, bookmark: String?, continuation: Continuation<Any?>): Any? =
    callWith(continuation) { getMedia(authorization, bookmark) }
