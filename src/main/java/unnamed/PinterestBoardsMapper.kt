/*
 * Loads the user's Pinterest boards with the stored OAuth data and maps each board to a
 * PinterestModel using its media cover URL; a failed load passes on the original exception, or a
 * fallback Error if none exists.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredPinterestOauth
import kotlin.Result

class PinterestBoardsMapper(
        private val repository: PinterestRepository
) {

    suspend operator fun invoke(): Result<List<PinterestModel>> {
        // Suspends until the stored OAuth flow emits, then uses only that first value.
        val pinterestOauth : StoredPinterestOauth= repository.oauthStorage.oauthFlow().awaitFirst()

        val boardsResult = safeApiCall { repository.loadBoards(pinterestOauth) }
        if (boardsResult.isFailure) {
            return Result.failure(boardsResult.exceptionOrNull() ?: Error("Failed to load Pinterest bards"))
        }
        return Result.success(boardsResult.getOrThrow().items.map { item ->
            val cover = item.media
            PinterestModel(
                cover.imageCoverUrl, item.pinCount, item.description, item.owner, item.id, item.name, item.privacy
            )
        })
    }
}
