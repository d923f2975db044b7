/*
 * Loads the user's Pinterest boards when created and merges user, credits, stored image lab
 * settings, OAuth state and the local refresh, done-button and board-list flows into one
 * ImageLabState. Choosing a board writes its id and cover URI into the stored settings and enables
 * the done button.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine

class PinterestBoardsViewModel(
    observeCreditsUseCase: FlowUseCase,
    observeUserUseCase: ObserveUserUseCase,
    getStoredImageLabSettingsUseCase: DataStoreRepository,
    getPinterestOauthUseCase: FlowUseCase,
    val getPinterestBoardsUseCase: PinterestRepository,
    private val storePinterestSelectedBoardUseCase: StorePinterestSelectedBoardUseCase,
) : ViewModel() {

    val isRefreshing = MutableStateFlow(false)
    val boardlistItems = MutableStateFlow(BoardListState(boards = emptyList()))

    val searchQuery = MutableStateFlow("")
    val isDoneButtonEnabled = MutableStateFlow(false)

    /**
     * The constant null flow fills the image slot of the builder. Upstream stays collected for one
     * second after the last subscriber leaves, and ImageLabState() is shown until the first
     * combined value arrives.
     */
    val uiState: StateFlow<ImageLabState> = combine(
        observeUserUseCase.observe(),
        observeCreditsUseCase.observe(),
        getStoredImageLabSettingsUseCase.observe(),
        MutableStateFlow<UiImageModel?>(null),
        // oauth state from the repository, wrapped with an error handler
        CatchFlow(
            SelectorFlow(3, getPinterestOauthUseCase.repository.observe()),
            FlowErrorHandler(3, 0, null),
        ),
        isRefreshing,
        isDoneButtonEnabled,
        boardlistItems,
        ::InitialStateBuilder,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 1000L),
        initialValue = ImageLabState()
    )

    init {
        viewModelScope.launch {
            loadBoards()
        }
    }

    private suspend fun loadBoards() {
        isRefreshing.value = true
        // A failed result becomes an empty list, so on error the board list is replaced rather
        // than kept.
        getPinterestBoardsUseCase.getBoards()
            .let { result ->
                result.getOrNull() ?: emptyList()
            }.let { boards ->
                boardlistItems.value = BoardListState(
                    boards = boards
                )
            }
        isRefreshing.value = false
    }


    /** Loads the boards again. */
    fun refresh() {
        // Each call starts its own load in viewModelScope.
        viewModelScope.launch { loadBoards() }
    }

    /** Stores the board as the image lab's Pinterest board, its cover as the thumbnail. */
    suspend fun openBoard(boardId: String) {
        // A board id missing from the current list is still stored, with a null thumbnail.
        val board = boardlistItems.value.boards.firstOrNull { it.id == boardId }
        storePinterestSelectedBoardUseCase.updateImageLabSettings {
            it.copy(pinterestBoardId = boardId, pinterestBoardThumbnailUri = board?.coverUrl?.let(android.net.Uri::parse))
        }
        isDoneButtonEnabled.value = true
    }
}
