/*
 * Runs one media upload as background work and reports each stage to the shared uploadProgress
 * state: started first, then failed or finished. It reads the saved video settings and shows a
 * foreground notification. For non-text input it checks that the media URI can be opened, then
 * sends the request params and multipart media to the API. On success it writes the returned
 * preview id back into the create preferences. Each failure path reports UploadFailed and returns
 * Result.failure.
 */
package ai.brarazo.mobile.core.create.domain.worker

import android.app.NotificationChannel
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import unnamed.ApiService
import unnamed.CreatePreferences
import unnamed.InputType
import unnamed.NotificationProvider
import unnamed.NotificationProviderImpl
import unnamed.UploadFailed
import unnamed.UploadFinished
import unnamed.UploadProgress
import unnamed.UploadStarted
import unnamed.ad2
import unnamed.ao4
import unnamed.createMediaPart
import unnamed.f47
import unnamed.fn4
import unnamed.toRequestParams
import unnamed.vi5
import unnamed.vn4

class UploadMediaWorker(
    context: Context,
    params: WorkerParameters,
    private val api: ApiService,
    private val createPreferences: CreatePreferences,
    private val uploadProgress: UploadProgress,
    private val notificationProvider: NotificationProvider,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        uploadProgress.state.k(UploadStarted)

        val prefs = vi5.D(createPreferences.videoSettings())
        // Throws IllegalArgumentException when no settings are stored; this happens outside the
        // try blocks, so no UploadFailed is reported for it.
        val data = requireNotNull(prefs)

        // Build the foreground notification shown while uploading
        val notificationHelper = (notificationProvider as NotificationProviderImpl).notificationHelper
        val notificationContext = notificationHelper.context as Context
        val channelName = notificationContext.getString(2131886645)
        val channelDescription = notificationContext.getString(2131886644)
        // The channel id is the same one passed to the builder below, which ties the notification
        // to this channel.
        val channel = NotificationChannel("upload-channel", channelName, 3)
        channel.description = channelDescription
        vn4.a((notificationHelper.notificationManager as ao4).b, channel)
        val builder = fn4(notificationContext, "upload-channel")
        builder.e = fn4.b(notificationContext.getString(2131886108))
        builder.f = fn4.b(notificationContext.getString(2131886423))
        builder.s.tickerText = fn4.b(notificationContext.getString(2131886423))
        builder.s.icon = 2131231015
        // Ongoing notification flag
        builder.c(2, true)
        val notification = builder.a()

        // From API 34 the data-sync service type is declared; older versions get 0.
        setForeground(
            ad2(
                NOTIFICATION_ID,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC else 0,
                notification,
            )
        )

        val contentResolver = applicationContext.contentResolver
        try {
            // Make sure the selected media can be opened before uploading it
            if(data.inputType != InputType.Text) {
                // Opening and closing the stream only probes access; an IOException ends the work
                // with a generic message. A null mediaUri throws IllegalArgumentException, which
                // this catch does not handle.
                val inputStream = contentResolver.openInputStream(
                    requireNotNull(data.mediaUri) { "Uri should have been set by now" }
                )
                inputStream?.close()
            }
        } catch (e: IOException) {
            uploadProgress.state.k(UploadFailed(Exception("Problem with uploading file")))
            return Result.failure()
        }

        // Any exception while building the part or calling the API is reported and ends the work
        // as a failure; cancellation is passed on.
        val response = try {
            val multipartBody = data.createMediaPart(contentResolver)
            api.uploadMedia(
                data.toRequestParams(),
                multipartBody
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            uploadProgress.state.k(UploadFailed(e))
            f47.a.b("Error uploading media:",e)
            return Result.failure()
        }

        // The work fails on a null response or when response.a.j() is false; the message is
        // response.c?.u() when non-null, else "Media upload failed.".
        if (response == null || !response.a.j()) {
            uploadProgress.state.k(UploadFailed(
                Exception(response?.c?.u()
                    ?: "Media upload failed.")
            ))

            return Result.failure()
        }
        // Update preferences with the preview id returned by the upload
        val previewFrames = requireNotNull(response.b) { "Identifier/memoryId was null" }
        val updatedData = data.copy(
            previewVideoId = previewFrames.id
        )
        createPreferences.saveVideoSettings(updatedData)

        uploadProgress.state.k(UploadFinished)
        return Result.success()
    }

    private companion object {
        const val NOTIFICATION_ID = 10000
    }
}
