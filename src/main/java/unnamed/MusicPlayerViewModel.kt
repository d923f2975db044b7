/*
 * Backs a music-picking screen: it previews songs through a shared audio player, tracks the
 * selected song and the user's own stored song, and stores the final choice. Five state flows
 * (selection, the player's current song, the visible artist index, the store-audio status and the
 * own song) are combined into one uiState value that updates when any of them changes. playSong
 * toggles playback, and the click handlers write the selection flows. storeAudioUri and
 * onContinueClick hand work to use cases. The artist list is loaded once, when the view model is
 * created.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MusicPlayerViewModel(
    private val storeAudioUriUSeCase: DownloadPictureToCacheUseCase,
    private val storeSongUseCase: StoreSongUseCase,
    private val getGeneratedVideoSettingsUseCase: DataStoreRepository,
    private val removeAudioUseCase: RemoveAudioUseCase,
    private val audioPlayer: AudioPlaybackController,
    private val analyticsTracker: AnalyticsTracker2,
    private val getAudioArtistUseCase: GetAudioArtistUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read once from the saved navigation arguments, and a missing key counts as false. The flag
     * picks which analytics event onArtistSongClicked logs.
     */
    val navigatingFromVideoSettings =
        savedStateHandle.get<Boolean>("navigatingFromVideoSettings") ?: false
    val notNavigatingFromVideoSettings = !navigatingFromVideoSettings

    private val selectedSongFlow = MutableStateFlow<User?>(null)
    private val userOwnSongFlow = MutableStateFlow<User?>(null)
    /**
     * Starts as RecoverTaskSent and goes back to it through resetAudioState after a store attempt
     * has reported done or failed.
     */
    private val storeAudioStateFlow = MutableStateFlow<Any>(RecoverTaskSent)

    fun resetAudioState() {
        storeAudioStateFlow.value = RecoverTaskSent
    }

    fun playSong(song: User) {
        // Tapping the song that is already playing stops it instead of restarting it, so playSong
        // acts as a toggle.
        if (song == audioPlayer.state.value) {
            audioPlayer.stopPlayback()
        } else {
            AppLogger.log("AudioPlayer - play - song: ${song.id}")
            // The player listener is registered once, on the first playback
            if (!audioPlayer.listenerAdded) {
                audioPlayer.player.get().addListener(audioPlayer.listener)
                audioPlayer.listenerAdded = true
            }
            val mediaItem = MediaItem.fromUri(song.uri)
            val mediaSource = ProgressiveMediaSource.Factory(audioPlayer.dataSourceFactory)
                .createMediaSource(mediaItem)
            // The source is set, then prepared, then played, and the player's current song is
            // written only after play is requested.
            audioPlayer.player.get().setMediaSource(mediaSource)
            audioPlayer.player.get().prepare()
            audioPlayer.player.get().play()
            audioPlayer.mutableState.update { song }
        }
    }

    private val visibleArtistIndexFlow = MutableStateFlow<Int?>(null)

    val uiState = combine(
        selectedSongFlow,
        audioPlayer.state.map { it },
        visibleArtistIndexFlow,
        storeAudioStateFlow,
        userOwnSongFlow
    ) { selectedSong, songBeingPlayed, visibleArtistIndex, storeAudioStatus, isUserOwnSong ->
        Result_(selectedSong, songBeingPlayed, visibleArtistIndex, storeAudioStatus, isUserOwnSong)
    }.stateInNothing(viewModelScope)

    /** The featured artists with their songs, loaded once. */
    val artists = MutableStateFlow<List<Artist>>(emptyList())

    init {
        viewModelScope.launch {
            artists.value = getAudioArtistUseCase()
        }
    }

    fun onArtistSongClicked(artist: Artist, song: User) {
        val context = when {
            notNavigatingFromVideoSettings -> SelectMusicScreenEvents.ChooseAudio.FromArtistEvent(
                songName = song.name,
                artistName = artist.name
            )

            else -> SelectMusicScreenEvents.ChooseAudio.SongEvent(songName = song.name)
        }
        analyticsTracker.logEvent(context)
        selectedSongFlow.value = song
    }

    /** The song the preview player plays, null when none. */
    val playerState get() = audioPlayer.currentSong

    fun stopPreview() = audioPlayer.stopPlayback()

    fun onUnselectSongClick() {
        selectedSongFlow.value = null
    }

    /** Picks the user's own song again, once one is stored. */
    fun onOwnSongSelected() {
        // Does nothing while no own song has been stored, so the current selection stays as it is.
        userOwnSongFlow.value?.let { selectedSongFlow.value = it }
    }

    /** Stores the picked song as the draft's song. */
    fun onContinueClick() {
        // The selection is read before launching, so a later click cannot change what gets stored,
        // and a null selection is passed on as it is.
        val song = selectedSongFlow.value
        viewModelScope.launch { storeSong(song, storeSongUseCase.createPreferences) }
    }

    /** Stores a picked audio file as the user's own song and selects it. */
    suspend fun storeAudioUri(uri: android.net.Uri) {
        // On success, the stored song becomes both the own song and the selection. On failure,
        // only the status flow changes.
        storeUserAudio(uri, storeAudioUriUSeCase)
            .onSuccess { song ->
                userOwnSongFlow.value = song
                selectedSongFlow.value = song
                storeAudioStateFlow.value = RequestDone(Unit)
            }
            .onFailure { storeAudioStateFlow.value = ErrorResult4(it) }
    }
}
