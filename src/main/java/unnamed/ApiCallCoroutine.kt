/*
 * Runs one suspending API call as a coroutine, with the integer type choosing the call and how the
 * three untyped arguments are cast. invoke takes the continuation, builds a fresh instance with
 * the same arguments and type, and starts it with t(Unit). On its first run t casts the arguments
 * and builds the request. It then sets label to 1 and calls the API with itself as continuation,
 * returning the suspension marker if the call suspends. On resumption t returns the delivered
 * value as the result. Type 3 also assembles a multipart flipbook request from stored video
 * settings and content URIs.
 */
package unnamed

import ai.brarazo.mobile.core.network.dto.CreateVideoFeedbackRequest
import ai.brarazo.mobile.core.network.dto.LoginRequest
import ai.brarazo.mobile.core.network.dto.UpdatePasswordRequest
import ai.brarazo.mobile.core.preferences.model.StoredPinterestOauth
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import android.content.Context
import java.util.UUID

/**
 * One-shot coroutine around a single call; [type] selects the call and how
 * [receiver], [first] and [second] are used.
 */
class ApiCallCoroutine(
    @JvmField val receiver: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    completion: b81?,
    @JvmField val type: Int
) : vj7(1, completion), Function1<Any?, Any?> {
    /**
     * Resume point: 0 before the call is issued and 1 once it has been; t throws for any other
     * value.
     */
    @JvmField
    var label: Int = 0

    /**
     * A new instance is built instead of reusing this one, so each invocation starts at label 0
     * with its own continuation. Types 0 to 8 keep their number and any other value becomes 9; t
     * handles 0, 8 and 9 alike in its final branch.
     */
    override fun invoke(o: Any?): Any? {
        val completion = o as b81
        when (type) {
            0 -> return ApiCallCoroutine(receiver, first, second, completion, 0).t(Unit)
            1 -> return ApiCallCoroutine(receiver, first, second, completion, 1).t(Unit)
            2 -> return ApiCallCoroutine(receiver, first, second, completion, 2).t(Unit)
            3 -> return ApiCallCoroutine(receiver, first, second, completion, 3).t(Unit)
            4 -> return ApiCallCoroutine(receiver, first, second, completion, 4).t(Unit)
            5 -> return ApiCallCoroutine(receiver, first, second, completion, 5).t(Unit)
            6 -> return ApiCallCoroutine(receiver, first, second, completion, 6).t(Unit)
            7 -> return ApiCallCoroutine(receiver, first, second, completion, 7).t(Unit)
            8 -> return ApiCallCoroutine(receiver, first, second, completion, 8).t(Unit)
            else -> return ApiCallCoroutine(receiver, first, second, completion, 9).t(Unit)
        }
    }

    override fun t(o: Any?): Any? {
        val first = this.first
        val second = this.second
        val receiver = this.receiver
        when (type) {
            1 -> {
                // Each branch follows the same two steps: at label 0 it issues the call, and at
                // label 1 the call has already finished and o carries its result.
                val suspended = ga1.COROUTINE_SUSPENDED
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    kh6.b(o)
                    result = o
                } else {
                    kh6.b(o)
                    val api = (receiver as FeedbackDataSource).api
                    val video = first as VideoItem
                    // label is set before calling so that, if the call suspends and later resumes
                    // this instance, t takes the label 1 path and returns the delivered value
                    // instead of sending the request again.
                    label = 1
                    val request = second as CreateVideoFeedbackRequest
                    result = api.createVideoFeedback(video.id, request, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                return result
            }
            2 -> {
                val suspended = ga1.COROUTINE_SUSPENDED
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    kh6.b(o)
                    result = o
                } else {
                    kh6.b(o)
                    val api = (receiver as AuthDataSource).api
                    val email = first as String
                    val password = second as String
                    // first is the email and second the password, wrapped into the request in that
                    // order.
                    val request = LoginRequest(email, password)
                    label = 1
                    result = api.login(request, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                return result
            }
            3 -> {
                val suspended = ga1.COROUTINE_SUSPENDED
                var result: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    kh6.b(o)
                    result = o
                } else {
                    kh6.b(o)
                    // first carries the stored video settings and second the memory id sent among
                    // the text fields below.
                    val useCase = receiver as dl7
                    val api = useCase.i as BackendApi
                    val settings = first as StoredVideoSettings
                    // The entries built from the settings are copied into a mutable LinkedHashMap,
                    // which keeps their iteration order.
                    val params = LinkedHashMap(VideoRequestParts.fromSettings(settings))
                    val context = useCase.d as Context
                    val contentResolver = context.contentResolver
                    val userProvidedSong = settings.userProvidedSong
                    val selectedSong = settings.selectedSong
                    // sameSong is also true when both songs are null, so the audio condition below
                    // checks selectedSong separately.
                    val sameSong = selectedSong == userProvidedSong
                    val audioUri = settings.userProvidedAudioUri
                    // The user's own audio file is uploaded only when it is the selected song.
                    val audioPart = if (sameSong && selectedSong != null) {
                        try {
                            // A missing URI throws IllegalStateException, which the catch below
                            // does not handle, so the whole call fails before label changes and no
                            // request is sent.
                            if (audioUri == null) {
                                throw IllegalStateException("audio file not selected")
                            }
                            // The stream is not handed to the part; the request body reads the URI
                            // through the resolver, and the stream is closed after the part is
                            // built.
                            val stream = contentResolver.openInputStream(audioUri)
                            // A random UUID is used as the upload file name, so no name taken from
                            // the user's file is sent.
                            val fileName = UUID.randomUUID().toString()
                            val mediaType = f93.o("audio/mpeg")
                            val part = qd8.f(
                                "userProvidedAudioFile",
                                fileName,
                                ContentUriRequestBody(mediaType, contentResolver, audioUri)
                            )
                            stream?.close()
                            part
                        } catch (e: SecurityException) {
                            // A SecurityException while opening or wrapping the URI is printed and
                            // tracked as an error event carrying the URI and song. The request
                            // then goes ahead with no audio file part.
                            e.printStackTrace()
                            val details = "$audioUri -- $selectedSong -- "
                            val event = ErrorEvent(
                                "GenerateFlipbookUseCase uri error",
                                details,
                                "GenerateFlipbookUseCase.toAudioPart"
                            )
                            (useCase.t as AnalyticsTracker).track(event)
                            null
                        }
                    } else {
                        null
                    }
                    // The preview frame and the aspect ratio are both required; either being null
                    // throws before label is set, so the coroutine ends with that exception.
                    val previewFrame = settings.selectedPreviewFrame
                        ?: throw IllegalStateException("selectedPreviewFrame is null")
                    val fields = LinkedHashMap<String, df6>()
                    // Every field is sent as text, so the non-string settings are turned into
                    // strings with toString before er3.p wraps them.
                    fields["createBoomerangVideo"] = er3.p(settings.createBoomerangVideo.toString())
                    val aspectRatio = settings.aspectRatio
                        ?: throw IllegalArgumentException("Aspect ratio should have been set by now.")
                    fields["aspectRatio"] = er3.p(aspectRatio.apiValue())
                    fields["memoryId"] = er3.p(second as String)
                    fields["audioReactivity"] = er3.p(settings.audioReactivity.toString())
                    // The featured ID is sent only when the selected song is not the user's own
                    // song, which is uploaded as a file instead.
                    if (selectedSong?.id != null && !sameSong) {
                        // Example: a selected song with an id that differs from the user's song
                        // adds featuredAudioId and uploads no file. If the selected song is the
                        // user's song, the file is uploaded and this field is left out.
                        fields["featuredAudioId"] = er3.p(selectedSong?.id)
                    }
                    fields["curatedStyle"] = er3.p(settings.curatedStyle)
                    fields["initImage"] = er3.p(previewFrame)
                    val showStartingFrame = settings.showUserProvidedStartingFrameInFirstFrameOfVideo
                    fields["showUserProvidedStartingFrameInFirstFrameOfVideo"] = er3.p(showStartingFrame.toString())
                    // The starting-frame image part is attached only when the flag is true and a
                    // starting-frame URI exists; the flag itself is sent either way.
                    val startingFramePart = if (showStartingFrame) {
                        val frameResolver = context.contentResolver
                        val startingFrameUri = settings.startingFrameUri
                        if (startingFrameUri == null) null else ContentParts.imagePart(frameResolver, startingFrameUri)
                    } else {
                        null
                    }
                    label = 1
                    // The scenes map, the optional audio and starting-frame parts and the text
                    // fields go to generateFlipbook; a part that was not built is passed as null.
                    result = api.generateFlipbook(params, audioPart, startingFramePart, fields, this)
                    // Unlike the other branches this one does not return early, but result already
                    // holds the marker, so returning it below has the same effect.
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            4 -> {
                val suspended = ga1.COROUTINE_SUSPENDED
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    kh6.b(o)
                    result = o
                } else {
                    kh6.b(o)
                    val api = (receiver as PinterestAuthDataSource).api as PinterestApi
                    // first is prefixed with the Basic scheme to form the authorization value.
                    // second is the authorization code, sent with the fixed authorization_code
                    // grant type and redirect URI.
                    val authorization = "Basic " + (first as String)
                    label = 1
                    result = api.exchangeAuthorizationCode(
                        authorization,
                        "authorization_code",
                        second as String,
                        "https://oauth-redirect.example",
                        this
                    )
                    if (result === suspended) {
                        return suspended
                    }
                }
                return result
            }
            5 -> {
                val suspended = ga1.COROUTINE_SUSPENDED
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    kh6.b(o)
                    result = o
                } else {
                    kh6.b(o)
                    val api = (receiver as PromptDataSource).api
                    // A null subject becomes an empty string, so the subject part is always built;
                    // first may be null and is passed through unchanged.
                    val subject = (second as String?) ?: ""
                    // The part is named subject and given no file name.
                    val subjectPart = qd8.f("subject", null, bf0.u(subject, null))
                    label = 1
                    result = api.autofillPrompt(first as b05?, subjectPart, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                return result
            }
            6 -> {
                val suspended = ga1.COROUTINE_SUSPENDED
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    kh6.b(o)
                    result = o
                } else {
                    kh6.b(o)
                    val api = (receiver as PinterestMediaSource).api
                    // The stored access token is sent with the Bearer scheme, and second, which
                    // may be null, is passed through to getMedia.
                    val oauth = first as StoredPinterestOauth?
                    val authorization = "Bearer " + oauth?.accessToken
                    label = 1
                    result = api.getMedia(authorization, second as String?, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                return result
            }
            7 -> {
                val suspended = ga1.COROUTINE_SUSPENDED
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    kh6.b(o)
                    result = o
                } else {
                    kh6.b(o)
                    val api = (receiver as VideoFeedDataSource).api
                    // The filter's value may be null; it is sent with a fixed page size of 20,
                    // with first passed between them.
                    val filter = (second as FeedFilter).value as String?
                    label = 1
                    result = api.getVideosPage(20, first as String?, filter, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                return result
            }
            else -> {
                val suspended = ga1.COROUTINE_SUSPENDED
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    kh6.b(o)
                    result = o
                } else {
                    kh6.b(o)
                    // Reached for types 0, 8 and 9 alike; first is the current password and second
                    // the new one.
                    val api = (receiver as AccountDataSource).api as BackendApi
                    val newPassword = second as String
                    val currentPassword = first as String
                    // The new password fills both the second and the third request field.
                    val request = UpdatePasswordRequest(currentPassword, newPassword, newPassword)
                    label = 1
                    result = api.updatePassword(request, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                return result
            }
        }
    }
}

/** The scenes of the flipbook request, built from the stored settings (ComposeDecoderUtils). */
object VideoRequestParts {
    /**
     * Delegates to ComposeDecoderUtils.toGenerateVideoRequest; ApiCallCoroutine copies the
     * returned map before adding nothing to it.
     */
    fun fromSettings(settings: StoredVideoSettings) = ComposeDecoderUtils.toGenerateVideoRequest(settings)
}
