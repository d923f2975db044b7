/*
 * Runs one network call picked by an integer index. It casts the receiver u and the argument v to
 * the types that index expects and returns the call's result as Any?. A caller must pair each
 * index with the matching receiver and argument types, or the cast throws. Most branches wrap v in
 * a request object and call api. The three image branches build a multipart field map from stored
 * image-lab settings. The two video branches pick an endpoint from a version number stored in the
 * settings.
 */
package unnamed

import ai.brarazo.mobile.core.network.dto.DeleteAccountRequest
import ai.brarazo.mobile.core.network.dto.ForgotPasswordRequest
import ai.brarazo.mobile.core.network.dto.GenerateVideoSceneData
import ai.brarazo.mobile.core.network.dto.LoginGoogleRequest
import ai.brarazo.mobile.core.network.dto.PushTokenRequest
import ai.brarazo.mobile.core.network.dto.RefreshTokenRequest
import ai.brarazo.mobile.core.network.dto.RequeueVideoRequest
import ai.brarazo.mobile.core.network.dto.UpdateBioRequest
import ai.brarazo.mobile.core.network.dto.UpdateProfileLinksRequest
import ai.brarazo.mobile.core.network.dto.UpscaleVideoRequest
import ai.brarazo.mobile.core.network.dto.VerifyEmailRequest
import ai.brarazo.mobile.core.preferences.model.LinksResponse
import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings
import ai.brarazo.mobile.core.preferences.model.StoredPinterestOauth
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings

import java.util.UUID

/**
 * Runs the request selected by [widx] on the receiver [u] with the argument [v].
 */
suspend fun runApiRequest(widx: Int, u: Any?, v: Any?): Any? = when (widx) {
    // Index 1 passes the upload parameters straight to the use case, and whatever uploadMedia
    // returns becomes this function's result.
    1 -> {
        val settings = u as MediaUploadUseCase
        settings.uploadMedia(v as MediaUploadParams)
    }
    3 -> {
        val settings = u as AuthRepository
        // Indexes 3, 11 to 16 and 20 all follow the same pattern: v must be a non-null String, it
        // is wrapped in the named request object, and the api reply is returned unchanged. A null
        // v fails the cast before any request is made.
        settings.api.deleteAccount(DeleteAccountRequest(v as String))
    }
    4 -> {
        val settings = u as VideoRepository
        val memory = v as CachedMemory
        // Index 4 takes the memory id from a CachedMemory object. Index 9 fetches the same kind of
        // memory but takes the id directly as a String.
        settings.api.getMemory(memory.id)
    }
    5 -> {
        val settings = u as ImageLabRepository
        val payload = v as StoredImageLabSettings
        // LinkedHashMap keeps insertion order, so the fields go out in the order they are added.
        // Putting a key again replaces its value but keeps its first position. This happens to
        // "flow[name]" here: it is set to "imgProfile" first and then set to the same value again
        // by the formIndex call further down.
        val fields = java.util.LinkedHashMap<String, df6>()
        // Each reference block runs only when its asset key is non-null. With all three keys null,
        // no reference keys or weights are added and only the fixed fields below are sent.
        payload.styleAssetKey?.also {
            putTextParts(it, fields, "imageArgs[styleReference][0]", "0.5", "imageArgs[styleReferenceWeights][0]")
            putTextParts("0.5", fields, "imageArgs[userProvidedStartingFrameWeights][0]", "1", "imageArgs[faceReferenceWeights][0]")
            putTextParts("0.6", fields, "imageArgs[pulidFaceReferenceWeights][0]", it, "flow[formValues][styleReference][0]")
            fields["flow[formValues][styleReferenceWeights][0]"] = textPart("0.5")
        }
        payload.controlnetAssetKey?.also {
            putTextParts(it, fields, "imageArgs[controlnetReference][0]", "0.5", "imageArgs[controlnetReferenceWeights][0]")
            putTextParts(it, fields, "flow[formValues][controlnetReference][0]", "0.5", "flow[formValues][controlnetReferenceWeights][0]")
        }
        payload.compositionAssetKey?.also {
            putTextParts(it, fields, "imageArgs[compositionReference][0]", "0.5", "imageArgs[compositionReferenceWeights][0]")
            putTextParts(it, fields, "flow[formValues][compositionReference][0]", "0.5", "flow[formValues][compositionReferenceWeights][0]")
        }
        // The aspect ratio must already be chosen. A null value throws IllegalArgumentException
        // before any request is made, and everything added to the map so far is discarded.
        val aspectRatio = payload.selectableAspectRatio
            ?: throw IllegalArgumentException("Aspect ratio should have been set by now.")
        // Width and height both come from this resolved pair. The label may be null here, because
        // the "16:9" fallback below covers only the aspectRatio text fields and not this lookup.
        val dims = StoredImageLabSettings.resolveDimensions(aspectRatio.label)
        // A new random UUID is made on every call, so two requests built from identical settings
        // still carry different media ids.
        fields["mediaIds[]"] = textPart(UUID.randomUUID().toString())
        // An empty description becomes "selfie", so "" is sent as "selfie" and "a red car" is sent
        // as is. A description of only spaces is not empty and is sent unchanged.
        val idea = payload.ideaDescription.ifEmpty { "selfie" }
        putTextParts(idea, fields, "imageArgs[subject]", "Lost", "imageArgs[style]")
        fields["imageArgs[evolve]"] = textPart("4")
        // A null label is sent as "16:9". The same fallback is computed again for the formValues
        // copy below, so the two copies always agree.
        val ratio = aspectRatio.label ?: "16:9"
        putTextParts(ratio, fields, "imageArgs[aspectRatio]", "1", "imageArgs[version]")
        putTextParts("Image", fields, "imageArgs[type]", "4", "imageArgs[motionMagnitude]")
        fields["imageArgs[length]"] = textPart("4")
        val model = payload.stableDiffusionCheckpoint
        // The checkpoint is normalized the same way for both the imageArgs copy and the formValues
        // copy. A change to one copy should be matched in the other.
        fields["imageArgs[stableDiffusionCheckpoint]"] = textPart(model.normalizeCheckpoint())
        fields["imageArgs[formIndex]"] = textPart("1")
        putTextParts("Lost", fields, "imageArgs[curatedStyle]", "4", "imageArgs[batchSize]")
        fields["imageArgs[isPreview]"] = textPart("false")
        fields["imageArgs[width]"] = textPart(dims.first.value.toString())
        fields["imageArgs[height]"] = textPart(dims.second.value.toString())
        fields["flow[name]"] = textPart("imgProfile")
        putTextParts("ImageLab", fields, "modelType", "ImageLab", "flow[modelType]")
        putTextParts("prompt", fields, "flow[elements][0]", "imageSettings", "flow[elements][1]")
        fields["flow[elements][2]"] = textPart("styleReference")
        putTextParts(idea, fields, "flow[formValues][subject]", "Lost", "flow[formValues][style]")
        fields["flow[formValues][evolve]"] = textPart("4")
        val varsRatio = aspectRatio.label ?: "16:9"
        putTextParts(varsRatio, fields, "flow[formValues][aspectRatio]", "1", "flow[formValues][version]")
        putTextParts("Image", fields, "flow[formValues][type]", "4", "flow[formValues][motionMagnitude]")
        fields["flow[formValues][length]"] = textPart("4")
        fields["flow[formValues][stableDiffusionCheckpoint]"] = textPart(model.normalizeCheckpoint())
        putTextParts("4", fields, "flow[formValues][formIndex]", "imgProfile", "flow[name]")
        fields["flow[formValues][width]"] = textPart(dims.first.value.toString())
        fields["flow[formValues][height]"] = textPart(dims.second.value.toString())
        fields["flow[formValues][userProvidedStartingFrameWeights][0]"] = textPart("0.5")
        putTextParts("1", fields, "flow[formValues][faceReferenceWeights][0]", "0.5", "flow[formValues][faceReferenceWeights][1]")
        fields["flow[formValues][pulidFaceReferenceWeights][0]"] = textPart("0.6")
        // The fully built map is the whole request body. The api reply becomes the return value.
        settings.api.generateImage(fields)
    }
    6 -> {
        val settings = u as VideoGenerationUseCase
        val payload = v as StoredVideoSettings
        // The motion version picks the endpoint: 2 calls the V2 endpoint, 3 calls the V3 endpoint
        // with an optional audio part, and any other value makes error() throw
        // IllegalStateException with the version in its message.
        val version = payload.motionVersion
        val context = settings.context
        when (version) {
                2 -> {
                    val videosBody = payload.toGenerateVideoRequest().toRequestParamsMap()
                    val resolver = context.contentResolver
                    // Both versions build the video part and the motion parameters the same way.
                    // Only version 3 adds a song part.
                    val videoPart = settings.buildVideoPart(payload, resolver)
                    val refVideo = VideoGenerationUseCase.buildMotionParams(payload)
                    settings.api.generateMotionVideoV2(
                        videosBody,
                        refVideo,
                        videoPart
                    )
                }
                3 -> {
                    val videoJson = payload.toGenerateVideoRequest().toRequestParamsMap()
                    val resolver = context.contentResolver
                    val song = payload.selectedSong
                    // only the user's own song is uploaded as an audio file
                    val songBody = if (song == payload.userOwnSong && song != null) {
                        val uri = payload.audioUri
                        // The catch handles only SecurityException. A null audio uri throws
                        // IllegalStateException inside the try, which escapes the catch and fails
                        // the whole call.
                        try {
                            if (uri == null) {
                                throw IllegalStateException("audio file not selected")
                            }
                            // Opening the stream here means a missing read permission on the uri
                            // shows up as a SecurityException inside this try. The stream is then
                            // closed. The part itself reads the content through UriRequestBody,
                            // using the same resolver and uri.
                            val stream = resolver.openInputStream(uri)
                            // A random UUID is used as the file name, so the name of the user's
                            // own file is never sent.
                            val fileName = UUID.randomUUID().toString()
                            val part = qd8.f("userProvidedAudioFile", fileName, UriRequestBody(f93.o("audio/mpeg"), resolver, uri))
                            stream?.close()
                            part
                        } catch (err: SecurityException) {
                            err.printStackTrace()
                            // On a permission error, the uri and song are reported and the audio
                            // part becomes null, so the V3 request is sent without audio instead
                            // of failing.
                            settings.errorReporter.report(
                                ErrorEvent("GenerateMotionUseCase uri error", "$uri -- $song -- ", "GenerateMotionUseCase.toAudioPart")
                            )
                            null
                        }
                    } else {
                        null
                    }
                    val resolver1 = context.contentResolver
                    val videoPart = settings.buildVideoPart(payload, resolver1)
                    val motionParams = VideoGenerationUseCase.buildMotionParams(payload)
                    settings.api.generateMotionVideoV3(
                        videoJson,
                        motionParams,
                        videoPart,
                        songBody
                    )
                }
                else -> error("Unknown model version $version")
            }
    }
    7 -> {
        val settings = u as ImageLabRepository
        val payload = v as StoredImageLabSettings
        // Index 7 builds the same kind of map as index 5, but with a fixed subject, "imgRestyle"
        // as the flow name, and four flow elements. The style key adds only the reference and its
        // 0.5 weight, with no face weights.
        val fields = java.util.LinkedHashMap<String, df6>()
        payload.styleAssetKey?.also {
            putTextParts(it, fields, "imageArgs[styleReference][0]", "0.5", "imageArgs[styleReferenceWeights][0]")
            putTextParts(it, fields, "flow[formValues][styleReference][0]", "0.5", "flow[formValues][styleReferenceWeights][0]")
        }
        payload.controlnetAssetKey?.also {
            putTextParts(it, fields, "imageArgs[controlnetReference][0]", "0.5", "imageArgs[controlnetReferenceWeights][0]")
            putTextParts(it, fields, "flow[formValues][controlnetReference][0]", "0.5", "flow[formValues][controlnetReferenceWeights][0]")
        }
        payload.compositionAssetKey?.also {
            putTextParts(it, fields, "imageArgs[compositionReference][0]", "0.5", "imageArgs[compositionReferenceWeights][0]")
            putTextParts(it, fields, "flow[formValues][compositionReference][0]", "0.5", "flow[formValues][compositionReferenceWeights][0]")
        }
        val aspectRatio = payload.selectableAspectRatio
            ?: throw IllegalArgumentException("Aspect ratio should have been set by now.")
        val dims = StoredImageLabSettings.resolveDimensions(aspectRatio.label)
        fields["mediaIds[]"] = textPart(UUID.randomUUID().toString())
        // The subject is always "room design" here; ideaDescription is not read. The same text is
        // repeated in the formValues copy.
        fields["imageArgs[subject]"] = textPart("room design")
        fields["imageArgs[style]"] = textPart("Lost")
        fields["imageArgs[evolve]"] = textPart("4")
        val ratio = aspectRatio.label ?: "16:9"
        putTextParts(ratio, fields, "imageArgs[aspectRatio]", "1", "imageArgs[version]")
        putTextParts("Image", fields, "imageArgs[type]", "4", "imageArgs[motionMagnitude]")
        fields["imageArgs[length]"] = textPart("4")
        val model = payload.stableDiffusionCheckpoint
        fields["imageArgs[stableDiffusionCheckpoint]"] = textPart(model.normalizeCheckpoint())
        fields["imageArgs[formIndex]"] = textPart("4")
        // Batch size is "1" in this branch, while indexes 5 and 8 send "4".
        putTextParts("Lost", fields, "imageArgs[curatedStyle]", "1", "imageArgs[batchSize]")
        fields["imageArgs[isPreview]"] = textPart("false")
        fields["imageArgs[width]"] = textPart(dims.first.value.toString())
        fields["imageArgs[height]"] = textPart(dims.second.value.toString())
        fields["flow[modelType]"] = textPart("ImageLab")
        putTextParts("imageSettings", fields, "flow[elements][0]", "prompt", "flow[elements][1]")
        putTextParts("controlnetReference", fields, "flow[elements][2]", "styleReference", "flow[elements][3]")
        putTextParts("room design", fields, "flow[formValues][subject]", "Lost", "flow[formValues][style]")
        fields["flow[formValues][evolve]"] = textPart("4")
        val varsRatio = aspectRatio.label ?: "16:9"
        putTextParts(varsRatio, fields, "flow[formValues][aspectRatio]", "1", "flow[formValues][version]")
        putTextParts("Image", fields, "flow[formValues][type]", "4", "flow[formValues][motionMagnitude]")
        fields["flow[formValues][length]"] = textPart("4")
        fields["flow[formValues][stableDiffusionCheckpoint]"] = textPart(model.normalizeCheckpoint())
        fields["flow[formValues][formIndex]"] = textPart("4")
        fields["flow[formValues][width]"] = textPart(dims.first.value.toString())
        fields["flow[formValues][height]"] = textPart(dims.second.value.toString())
        // "flow[name]" is set once, and last, so in the insertion order it appears after every
        // other field.
        fields["flow[name]"] = textPart("imgRestyle")
        settings.api.generateImage(fields)
    }
    8 -> {
        val settings = u as ImageLabRepository
        val fields = java.util.LinkedHashMap<String, df6>()
        val payload = v as StoredImageLabSettings
        // Index 8 sends the style asset key three times: as the style reference, as a face
        // reference, and again in each formValues copy. It also sends the face weights "1" and
        // "0.5" and the 0.6 pulid weight, and only when a style key is present.
        payload.styleAssetKey?.also {
            putTextParts(it, fields, "imageArgs[styleReference][0]", "0.5", "imageArgs[styleReferenceWeights][0]")
            putTextParts("0.5", fields, "imageArgs[userProvidedStartingFrameWeights][0]", "1", "imageArgs[faceReferenceWeights][0]")
            putTextParts("0.5", fields, "imageArgs[faceReferenceWeights][1]", "0.6", "imageArgs[pulidFaceReferenceWeights][0]")
            putTextParts(it, fields, "imageArgs[faceReference][0]", it, "flow[formValues][styleReference][0]")
            putTextParts("0.5", fields, "flow[formValues][styleReferenceWeights][0]", "0.5", "flow[formValues][userProvidedStartingFrameWeights][0]")
            putTextParts("1", fields, "flow[formValues][faceReferenceWeights][0]", "0.5", "flow[formValues][faceReferenceWeights][1]")
            putTextParts("0.6", fields, "flow[formValues][pulidFaceReferenceWeights][0]", it, "flow[formValues][faceReference][0]")
        }
        payload.controlnetAssetKey?.also {
            putTextParts(it, fields, "imageArgs[controlnetReference][0]", "0.5", "imageArgs[controlnetReferenceWeights][0]")
            putTextParts(it, fields, "flow[formValues][controlnetReference][0]", "0.5", "flow[formValues][controlnetReferenceWeights][0]")
        }
        payload.compositionAssetKey?.also {
            putTextParts(it, fields, "imageArgs[compositionReference][0]", "0.5", "imageArgs[compositionReferenceWeights][0]")
            putTextParts(it, fields, "flow[formValues][compositionReference][0]", "0.5", "flow[formValues][compositionReferenceWeights][0]")
        }
        val aspectRatio = payload.selectableAspectRatio
            ?: throw IllegalArgumentException("Aspect ratio should have been set by now.")
        val dims = StoredImageLabSettings.resolveDimensions(aspectRatio.label)
        fields["mediaIds[]"] = textPart(UUID.randomUUID().toString())
        // The subject is always "selfie" in this branch, whatever ideaDescription holds. Only
        // index 5 reads the description.
        fields["imageArgs[subject]"] = textPart("selfie")
        fields["imageArgs[style]"] = textPart("Lost")
        fields["imageArgs[evolve]"] = textPart("4")
        val ratio = aspectRatio.label ?: "16:9"
        putTextParts(ratio, fields, "imageArgs[aspectRatio]", "1", "imageArgs[version]")
        putTextParts("Image", fields, "imageArgs[type]", "4", "imageArgs[motionMagnitude]")
        fields["imageArgs[length]"] = textPart("4")
        val model = payload.stableDiffusionCheckpoint
        fields["imageArgs[stableDiffusionCheckpoint]"] = textPart(model.normalizeCheckpoint())
        fields["imageArgs[formIndex]"] = textPart("1")
        putTextParts("Lost", fields, "imageArgs[curatedStyle]", "4", "imageArgs[batchSize]")
        putTextParts("false", fields, "imageArgs[isPreview]", "ImageLab", "modelType")
        fields["imageArgs[width]"] = textPart(dims.first.value.toString())
        fields["imageArgs[height]"] = textPart(dims.second.value.toString())
        fields["flow[modelType]"] = textPart("ImageLab")
        // The flow elements here begin with "imageReference", so the element order differs from
        // indexes 5 and 7.
        putTextParts("imageReference", fields, "flow[elements][0]", "prompt", "flow[elements][1]")
        putTextParts("imageSettings", fields, "flow[elements][2]", "selfie", "flow[formValues][subject]")
        putTextParts("Lost", fields, "flow[formValues][style]", "4", "flow[formValues][evolve]")
        val varsRatio = aspectRatio.label ?: "16:9"
        putTextParts(varsRatio, fields, "flow[formValues][aspectRatio]", "1", "flow[formValues][version]")
        putTextParts("Image", fields, "flow[formValues][type]", "4", "flow[formValues][motionMagnitude]")
        fields["flow[formValues][length]"] = textPart("4")
        fields["flow[formValues][stableDiffusionCheckpoint]"] = textPart(model.normalizeCheckpoint())
        fields["flow[formValues][formIndex]"] = textPart("4")
        fields["flow[formValues][width]"] = textPart(dims.first.value.toString())
        fields["flow[formValues][height]"] = textPart(dims.second.value.toString())
        fields["flow[name]"] = textPart("imgProfile")
        settings.api.generateImage(fields)
    }
    9 -> {
        val settings = u as MemoryFetcher
        settings.api.getMemory(v as String)
    }
    10 -> {
        val settings = u as PinterestRepository
        // The stored oauth value may be null. String concatenation then turns the header into the
        // literal text "Bearer null" rather than throwing.
        val oauth = v as StoredPinterestOauth?
        settings.api.getBoards("Bearer " + oauth?.accessToken)
    }
    11 -> {
        val settings = u as GoogleLoginUseCase
        settings.api.loginGoogle(LoginGoogleRequest(v as String, true))
    }
    12 -> {
        val settings = u as AuthRepository
        settings.api.forgotPassword(ForgotPasswordRequest(v as String))
    }
    13 -> {
        val settings = u as TokenRepository
        settings.api.refreshToken(RefreshTokenRequest(v as String))
    }
    14 -> {
        val settings = u as PushTokenRepository
        settings.api.storePushToken(PushTokenRequest(v as String))
    }
    15 -> {
        val settings = u as VideoRemoteSource
        settings.api.requeueVideo(RequeueVideoRequest(v as String))
    }
    16 -> {
        val settings = u as EmailRepository
        settings.api.verifyEmail(VerifyEmailRequest(v as String))
    }
    17 -> {
        val settings = u as BioRepository
        // Indexes 17 and 22 both take a b05 argument. Index 17 sends it through api, and index 22
        // sends it through userApi.
        settings.api.saveMedia(v as b05)
    }
    18 -> {
        val settings = u as AccountRepository
        settings.api.deleteVideo(v as String)
    }
    19 -> {
        val settings = u as VideoTransformRepository
        val payload = v as StoredVideoSettings
        // A memory id is required before any transform work starts. A null id throws
        // IllegalArgumentException, and the stored settings are left unchanged.
        val memoryId = payload.memoryId
            ?: throw IllegalArgumentException("memoryId was null")
        val context = settings.context
        val api = settings.api
        val fps = payload.fps
        // The transform version picks the endpoint: 1 calls generateVideoV1 and 2 calls
        // generateTransformVideoV2. Any other value makes error() throw IllegalStateException.
        when (payload.transformVersion) {
                1 -> {
                    val video = payload.toGenerateVideoRequest()
                    val version = video.toRequestParamsMap()
                    // fps is required and is widened to Double, so a stored 24 is passed as 24.0.
                    // A null fps throws IllegalArgumentException while the arguments are being
                    // built, before the api call.
                    val transform = VideoTransformRepository.buildTransformParams(payload, context, memoryId, fps?.toDouble() ?: throw IllegalArgumentException("fps was null"))
                    api.generateVideoV1(version, transform)
                }
                2 -> {
                    val video = payload.toGenerateVideoRequest()
                    val version = video.toRequestParamsMap()
                    val transform = VideoTransformRepository.buildTransformParams(payload, context, memoryId, fps?.toDouble() ?: throw IllegalArgumentException("fps was null"))
                    api.generateTransformVideoV2(version, transform)
                }
                else -> error("Unknown model version ${payload.transformVersion}")
            }
    }
    20 -> {
        val settings = u as ProfileRepository
        settings.api.updateBio(UpdateBioRequest(v as String))
    }
    21 -> {
        val settings = u as ProfileLinksRepository
        val links = v as ProfileLinks
        // The six links are copied in order, first to sixth, into the six positions of
        // LinksResponse. Null links are passed along as they are.
        val response = LinksResponse(
            links.firstLink,
            links.secondLink,
            links.thirdLink,
            links.fourthLink,
            links.fifthLink,
            links.sixthLink
        )
        settings.api.updateProfileLinks(UpdateProfileLinksRequest(response))
    }
    22 -> {
        val settings = u as VideoRemoteSource
        // This branch uses the receiver's userApi instead of its api.
        settings.userApi.updateProfilePicture(v as b05)
    }
    23 -> {
        val settings = u as VideoRepository
        settings.api.upscaleVideo(v as UpscaleVideoRequest)
    }
    else -> {
        // Every index that has no branch of its own, including 0, 2, negative numbers and anything
        // above 23, lands here. In that case u must be a NetworkClient and v a String, or the cast
        // throws.
        val settings = u as NetworkClient
        settings.api.verifyEmail(VerifyEmailRequest(v as String))
    }
}

/** The scenes of a generation request, built from the stored settings (ComposeDecoderUtils). */
fun StoredVideoSettings.toGenerateVideoRequest(): Map<String, GenerateVideoSceneData> =
    ComposeDecoderUtils.toGenerateVideoRequest(this)

/** The scenes as the request's "scenes" part takes them. */
fun Map<String, GenerateVideoSceneData>.toRequestParamsMap(): Map<String, GenerateVideoSceneData> = this
