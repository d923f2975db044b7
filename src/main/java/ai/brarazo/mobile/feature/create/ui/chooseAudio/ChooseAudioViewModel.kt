/*
 * Backs the audio picker: it loads the artists with their songs, marks the song the video-settings
 * draft already names, tracks picks, and starts or pauses previews through audioPlayer. Seven
 * flows, among them the draft's featured artist id and the id of the playing song, form one
 * ChooseAudioUiState. Loading the artists and matching the draft's audio id run as separate
 * coroutines joined through artistsFlow, so the match is redone when the list changes or the draft
 * names another song.
 */
package ai.brarazo.mobile.feature.create.ui.chooseAudio

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.Artist
import unnamed.AudioPlayer
import unnamed.ChangeSongEvent
import unnamed.ChooseAudioUiState
import unnamed.ChooseSongEvent
import unnamed.GetAudioArtistUseCase
import unnamed.GetFeaturedUserUseCase
import unnamed.GetGeneratedVideoSettingsUseCase
import unnamed.RemoveAudioUseCase
import unnamed.Song
import unnamed.StoreAudioUriUseCase
import unnamed.StoreSongUseCase
import unnamed.ViewState
import kotlinx.coroutines.flow.combine
import unnamed.stateInWhileSubscribed
import unnamed.audioId
import unnamed.combineStates as combine
import unnamed.currentSong
import unnamed.featuredArtistId
import unnamed.invoke
import unnamed.pause
import unnamed.play
import unnamed.title

class ChooseAudioViewModel(
    private val storeAudioUriUSeCase: StoreAudioUriUseCase,
    private val storeSongUseCase: StoreSongUseCase,
    private val getGeneratedVideoSettingsUseCase: GetGeneratedVideoSettingsUseCase,
    private val getAudioArtistUseCase: GetAudioArtistUseCase,
    private val getFeaturedUserUseCase: GetFeaturedUserUseCase,
    private val removeAudioUseCase: RemoveAudioUseCase,
    private val audioPlayer: AudioPlayer,
    private val analyticsTracker: AnalyticsTracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val selectedSongFlow = MutableStateFlow<Song?>(null)
    private val userOwnSongFlow = MutableStateFlow<Song?>(null)
    private val visibleArtistIndexFlow = MutableStateFlow<Int?>(null)
    private val storeAudioStateFlow = MutableStateFlow<ViewState<Unit>>(ViewState.Idle)
    /**
     * Starts as an empty loaded list, not a loading state, so the screen shows no artists until
     * the first launch in init replaces it.
     */
    private val artistsFlow = MutableStateFlow<ViewState<List<Artist>>>(ViewState.Loaded(emptyList()))
    private val navigatingFromVideoSettings =
        savedStateHandle.get<Boolean>("navigatingFromVideoSettings") ?: false
    private val notNavigatingFromVideoSettings = !navigatingFromVideoSettings

    /**
     * The playing song is reduced to its id, and a null current song gives a null id.
     */
    val uiState = combine(
        getGeneratedVideoSettingsUseCase().map { it.featuredArtistId },
        artistsFlow,
        selectedSongFlow,
        audioPlayer.currentSong.map { song -> song?.id },
        visibleArtistIndexFlow,
        storeAudioStateFlow,
        userOwnSongFlow,
    ) { usedFeaturedArtistId, artists, selectedSong, songBeingPlayed, visibleArtistIndex, storeAudioState, userOwnSong ->
        ChooseAudioUiState(
            usedFeaturedArtistId = usedFeaturedArtistId,
            artists = artists,
            selectedSong = selectedSong,
            songBeingPlayed = songBeingPlayed,
            visibleArtistIndex = visibleArtistIndex,
            storeAudioState = storeAudioState,
            userOwnSong = userOwnSong,
        )
    }.stateInWhileSubscribed(
        viewModelScope,
        ChooseAudioUiState.Initial,
    )

    init {
        viewModelScope.launch {
            artistsFlow.value = ViewState.Loaded(getAudioArtistUseCase())
        }
        viewModelScope.launch {
            // Drafts with a null audio id are skipped, so clearing it leaves the last selection in
            // place. collectLatest cancels the endless inner collect of artistsFlow when a new id
            // arrives and starts a new search for that id.
            getGeneratedVideoSettingsUseCase()
                .mapNotNull { it.audioId }
                .collectLatest { selectedSongId ->
                    artistsFlow.collect { artistsState ->
                        val artists = (artistsState as? ViewState.Loaded)?.value.orEmpty()
                        // The artists are searched again whenever artistsFlow changes; if more
                        // than one artist holds the id, the last match sets both the song and the
                        // visible index.
                        artists.forEachIndexed { artistsIndex, artist ->
                            artist.songs.firstOrNull { it.id == selectedSongId }?.let { song ->
                                selectedSongFlow.value = song
                                // For example, if the draft's id belongs to a song of the second
                                // artist, that song is selected and the index becomes 1. When no
                                // artist holds the id, neither flow changes.
                                visibleArtistIndexFlow.value = artistsIndex
                            }
                        }
                    }
                }
        }
    }

    fun selectSong(artist: Artist, song: Song) {
        // When the navigation argument was true, the pick is tracked as a change with only the
        // song title. When it was false or missing, it is tracked as a first choice with the title
        // and the artist name.
        val event: AnalyticsEvent = if (notNavigatingFromVideoSettings) {
            ChooseSongEvent(
                song.title,
                artist.name,
            )
        } else {
            ChangeSongEvent(
                song.title,
            )
        }
        analyticsTracker.track(event)
        selectedSongFlow.value = song
    }

    fun toggleSongPlayback(song: Song) {
        // Tapping the song that is current pauses it. Any other song, or any tap while no song is
        // current, starts that song through play.
        if (song == audioPlayer.currentSong.value) {
            audioPlayer.pause()
        } else {
            audioPlayer.play(song)
        }
    }

}
