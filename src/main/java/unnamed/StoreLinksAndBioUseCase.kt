/*
 * Updates one profile link or the bio of the stored user and writes the changed user back to
 * UserPreferencesStore. The key string decides which field changes.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredUser
import kotlinx.coroutines.flow.first

class StoreLinksAndBioUseCase(
    private val preferences: UserPreferencesStore
) {

    suspend fun execute(key: String, newValue: String?): Result<StoredUser?> {
        Logger.debug("StoreLinksAndBioUseCase: execute")

        // A null value fails before preferences are read, but an empty string is accepted.
        if (newValue == null) {
            return Result.failure(Exception("Profile link / bio is empty"))
        }

        var user = preferences.userFlow.first()

        // With no stored user nothing is written, and the result is success(null).
        if (user != null) {
            val links = user.links

            // Keys must match exactly, so "TikTok" falls to else and the user is stored unchanged.
            // If the user has no links, every link key yields null.
            val newLinks = when (key) {
                "Spotify" -> links?.copy(spotify = newValue)
                "Youtube" -> links?.copy(youtube = newValue)
                "Instagram" -> links?.copy(instagram = newValue)
                "Tik Tok" -> links?.copy(tiktok = newValue)
                "Twitter" -> links?.copy(twitter = newValue)
                "Website" -> links?.copy(website = newValue)
                // The bio is stored on the user itself, the links stay unchanged
                "Bio" -> {
                    // user is reassigned so the copy below keeps the new bio.
                    user = user.copy(bio = newValue)
                    links
                }
                else -> links
            }

            user = user.copy(links = newLinks)
            preferences.storeUser(user)
        }

        return Result.success(user)
    }
}
