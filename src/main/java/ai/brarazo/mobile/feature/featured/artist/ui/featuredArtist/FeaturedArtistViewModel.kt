/*
 * Builds the featured-artist screen state by combining seven sources into one shared uiState that
 * starts at FeaturedArtistInitialState. The seven sources are the idea text kept in the
 * saved-state handle, generated-video settings, idea suggestion, used suggestion, featured user,
 * idea-description storing state and subscription. The artist id is read from the saved-state
 * handle at construction, so a missing argument fails creation. After the fields are set, init
 * launches FeaturedArtistStartBlock in the view model scope. loadFeaturedArtist starts the flip
 * book when needed, then marks the artist as used on a background dispatcher.
 */
package ai.brarazo.mobile.feature.featured.artist.ui.featuredArtist

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import unnamed.AnalyticsTracker
import unnamed.AppDispatchers
import unnamed.BaseViewModel
import unnamed.CoroutineBuilders
import unnamed.FeaturedArtistInitialState
import unnamed.FeaturedArtistStartBlock
import unnamed.FeaturedArtistStateCombiner
import unnamed.FeaturedUserLoading
import unnamed.FlowCombiners
import unnamed.FlowOperators
import unnamed.FlowSharing
import unnamed.GetFeaturedUserUseCase
import unnamed.GetGeneratedVideoSettingsUseCase
import unnamed.IdeaSuggestionDefaults
import unnamed.IdeaSuggestionObserver
import unnamed.IdeaSuggestionState
import unnamed.MutableStates
import unnamed.ObserveIdeaSuggestionUseCase
import unnamed.ObserveSubscriptionUseCase
import unnamed.SetUsedFeaturedArtistBlock
import unnamed.SetUsedFeaturedArtistUseCase
import unnamed.SongStore
import unnamed.StartFlipBookUseCase
import unnamed.StateHandle
import unnamed.StoreIdeaAndStyleUseCase
import unnamed.StoreSongUseCase
import unnamed.ViewModelScopes
import unnamed.stateFlow
import unnamed.flipBookStarted

class FeaturedArtistViewModel(
    val savedStateHandle: StateHandle,
    val storeIdeaAndStyleUseCase: StoreIdeaAndStyleUseCase,
    val getFeaturedUserUseCase: GetFeaturedUserUseCase,
    getGeneratedVideoSettingsUseCase: GetGeneratedVideoSettingsUseCase,
    observeIdeaSuggestionUseCase: ObserveIdeaSuggestionUseCase,
    val setUsedFeaturedArtistUseCase: SetUsedFeaturedArtistUseCase,
    storeSongUseCase: StoreSongUseCase,
    observeSubscriptionUseCase: ObserveSubscriptionUseCase,
    val analyticsTracker: AnalyticsTracker,
    val startFlipBookUseCase: StartFlipBookUseCase,
) : BaseViewModel() {
    val observeIdeaSuggestionUseCase: IdeaSuggestionObserver = observeIdeaSuggestionUseCase
    val storeSongUseCase: SongStore = storeSongUseCase
    /**
     * requireNotNull throws IllegalArgumentException with this message when "featured_id" is
     * absent. The cast then throws if the stored value is not a String.
     */
    val featuredArtistId: String = requireNotNull(savedStateHandle.get("featured_id")) {
        "featuredArtistId nav argument was null"
    } as String
    /**
     * The idea text lives in the saved-state handle under "featured_artist_idea_arg" and defaults
     * to an empty string.
     */
    val describeIdeaInputFlow =
        savedStateHandle.stateFlow("", "featured_artist_idea_arg")
    val usedSuggestionFlow = MutableStates.create(null)
    /**
     * The featured user starts as FeaturedUserLoading until something sets another value.
     */
    val featuredUserFlow = MutableStates.create(FeaturedUserLoading)
    val generatedVideoSettingsFlow = getGeneratedVideoSettingsUseCase.observeSettings()
    val ideaSuggestionFlow =
        MutableStates.create(IdeaSuggestionState(IdeaSuggestionDefaults.EMPTY))
    val storeIdeaDescriptionStateFlow = MutableStates.create(null)
    /**
     * The combiner receives the sources in this exact order, so reordering or inserting a source
     * changes which value lands in each of its parameters.
     */
    val uiState = FlowSharing.stateIn(
        FlowCombiners.combineSeven(
            describeIdeaInputFlow,
            generatedVideoSettingsFlow,
            ideaSuggestionFlow,
            usedSuggestionFlow,
            featuredUserFlow,
            storeIdeaDescriptionStateFlow,
            observeSubscriptionUseCase.observe(),
            FeaturedArtistStateCombiner(2, null),
        ),
        ViewModelScopes.scopeOf(this),
        FeaturedArtistInitialState,
        0L,
        12,
    )

    init {
        // Kotlin runs initializers in declaration order, so this block sees every field above,
        // uiState included, already assigned.
        CoroutineBuilders.launch(ViewModelScopes.scopeOf(this), null, 0, FeaturedArtistStartBlock(this, null), 3)
    }

    /**
     * Suspends until the settings flow yields its first value. A null value counts as "not
     * started": null or flipBookStarted false calls start, while flipBookStarted true skips
     * straight to marking the artist used.
     */
    suspend fun loadFeaturedArtist() {
        val settings = FlowOperators.first(generatedVideoSettingsFlow) as StoredVideoSettings?
        if (settings == null || !settings.flipBookStarted) {
            startFlipBookUseCase.start(null, null, null)
        }
        // Marks the featured artist as used on the use case's own dispatcher
        CoroutineBuilders.withContext(
            (setUsedFeaturedArtistUseCase.dispatchers as AppDispatchers).background,
            SetUsedFeaturedArtistBlock(featuredArtistId, setUsedFeaturedArtistUseCase, null),
        )
    }
}
