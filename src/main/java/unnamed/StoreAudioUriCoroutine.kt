/*
 * Stores an audio URI as the user's own song. It reads the stored video settings, looks up the
 * title on the IO dispatcher, saves a thumbnail and reads the duration, then writes the settings
 * back with the URI and a StoredSong. It returns a matching ResultItem. Missing settings or any
 * exception in the media steps gives a failure with nothing written.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredSong

import android.content.Context
import android.net.Uri

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Сохраняет выбранный аудио-URI как собственную песню пользователя в настройках видео.
 */
suspend fun storeAudioUri(
    mediaUri: Uri,
    pushTokenRepository: DownloadPictureToCacheUseCase,
): Result<ResultItem> {
    AppLogger.info("StoreAudioUriUseCaseImpl: $mediaUri")
    val preferences = pushTokenRepository.preferencesRepository as CreatePreferencesRepo
    val storedSettings = preferences.getStoredVideoSettings()
        ?: return ResultFactory.failure("StoredVideoSettings is null")

    // Kept when the title lookup yields null.
    var songName = "My Song"
    val durationSeconds = try {
        val contentResolver = (pushTokenRepository.context as Context).contentResolver
        songName = withContext(Dispatchers.IO) {
            getAudioTitle(contentResolver, mediaUri)
        } ?: songName

        MediaUtils.saveThumbnail(
            pushTokenRepository.context as Context,
            mediaUri,
            (pushTokenRepository.mediaConfig as MediaConfig).value,
        )

        MediaUtils.getMediaDuration(pushTokenRepository.context as Context, mediaUri).inWholeSeconds.toInt()
    } catch (exception: Exception) {
        return Result.failure(exception)
    }

    // The URI string serves as both the id and the artist.
    val songId = mediaUri.toString()
    val songArtist = mediaUri.toString()
    val result = ResultItem(songId, songName, songArtist, durationSeconds)

    val storedSong = StoredSong(songId, songName, songArtist, durationSeconds)

    // Reached only after every media step succeeded.
    preferences.storeVideoSettings(
        storedSettings.copy(audioUri = mediaUri, userOwnSong = storedSong),
    )

    return Result.success(result)
}
