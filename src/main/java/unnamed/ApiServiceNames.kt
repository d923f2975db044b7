package unnamed

import ai.brarazo.mobile.core.network.dto.GenerateVideoSceneData
import ai.brarazo.mobile.core.network.dto.VerifyEmailRequest
import okhttp3.RequestBody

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
