/*
 * Saves the chosen song into the stored settings and fails when no settings are stored. A null
 * song clears the selection but keeps the current video duration; otherwise the song's duration
 * replaces it.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredSong

suspend fun storeSong(song: ResultItem?, repo: CreatePreferencesRepo): Result<Unit> {
    AppLogger.info("StoreSongUseCaseImpl: $song")
    val settings = repo.store.load() ?: return Result.failure(IllegalStateException("StoredVideoSettings is null"))
    repo.store.save(settings.copy(
        selectedSong = song?.let { StoredSong(it.id, it.title, it.url, it.duration) },
        videoDuration = song?.duration ?: settings.videoDuration
    ))
    return Result.success(Unit)
}
