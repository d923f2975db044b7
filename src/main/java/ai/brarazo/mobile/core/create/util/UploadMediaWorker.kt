/*
 * Runs a media upload as a foreground WorkManager job: it shows an ongoing notification,
 * optionally shrinks a transform video with Media3, posts the file and form fields to the
 * preview-frames endpoint and stores the result. Progress reaches the UI only through
 * uploadMediaState, which moves from UploadingState to either UploadSuccessState or ErrorResult.
 * Settings come from createPreferences before the upload and are read again afterwards, so the
 * saved copy keeps whatever was stored meanwhile. downscaleVideo must finish before the request is
 * built, because both the file part and the size fields use its output URI.
 */
package ai.brarazo.mobile.core.create.util

import ai.brarazo.mobile.R

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import android.app.NotificationChannel
import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.media3.common.MediaItem
import androidx.media3.effect.ScaleAndRotateTransformation
import androidx.media3.transformer.Composition
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Effects
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import java.io.File
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import unnamed.AnalyticsTracker
import unnamed.ContentUriProvider
import unnamed.CoroutineDispatchers
import unnamed.CreatePreferencesRepo
import unnamed.ErrorLog
import unnamed.ErrorResult
import unnamed.BrarazoApi
import unnamed.Logger
import unnamed.MediaUtils
import unnamed.ObserveUserUseCase
import unnamed.UploadDataSourceConstants
import unnamed.UploadMediaStateHolder
import unnamed.UploadNotificationProvider
import unnamed.UploadNotificationProviderImpl
import unnamed.UploadSuccessState
import unnamed.UploadingState
import unnamed.UriRequestBody
import unnamed.createFilePart
import unnamed.toCheckpointName
import unnamed.toFullPrompt
import unnamed.toMimeType
import unnamed.toTextRequestBody
import unnamed.toRatioString
import unnamed.getTransformV2PreviewFrames
import unnamed.isSuccessful
import unnamed.body
import unnamed.errorBody
import unnamed.copy
import unnamed.debug
import unnamed.error
import unnamed.exception
import unnamed.info

class UploadMediaWorker(
	val context: Context,
	params: WorkerParameters,
	val api: BrarazoApi,
	val createPreferences: CreatePreferencesRepo,
	val uploadMediaState: UploadMediaStateHolder,
	val notificationProvider: UploadNotificationProvider,
	val observeUserUseCase: ObserveUserUseCase,
	val coroutineDispatchers: CoroutineDispatchers,
	val contentUriProvider: ContentUriProvider,
	val analyticsTracker: AnalyticsTracker,
): CoroutineWorker(context, params) {

	/**
	 * Returns failure without an upload if the stored media URI cannot be opened or is not a video
	 * when a transform is asked for; a CancellationException is rethrown so that cancelling the
	 * work stops it instead of reporting an error.
	 */
	override suspend fun doWork(): Result {
		val notificationHelper = (notificationProvider as UploadNotificationProviderImpl).notificationHelper
		val notificationContext = notificationHelper.context
		val string = notificationContext.getString(R.string.notification_channel_name)
		val string2 = notificationContext.getString(R.string.notification_channel_description)
		// The channel is created on every run, before setForeground, so the foreground
		// notification always has a channel to post to.
		val notificationChannel = NotificationChannel("upload-channel", string, 3)
		notificationChannel.description = string2
		notificationHelper.notificationManager.createNotificationChannel(notificationChannel)
		val b = NotificationCompat.Builder(notificationContext, "upload-channel")
		b.setContentTitle(notificationContext.getString(R.string.upload_progress_title))
		b.setContentText(notificationContext.getString(R.string.upload_progress_description))
		val string3 = notificationContext.getString(R.string.upload_progress_description)
		b.setTicker(string3)
		b.setSmallIcon(R.drawable.ic_stat_upload_media)
		b.setOngoing(true)
		val notification = b.build()
		// The notification id is 10000 in both branches; from API 34 on, a different foreground
		// service type value is passed.
		val foregroundInfo = if (Build.VERSION.SDK_INT >= 34) {
			ForegroundInfo(10000, notification, 1)
		} else {
			ForegroundInfo(10000, notification, 0)
		}
		setForeground(foregroundInfo)
		uploadMediaState.setState(UploadingState)
		// Throws if no settings were saved, so the worker expects a caller to store them before it
		// enqueues this work.
		var storedVideoSettings = requireNotNull(createPreferences.loadSettings())
		val contentResolver = applicationContext.contentResolver
		val mediaUri = storedVideoSettings.mediaUri
		if (mediaUri != null &&
				!MediaUtils.canOpenUri(contentResolver, mediaUri)) {
			val exception = Exception("Failed preparing file for upload")
			uploadMediaState.setState(ErrorResult(exception))
			return Result.failure()
		}
		// Runs before the try below; a non-video file's IllegalStateException sets the error
		// state and fails the work. A null result means the original mediaUri is uploaded instead.
		val transformOutputUri = try {
			if (storedVideoSettings.isTransform) downscaleVideo(context, mediaUri) else null
		} catch (cancellationException: CancellationException) {
			throw cancellationException
		} catch (illegalStateException: IllegalStateException) {
			uploadMediaState.setState(ErrorResult(illegalStateException))
			return Result.failure()
		}
		Logger.debug("Downscaled uri: $transformOutputUri")
		val resp = try {
			// Version 2 transforms need a file part and go to their own endpoint. Every other case
			// passes a part that may be null.
			if (storedVideoSettings.isTransform && storedVideoSettings.transformVersion == 2) {
				val filePart = createVideoFilePart(storedVideoSettings, contentResolver, transformOutputUri)
					?: throw IllegalArgumentException("File part was null")
				api.getTransformV2PreviewFrames(filePart, toRequestBody(storedVideoSettings, transformOutputUri))
			} else {
				api.getPreviewFrames(
					createVideoFilePart(storedVideoSettings, contentResolver, transformOutputUri),
					toRequestBody(storedVideoSettings, transformOutputUri)
				)
			}
		} catch (cancellationException: CancellationException) {
			Logger.error("CancellationException: don't update upload media state to Error to avoid flickering", cancellationException)
			throw cancellationException
		} catch (securityException: SecurityException) {
			securityException.printStackTrace()
			analyticsTracker.track(ErrorLog("UploadMediaWorker uri error ", storedVideoSettings.toString(), "UploadMediaWorker.doWork"))
			null
		} catch (exception: Exception) {
			// The response is null after this, so the state is set again below with the generic
			// "Media upload failed." message.
			uploadMediaState.setState(ErrorResult(exception))
			Logger.error("Error uploading media:", exception)
			null
		}
		// Reloaded so that the copy saved below starts from the latest stored settings rather than
		// the ones read before the upload; only previewFrames and identifier are replaced.
		val updatedSettings = createPreferences.loadSettings()
		if (updatedSettings != null) {
			storedVideoSettings = updatedSettings
		}
		val previewFramesResponse = resp?.takeIf { it.isSuccessful }?.body()
		if (previewFramesResponse != null) {
			uploadMediaState.setState(UploadSuccessState)
			val settings = storedVideoSettings.copy(
				previewFrames = previewFramesResponse.previewImages,
				identifier = previewFramesResponse.identifier
			)
			createPreferences.saveSettings(settings)
			return Result.success()
		}
		// A server error body becomes the error message. With no response at all, the fixed
		// fallback text is used.
		val message = resp?.errorBody()?.string() ?: "Media upload failed."
		val exception2 = Exception(message)
		uploadMediaState.setState(ErrorResult(exception2))
		return Result.failure()
	}

	/**
	 * Runs the block inline when already on the main looper, otherwise posts it there;
	 * downscaleVideo uses it to build, start and cancel the Transformer on the main thread.
	 */
	fun runOnMainThread(function0: () -> Unit) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			function0.invoke()
		} else {
			Handler(Looper.getMainLooper()).post { function0.invoke() }
		}
	}

	suspend fun downscaleVideo(context: Context, uri: Uri?): Uri? {
		if (uri == null) {
			return null
		}
		val isVideo = try {
			val type = context.contentResolver.getType(uri)
			type?.split("/")?.first() == "video"
		} catch (e: Exception) {
			Logger.exception(e)
			false
		}
		if (!isVideo) {
			throw IllegalStateException("Trying to resize a non-video file")
		}
		// Scale so that the longer side of the video is at most 1080 px
		val scaleFactor = MediaMetadataRetriever().use { mediaMetadataRetriever ->
			mediaMetadataRetriever.setDataSource(this.context, uri)
			// Example: 1920x1080 gives 1080/1920 = 0.5625 and 720x1280 gives 1080/1280 = 0.84375.
			// A 1080x1080 video gives 1.0, and missing metadata also gives 1.0, so both skip the
			// export.
			val width = mediaMetadataRetriever.extractMetadata(18)?.toIntOrNull()
			val height = mediaMetadataRetriever.extractMetadata(19)?.toIntOrNull()
			if (width != null && height != null) {
				if (width > height) {
					1080f / width
				} else {
					1080f / height
				}
			} else {
				1.0f
			}
		}
		Logger.debug("Scale factor: $scaleFactor")
		if (scaleFactor >= 1.0f) {
			Logger.debug("No need to downscale video")
			return uri
		}
		// Every export writes to the same downscaled/downscaled.mp4 path, so a later run
		// overwrites the earlier output.
		val externalCacheDir = context.externalCacheDir ?: context.cacheDir
		val file = externalCacheDir.resolve("downscaled")
		if (!file.exists()) {
			file.mkdirs()
		}
		val file2 = File(file, "downscaled.mp4")
		Logger.debug("Downscale output file: $file2")
		val mediaItem = MediaItem.fromUri(uri)
		// The same factor on both axes keeps the aspect ratio. The first, empty list means no
		// audio effects.
		val editedMediaItem = EditedMediaItem.Builder(mediaItem)
			.setEffects(
				Effects(
					emptyList(),
					listOf(ScaleAndRotateTransformation.Builder().setScale(scaleFactor, scaleFactor).build()),
				)
			)
			.build()
		try {
			withContext(coroutineDispatchers.io) {
				// Suspends until the Transformer listener reports completion or an error; onError
				// resumes with the ExportException, which the catch below turns into a null
				// result.
				suspendCancellableCoroutine<Unit> { continuation ->
					var transformer: Transformer? = null
					runOnMainThread {
						transformer = Transformer.Builder(context)
							.addListener(object : Transformer.Listener {
								override fun onCompleted(composition: Composition, exportResult: ExportResult) {
									continuation.resume(Unit)
								}

								override fun onError(
									composition: Composition,
									exportResult: ExportResult,
									exportException: ExportException
								) {
									continuation.resumeWithException(exportException)
								}
							})
							.build()
						transformer?.start(editedMediaItem, file2.absolutePath)
					}
					// If the coroutine is cancelled, the export is cancelled on the main thread as
					// well.
					continuation.invokeOnCancellation { runOnMainThread { transformer?.cancel() } }
				}
			}
		} catch (cancellationException: CancellationException) {
			throw cancellationException
		} catch (something: Exception) {
			Logger.error("Error transforming video: $something")
			return null
		}
		// contentUriProvider turns the cache file into a Uri that the upload code can open through
		// the ContentResolver.
		return contentUriProvider.toUri(file2)
	}

	/**
	 * Prefers the downscaled uri and falls back to settings.mediaUri; returns null when both are
	 * null.
	 */
	fun createVideoFilePart(
		settings: StoredVideoSettings,
		contentResolver: ContentResolver,
		uri: Uri?
	): MultipartBody.Part? {
		val fileUri = uri ?: settings.mediaUri ?: return null
		return if (settings.isTransform) {
			// Transform uploads always use the form field "userProvidedVideoFile" with a random
			// UUID as the file name and the MIME type of UploadDataSourceConstants.videoFormat.
			MultipartBody.Part.createFormData(
				"userProvidedVideoFile",
				UUID.randomUUID().toString(),
				UriRequestBody(
					UploadDataSourceConstants.videoFormat.toMimeType(),
					contentResolver,
					fileUri
				)
			)
		} else {
			createFilePart(contentResolver, fileUri)
		}
	}

	/**
	 * Builds the text form fields as a LinkedHashMap, so fields keep their insertion order. A
	 * later put on the same key replaces the value but keeps the key's first position. Example: a
	 * transform at version 2 that is also isMotion with motionVersion 1 sends version "1" and
	 * typeAndVersion "motion_v1".
	 */
	suspend fun toRequestBody(
		settings: StoredVideoSettings,
		uri: Uri?
	): Map<String, RequestBody> {
		val map = LinkedHashMap<String, String?>()
		map.put("prompt", toFullPrompt(settings.ideaDescription, settings.styleDescription))
		val selectableAspectRatio = settings.selectableAspectRatio
		map.put(
			"aspectRatio",
			if (selectableAspectRatio == null) null else selectableAspectRatio.toRatioString()
		)
		map.put("curatedStyle", settings.curatedStyle)
		map.put("evolve", settings.videoEvolve.toString())
		map.put("length", settings.videoDuration.toString())
		// Takes only the first user emission; an empty flow leaves email null.
		val user = observeUserUseCase.invoke().firstOrNull()
		map.put("email", if (user == null) null else user.email)
		if (settings.isTransform) {
			val typeAndVersion = settings.transformVersion
			map.put("version", typeAndVersion.toString())
			map.put("processed_frame_timestamp", "0")
			// The size is measured on the uri that is uploaded, so for a downscaled video the
			// height and width match the smaller file.
			val uri2 = uri ?: settings.mediaUri
			val videoSize = if (uri2 == null) null else MediaUtils.getVideoSize(
				context,
				uri2
			)
			map.put("height", if (videoSize == null) null else videoSize.height.toString())
			map.put("width", if (videoSize == null) null else videoSize.width.toString())
			val userProvidedVideoFileS3Key = settings.userProvidedVideoFileS3Key
			if (userProvidedVideoFileS3Key != null) {
				map.put("userProvidedVideoFileS3Key", userProvidedVideoFileS3Key)
			}
			map.put("typeAndVersion", "transform_v$typeAndVersion")
		}
		if (settings.isFlipBook) {
			map.put("typeAndVersion", "flipbook_v1")
		}
		if (settings.isTransform ||
				settings.isMotion) {
			map.put(
				"stableDiffusionCheckpoint",
				toCheckpointName(settings.stableDiffusionCheckpoint)
			)
		}
		if (settings.isMotion) {
			val motionVersion = settings.motionVersion
			map.put("version", motionVersion.toString())
			map.put("typeAndVersion", "motion_v$motionVersion")
		}
		Logger.info("Worker.toRequestBody map: $map")
		// Each value, including null ones, is passed to toTextRequestBody to build the map that
		// the API calls expect.
		return map.mapValues { toTextRequestBody(it.value) }.toMap()
	}
}
