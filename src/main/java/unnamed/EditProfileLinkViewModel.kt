package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ai.brarazo.mobile.core.network.dto.UpdateBioRequest
import ai.brarazo.mobile.core.network.dto.UpdateProfileLinksRequest
import ai.brarazo.mobile.core.preferences.model.LinksResponse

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

    /** The last save: loaded once the backend took it, or the error with the backend's messages. */
    val saveState: StateFlow<Resource<*>?> get() = linkState

    /** Saves the typed text as the username. */
    suspend fun selectUsername() {
        val user = uiState.value.user ?: return
        linkState.value = when (val result = updateProfileUsername.invoke(user.distinctId, currentLink.value, user.username.orEmpty())) {
            is UseCaseResult.Success -> ViewState.Loaded(Unit)
            is UseCaseResult.ApiErrors -> ViewState.Error(result.errors)
            is UseCaseResult.Failure -> ViewState.Error(result.error)
        }
    }

    /** Sends the typed text as the bio or the link of [platform], then stores it with the user. */
    suspend fun selectPlatform(platform: String) {
        val text = currentLink.value
        if (platform != "Bio" && uiState.value.user == null) return
        val sent = suspendRunCatching {
            if (platform == "Bio") {
                (updateProfileBio.repository as ApiService).updateBio(UpdateBioRequest(text)).getOrThrow()
            } else {
                val links = uiState.value.user?.links ?: LinksResponse()
                updateProfileLinksUseCase.api.updateProfileLinks(UpdateProfileLinksRequest(links.with(platform, text))).getOrThrow()
            }
        }
        sent.onSuccess { storeLinksAndBioUseCase.execute(platform, text) }
        linkState.value = sent.fold({ ViewState.Loaded(Unit) }, { ViewState.Error(it) })
    }
}

/** The links with the one of [platform] (as the editor names it) set to [text]. */
private fun LinksResponse.with(platform: String, text: String): LinksResponse = when (platform) {
    "Instagram" -> copy(instagram = text)
    "Tik Tok" -> copy(tiktok = text)
    "Twitter" -> copy(twitter = text)
    "Youtube" -> copy(youtube = text)
    "Spotify" -> copy(spotify = text)
    "Website" -> copy(website = text)
    else -> this
}
