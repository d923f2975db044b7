package unnamed

/**
 * The signed-in user's profile as the screens read it: built from the stored user, with the bio as
 * tagline and the profile links as socials.
 */
data class ImageLabScope(
    val id: String?,
    val email: String?,
    val username: String?,
    val credits: Int,
    val hasModifiedUsername: Boolean,
    val profileImageUrl: String?,
    val addedAt: String?,
    val tagline: String?,
    val socials: ProfileLinks?,
    val createdAt: String?,
    val updatedAt: String?
)
