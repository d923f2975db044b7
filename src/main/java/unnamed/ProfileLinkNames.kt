package unnamed

// The profile screen reads the user as profile and the profile links as handles.
val ProfileState2.profile: ImageLabScope? get() = user
val ProfileLinks.firstHandle: String? get() = firstLink
val ProfileLinks.secondHandle: String? get() = secondLink
val ProfileLinks.thirdHandle: String? get() = thirdLink
val ProfileLinks.fourthHandle: String? get() = fourthLink
val ProfileLinks.fifthHandle: String? get() = fifthLink
val ProfileLinks.sixthHandle: String? get() = sixthLink

/**
 * The click on a profile-link icon: hands the link's handle to the callback. The index follows the
 * icons' display order (first, third, fifth, sixth, second, fourth handle).
 */
class SocialIconClick(
    @JvmField val onClick: Function1<*, *>,
    @JvmField val state: ProfileState2,
    @JvmField val index: Int
) : Function0<Unit> {
    override fun invoke() {
        val socials = state.profile?.socials
        val handle = when (index) {
            0 -> socials?.firstHandle
            1 -> socials?.thirdHandle
            2 -> socials?.fifthHandle
            3 -> socials?.sixthHandle
            4 -> socials?.secondHandle
            else -> socials?.fourthHandle
        }
        @Suppress("UNCHECKED_CAST")
        (onClick as Function1<Any?, Any?>).invoke(handle)
    }
}
