package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * **Description**:
 * - Handles edit profile.
 * - This edit bio, username and profile links
 *
 */
class EditProfileLinkViewModel(
    private val savedStateHandle: SavedStateHandle,
    observeUserUseCase: ObserveUserUseCase,
    private val refreshUserUseCase: RefreshUserUseCase,
    private val updateProfileLinksUseCase: UpdateProfileLinksUseCase,
    private val updateProfileBio: UpdateProfileBioUseCase,
    private val updateProfileUsername: UpdateProfileUsernameUseCase,
    private val storeLinksAndBioUseCase: StoreLinksAndBioUseCase,
) : ViewModel() {
    /** Platform**/
    private val platform =
        savedStateHandle.get<String>("platform") ?: throw IllegalArgumentException("platform must be provided to args")

    /** Current link **/
    private val currentLink: StateFlow<String> = savedStateHandle.getStateFlow(key = "current_link", initialValue = "")

    /** Link state **/
    private val linkState: MutableStateFlow<Resource<*>?> = MutableStateFlow(null)

    /**
     * The current UI state
     */
    val uiState: StateFlow<LinkUiState> = combine(
        observeUserUseCase.observe(),
        currentLink,
        linkState,
    ) { user, linkText, _ ->
        LinkUiState(
            user = user?.toUserUiState(),
            linkText = linkText,
        )
    }.toStateFlow(
        scope = viewModelScope,
        initialValue = LinkUiState.EMPTY,
    )

    /**
     * Refreshes the user once when the view model is created. The result is ignored, so fresh data
     * reaches uiState only through observeUserUseCase. Until then, getLinkForPlatform, which reads
     * uiState.value, can return null.
     */
    init {
        viewModelScope.launch {
            refreshUserUseCase()
        }
    }

    /** Returns current link **/
    fun getLinkForPlatform(): String? = when (platform) {
        "Instagram" -> uiState.value.user?.links?.instagram
        "Twitter" -> uiState.value.user?.links?.twitter
        "Youtube" -> uiState.value.user?.links?.youtube
        "Tik Tok" -> uiState.value.user?.links?.tiktok
        "Bio" -> uiState.value.user?.bio
        "Username" -> uiState.value.user?.username
        "Spotify" -> uiState.value.user?.links?.spotify
        "Website" -> uiState.value.user?.links?.website
        else -> ""
    }

    /** The saved state the link field writes. */
    val savedState: SavedStateHandle get() = savedStateHandle

    /** Saves the typed text as the username. */
    suspend fun selectUsername() {
        val user = uiState.value.user ?: return
        updateProfileUsername.invoke(user.distinctId, currentLink.value, user.username.orEmpty())
    }

    /** Stores the typed text as the link (or bio) of [platform]. */
    suspend fun selectPlatform(platform: String) {
        storeLinksAndBioUseCase.execute(platform, currentLink.value)
    }
}
