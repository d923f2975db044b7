/*
 * Builds the restyle-selfie screen state by combining the user, the credits, the stored settings
 * and four local flags into one StateFlow. It also creates a presenter that runs the generation
 * request. Only the four MutableStateFlows are local. generatingStateFlow is passed to the
 * presenter and also feeds uiState. The base class's observeStateChanges starts from init.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine

internal class RestyleSelfieViewModel(
    private val analyticsTracker: AnalyticsTracker,
    val createPreferences: CreatePreferencesRepo,
    userPreferences: UserPreferencesStore,
    observeUserUseCase: ObserveUserUseCase,
    observeCreditsUseCase: ObserveCreditsUseCase,
    getStoredImageLabSettingsUseCase: DataStoreRepository,
    private val storedImageLabSettingsFactory: ImageLabSettingsFactory,
    private val generateRestyleSelfieUseCase: ImageLabRepository,
) : MediaUploaderViewModel(analyticsTracker, userPreferences) {

    private val storeMediaUriStateFlow: MutableStateFlow<Uri?> = MutableStateFlow(value = null)
    private val isRefreshingFlow: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    private val generatingStateFlow: MutableStateFlow<Any?> = MutableStateFlow(value = null)
    private val isDoneButtonEnabledFlow: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    private val loggedInUser = observeUserUseCase.observe()
    private val userCredits = observeCreditsUseCase.observe()
    private val generatedSettingsFlow = getStoredImageLabSettingsUseCase.buildFlow()

    /**
     * With seven flows, combine uses its array form, so each value is read by position and the
     * indices must follow the argument order. isFirstGeneration is true when no settings are
     * stored or the stored settings have no mediaUri. Upstream collection stops 1000 ms after the
     * last subscriber leaves. Until the first combined value arrives, subscribers see
     * ImageLabState.Initial.
     */
    override val uiState: StateFlow<ImageLabState> = combine(
        loggedInUser,
        userCredits,
        generatedSettingsFlow,
        storeMediaUriStateFlow,
        isRefreshingFlow,
        isDoneButtonEnabledFlow,
        generatingStateFlow
    ) { flows ->
        ImageLabState(
            isLoggedIn = flows[0] != null,
            credits = flows[1] as Int?,
            isFirstGeneration = (flows[2] as StoredImageLabSettings?)?.mediaUri == null,
            storeMediaUri = flows[3] as Uri?,
            isRefreshing = flows[4] as Boolean,
            isDoneButtonEnabled = flows[5] as Boolean,
            generatingState = flows[6],
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 1000),
        initialValue = ImageLabState.Initial
    )

    /** The restyle's run (RestyleSelfieFlow): its analytics, the generating state and the selfie request, then the user reloaded. */
    val presenter = RestyleSelfiePresenter(analyticsTracker, generatingStateFlow, RestyleSelfieRun {
        // refreshUser runs only when generateRestyleSelfie succeeds. A failed result skips the
        // reload.
        generateRestyleSelfieUseCase.generateRestyleSelfie().onSuccess { generateRestyleSelfieUseCase.refreshUser(userPreferences) }
    })

    init {
        // The observation coroutine lives as long as viewModelScope and is cancelled with it.
        viewModelScope.launch {
            observeStateChanges(scope = this@RestyleSelfieViewModel)
        }
    }
}
